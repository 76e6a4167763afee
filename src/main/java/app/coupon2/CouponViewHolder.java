/*
 * Holds an item_coupon binding for CouponAdapter, with the binding's CardView root used as the
 * recycled item view.
 */
package app.coupon2;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.location.FragmentViewBinding;

public final class CouponViewHolder extends RecyclerView.ViewHolder {

    public final FragmentViewBinding binding;

    public CouponViewHolder(FragmentViewBinding binding) {
        super((CardView) binding.root);
        this.binding = binding;
    }

}
