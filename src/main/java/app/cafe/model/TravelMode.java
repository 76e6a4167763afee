/*
 * Three travel modes with int values 1 (Driving), 2 (Walking) and 3 (Delivery), and no Unknown
 * constant. A static block, which runs once the constants exist, builds a TravelModeLookup. Its
 * createValueMap autoboxes each getValue() into an Integer key of a LinkedHashMap in declaration
 * order.
 */
package app.cafe.model;

import bluecard.register.PriceFormatter;
import app.home.NetworkUtilKt;
import androidx.lifecycle.t_2;

import java.util.LinkedHashMap;
import java.util.Map;

public enum TravelMode {
    Driving(1),
    Walking(2),
    Delivery(3);
    
    private final int value;

    static {
        new TravelModeLookup(null);
    }

    private TravelMode(int i) {
        this.value = i;
    }

    public final int getValue() {
        return this.value;
    }

    public static final class TravelModeLookup extends t_2 {
        public TravelModeLookup(PriceFormatter priceFormatter) {
            super(createValueMap(), 2);
        }

        // Maps each constant's value to the constant itself
        private static Map<Integer, TravelMode> createValueMap() {
            TravelMode[] values = TravelMode.values();
            int length = values.length;
            int growCapacity = NetworkUtilKt.growCapacity(length);
            // Three constants still give a starting capacity of 16 because of this floor.
            if (growCapacity < 16) {
                growCapacity = 16;
            }
            Map<Integer, TravelMode> linkedHashMap = new LinkedHashMap<>(growCapacity);
            for (int i = 0; i < length; i++) {
                TravelMode travelMode = values[i];
                linkedHashMap.put(travelMode.getValue(), travelMode);
            }
            return linkedHashMap;
        }
    }
}
