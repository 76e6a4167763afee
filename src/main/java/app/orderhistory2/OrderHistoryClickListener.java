/*
 * Opens the order detail screen when a row of the completed-orders list is tapped. It passes the
 * row's order id under the key order_id and uses the owning fragment as both the context and the
 * launcher.
 */
package app.orderhistory2;

import android.content.Intent;

import app.order.OrderHistoryAdapter;

import com.or.cafe_amazon.feature.order_detail.OrderDetailActivity;
import com.or.cafe_amazon.model.order.OrderHistory;

import kotlin.jvm.internal.Intrinsics;

public final class OrderHistoryClickListener implements OrderHistoryAdapter.OnOrderClickListener {
    public final OrderHistoryFragment fragment;

    public OrderHistoryClickListener(OrderHistoryFragment fragment) {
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
