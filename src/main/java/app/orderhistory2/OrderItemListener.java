/*
 * Opens the order detail screen for a tapped pending-order row, sending its order id under the key
 * order_id. It mirrors the completed-list listener but serves the pending adapter and its
 * fragment.
 */
package app.orderhistory2;

import android.content.Intent;

import app.order.PendingOrderAdapter;

import com.or.cafe_amazon.feature.order_detail.OrderDetailActivity;
import com.or.cafe_amazon.model.order.OrderHistory;

import kotlin.jvm.internal.Intrinsics;

public final class OrderItemListener implements PendingOrderAdapter.OnPendingClickListener {
    public final OrderHistoryFragment2 fragment;

    public OrderItemListener(OrderHistoryFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOrderClick(OrderHistory orderHistory) {
        // A null row fails here, before any Intent is built.
        Intrinsics.checkNotNullParameter(orderHistory, "orderHistory");
        Integer orderId = orderHistory.orderId;
        Intent intent = new Intent(this.fragment.requireContext(), OrderDetailActivity.class);
        intent.putExtra("order_id", orderId);
        this.fragment.startActivity(intent);
    }
}
