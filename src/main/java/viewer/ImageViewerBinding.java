package viewer;

import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of {@code item_stamp}, one stamp cell of a stamp card grid. The layout is a single
 * ImageView, which is both the root and image.
 */
public final class ImageViewerBinding implements ViewBinding {
    public final ImageView root;

    public final ImageView image;

    /**
     * The image is the root, so it comes again as image.
     */
    public ImageViewerBinding(ImageView root, ImageView image) {
        this.root = root;
        this.image = image;
    }

    @Override
    public ImageView getRoot() {
        return root;
    }
}
