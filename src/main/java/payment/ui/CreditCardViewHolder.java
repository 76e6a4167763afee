/*
 * Holds the item_payment binding for one credit card row and uses its root ConstraintLayout as the
 * row view.
 */
package payment.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.location.FragmentViewBinding;

public final class CreditCardViewHolder extends RecyclerView.ViewHolder {

    public final FragmentViewBinding binding;

    public CreditCardViewHolder(FragmentViewBinding binding) {
        super(binding.getRootConstraintLayout());
        this.binding = binding;
    }
}
