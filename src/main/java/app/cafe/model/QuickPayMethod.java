/*
 * Two quick-pay methods, CreditCard as 1 and QR as 2, plus Unknown with null. The static block
 * runs after the constants exist and builds a QuickPayMethodLookup. Its createValueMap walks
 * values() in declaration order and keys a LinkedHashMap by getValue(), giving keys 1, 2, then
 * null.
 */
package app.cafe.model;

import bluecard.register.PriceFormatter;
import app.home.NetworkUtilKt;
import androidx.lifecycle.t_2;

import java.util.LinkedHashMap;
import java.util.Map;

public enum QuickPayMethod {
    CreditCard(1),
    QR(2),
    Unknown(null);
    private final Integer value;

    static {
        new QuickPayMethodLookup(null);
    }

    QuickPayMethod(Integer num) {
        this.value = num;
    }

    /**
     * Returns null for Unknown, so unboxing it to int throws NullPointerException.
     */
    public final Integer getValue() {
        return this.value;
    }

    public static final class QuickPayMethodLookup extends t_2 {
        public QuickPayMethodLookup(PriceFormatter priceFormatter) {
            super(createValueMap(), 2);
        }

        // Maps each constant's value to the constant itself
        private static Map<Integer, QuickPayMethod> createValueMap() {
            QuickPayMethod[] values = QuickPayMethod.values();
            int length = values.length;
            int growCapacity = NetworkUtilKt.growCapacity(length);
            if (growCapacity < 16) {
                growCapacity = 16;
            }
            Map<Integer, QuickPayMethod> linkedHashMap = new LinkedHashMap<>(growCapacity);
            for (int i = 0; i < length; i++) {
                QuickPayMethod quickPayMethod = values[i];
                // A repeated value would overwrite the earlier constant's entry, since put
                // replaces existing keys.
                linkedHashMap.put(quickPayMethod.getValue(), quickPayMethod);
            }
            return linkedHashMap;
        }
    }
}
