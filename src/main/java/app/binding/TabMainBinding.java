package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of {@code layout_tab_main}, the main screen's bottom tab bar (include {@code
 * tabMain} of activity_main): an icon and a label for each of the home, menu, order, store and
 * profile tabs, and the order tab's underline. MainActivity builds it from the include's views.
 */
public final class TabMainBinding implements ViewBinding {
    public final LinearLayout root;

    public final ImageView homeIcon;
    public final ImageView menuIcon;
    public final ImageView orderIcon;
    public final ImageView profileIcon;
    public final ImageView storeIcon;
    public final View lineOrder;
    public final LinearLayout tabHome;
    public final LinearLayout tabMenu;
    public final LinearLayout tabOrder;
    public final LinearLayout tabProfile;
    public final LinearLayout tabStore;
    public final TextView homeLabel;
    public final TextView menuLabel;
    public final TextView orderLabel;
    public final TextView profileLabel;
    public final TextView storeLabel;

    /**
     * Arguments follow the view ids in alphabetical order (ivTab*, lineOrder, tab*, tvTab*); the
     * root comes again as tabMain and is not kept twice.
     */
    public TabMainBinding(LinearLayout root, ImageView homeIcon, ImageView menuIcon,
            ImageView orderIcon, ImageView profileIcon, ImageView storeIcon, View lineOrder,
            LinearLayout tabHome, LinearLayout tabMain, LinearLayout tabMenu,
            LinearLayout tabOrder, LinearLayout tabProfile, LinearLayout tabStore,
            TextView homeLabel, TextView menuLabel, TextView orderLabel, TextView profileLabel,
            TextView storeLabel) {
        this.root = root;
        this.homeIcon = homeIcon;
        this.menuIcon = menuIcon;
        this.orderIcon = orderIcon;
        this.profileIcon = profileIcon;
        this.storeIcon = storeIcon;
        this.lineOrder = lineOrder;
        this.tabHome = tabHome;
        this.tabMenu = tabMenu;
        this.tabOrder = tabOrder;
        this.tabProfile = tabProfile;
        this.tabStore = tabStore;
        this.homeLabel = homeLabel;
        this.menuLabel = menuLabel;
        this.orderLabel = orderLabel;
        this.profileLabel = profileLabel;
        this.storeLabel = storeLabel;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
