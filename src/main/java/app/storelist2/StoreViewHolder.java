/*
 * Holds the store row binding so onBindViewHolder can reach its child views; the binding's root
 * becomes itemView.
 */
package app.storelist2;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.StoreLocationBinding;

public final class StoreViewHolder extends RecyclerView.ViewHolder {
    public final StoreLocationBinding binding;

    public StoreViewHolder(StoreLocationBinding binding) {
        super(binding.root);
        this.binding = binding;
    }

}
