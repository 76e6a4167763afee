package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * Stand-in for the Maps SDK CameraUpdate: a camera change made by CameraUpdateFactory, which a
 * GoogleMap applies to its current CameraPosition (see {@link #applyTo}).
 */
public final class CameraUpdate {
    /**
     * The library's zoom range depends on map type and location, and its maximum can pass 21; this
     * stub always clamps to a fixed 2 to 21.
     */
    static final float MIN_ZOOM = 2.0f;
    static final float MAX_ZOOM = 21.0f;
    /** Width in dp of the whole world at zoom 0 (one Mercator tile). */
    private static final double WORLD_DP = 256.0d;

    enum Kind { LAT_LNG, LAT_LNG_ZOOM, LAT_LNG_BOUNDS, ZOOM_BY }

    final Kind kind;
    final LatLng target;
    final float zoom;
    final LatLngBounds bounds;
    final int boundsPadding;

    CameraUpdate(Kind kind, LatLng target, float zoom, LatLngBounds bounds, int boundsPadding) {
        this.kind = kind;
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
        this.boundsPadding = boundsPadding;
    }

    /**
     * The camera after this update. For bounds, the zoom is the largest that fits the bounds into
     * the map's size less the map padding and twice the update's padding; the target is the centre
     * of the bounds in Mercator projection.
     */
    CameraPosition applyTo(CameraPosition current, int widthPx, int heightPx, float density, int[] mapPadding) {
        switch (kind) {
            case LAT_LNG:
                return new CameraPosition(target, current.zoom, current.tilt, current.bearing);
            case LAT_LNG_ZOOM:
                return new CameraPosition(target, clampZoom(zoom), current.tilt, current.bearing);
            case ZOOM_BY:
                return new CameraPosition(current.target, clampZoom(current.zoom + zoom), current.tilt, current.bearing);
            case LAT_LNG_BOUNDS:
            default:
                double width = widthPx - mapPadding[0] - mapPadding[2] - 2.0d * boundsPadding;
                double height = heightPx - mapPadding[1] - mapPadding[3] - 2.0d * boundsPadding;
                if (width <= 0 || height <= 0) {
                    throw new IllegalStateException("Error using newLatLngBounds(LatLngBounds, int): the padding leaves no room in a "
                            + widthPx + "x" + heightPx + " map");
                }
                double south = mercatorY(bounds.southwest.latitude);
                double north = mercatorY(bounds.northeast.latitude);
                double lngSpan = bounds.northeast.longitude - bounds.southwest.longitude;
                if (lngSpan < 0) lngSpan += 360.0d;
                double lngFraction = lngSpan / 360.0d;
                double latFraction = (north - south) / (2.0d * Math.PI);
                double worldPx = WORLD_DP * density;
                double fitZoom = MAX_ZOOM;
                if (lngFraction > 0) fitZoom = Math.min(fitZoom, log2(width / (worldPx * lngFraction)));
                if (latFraction > 0) fitZoom = Math.min(fitZoom, log2(height / (worldPx * latFraction)));
                double centerLat = bounds.southwest.latitude == bounds.northeast.latitude ? bounds.southwest.latitude
                        : Math.toDegrees(2.0d * Math.atan(Math.exp((south + north) / 2.0d)) - Math.PI / 2.0d);
                LatLng center = new LatLng(centerLat, bounds.getCenter().longitude);
                // The library gives a newLatLngBounds camera a bearing and tilt of 0; this stub
                // keeps the current tilt and bearing.
                return new CameraPosition(center, clampZoom((float) fitZoom), current.tilt, current.bearing);
        }
    }

    static float clampZoom(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }

    private static double mercatorY(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-85.05112878d, Math.min(85.05112878d, latitude))));
        return 0.5d * Math.log((1.0d + sin) / (1.0d - sin));
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2.0d);
    }

    @Override
    public String toString() {
        return "CameraUpdate{" + kind + (target != null ? ", target=" + target : "")
                + (bounds != null ? ", bounds=" + bounds + ", padding=" + boundsPadding : "")
                + (kind != Kind.LAT_LNG ? ", zoom=" + zoom : "") + "}";
    }
}
