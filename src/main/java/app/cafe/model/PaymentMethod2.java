/*
 * Lists payment methods with Integer values 1 (CreditCard), 2 (QRCode) and 3 (BlueConnect), plus
 * Unknown with null. The lookup is built once at class initialization. createValueMap fills a
 * LinkedHashMap from values() in declaration order, keyed by getValue(), ending with the null key
 * for Unknown.
 */
package app.cafe.model;

import bluecard.register.PriceFormatter;
import app.home.NetworkUtilKt;
import androidx.lifecycle.t_2;

import java.util.LinkedHashMap;
import java.util.Map;

public enum PaymentMethod2 {
    CreditCard(1),
    QRCode(2),
    BlueConnect(3),
    Unknown(null);
    /**
     * LOOKUP must stay declared before Companion, which copies it: static fields initialize in
     * text order, so swapping them would leave Companion null.
     */
    public static final PaymentMethodLookup LOOKUP = new PaymentMethodLookup(null);
    /** The same lookup, under the name Kotlin callers give the companion. */
    public static final PaymentMethodLookup Companion = LOOKUP;
    private final Integer value;

    PaymentMethod2(Integer num) {
        this.value = num;
    }

    /**
     * Returns null for Unknown, so unboxing it to int throws NullPointerException.
     */
    public final Integer getValue() {
        return this.value;
    }

    public static final class PaymentMethodLookup extends t_2 {
        public PaymentMethodLookup(PriceFormatter priceFormatter) {
            super(createValueMap(), 2);
        }

        // Maps each constant's value to the constant itself
        private static Map<Integer, PaymentMethod2> createValueMap() {
            PaymentMethod2[] values = PaymentMethod2.values();
            int length = values.length;
            int growCapacity = NetworkUtilKt.growCapacity(length);
            if (growCapacity < 16) {
                growCapacity = 16;
            }
            Map<Integer, PaymentMethod2> linkedHashMap = new LinkedHashMap<>(growCapacity);
            for (int i = 0; i < length; i++) {
                PaymentMethod2 paymentMethod = values[i];
                // Unknown's null value becomes the map's null key, which LinkedHashMap permits.
                linkedHashMap.put(paymentMethod.getValue(), paymentMethod);
            }
            return linkedHashMap;
        }
    }
}
