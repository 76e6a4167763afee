/*
 * Keeps the binding built in onCreateViewHolder; the view it returns becomes itemView, which the
 * bind step uses for context and clicks.
 */
package app.order;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.b_2;

public final class PendingOrderViewHolder extends RecyclerView.ViewHolder {

    public final b_2 binding;

    public PendingOrderViewHolder(b_2 binding) {
        super(binding.a());
        this.binding = binding;
    }

}
