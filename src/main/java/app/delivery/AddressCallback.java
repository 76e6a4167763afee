/*
 * Turns a tapped search result into a map move: onAddressClick builds a LatLng from the Address's
 * latitude and longitude and passes it, with the held fragment, to
 * DeliveryAddressMapFragment.animateToLatLng.
 */
package app.delivery;

import android.location.Address;

import addresssearch.AddressSearchAdapter;
import com.google.android.gms.maps.model.LatLng;
import kotlin.jvm.internal.Intrinsics;

public final class AddressCallback implements AddressSearchAdapter.OnAddressClickListener {
    public final DeliveryAddressMapFragment fragment;

    public AddressCallback(DeliveryAddressMapFragment deliveryAddressMapFragment) {
        this.fragment = deliveryAddressMapFragment;
    }

    @Override
    public final void onAddressClick(Address address) {
        // A null address fails here with a Kotlin null-check exception before any coordinates are
        // read.
        Intrinsics.checkNotNullParameter(address, "address");
        LatLng latLng = new LatLng(address.getLatitude(), address.getLongitude());
        DeliveryAddressMapFragment.animateToLatLng(this.fragment, latLng);
    }
}
