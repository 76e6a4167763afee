/*
 * Store list filters with int values 0 (None) to 4 (Province) and no Unknown constant, so value 0
 * is a real filter rather than an absent one. The static block builds a StoreFilterLookup after
 * the constants exist. Its createValueMap keys a LinkedHashMap by getValue() in declaration order,
 * giving keys 0 to 4 in sequence.
 */
package app.cafe.model;

import bluecard.register.PriceFormatter;
import app.home.NetworkUtilKt;
import androidx.lifecycle.t_2;

import java.util.LinkedHashMap;
import java.util.Map;

public enum StoreFilter {
    None(0),
    NearBy(1),
    Favorite(2),
    Recent(3),
    /**
     * Each value currently equals the constant's ordinal, but the lookup keys by getValue(), so a
     * new constant may take any number without shifting the others.
     */
    Province(4);

    private final int value;

    static {
        new StoreFilterLookup(null);
    }

    StoreFilter(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }

    public static final class StoreFilterLookup extends t_2 {
        public StoreFilterLookup(PriceFormatter priceFormatter) {
            super(createValueMap(), 2);
        }

        // Maps each constant's value to the constant itself
        private static Map<Integer, StoreFilter> createValueMap() {
            StoreFilter[] values = StoreFilter.values();
            int length = values.length;
            int growCapacity = NetworkUtilKt.growCapacity(length);
            if (growCapacity < 16) {
                growCapacity = 16;
            }
            Map<Integer, StoreFilter> linkedHashMap = new LinkedHashMap<>(growCapacity);
            for (int i = 0; i < length; i++) {
                StoreFilter storeFilter = values[i];
                // The int value is autoboxed to an Integer key; no key here is null.
                linkedHashMap.put(storeFilter.getValue(), storeFilter);
            }
            return linkedHashMap;
        }
    }
}
