package app.binding;

import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of {@code fragment_image_viewer}, the full-screen image page. The layout is a single
 * ImageView, which is both the root and imageView.
 */
public final class FragmentImageViewerBinding implements ViewBinding {
    public final ImageView root;

    public final ImageView imageView;

    /**
     * The image view is the root, so it comes again as imageView.
     */
    public FragmentImageViewerBinding(ImageView root, ImageView imageView) {
        this.root = root;
        this.imageView = imageView;
    }

    @Override
    public ImageView getRoot() {
        return root;
    }
}
