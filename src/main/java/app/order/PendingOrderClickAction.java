/*
 * A no-argument Kotlin function object that hands its captured order to the pending-order listener
 * when invoked. A new one is built for each bind and used as the debounced click action; it
 * returns Unit to satisfy Function0.
 */
package app.order;

import com.or.cafe_amazon.model.order.OrderHistory;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class PendingOrderClickAction
    extends Lambda
    implements Function0 {

    public final PendingOrderAdapter.OnPendingClickListener listener;
    public final OrderHistory orderHistory;

    @Override
    public Object invoke() {
        listener.onOrderClick(orderHistory);
        return Unit.INSTANCE;
    }

    public PendingOrderClickAction(PendingOrderAdapter.OnPendingClickListener listener, OrderHistory orderHistory) {
        super(0);
        this.listener = listener;
        this.orderHistory = orderHistory;
    }

}
