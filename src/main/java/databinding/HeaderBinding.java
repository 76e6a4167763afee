package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of {@code layout_header}, the main screen's header (include {@code header} of
 * activity_main): page title, greeting and profile, Blue Card points, selected store and the cart
 * button with its badge. MainActivity builds it from the include's views.
 */
public final class HeaderBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final ImageView btnCart;
    public final ConstraintLayout groupCart;
    public final Group groupProfile;
    public final ConstraintLayout headerView;
    public final ImageView ivBlueCardPoints;
    public final ImageView ivProfile;
    public final TextView tvBadge;
    public final TextView tvStoreName;
    public final TextView tvTitle;
    public final CardView cardView;
    public final LinearLayout groupBluecard;
    public final View tabHeight;
    public final TextView tvBlueCardPoints;
    public final TextView tvGreeting;
    public final TextView tvName;

    /**
     * Arguments follow the view ids in alphabetical order; the root comes again as headerView.
     */
    public HeaderBinding(ConstraintLayout root, ImageView btnCart, CardView cardView,
            LinearLayout groupBluecard, ConstraintLayout groupCart, Group groupProfile,
            ConstraintLayout headerView, ImageView ivBlueCardPoints, ImageView ivProfile,
            View tabHeight, TextView tvBadge, TextView tvBlueCardPoints, TextView tvGreeting,
            TextView tvName, TextView tvStoreName, TextView tvTitle) {
        this.root = root;
        this.btnCart = btnCart;
        this.groupCart = groupCart;
        this.groupProfile = groupProfile;
        this.headerView = headerView;
        this.ivBlueCardPoints = ivBlueCardPoints;
        this.ivProfile = ivProfile;
        this.tvBadge = tvBadge;
        this.tvStoreName = tvStoreName;
        this.tvTitle = tvTitle;
        this.cardView = cardView;
        this.groupBluecard = groupBluecard;
        this.tabHeight = tabHeight;
        this.tvBlueCardPoints = tvBlueCardPoints;
        this.tvGreeting = tvGreeting;
        this.tvName = tvName;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
