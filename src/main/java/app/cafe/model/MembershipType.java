/*
 * Has a single real membership type, Bluecard with value 8, plus Unknown with null. The static
 * block is declared after the constants, so it runs once they exist. It builds a
 * MembershipTypeLookup whose createValueMap walks values() in declaration order and keys a
 * LinkedHashMap by getValue(), giving two entries: 8 and null.
 */
package app.cafe.model;

import bluecard.register.PriceFormatter;
import app.home.NetworkUtilKt;
import androidx.lifecycle.t_2;

import java.util.LinkedHashMap;
import java.util.Map;

public enum MembershipType {
    Bluecard(8),
    Unknown(null);
    private final Integer value;

    static {
        new MembershipTypeLookup(null);
    }

    public static final class MembershipTypeLookup extends t_2 {
        public MembershipTypeLookup(PriceFormatter priceFormatter) {
            super(createValueMap(), 2);
        }

        // Maps each constant's value to the constant itself
        private static Map<Integer, MembershipType> createValueMap() {
            MembershipType[] values = MembershipType.values();
            int length = values.length;
            int growCapacity = NetworkUtilKt.growCapacity(length);
            // Two constants still yield a starting capacity of 16 because of this floor.
            if (growCapacity < 16) {
                growCapacity = 16;
            }
            Map<Integer, MembershipType> linkedHashMap = new LinkedHashMap<>(growCapacity);
            for (int i = 0; i < length; i++) {
                MembershipType membershipType = values[i];
                linkedHashMap.put(membershipType.getValue(), membershipType);
            }
            return linkedHashMap;
        }
    }

    MembershipType(Integer num) {
        this.value = num;
    }

    /**
     * Returns null for Unknown, so unboxing it to int throws NullPointerException.
     */
    public final Integer getValue() {
        return this.value;
    }
}
