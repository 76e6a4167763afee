/*
 * Takes a location fix, saves its latitude and longitude as decimal strings in the fragment's
 * preferences, then reloads the store list; the save comes before the reload.
 */
package app.storelist;

import android.location.Location;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LocationUpdateAction extends Lambda<Unit> implements Function1<Location, Unit> {
    public final StoreListFragment fragment;

    public LocationUpdateAction(StoreListFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke(Location location) {
        // A null location throws here, before anything is saved.
        Intrinsics.checkNotNullParameter(location, "location");
        double latitude = location.getLatitude();
        double longitude = location.getLongitude();
        fragment.getPreferenceUtil().setLatitude(String.valueOf(latitude));
        fragment.getPreferenceUtil().setLongitude(String.valueOf(longitude));
        fragment.loadStores();
        return Unit.INSTANCE;
    }
}
