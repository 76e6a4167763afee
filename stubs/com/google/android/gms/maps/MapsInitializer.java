package com.google.android.gms.maps;

import android.content.Context;

/**
 * Stand-in for the Maps SDK MapsInitializer. The stand-in maps need no set-up, so initialize
 * only reports success (0, ConnectionResult.SUCCESS).
 */
public final class MapsInitializer {
    private MapsInitializer() {
    }

    public static synchronized int initialize(Context context) {
        if (context == null) throw new NullPointerException("Context is null");
        return 0;
    }
}
