/*
 * Keeps a promotion row's binding; its root view becomes the holder's itemView.
 */
package stamp;

import androidx.recyclerview.widget.RecyclerView;

import ui.ToolbarBinding;

public final class StampDetailViewHolder extends RecyclerView.ViewHolder {
    public final ToolbarBinding binding;

    public StampDetailViewHolder(final ToolbarBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
