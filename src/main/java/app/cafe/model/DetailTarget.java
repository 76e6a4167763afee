/*
 * Names two detail targets, OrderDetail with value 1 and CateringDetail with value 2, plus Unknown
 * with null. LOOKUP is built at class initialization, once the constants exist. createValueMap
 * walks values() in declaration order and keys a LinkedHashMap by getValue(), giving keys 1, 2 and
 * null.
 */
package app.cafe.model;

import bluecard.register.PriceFormatter;
import app.home.NetworkUtilKt;
import androidx.lifecycle.t_2;

import java.util.LinkedHashMap;
import java.util.Map;

public enum DetailTarget {
    OrderDetail(1),
    CateringDetail(2),
    Unknown(null);
    public static final DetailTargetLookup LOOKUP = new DetailTargetLookup(null);
    private final Integer value;

    DetailTarget(Integer num) {
        this.value = num;
    }

    public final Integer getValue() {
        return this.value;
    }

    public static final class DetailTargetLookup extends t_2 {
        public DetailTargetLookup(PriceFormatter priceFormatter) {
            super(createValueMap(), 2);
        }

        // Maps each constant's value to the constant itself
        private static Map<Integer, DetailTarget> createValueMap() {
            DetailTarget[] values = DetailTarget.values();
            int length = values.length;
            int growCapacity = NetworkUtilKt.growCapacity(length);
            if (growCapacity < 16) {
                // With three constants the map still starts at capacity 16 because of this floor.
                growCapacity = 16;
            }
            Map<Integer, DetailTarget> linkedHashMap = new LinkedHashMap<>(growCapacity);
            for (int i = 0; i < length; i++) {
                DetailTarget detailTarget = values[i];
                // Unknown's null value becomes the map's null key, which LinkedHashMap permits.
                linkedHashMap.put(detailTarget.getValue(), detailTarget);
            }
            return linkedHashMap;
        }
    }
}
