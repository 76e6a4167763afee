/*
 * Handles a received device location by asking the fragment's view model for the nearest store.
 * When a delivery address was supplied at construction, its saved coordinates are used in place of
 * the device's. The shared loading dialog is closed afterwards.
 */
package checkout;

import android.location.Location;

import com.or.cafe_amazon.model.delivery.DeliveryAddress;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import androidx.fragment.app.DialogFragment;

import app.dialog.LoadingDialogManager;

public final class LocationReceivedCallback extends Lambda implements Function1 {

    public final DeliveryAddress deliveryAddress;

    public final CheckoutFragment fragment;

    public LocationReceivedCallback(DeliveryAddress deliveryAddress, CheckoutFragment checkoutFragment) {
        super(1);
        this.deliveryAddress = deliveryAddress;
        this.fragment = checkoutFragment;
    }

    @Override
    public Object invoke(Object obj) {
        // The cast location must be non-null; checkNotNullParameter throws before any lookup
        // otherwise.
        Location location = (Location) obj;
        Intrinsics.checkNotNullParameter(location, "location");
        double latitude = location.getLatitude();
        double longitude = location.getLongitude();
        DeliveryAddress deliveryAddress = this.deliveryAddress;
        Unit unit = null;
        // For example, an address at 13.7, 100.5 is looked up at those coordinates, even if the
        // device reports a different position.
        if (deliveryAddress != null) {
            CheckoutFragment checkoutFragment = this.fragment;
            int i = CheckoutFragment.DEFAULT_INDEX;
            checkoutFragment.getViewModel().loadNearestStore(deliveryAddress.latitude, deliveryAddress.longitude);
            unit = Unit.INSTANCE;
        }
        // A null unit means no address was given, so the device's own latitude and longitude are
        // used.
        if (unit == null) {
            CheckoutFragment checkoutFragment2 = this.fragment;
            int i2 = CheckoutFragment.DEFAULT_INDEX;
            checkoutFragment2.getViewModel().loadNearestStore(latitude, longitude);
        }
        DialogFragment progressDialog = LoadingDialogManager.loadingDialog;
        if (progressDialog != null && progressDialog.isAdded()) {
            progressDialog.dismiss();
        }
        // The shared slot is cleared whether or not dismiss() was called, so the next loading step
        // always builds a fresh dialog.
        LoadingDialogManager.loadingDialog = null;
        return Unit.INSTANCE;
    }
}
