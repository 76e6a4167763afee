/*
 * Lists product categories numbered 1 (Beverage) to 5 (LocalAmbient), plus Unknown with null.
 * LOOKUP is built at class initialization from a LinkedHashMap that createValueMap fills from
 * values() in declaration order, keyed by getValue(). With six constants the map holds six
 * entries, the last under the null key.
 */
package app.cafe.model;

import bluecard.register.PriceFormatter;
import app.home.NetworkUtilKt;
import androidx.lifecycle.t_2;

import java.util.LinkedHashMap;
import java.util.Map;

public enum ProductCategory {
    Beverage(1),
    Extra(2),
    RTD(3),
    Bakery(4),
    LocalAmbient(5),
    Unknown(null);

    public static final ProductCategoryLookup LOOKUP = new ProductCategoryLookup(null);
    private final Integer value;

    ProductCategory(Integer value) {
        this.value = value;
    }

    /**
     * Returns null for Unknown, so unboxing it to int throws NullPointerException.
     */
    public final Integer getValue() {
        return this.value;
    }

    public static final class ProductCategoryLookup extends t_2 {
        public ProductCategoryLookup(PriceFormatter priceFormatter) {
            super(createValueMap(), 2);
        }

        // Maps each constant's value to the constant itself
        private static Map<Integer, ProductCategory> createValueMap() {
            ProductCategory[] values = ProductCategory.values();
            int length = values.length;
            int growCapacity = NetworkUtilKt.growCapacity(length);
            // Six entries fit well within this floor of 16, so the map starts at 16 unless
            // growCapacity returns more.
            if (growCapacity < 16) {
                growCapacity = 16;
            }
            Map<Integer, ProductCategory> linkedHashMap = new LinkedHashMap<>(growCapacity);
            for (int i = 0; i < length; i++) {
                ProductCategory productCategory = values[i];
                linkedHashMap.put(productCategory.getValue(), productCategory);
            }
            return linkedHashMap;
        }
    }
}
