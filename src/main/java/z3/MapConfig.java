package z3;

import android.content.Context;

/** The map set-up MainApplication makes at start: the application context and the map options (none given). */
public final class MapConfig {
    public final Context context;
    public final Object options;

    public MapConfig(Context context, Object options) {
        this.context = context;
        this.options = options;
    }
}
