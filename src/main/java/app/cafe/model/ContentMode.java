/*
 * Two content modes, Static as 1 and Dynamic as 2, plus Unknown with a null value. LOOKUP is
 * created when the enum class initializes, after the three constants. It receives a LinkedHashMap
 * that createValueMap builds from values() in declaration order, keyed by getValue().
 */
package app.cafe.model;

import bluecard.register.PriceFormatter;
import app.home.NetworkUtilKt;
import androidx.lifecycle.t_2;

import java.util.LinkedHashMap;
import java.util.Map;

public enum ContentMode {
    Static(1),
    Dynamic(2),
    Unknown(null);

    public static final ContentModeLookup LOOKUP = new ContentModeLookup(null);
    private final Integer value;

    ContentMode(Integer value) {
        this.value = value;
    }

    public final Integer getValue() {
        return this.value;
    }

    public static final class ContentModeLookup extends t_2 {
        public ContentModeLookup(PriceFormatter priceFormatter) {
            super(createValueMap(), 2);
        }

        // Maps each constant's value to the constant itself
        private static Map<Integer, ContentMode> createValueMap() {
            ContentMode[] values = ContentMode.values();
            int length = values.length;
            int growCapacity = NetworkUtilKt.growCapacity(length);
            // The floor means the map begins with capacity 16 even though it only gets three
            // entries.
            if (growCapacity < 16) {
                growCapacity = 16;
            }
            Map<Integer, ContentMode> linkedHashMap = new LinkedHashMap<>(growCapacity);
            for (int i = 0; i < length; i++) {
                ContentMode contentMode = values[i];
                // Unknown's null value is stored under the map's null key, which LinkedHashMap
                // permits.
                linkedHashMap.put(contentMode.getValue(), contentMode);
            }
            return linkedHashMap;
        }
    }
}
