/*
 * Holds the ImageViewerBinding of one slide page and uses its root view as the holder's item view.
 */
package app.store.gallery;

import androidx.recyclerview.widget.RecyclerView;

import databinding.ImageViewerBinding;

public final class SlideImageViewHolder extends RecyclerView.ViewHolder {

    public final ImageViewerBinding binding;

    public SlideImageViewHolder(ImageViewerBinding imageViewerBinding) {
        super(imageViewerBinding.getRoot());
        this.binding = imageViewerBinding;
    }
}
