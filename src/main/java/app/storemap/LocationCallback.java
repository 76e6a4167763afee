/*
 * Receives a device location, saves its latitude and longitude as decimal text in the preference
 * store, then reloads the stores. For example, latitude 13.75 is saved as "13.75".
 */
package app.storemap;

import android.location.Location;

public final class LocationCallback extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Location, kotlin.Unit> {
    public final StoreMapFragment host;

    public LocationCallback(StoreMapFragment host) {
        super(1);
        this.host = host;
    }

    @Override
    public final kotlin.Unit invoke(Location p1) {
        Location location = (Location) p1;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(location, "location");
        double latitude = location.getLatitude();
        double longitude = location.getLongitude();
        // Both coordinates are written before loadStores is called.
        this.host.getPreferenceUtil().setLatitude(String.valueOf(latitude));
        this.host.getPreferenceUtil().setLongitude(String.valueOf(longitude));
        this.host.loadStores();
        return kotlin.Unit.INSTANCE;
    }
}
