/*
 * Voucher states Ready 1, Used 2 and Expire 3, plus Unknown with null. LOOKUP is built as the
 * class initializes, after the constants exist. createValueMap fills a LinkedHashMap from values()
 * in declaration order, keyed by getValue(), giving keys 1, 2, 3 and null.
 */
package app.cafe.model;

import bluecard.register.PriceFormatter;
import app.home.NetworkUtilKt;
import androidx.lifecycle.t_2;

import java.util.LinkedHashMap;
import java.util.Map;

public enum VoucherStatus {
    Ready(1),
    Used(2),
    Expire(3),
    Unknown(null);
    public static final VoucherStatusLookup LOOKUP = new VoucherStatusLookup(null);
    private final Integer value;

    VoucherStatus(Integer num) {
        this.value = num;
    }

    public final Integer getValue() {
        // Returns null for Unknown, so unboxing it to int throws NullPointerException.
        return this.value;
    }

    public static final class VoucherStatusLookup extends t_2 {
        public VoucherStatusLookup(PriceFormatter priceFormatter) {
            super(createValueMap(), 2);
        }

        // Maps each constant's value to the constant itself
        private static Map<Integer, VoucherStatus> createValueMap() {
            VoucherStatus[] values = VoucherStatus.values();
            int length = values.length;
            int growCapacity = NetworkUtilKt.growCapacity(length);
            if (growCapacity < 16) {
                growCapacity = 16;
            }
            Map<Integer, VoucherStatus> linkedHashMap = new LinkedHashMap<>(growCapacity);
            for (int i = 0; i < length; i++) {
                VoucherStatus voucherStatus = values[i];
                // put overwrites a repeated key, so every value must stay unique for each constant
                // to keep its own entry.
                linkedHashMap.put(voucherStatus.getValue(), voucherStatus);
            }
            return linkedHashMap;
        }
    }
}
