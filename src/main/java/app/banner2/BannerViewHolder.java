/*
 * Holds the standard banner card's binding so BannerAdapter can reach its image, progress, action
 * and enrolment views.
 */
package app.banner2;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemBannerImageMiniBinding;

public final class BannerViewHolder extends RecyclerView.ViewHolder {

    public static final int defaultIndex = 0;
    public final ItemBannerImageMiniBinding binding;

    public BannerViewHolder(ItemBannerImageMiniBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
