package o7;

import android.content.Context;

import com.google.android.gms.maps.MapsInitializer;

/** Start-up work MainApplication runs last in onCreate: readies the maps for the store and address screens. */
public final class StartupHelper {
    private StartupHelper() {
    }

    public static void init(Context context) {
        MapsInitializer.initialize(context);
    }
}
