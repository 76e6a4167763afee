/*
 * Holds the order summary row's binding; its root layout becomes the item view that the adapter
 * fills.
 */
package app.orderhistory;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.OrderSummaryBinding;

public final class SummaryViewHolder extends RecyclerView.ViewHolder {
    public final OrderSummaryBinding binding;

    public SummaryViewHolder(OrderSummaryBinding binding) {
        super(binding.rootLayout);
        this.binding = binding;
    }
}
