package cart;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of {@code layout_toolbar_cart}: the toolbar with back arrow, title, selected store
 * name and the cart button with its badge, included as {@code include} by
 * activity_with_toolbar_cart. {@link app.binding2.LayoutBinding#inflateWithToolbarCart} builds it.
 */
public final class BottomSheetBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final ImageView btnBack;
    public final ImageView btnCart;
    public final TextView tvBadge;
    public final TextView tvStoreName;
    public final TextView tvTitle;

    /**
     * The include root comes twice, as root and as its own container; the second copy is not kept.
     */
    public BottomSheetBinding(ConstraintLayout root, ImageView btnBack, ImageView btnCart,
            ConstraintLayout container, TextView tvBadge, TextView tvStoreName, TextView tvTitle) {
        this.root = root;
        this.btnBack = btnBack;
        this.btnCart = btnCart;
        this.tvBadge = tvBadge;
        this.tvStoreName = tvStoreName;
        this.tvTitle = tvTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
