package databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * View binding of {@code item_slide_image}, one page of the store photo slider: a rounded
 * ShapeableImageView in a ConstraintLayout.
 */
public final class ImageViewerBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final ShapeableImageView ivImage;

    public ImageViewerBinding(ConstraintLayout root, ShapeableImageView ivImage) {
        this.root = root;
        this.ivImage = ivImage;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
