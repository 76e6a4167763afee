/*
 * Builds the binding for the refresh-list page in one of two ways: inflate creates the layout and
 * passes it to bind, while bind alone wraps a view that already exists. bind looks up each
 * required child by id in a fixed order and either returns all four plus the root or throws.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.or.cafe_amazon.R;
import com.or.cafe_amazon.utility.custom.view.CustomSwipeRefreshLayout;

/**
 * View binding of fragment_refresh_list, the pull-to-refresh list page shared by the coupon,
 * promotion and stamp lists: a FrameLayout root holding the swipe-refresh list, a loading spinner
 * and an empty/error message.
 */
public final class ToolbarBinding implements ViewBinding {
    public final FrameLayout root;

    public final ProgressBar progress;
    public final RecyclerView recyclerView;
    /**
     * Looked up under the id srReload, not under a name matching this field.
     */
    public final CustomSwipeRefreshLayout swipeRefresh;
    public final TextView tvError;

    private ToolbarBinding(FrameLayout root, ProgressBar progress, RecyclerView recyclerView,
            CustomSwipeRefreshLayout swipeRefresh, TextView tvError) {
        this.root = root;
        this.progress = progress;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.tvError = tvError;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static ToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Always inflated unattached, because inflating with attach set returns the parent rather
        // than the new view, which bind would then search and cast; parent must be non-null when
        // attachToParent is true.
        View view = inflater.inflate(R.layout.fragment_refresh_list, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Finds each view by id under rootView; the first one missing is named in the exception. */
    public static ToolbarBinding bind(View rootView) {
        int id;
        // id keeps the last id tried, so breaking out leaves it naming the missing view; with both
        // recyclerView and tvError absent, recyclerView's id is reported because it is checked
        // first.
        missingId: {
            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.srReload;
            CustomSwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }
            id = R.id.tvError;
            TextView tvError = ViewBindings.findChildViewById(rootView, id);
            if (tvError == null) {
                break missingId;
            }
            // rootView must be a FrameLayout, or this cast throws ClassCastException.
            return new ToolbarBinding((FrameLayout) rootView, progress, recyclerView, swipeRefresh,
                    tvError);
        }
        // getResourceName gives the full "package:id/name" form, for example ending in id/srReload
        // when the swipe-refresh view is missing.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
