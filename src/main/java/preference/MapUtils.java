/*
 * Wraps Geocoder and Google Maps for the app: reverse and forward geocoding, opening a point or
 * navigation in the Google Maps app through intents, and animating a GoogleMap camera. Geocoding
 * failures become "-" or an empty list rather than exceptions, while the intent methods call
 * startActivity directly.
 */
package preference;

import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;

import androidx.annotation.Nullable;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.model.LatLng;
import com.or.cafe_amazon.MainApplication;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class MapUtils {

    public MapUtils(){
        MainApplication.getApplicationComponent();
    }

    public final String getAddress(Context context, Double lat, Double lng){
        String str;
        try {
            Geocoder geocoder = new Geocoder(context, Locale.getDefault());
            // Null coordinates are looked up as 0.0. Only the first match's first address line is
            // used; an empty result makes get(0) throw, which lands in the catch.
            str = ((Address)(geocoder.getFromLocation(lat == null ? 0.0:lat, lng == null ? 0.0:lng, 1).get(0)))
                    .getAddressLine(0);
            Intrinsics.checkNotNullExpressionValue(str, "{\n            Geocoder(\n\u2026tAddressLine(0)\n        }");
        } catch (Exception e){
            str = "-";
        }
        return str;
    }

    /**
     * Forward-geocodes a place name or address to at most maxResults matches, best first. A
     * blank query, no match or any failure of the lookup gives an empty list.
     */
    public final List<Address> findAddresses(Context context, String query, int maxResults) {
        List<Address> addresses = new ArrayList<>();
        if (query == null || query.trim().isEmpty()) return addresses;
        try {
            Geocoder geocoder = new Geocoder(context, Locale.getDefault());
            List<Address> found = geocoder.getFromLocationName(query, maxResults);
            // The matches are copied into a new list, so the caller always gets a modifiable list,
            // even when the lookup returns null.
            if (found != null) addresses.addAll(found);
        } catch (Exception e) {
            addresses.clear();
        }
        return addresses;
    }

    public final void openMapLocation(Context context, double latitude, double longitude, String label) {
        // For 13.75, 100.5 and the label Shop this builds geo:13.75,100.5?q=13.75,100.5(Shop),
        // which shows a labelled pin at that point.
        String geoUri = "geo:" + latitude + "," + longitude + "?q=" + latitude + "," + longitude + "(" + label + ")";
        Uri uri = Uri.parse(geoUri.toString());
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        // Because the intent is limited to the Google Maps package, startActivity throws
        // ActivityNotFoundException when that app is absent.
        intent.setPackage("com.google.android.apps.maps");
        context.startActivity(intent);
    }

    public final void moveToBangkok(final GoogleMap maps) {
        // Centres on Bangkok at zoom 10 over 100 ms; when that animation finishes, the same update
        // is animated once more, while a cancelled animation does nothing further.
        final CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(13.7563309D, 100.5017651D), 10.0F);

        if (maps != null)
        {
             maps.animateCamera(cameraUpdate, 100, new GoogleMap.CancelableCallback() {
                @Override
                public void onCancel() {

                }

                @Override
                public void onFinish() {
                    maps.animateCamera(cameraUpdate, 100, null);
                }
            });
        }
    }

    public final void startNavigation(@Nullable Context context, double latitude, double longitude) {
        // The google.navigation URI opens turn-by-turn directions to the point; with a null
        // context nothing is started.
        Uri uri = Uri.parse("google.navigation:q=" + latitude + "," + longitude);
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        intent.setPackage("com.google.android.apps.maps");
        if (context != null)
            context.startActivity(intent);
    }

    public final void moveCamera(GoogleMap mapView, LatLng latLng) {
        // Zoom 18 is close to building level; a null map is ignored.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, 18.0F);
        if (mapView != null) {
             mapView.animateCamera(cameraUpdate, 100, null);
        }
    }
}
