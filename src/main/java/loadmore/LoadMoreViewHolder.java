package loadmore;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemLoadMoreBinding;

/**
 * Row holder of the load-more footer (item_load_more) at the end of a list.
 */
public final class LoadMoreViewHolder extends RecyclerView.ViewHolder {
    public final ItemLoadMoreBinding binding;

    public LoadMoreViewHolder(ItemLoadMoreBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
