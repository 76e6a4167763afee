package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/** Stand-in for the Maps SDK CameraUpdateFactory: builds the CameraUpdate values a GoogleMap applies. */
public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    /** Moves the target, keeping zoom, tilt and bearing. */
    public static CameraUpdate newLatLng(LatLng latLng) {
        if (latLng == null) throw new NullPointerException("latLng must not be null");
        return new CameraUpdate(CameraUpdate.Kind.LAT_LNG, latLng, 0f, null, 0);
    }

    /** Moves the target and sets the zoom (clamped to 2..21). */
    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        if (latLng == null) throw new NullPointerException("latLng must not be null");
        return new CameraUpdate(CameraUpdate.Kind.LAT_LNG_ZOOM, latLng, zoom, null, 0);
    }

    /** Frames the bounds in the map, keeping padding pixels free on each side. */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        if (bounds == null) throw new NullPointerException("bounds must not be null");
        return new CameraUpdate(CameraUpdate.Kind.LAT_LNG_BOUNDS, null, 0f, bounds, padding);
    }

    /** Changes the zoom by amount (negative zooms out), keeping the target. */
    public static CameraUpdate zoomBy(float amount) {
        return new CameraUpdate(CameraUpdate.Kind.ZOOM_BY, null, amount, null, 0);
    }
}
