/*
 * Holds the large banner card's binding. BannerAdapter creates it only when the style is
 * StaticLarge.
 */
package app.banner2;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemBannerImageMiniBinding;

public final class LargeBannerViewHolder extends RecyclerView.ViewHolder {

    public final ItemBannerImageMiniBinding binding;

    public LargeBannerViewHolder(ItemBannerImageMiniBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
