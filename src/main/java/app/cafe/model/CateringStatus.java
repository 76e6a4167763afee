/*
 * Lists catering order states, each tied to an Integer code, with Unknown holding null. The codes
 * are not contiguous: 1 to 9, then 21, 31, 32, 333 and 321. The static block runs after the
 * constants are created, so values() is complete when createValueMap walks it to build a
 * LinkedHashMap keyed by getValue().
 */
package app.cafe.model;

import bluecard.register.PriceFormatter;
import app.home.NetworkUtilKt;
import androidx.lifecycle.t_2;

import java.util.LinkedHashMap;
import java.util.Map;

public enum CateringStatus {
    CreateCatering(1),
    WaitingCateringReview(2),
    CheckingCatering(3),
    WaitingPayment(4),
    CheckPayment(5),
    PreparingCatering(6),
    Cancel(7),
    Rejected(8),
    Completed(9),
    Expired(21),
    Error(31),
    PaymentFailed(32),
    /**
     * Declaration order and code order differ here: BillNo (333) is declared before Expired2
     * (321), and the LinkedHashMap keeps declaration order, not numeric order.
     */
    BillNo(333),
    Expired2(321),
    Unknown(null);
    private final Integer value;

    static {
        new CateringStatusLookup(null);
    }

    CateringStatus(Integer num) {
        this.value = num;
    }

    /**
     * Returns null for Unknown, so unboxing it to int throws NullPointerException.
     */
    public final Integer getValue() {
        return this.value;
    }

    public static final class CateringStatusLookup extends t_2 {
        public CateringStatusLookup(PriceFormatter priceFormatter) {
            super(createValueMap(), 2);
        }

        // Maps each constant's value to the constant itself
        private static Map<Integer, CateringStatus> createValueMap() {
            CateringStatus[] values = CateringStatus.values();
            int length = values.length;
            int growCapacity = NetworkUtilKt.growCapacity(length);
            if (growCapacity < 16) {
                growCapacity = 16;
            }
            Map<Integer, CateringStatus> linkedHashMap = new LinkedHashMap<>(growCapacity);
            for (int i = 0; i < length; i++) {
                CateringStatus cateringStatus = values[i];
                // A later constant with a repeated code would replace the earlier one, since put
                // overwrites an existing key.
                linkedHashMap.put(cateringStatus.getValue(), cateringStatus);
            }
            return linkedHashMap;
        }
    }
}
