/*
 * Each observed value is passed to one OrderDetailFragment callback picked by the type code given
 * at construction: 0 SignalR order, 1 cart saved, 2 different store, 3 generate result, and any
 * other code goes to the error callback.
 */
package app.order.detail;

import androidx.lifecycle.Observer;

import com.or.cafe_amazon.feature.order_detail.OrderDetailFragment;
import com.or.cafe_amazon.model.base.BaseError;
import com.or.cafe_amazon.model.blue_connect.Generate;
import com.or.cafe_amazon.model.order.Order;

import kotlin.Unit;

/**
 * Observer that forwards LiveData values to the matching OrderDetailFragment callback.
 */
public final class OrderDetailObserver implements Observer {

    /**
     * Any value outside 0 to 3 routes to onError, so the observed LiveData must then carry
     * BaseError or the cast fails.
     */
    public final int type;
    public final OrderDetailFragment fragment;

    public OrderDetailObserver(OrderDetailFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object object) {
        // The observed object is cast to the type the chosen callback expects; a mismatch throws
        // ClassCastException.
        switch (this.type) {
            case 0:
                OrderDetailFragment.onSignalROrder(this.fragment, ((Order) object));
                break;
            case 1:
                OrderDetailFragment.onCartSaved(this.fragment, ((Unit) object));
                break;
            case 2:
                OrderDetailFragment.onDifferentStore(this.fragment, ((Unit) object));
                break;
            case 3:
                OrderDetailFragment.onGenerate(this.fragment, ((Generate) object));
                break;
            default:
                OrderDetailFragment.onError(this.fragment, ((BaseError) object));
                break;
        }
    }
}
