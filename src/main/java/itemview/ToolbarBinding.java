package itemview;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of {@code item_category}, one chip of the menu's category strip: the normal and the
 * selected image and the category name. CategoryAdapter builds it.
 */
public final class ToolbarBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final ImageView ivImage;
    public final ImageView ivImageSelected;
    public final TextView tvName;

    /**
     * The root comes twice, as root and as its own container; the second copy is not kept.
     */
    public ToolbarBinding(ConstraintLayout root, ImageView ivImage, ImageView ivImageSelected,
            ConstraintLayout container, TextView tvName) {
        this.root = root;
        this.ivImage = ivImage;
        this.ivImageSelected = ivImageSelected;
        this.tvName = tvName;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
