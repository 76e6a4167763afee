/*
 * Lists banner layouts, each tied to an Integer value from 1 (Static) to 5 (Diagram), with Unknown
 * holding null. LOOKUP is built when the class initializes, after all six constants exist. Its map
 * comes from createValueMap, which fills a LinkedHashMap in declaration order, keyed by
 * getValue(), so Unknown lands under the null key.
 */
package app.cafe.model;

import bluecard.register.PriceFormatter;
import app.home.NetworkUtilKt;
import androidx.lifecycle.t_2;

import java.util.LinkedHashMap;
import java.util.Map;

public enum BannerLayout {
    Static(1),
    Carousel(2),
    MultiMini(3),
    StaticLarge(4),
    Diagram(5),
    Unknown(null);
    public static final BannerLayoutLookup LOOKUP = new BannerLayoutLookup(null);
    private final Integer value;

    BannerLayout(Integer num) {
        this.value = num;
    }

    /**
     * Returns null for Unknown, so unboxing the result to int throws NullPointerException for that
     * constant.
     */
    public final Integer getValue() {
        return this.value;
    }

    public static final class BannerLayoutLookup extends t_2 {
        public BannerLayoutLookup(PriceFormatter priceFormatter) {
            super(createValueMap(), 2);
        }

        // Maps each constant's value to the constant itself
        private static Map<Integer, BannerLayout> createValueMap() {
            BannerLayout[] values = BannerLayout.values();
            int length = values.length;
            int growCapacity = NetworkUtilKt.growCapacity(length);
            if (growCapacity < 16) {
                growCapacity = 16;
            }
            Map<Integer, BannerLayout> linkedHashMap = new LinkedHashMap<>(growCapacity);
            for (int i = 0; i < length; i++) {
                BannerLayout contentLayout = values[i];
                linkedHashMap.put(contentLayout.getValue(), contentLayout);
            }
            return linkedHashMap;
        }
    }
}
