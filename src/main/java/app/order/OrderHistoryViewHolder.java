/*
 * Holds the row binding made in onCreateViewHolder; its root ConstraintLayout becomes itemView, so
 * onBindViewHolder can reach the row's text views.
 */
package app.order;

import androidx.recyclerview.widget.RecyclerView;

import app.location.FragmentViewBinding;

public final class OrderHistoryViewHolder extends RecyclerView.ViewHolder {

    public final FragmentViewBinding binding;

    public OrderHistoryViewHolder(FragmentViewBinding binding) {
        super(binding.getRootConstraintLayout());
        this.binding = binding;
    }

}
