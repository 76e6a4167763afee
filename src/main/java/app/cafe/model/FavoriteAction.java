/*
 * Three favorite actions with primitive int values 1 to 3 and no Unknown constant, so every key in
 * the lookup map is a non-null Integer. LOOKUP is built as the class initializes, after the
 * constants exist. createValueMap fills a LinkedHashMap with values() in declaration order, keyed
 * by getValue().
 */
package app.cafe.model;

import bluecard.register.PriceFormatter;
import app.home.NetworkUtilKt;
import androidx.lifecycle.t_2;

import java.util.LinkedHashMap;
import java.util.Map;

public enum FavoriteAction {
    Add(1),
    Edit(2),
    Favorite(3),;
    public static final FavoriteActionLookup LOOKUP = new FavoriteActionLookup(null);
    private final int value;

    FavoriteAction(int value) {
        this.value = value;
    }

    /**
     * Being a primitive int, this cannot be null, unlike the Integer values of enums that carry an
     * Unknown.
     */
    public final int getValue() {
        return this.value;
    }

    public static final class FavoriteActionLookup extends t_2 {
        public FavoriteActionLookup(PriceFormatter priceFormatter) {
            super(createValueMap(), 2);
        }

        // Maps each constant's value to the constant itself
        private static Map<Integer, FavoriteAction> createValueMap() {
            FavoriteAction[] values = FavoriteAction.values();
            int length = values.length;
            int growCapacity = NetworkUtilKt.growCapacity(length);
            if (growCapacity < 16) {
                growCapacity = 16;
            }
            Map<Integer, FavoriteAction> linkedHashMap = new LinkedHashMap<>(growCapacity);
            for (int i = 0; i < length; i++) {
                FavoriteAction favoriteAction = values[i];
                // The int from getValue() is autoboxed to an Integer to serve as the key.
                linkedHashMap.put(favoriteAction.getValue(), favoriteAction);
            }
            return linkedHashMap;
        }
    }
}
