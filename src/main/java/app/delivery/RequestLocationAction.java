/*
 * Starts a current-location request when called as a no-argument Kotlin function. It passes the
 * fragment's context to LocationHelper.requestCurrentLocation along with two callbacks bound to
 * the same fragment. LocationCallback moves the map and closes the loader, and
 * LocationDeniedCallback shows the permission dialog. requireContext throws if the fragment is not
 * attached, so this must run while it is.
 */
package app.delivery;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RequestLocationAction extends Lambda<Unit> implements Function0<Unit> {
    public final DeliveryAddressMapFragment fragment;

    @Override
    public final Unit invoke() {
        Context requireContext = this.fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        DeliveryAddressMapFragment deliveryAddressMapFragment = this.fragment;
        preference.LocationHelper.requestCurrentLocation(requireContext, new LocationCallback(deliveryAddressMapFragment), new LocationDeniedCallback(deliveryAddressMapFragment));
        return Unit.INSTANCE;
    }

    public RequestLocationAction(DeliveryAddressMapFragment deliveryAddressMapFragment) {
        super(0);
        this.fragment = deliveryAddressMapFragment;
    }
}
