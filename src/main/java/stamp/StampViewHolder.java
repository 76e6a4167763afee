/*
 * Holds one stamp slot's binding. The root must be an ImageView, and it becomes itemView.
 */
package stamp;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import viewer.ImageViewerBinding;

public final class StampViewHolder extends RecyclerView.ViewHolder {
    public final ImageViewerBinding binding;

    public StampViewHolder(final ImageViewerBinding binding) {
        super((ImageView) binding.root);
        this.binding = binding;

    }

}
