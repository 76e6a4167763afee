/*
 * Receives the device location as a one-argument Kotlin function, moves the held fragment's map to
 * it and then closes the shared loading dialog. The dialog is dismissed only if it is currently
 * added. The shared LoadingDialogManager.loadingDialog reference is cleared in either case, so
 * later code finds no dialog.
 */
package app.delivery;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;

import app.dialog.LoadingDialogManager;
import app.dialog.ProgressDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LocationCallback extends Lambda implements Function1 {
    public final DeliveryAddressMapFragment fragment;

    @Override
    public final Object invoke(Object obj) {
        Location location = (Location) obj;
        Intrinsics.checkNotNullParameter(location, "location");
        double latitude = location.getLatitude();
        double longitude = location.getLongitude();
        LatLng latLng = new LatLng(latitude, longitude);
        DeliveryAddressMapFragment.animateToLatLng(this.fragment, latLng);
        ProgressDialog progressDialog = LoadingDialogManager.loadingDialog;
        if (progressDialog != null && progressDialog.isAdded()) {
            progressDialog.dismiss();
        }
        LoadingDialogManager.loadingDialog = null;
        return Unit.INSTANCE;
    }

    public LocationCallback(DeliveryAddressMapFragment deliveryAddressMapFragment) {
        super(1);
        this.fragment = deliveryAddressMapFragment;
    }
}
