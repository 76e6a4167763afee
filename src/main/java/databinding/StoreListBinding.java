/*
 * Bundles the store list tab's views into final fields, set once by the constructor, for the code
 * that shows stores, filters and the selected-branch row. groupSearch is itself a nested binding
 * for the included search bar, so its views are reached through it and not directly. getRoot gives
 * the top ConstraintLayout, which is shown as the page's view.
 */
package databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.binding.SearchBarBinding;

/**
 * View binding of {@code fragment_store_list}, the store list tab: search bar (include {@code
 * groupSearch}, see {@link SearchBarBinding}), main filters (near me, favorite, recent, province),
 * travel-mode filters (car, walk, pre-order), the selected-branch row, warning text, the store list
 * with its spinner and the "view map" button. StoreListFragment builds it.
 */
public final class StoreListBinding implements ViewBinding {
    /**
     * The top view of the layout, which getRoot returns.
     */
    public final ConstraintLayout root;

    /**
     * The car and walk filters are LinearLayouts, unlike the TextView filters beside them; their
     * icon and label views have their own fields further down.
     */
    public final LinearLayout btnFilterCar;
    public final TextView btnFilterFavorite;
    public final TextView btnFilterNearMe;
    public final TextView btnFilterPreOrder;
    public final TextView btnFilterProvince;
    public final TextView btnFilterRecent;
    public final LinearLayout btnFilterWalk;
    public final CardView btnViewMap;
    /**
     * The favorite, pre-order and recent filters each also have a CardView field, separate from
     * their TextView button, while near me and province have only the TextView.
     */
    public final CardView groupFilterFavorite;
    public final CardView groupFilterPreOrder;
    public final CardView groupFilterRecent;
    public final HorizontalScrollView groupMainFilter;
    /**
     * A nested binding, not a view; the constructor takes it already built.
     */
    public final SearchBarBinding groupSearch;
    /**
     * A ConstraintLayout Group, which sets the visibility of the views it references all together.
     * The branch row's line and text views are not kept, so the row is shown or hidden through
     * this field.
     */
    public final Group groupSelectBranch;
    public final LinearLayout groupSubFilter;
    public final ImageView ivFilterCar;
    public final ImageView ivFilterWalk;
    public final ProgressBar progress;
    public final RecyclerView recyclerView;
    public final TextView tvFilterCar;
    public final TextView tvFilterWalk;
    public final TextView tvWarning;

    /**
     * Arguments follow the view ids in alphabetical order; header, lineSelectBranch and
     * tvSelectBranch are not kept.
     */
    public StoreListBinding(ConstraintLayout root, LinearLayout btnFilterCar,
            TextView btnFilterFavorite, TextView btnFilterNearMe, TextView btnFilterPreOrder,
            TextView btnFilterProvince, TextView btnFilterRecent, LinearLayout btnFilterWalk,
            CardView btnViewMap, CardView groupFilterFavorite, CardView groupFilterPreOrder,
            CardView groupFilterRecent, HorizontalScrollView groupMainFilter,
            SearchBarBinding groupSearch, Group groupSelectBranch, LinearLayout groupSubFilter,
            ImageView header, ImageView ivFilterCar, ImageView ivFilterWalk, View lineSelectBranch,
            ProgressBar progress, RecyclerView recyclerView, TextView tvFilterCar,
            TextView tvFilterWalk, TextView tvSelectBranch, TextView tvWarning) {
        // Arguments arrive by position, so the caller must pass views in the parameter order.
        // Several neighbours share a type, such as the TextView filters and the CardView groups. A
        // swapped pair still compiles but binds the wrong view, and the page then shows or styles
        // the wrong filter.
        this.root = root;
        this.btnFilterCar = btnFilterCar;
        this.btnFilterFavorite = btnFilterFavorite;
        this.btnFilterNearMe = btnFilterNearMe;
        this.btnFilterPreOrder = btnFilterPreOrder;
        this.btnFilterProvince = btnFilterProvince;
        this.btnFilterRecent = btnFilterRecent;
        this.btnFilterWalk = btnFilterWalk;
        this.btnViewMap = btnViewMap;
        this.groupFilterFavorite = groupFilterFavorite;
        this.groupFilterPreOrder = groupFilterPreOrder;
        this.groupFilterRecent = groupFilterRecent;
        this.groupMainFilter = groupMainFilter;
        this.groupSearch = groupSearch;
        this.groupSelectBranch = groupSelectBranch;
        this.groupSubFilter = groupSubFilter;
        this.ivFilterCar = ivFilterCar;
        this.ivFilterWalk = ivFilterWalk;
        this.progress = progress;
        this.recyclerView = recyclerView;
        this.tvFilterCar = tvFilterCar;
        this.tvFilterWalk = tvFilterWalk;
        this.tvWarning = tvWarning;
    }

    @Override
    public ConstraintLayout getRoot() {
        // The same object as the root field.
        return root;
    }
}
