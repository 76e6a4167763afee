/*
 * Store visibility states with Integer values Open 1, Close 2, Hide 4 and PermanentClose 9, plus
 * Unknown with null; 3 and 5 to 8 have no constant. LOOKUP is built at class initialization.
 * createValueMap fills a LinkedHashMap from values() in declaration order, keyed by getValue().
 */
package app.cafe.model;

import bluecard.register.PriceFormatter;
import app.home.NetworkUtilKt;
import androidx.lifecycle.t_2;

import java.util.LinkedHashMap;
import java.util.Map;

public enum StoreVisibility {
    Open(1),
    Close(2),
    Hide(4),
    PermanentClose(9),
    Unknown(null);

    public static final StoreVisibilityLookup LOOKUP = new StoreVisibilityLookup(null);
    private final Integer value;

    StoreVisibility(Integer value) {
        this.value = value;
    }

    /**
     * Returns null for Unknown, so unboxing it to int throws NullPointerException.
     */
    public final Integer getValue() {
        return this.value;
    }

    public static final class StoreVisibilityLookup extends t_2 {
        public StoreVisibilityLookup(PriceFormatter priceFormatter) {
            super(createValueMap(), 2);
        }

        // Maps each constant's value to the constant itself
        private static Map<Integer, StoreVisibility> createValueMap() {
            StoreVisibility[] values = StoreVisibility.values();
            int length = values.length;
            int growCapacity = NetworkUtilKt.growCapacity(length);
            if (growCapacity < 16) {
                growCapacity = 16;
            }
            Map<Integer, StoreVisibility> linkedHashMap = new LinkedHashMap<>(growCapacity);
            for (int i = 0; i < length; i++) {
                StoreVisibility storeVisibility = values[i];
                // A code with no constant, such as 3, gets no key in the map; Unknown is stored
                // only under the null key.
                linkedHashMap.put(storeVisibility.getValue(), storeVisibility);
            }
            return linkedHashMap;
        }
    }
}
