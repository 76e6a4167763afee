/*
 * Starts a one-time location request through LocationHelper with the fragment's context, wiring a
 * success callback that carries the delivery address and a failure callback. It runs as a
 * no-argument Kotlin function that returns Unit.
 */
package checkout;

import android.content.Context;

import com.or.cafe_amazon.model.delivery.DeliveryAddress;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import preference.LocationHelper;

public final class LocationRequestAction extends Lambda implements Function0 {

    public final DeliveryAddress deliveryAddress;

    public final CheckoutFragment fragment;

    public LocationRequestAction(CheckoutFragment checkoutFragment, DeliveryAddress deliveryAddress) {
        super(0);
        this.fragment = checkoutFragment;
        this.deliveryAddress = deliveryAddress;
    }

    @Override
    public Object invoke() {
        // requireContext() throws if the fragment is not attached, so this action must run while
        // the fragment is attached.
        Context requireContext = this.fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        LocationHelper.requestCurrentLocation(requireContext, new LocationReceivedCallback(this.deliveryAddress, this.fragment), new LocationFailedCallback(this.fragment));
        return Unit.INSTANCE;
    }
}
