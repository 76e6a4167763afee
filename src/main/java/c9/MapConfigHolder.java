package c9;

import z3.MapConfig;

/** Keeps the application's MapConfig for the map screens. */
public final class MapConfigHolder {
    public static MapConfigHolder instance;

    public final MapConfig config;

    public MapConfigHolder(MapConfig config) {
        this.config = config;
    }
}
