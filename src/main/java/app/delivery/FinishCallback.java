/*
 * Chains a second camera move: once a map animation finishes, onFinish animates the fragment's
 * googleMap to the stored target over 100 ms. A cancelled animation or a null map does nothing.
 */
package app.delivery;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.GoogleMap;

public final class FinishCallback implements GoogleMap.CancelableCallback {
    public final DeliveryAddressMapFragment fragment;
    public final CameraUpdate target;

    public FinishCallback(DeliveryAddressMapFragment deliveryAddressMapFragment, CameraUpdate cameraUpdate) {
        this.fragment = deliveryAddressMapFragment;
        this.target = cameraUpdate;
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onFinish() {
        GoogleMap googleMap = this.fragment.googleMap;
        if (googleMap != null) {
            googleMap.animateCamera(this.target, 100, null);
        }
    }
}
