/*
 * Connects the address detail screen to its map and to the result of the address picker. When the
 * map loads, the address is redrawn, and a marker tap opens the picker. The picker's result either
 * updates the address coordinates and redraws, or, for code 903, passes that code to the host
 * activity and closes it. Every callback acts on the single fragment given at construction.
 */
package feature.delivery;

import app.register.EcUtil;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.fragment.app.FragmentActivity;

import com.or.cafe_amazon.model.delivery.DeliveryAddress;

import kotlin.jvm.internal.Intrinsics;

public final class DeliveryResultCallback implements com.google.android.gms.maps.GoogleMap.OnMapLoadedCallback, com.google.android.gms.maps.GoogleMap.OnCameraMoveListener, com.google.android.gms.maps.GoogleMap.OnMarkerClickListener, androidx.activity.result.ActivityResultCallback<ActivityResult> {
    public final DeliveryAddressDetailFragment fragment;

    @Override
    public void onActivityResult(ActivityResult o) {
        DeliveryAddressDetailFragment detailFragment = this.fragment;
        ActivityResult activityResult = (ActivityResult) o;
        int state = DeliveryAddressDetailFragment.NONE;
        Intrinsics.checkNotNullParameter(detailFragment, "this$0");
        int resultCode = activityResult.getResultCode();
        // -1 is Activity.RESULT_OK. Any code other than -1 and 903, such as RESULT_CANCELED (0),
        // leaves the address unchanged.
        if (resultCode != -1) {
            // Result code 903 is forwarded to the host activity, which then closes
            if (resultCode == 903) {
                Activity activity = detailFragment.getActivity();
                if (activity != null) {
                    activity.setResult(903);
                }
                Activity activity1 = detailFragment.getActivity();
                if (activity1 != null) {
                    activity1.finish();
                }
            }
        } else {
            Intent intent = activityResult.getData();
            DeliveryAddress address = null;
            Bundle extras;
            DeliveryAddress parcelable;
            // A missing intent or missing extras leave parcelable null.
            if (intent != null && (extras = intent.getExtras()) != null) {
                parcelable = (DeliveryAddress) extras.getParcelable("delivery_address");
            } else {
                parcelable = null;
            }
            // instanceof is false for null, so address stays null when nothing came back.
            if (parcelable instanceof DeliveryAddress) {
                address = parcelable;
            }
            DeliveryAddress address1 = detailFragment.address;
            if (address1 != null) {
                // With no returned address, the coordinates are reset rather than kept. A result
                // without delivery_address moves the stored point to latitude 0.0, longitude 0.0.
                address1.latitude = address == null ? 0.0 : address.latitude;
                address1.longitude = address != null ? address.longitude : 0.0;
            }
            // Redraws even when the fragment has no address loaded.
            detailFragment.showAddress();
        }
    }

    @Override
    public void onMapLoaded() {
        DeliveryAddressDetailFragment detailFragment = this.fragment;
        int state = DeliveryAddressDetailFragment.NONE;
        Intrinsics.checkNotNullParameter(detailFragment, "this$0");
        detailFragment.showAddress();
    }

    @Override
    public boolean onMarkerClick(com.google.android.gms.maps.model.Marker item) {
        DeliveryAddressDetailFragment detailFragment = this.fragment;
        int state = DeliveryAddressDetailFragment.NONE;
        Intrinsics.checkNotNullParameter(detailFragment, "this$0");
        Intrinsics.checkNotNullParameter(item, "it");
        // Returning true below consumes the tap, so the map skips its default marker handling.
        detailFragment.launchAddressPicker();
        FragmentActivity activity = detailFragment.getActivity();
        if (activity != null) {
            EcUtil.afterNavigate(activity);
        }
        return true;
    }

    /** Moving the map needs nothing here: the address changes only through the picker (onActivityResult). */
    @Override
    public void onCameraMove() {
    }

    public DeliveryResultCallback(DeliveryAddressDetailFragment fragment, int index) {
        this.fragment = fragment;
    }
}
