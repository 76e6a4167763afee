package app.productoptions;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ButtonRowBinding;

/**
 * Wraps the end-of-row sweetness layout, and the adapter reads its label and right view.
 */
public final class SweetnessEndViewHolder extends RecyclerView.ViewHolder {
    public final ButtonRowBinding binding;

    public SweetnessEndViewHolder(ButtonRowBinding ButtonRowBinding) {
        super(ButtonRowBinding.getRoot());
        this.binding = ButtonRowBinding;
    }
}
