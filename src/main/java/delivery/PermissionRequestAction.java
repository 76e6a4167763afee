package delivery;

import android.content.Context;

import preference.LocationHelper;

import pf.Unit;

import v.Intrinsics;

import xf.Function0;

import yf.Lambda;

/**
 * Passed to checkPermission for fine location. It requests the current location, with
 * LocationReceiver on success and LocationDialogAction on failure.
 */
public final class PermissionRequestAction extends Lambda implements Function0 {
    public final DeliveryAddressFragment fragment;

    @Override
    public final Object invoke() {
        Context requireContext = this.fragment.requireContext();
        Intrinsics.f(requireContext, "requireContext()");
        DeliveryAddressFragment owner = this.fragment;
        LocationHelper.requestCurrentLocation(requireContext, new LocationReceiver(owner), new LocationDialogAction(owner));
        return Unit.a;
    }

    public PermissionRequestAction(DeliveryAddressFragment deliveryAddressFragment) {
        super(0);
        this.fragment = deliveryAddressFragment;
    }
}
