/*
 * Two reward types, DiscountCode as 1 and Stamps as 2, plus Unknown with null. LOOKUP is built at
 * class initialization, after the constants exist. createValueMap fills a LinkedHashMap from
 * values() in declaration order, keyed by getValue(), so the keys run 1, 2, null.
 */
package app.cafe.model;

import bluecard.register.PriceFormatter;
import app.home.NetworkUtilKt;
import androidx.lifecycle.t_2;

import java.util.LinkedHashMap;
import java.util.Map;

public enum RewardType {
    DiscountCode(1),
    Stamps(2),
    Unknown(null);
    public static final RewardTypeLookup LOOKUP = new RewardTypeLookup(null);
    private final Integer value;

    RewardType(Integer num) {
        this.value = num;
    }

    /**
     * Returns null for Unknown, so unboxing it to int throws NullPointerException.
     */
    public final Integer getValue() {
        return this.value;
    }

    public static final class RewardTypeLookup extends t_2 {
        public RewardTypeLookup(PriceFormatter priceFormatter) {
            super(createValueMap(), 2);
        }

        // Maps each constant's value to the constant itself
        private static Map<Integer, RewardType> createValueMap() {
            RewardType[] values = RewardType.values();
            int length = values.length;
            int growCapacity = NetworkUtilKt.growCapacity(length);
            if (growCapacity < 16) {
                growCapacity = 16;
            }
            Map<Integer, RewardType> linkedHashMap = new LinkedHashMap<>(growCapacity);
            for (int i = 0; i < length; i++) {
                RewardType rewardType = values[i];
                // put replaces an existing key, so if two constants shared a value, only the
                // later-declared one would remain in the map.
                linkedHashMap.put(rewardType.getValue(), rewardType);
            }
            return linkedHashMap;
        }
    }
}
