package app.productoptions;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ButtonRowBinding;

/**
 * Wraps the middle sweetness layout, and the adapter reads its label and right view.
 */
public final class SweetnessViewHolder extends RecyclerView.ViewHolder {
    public final ButtonRowBinding binding;

    public SweetnessViewHolder(ButtonRowBinding ButtonRowBinding) {
        super(ButtonRowBinding.getRoot());
        this.binding = ButtonRowBinding;
    }
}
