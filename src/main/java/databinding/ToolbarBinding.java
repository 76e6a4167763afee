package databinding;

import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.or.cafe_amazon.utility.custom.view.CustomSwipeRefreshLayout;

/**
 * View binding of {@code fragment_products}, one menu page of a store: the category strip and the
 * product list inside a swipe-refresh root, with a loading spinner. ProductListFragment builds it.
 */
public final class ToolbarBinding implements ViewBinding {
    public final CustomSwipeRefreshLayout root;

    public final ProgressBar progressBar;
    public final RecyclerView rvCategory;
    public final RecyclerView rvMenu;
    public final CustomSwipeRefreshLayout swipeRefresh;

    /**
     * The root is the swipe-refresh layout, so it comes again as swipeRefresh.
     */
    public ToolbarBinding(CustomSwipeRefreshLayout root, ProgressBar progressBar,
            RecyclerView rvCategory, RecyclerView rvMenu, CustomSwipeRefreshLayout swipeRefresh) {
        this.root = root;
        this.progressBar = progressBar;
        this.rvCategory = rvCategory;
        this.rvMenu = rvMenu;
        this.swipeRefresh = swipeRefresh;
    }

    @Override
    public CustomSwipeRefreshLayout getRoot() {
        return root;
    }
}
