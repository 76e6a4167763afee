/*
 * The action run by the fine-location permission check. It asks LocationHelper for the current
 * location, passing LocationReceiver to handle a fix and LocationDialogAction, which takes a
 * String, to show the request-location dialog. All three share the same fragment.
 */
package delivery;

import android.content.Context;

import preference.LocationHelper;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class PermissionRequestAction extends Lambda implements Function0 {
    public final DeliveryAddressFragment fragment;

    @Override
    public final Object invoke() {
        // requireContext throws if the fragment is detached, so this action has to run while the
        // fragment is attached.
        Context requireContext = this.fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        DeliveryAddressFragment owner = this.fragment;
        LocationHelper.requestCurrentLocation(requireContext, new LocationReceiver(owner), new LocationDialogAction(owner));
        return Unit.INSTANCE;
    }

    public PermissionRequestAction(DeliveryAddressFragment deliveryAddressFragment) {
        super(0);
        this.fragment = deliveryAddressFragment;
    }
}
