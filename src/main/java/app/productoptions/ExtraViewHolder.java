/*
 * Holds one item_extra row: the root LinearLayout becomes the item view, and the binding's fields
 * are read by the adapter and by ExtraButtonClickListener.
 */
package app.productoptions;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.location.FragmentViewBinding;

public final class ExtraViewHolder extends RecyclerView.ViewHolder {
    public final FragmentViewBinding binding;

    public ExtraViewHolder(FragmentViewBinding fragmentViewBinding) {
        super((LinearLayout) fragmentViewBinding.rootView);
        this.binding = fragmentViewBinding;
    }
}
