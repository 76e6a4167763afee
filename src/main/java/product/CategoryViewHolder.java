/*
 * Holder for a category row: it keeps the ToolbarBinding and makes that binding's root view the
 * holder's itemView.
 */
package product;

import androidx.recyclerview.widget.RecyclerView;

import itemview.ToolbarBinding;

public final class CategoryViewHolder extends RecyclerView.ViewHolder {
    public final ToolbarBinding binding;
    public CategoryViewHolder(ToolbarBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
