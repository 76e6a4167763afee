/*
 * Feeds the completed-orders page from four LiveData sources, with kind choosing the path. Kind 0
 * shows the order list, 1 shows a load error, 2 refetches when SignalRHub pushes an order, and any
 * other value refetches when the shared status code equals REFRESH_CODE. The list and error paths
 * both clear the shared loading dialog and end the pull-to-refresh spinner. Refetches return
 * through path 0, because fetchOrders posts to the observed orders LiveData.
 */
package app.orderhistory2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.LoadingDialogManager;
import app.login3.Helpers;
import app.order.OrderHistoryAdapter;
import status.ResultCodes;

import com.or.cafe_amazon.model.base.BaseError;
import com.or.cafe_amazon.model.order.Order;
import com.or.cafe_amazon.utility.custom.view.CustomSwipeRefreshLayout;

import java.util.List;

public final class OrderListObserver implements Observer {
    public final int kind;

    public final OrderHistoryFragment owner;

    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0:
                {
                    OrderHistoryFragment fragment = owner;
                    List list = (List) obj;
                    // When the size check passes, the RecyclerView shows; otherwise the secondary
                    // layout shows, so exactly one of the two is visible.
                    if (CurveUtil.orZero(list == null ? null : Integer.valueOf(list.size())) > 0) {
                        ((RecyclerView) fragment.binding.listView).setVisibility(View.VISIBLE);
                        Helpers.hide((LinearLayout) fragment.binding.secondaryView);
                    } else {
                        Helpers.hide((RecyclerView) fragment.binding.listView);
                        ((LinearLayout) fragment.binding.secondaryView).setVisibility(View.VISIBLE);
                    }
                    OrderHistoryAdapter adapter = fragment.adapter;
                    adapter.orders = list;
                    // itemCount uses the same size expression as the check above, so the adapter
                    // count and the visibility agree.
                    adapter.itemCount = CurveUtil.orZero(list == null ? null : Integer.valueOf(list.size()));
                    // After the redraw, the view cache is sized to the list, letting every row
                    // stay built off screen rather than going to the recycled pool.
                    adapter.notifyDataSetChanged();
                    ((RecyclerView) fragment.binding.listView)
                            .setItemViewCacheSize(CurveUtil.orZero(list == null ? null : Integer.valueOf(list.size())));
                    Helpers.hide((ProgressBar) fragment.binding.progressView);
                    // The shared loading dialog is dismissed only when present and isAdded() is
                    // true. The shared reference is cleared either way.
                    DialogFragment dialog = LoadingDialogManager.loadingDialog;
                    if (dialog != null && dialog.isAdded()) {
                        dialog.dismiss();
                    }
                    LoadingDialogManager.loadingDialog = null;
                    ((CustomSwipeRefreshLayout) fragment.binding.containerView).setRefreshing(false);
                    return;
                }
            case 1:
                {
                    OrderHistoryFragment fragment = owner;
                    // The list and its visibility are left as they were; only the dialog, the
                    // error display and the spinner change.
                    BaseError error = (BaseError) obj;
                    DialogFragment dialog = LoadingDialogManager.loadingDialog;
                    if (dialog != null && dialog.isAdded()) {
                        dialog.dismiss();
                    }
                    LoadingDialogManager.loadingDialog = null;
                    fragment.showErrorDialog(error);
                    ((CustomSwipeRefreshLayout) fragment.binding.containerView).setRefreshing(false);
                    return;
                }
            case 2:
                {
                    // The pushed order is not inspected, so even a null value triggers
                    // fetchOrders.
                    Order order = (Order) obj;
                    owner.getViewModel().fetchOrders();
                    return;
                }
            default:
                {
                    Integer integer = (Integer) obj;
                    int refreshCode = ResultCodes.REFRESH_CODE;
                    // Null or any other code is ignored.
                    if (integer != null && integer.intValue() == refreshCode) {
                        owner.getViewModel().fetchOrders();
                    }
                    return;
                }
        }
    }

    public OrderListObserver(OrderHistoryFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
