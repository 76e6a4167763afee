/*
 * Holds the LayoutBinding of one banner section, whose LinearLayout root becomes the holder's
 * itemView.
 */
package app.banner;

import androidx.recyclerview.widget.RecyclerView;

import app.binding2.LayoutBinding;

public final class BannerSectionViewHolder extends RecyclerView.ViewHolder {

    public final LayoutBinding binding;

    public BannerSectionViewHolder(LayoutBinding binding) {
        super(binding.getLinearRoot());
        this.binding = (LayoutBinding) binding;
    }
}
