/*
 * Lists order states with Integer codes 1 to 7, 9, 21, 31 and 32, plus Unknown with null, and maps
 * each state to a drawable. LOOKUP is built at class initialization from a LinkedHashMap that
 * createValueMap fills in declaration order, keyed by getValue(). getIconRes chooses its drawable
 * from the constant's ordinal, not from its code, so the two numberings are independent.
 */
package app.cafe.model;

import com.or.cafe_amazon.R;

import bluecard.register.PriceFormatter;
import app.home.NetworkUtilKt;
import androidx.lifecycle.t_2;

import java.util.LinkedHashMap;
import java.util.Map;

public enum OrderStatus {
    PrePayment(1),
    Pending(2),
    Accepted(3),
    Rejected(4),
    Preparing(5),
    Notify(6),
    Cancel(7),
    Complete(9),
    Expired(21),
    Error(31),
    PaymentFailed(32),
    Unknown(null);
    public static final OrderStatusLookup LOOKUP = new OrderStatusLookup(null);
    private final Integer value;

    OrderStatus(Integer num) {
        this.value = num;
    }

    public final Integer getValue() {
        return this.value;
    }

    public static final class OrderStatusLookup extends t_2 {
        public OrderStatusLookup(PriceFormatter priceFormatter) {
            super(createValueMap(), 2);
        }

        // Maps each constant's value to the constant itself
        private static Map<Integer, OrderStatus> createValueMap() {
            OrderStatus[] values = OrderStatus.values();
            int length = values.length;
            int growCapacity = NetworkUtilKt.growCapacity(length);
            if (growCapacity < 16) {
                growCapacity = 16;
            }
            Map<Integer, OrderStatus> linkedHashMap = new LinkedHashMap<>(growCapacity);
            for (int i = 0; i < length; i++) {
                OrderStatus orderStatus = values[i];
                linkedHashMap.put(orderStatus.getValue(), orderStatus);
            }
            return linkedHashMap;
        }
    }

    /**
     * Ordinals follow declaration order. Pending (1), Accepted (2), Preparing (4), Notify (5) and
     * Complete (7) get the pending, accept, preparing, ready and pickup images. Every other
     * constant, including PrePayment at 0 and Unknown at 11, gets img_order_cancel. Reordering or
     * inserting constants shifts ordinals and changes the icons.
     */
    public final int getIconRes() {
        int ordinal = ordinal();
        return ordinal != 1 ? ordinal != 2 ? ordinal != 4 ? ordinal != 5 ? ordinal != 7 ? R.drawable.img_order_cancel : R.drawable.img_order_pickup : R.drawable.img_order_ready : R.drawable.img_order_preparing : R.drawable.img_order_accept : R.drawable.img_order_pending;
    }
}
