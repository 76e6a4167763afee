/*
 * Holds one product row's view binding, passing its root constraint layout to RecyclerView as the
 * item view.
 */
package app.orderhistory;

import androidx.recyclerview.widget.RecyclerView;

import app.location.FragmentViewBinding;

public final class ProductViewHolder extends RecyclerView.ViewHolder {
    public final FragmentViewBinding binding;

    public ProductViewHolder(FragmentViewBinding binding) {
        super(binding.getRootConstraintLayout());
        this.binding = binding;
    }
}
