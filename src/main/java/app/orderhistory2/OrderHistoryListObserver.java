/*
 * One Observer class serves four LiveData sources of the pending-orders page, choosing its
 * behavior from kind. Kind 0 shows a new order list, 1 shows a load error, 2 reloads when an order
 * is pushed, and any other value reloads when the shared status code equals REFRESH_CODE. Paths 0
 * and 1 both clear the shared loading dialog and stop the swipe spinner, so either outcome leaves
 * the page idle.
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
import app.order.PendingOrderAdapter;
import status.ResultCodes;

import com.or.cafe_amazon.model.base.BaseError;
import com.or.cafe_amazon.model.order.Order;
import com.or.cafe_amazon.utility.custom.view.CustomSwipeRefreshLayout;

import java.util.List;

public final class OrderHistoryListObserver implements Observer {
    public final int kind;

    public final OrderHistoryFragment2 owner;

    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0:
                {
                    OrderHistoryFragment2 fragment = owner;
                    List list = (List) obj;
                    // When the size check passes, the RecyclerView shows and the secondary layout
                    // hides; otherwise the reverse, so exactly one of the two is visible.
                    if (CurveUtil.orZero(list == null ? null : Integer.valueOf(list.size())) > 0) {
                        ((RecyclerView) fragment.binding.listView).setVisibility(View.VISIBLE);
                        Helpers.hide((LinearLayout) fragment.binding.secondaryView);
                    } else {
                        Helpers.hide((RecyclerView) fragment.binding.listView);
                        ((LinearLayout) fragment.binding.secondaryView).setVisibility(View.VISIBLE);
                    }
                    PendingOrderAdapter adapter = fragment.adapter;
                    adapter.orders = list;
                    // A null list counts as 0 items and a list of 3 gives 3. After
                    // notifyDataSetChanged redraws the rows, the view cache is sized to the list
                    // so each row can stay built off screen instead of going back to the recycled
                    // pool.
                    adapter.itemCount = list == null ? 0 : list.size();
                    adapter.notifyDataSetChanged();
                    ((RecyclerView) fragment.binding.listView)
                            .setItemViewCacheSize(CurveUtil.orZero(list == null ? null : Integer.valueOf(list.size())));
                    Helpers.hide((ProgressBar) fragment.binding.progressView);
                    // The shared loading dialog is dismissed only if present and isAdded() is true.
                    // The reference is always cleared.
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
                    OrderHistoryFragment2 fragment = owner;
                    // An error ends the load the way a list does: the dialog is cleared, the
                    // fragment shows the error and the spinner stops, while the list and its
                    // visibility stay as they were.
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
                    Order order = (Order) obj;
                    // A null order triggers no reload. loadOrders posts to the same orders
                    // LiveData that kind 0 observes, so the refreshed list arrives through case 0.
                    if (order != null) {
                        owner.getOrderViewModel().loadOrders();
                    }
                    return;
                }
            default:
                {
                    Integer integer = (Integer) obj;
                    int refreshCode = ResultCodes.REFRESH_CODE;
                    // Null or any other code is ignored.
                    if (integer != null && integer.intValue() == refreshCode) {
                        owner.getOrderViewModel().loadOrders();
                    }
                    return;
                }
        }
    }

    public OrderHistoryListObserver(OrderHistoryFragment2 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
