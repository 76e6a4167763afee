/*
 * Lists link types numbered 1 (None) through 11 (LuckyDraw), with Unknown holding null. None is a
 * real constant with value 1, distinct from Unknown. LOOKUP is built at class initialization from
 * a LinkedHashMap that createValueMap fills in declaration order, keyed by getValue(). That gives
 * twelve entries, the last under the null key.
 */
package app.cafe.model;

import bluecard.register.PriceFormatter;
import app.home.NetworkUtilKt;
import androidx.lifecycle.t_2;

import java.util.LinkedHashMap;
import java.util.Map;

public enum LinkType {
    None(1),
    FullImage(2),
    Content(3),
    Link(4),
    Navigate(5),
    NavigatePreOrder(6),
    Catering(7),
    MKA(8),
    SecretCategory(9),
    Promotion(10),
    LuckyDraw(11),
    Unknown(null);
    public static final LinkTypeLookup LOOKUP = new LinkTypeLookup(null);
    private final Integer value;

    LinkType(Integer num) {
        this.value = num;
    }

    /**
     * Returns null for Unknown, so unboxing it to int throws NullPointerException.
     */
    public final Integer getValue() {
        return this.value;
    }

    public static final class LinkTypeLookup extends t_2 {
        public LinkTypeLookup(PriceFormatter priceFormatter) {
            super(createValueMap(), 2);
        }

        // Maps each constant's value to the constant itself
        private static Map<Integer, LinkType> createValueMap() {
            LinkType[] values = LinkType.values();
            int length = values.length;
            int growCapacity = NetworkUtilKt.growCapacity(length);
            if (growCapacity < 16) {
                growCapacity = 16;
            }
            Map<Integer, LinkType> linkedHashMap = new LinkedHashMap<>(growCapacity);
            for (int i = 0; i < length; i++) {
                LinkType linkType = values[i];
                // put overwrites on a repeated key, so each value must stay unique for every
                // constant to be reachable.
                linkedHashMap.put(linkType.getValue(), linkType);
            }
            return linkedHashMap;
        }
    }
}
