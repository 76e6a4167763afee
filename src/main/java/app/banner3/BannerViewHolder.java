/*
 * Keeps the view binding of a banner card so BannerAdapter can reach its image, progress bar,
 * action icon and enrolled label; the item view is the binding's root.
 */
package app.banner3;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemBannerImageMiniBinding;

public final class BannerViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE_IMAGE = 0;

    @NonNull
    public final ItemBannerImageMiniBinding binding;


    public BannerViewHolder(@NonNull ItemBannerImageMiniBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
