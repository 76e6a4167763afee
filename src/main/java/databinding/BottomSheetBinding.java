package databinding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of {@code fragment_product_viewer}, the single-product page opened from a banner
 * (ZensaRelFragment): product image, name, description, favorite toggle and order button.
 */
public final class BottomSheetBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final ImageView btnFavorite;
    public final Button btnOrdering;
    public final ImageView ivImage;
    public final TextView tvDescription;
    public final TextView tvName;

    /**
     * Arguments follow the view ids in alphabetical order; the header image is not kept.
     */
    public BottomSheetBinding(ConstraintLayout root, ImageView btnFavorite, Button btnOrdering,
            ImageView header, ImageView ivImage, TextView tvDescription, TextView tvName) {
        this.root = root;
        this.btnFavorite = btnFavorite;
        this.btnOrdering = btnOrdering;
        this.ivImage = ivImage;
        this.tvDescription = tvDescription;
        this.tvName = tvName;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
