/*
 * Names the main tabs, each carrying a String value equal to its constant name, except Unknown,
 * whose value is null. The static block builds a MainTabLookup once the constants exist. Its
 * createValueMap keys a LinkedHashMap by getValue() in declaration order, so entries run Home,
 * Menu, Order, Store, Profile, Delivery, then null for Unknown.
 */
package app.cafe.model;

import bluecard.register.PriceFormatter;
import app.home.NetworkUtilKt;
import androidx.lifecycle.t_2;

import java.util.LinkedHashMap;
import java.util.Map;

public enum MainTab {
    Home("Home"),
    Menu("Menu"),
    Order("Order"),
    Store("Store"),
    Profile("Profile"),
    Delivery("Delivery"),
    Unknown(null),;

    private final String value;

    static {
        new MainTabLookup(null);
    }

    MainTab(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    public static final class MainTabLookup extends t_2 {
        public MainTabLookup(PriceFormatter priceFormatter) {
            super(createValueMap(), 2);
        }

        // Maps each constant's value to the constant itself
        private static Map<String, MainTab> createValueMap() {
            MainTab[] values = MainTab.values();
            int length = values.length;
            int growCapacity = NetworkUtilKt.growCapacity(length);
            if (growCapacity < 16) {
                growCapacity = 16;
            }
            Map<String, MainTab> linkedHashMap = new LinkedHashMap<>(growCapacity);
            for (int i = 0; i < length; i++) {
                MainTab mainTab = values[i];
                // Keys match by String equality, so case matters: "home" is a different key from
                // "Home".
                linkedHashMap.put(mainTab.getValue(), mainTab);
            }
            return linkedHashMap;
        }
    }
}
