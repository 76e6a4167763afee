/*
 * Lists rider delivery states with Integer codes 50 to 55, plus Unknown with null, and picks a
 * drawable for each. LOOKUP is built at class initialization from a LinkedHashMap that
 * createValueMap fills in declaration order, keyed by getValue(). getIconRes works from ordinals,
 * not from the 50-based codes.
 */
package app.cafe.model;

import com.or.cafe_amazon.R;

import bluecard.register.PriceFormatter;
import app.home.NetworkUtilKt;
import androidx.lifecycle.t_2;

import java.util.LinkedHashMap;
import java.util.Map;

public enum RiderStatus {
    RiderAssigned(50),
    RiderAccepted(51),
    RiderReject(52),
    RiderOnDelivery(53),
    RiderExpired(54),
    RiderOrderLate(55),
    Unknown(null);
    public static final RiderStatusLookup LOOKUP = new RiderStatusLookup(null);
    private final Integer value;

    RiderStatus(Integer num) {
        this.value = num;
    }

    /**
     * Returns null for Unknown, so unboxing it to int throws NullPointerException.
     */
    public final Integer getValue() {
        return this.value;
    }

    public static final class RiderStatusLookup extends t_2 {
        public RiderStatusLookup(PriceFormatter priceFormatter) {
            super(createValueMap(), 2);
        }

        // Maps each constant's value to the constant itself
        private static Map<Integer, RiderStatus> createValueMap() {
            RiderStatus[] values = RiderStatus.values();
            int length = values.length;
            int growCapacity = NetworkUtilKt.growCapacity(length);
            if (growCapacity < 16) {
                growCapacity = 16;
            }
            Map<Integer, RiderStatus> linkedHashMap = new LinkedHashMap<>(growCapacity);
            for (int i = 0; i < length; i++) {
                RiderStatus riderStatus = values[i];
                linkedHashMap.put(riderStatus.getValue(), riderStatus);
            }
            return linkedHashMap;
        }
    }

    public final int getIconRes() {
        int ordinal = ordinal();
        // RiderAccepted (ordinal 1) gets img_rider_accept and RiderOnDelivery (ordinal 3) gets
        // img_order_delivery. All others, including RiderAssigned at 0 and Unknown at 6, get
        // img_order_cancel. Moving or inserting constants changes which ones match.
        return ordinal != 1 ? ordinal != 3 ? R.drawable.img_order_cancel : R.drawable.img_order_delivery : R.drawable.img_rider_accept;
    }
}
