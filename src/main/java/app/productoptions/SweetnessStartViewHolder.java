package app.productoptions;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ButtonRowBinding;

/**
 * Wraps the start-of-row sweetness layout, and the adapter reads its label and right view.
 */
public final class SweetnessStartViewHolder extends RecyclerView.ViewHolder {
    public final ButtonRowBinding binding;

    public SweetnessStartViewHolder(ButtonRowBinding ButtonRowBinding) {
        super(ButtonRowBinding.getRoot());
        this.binding = ButtonRowBinding;
    }
}
