package com.google.android.gms.maps.model;

/**
 * Stand-in for the Maps SDK CameraPosition: the camera's target, zoom, tilt and bearing, as
 * public fields.
 */
public final class CameraPosition {
    public final LatLng target;
    public final float zoom;
    public final float tilt;
    public final float bearing;

    /**
     * The library rejects a tilt outside 0 to 90 and folds bearing into [0, 360); this stub stores
     * both as given.
     */
    public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
        if (target == null) throw new NullPointerException("camera target must not be null.");
        this.target = target;
        this.zoom = zoom;
        this.tilt = tilt;
        this.bearing = bearing;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CameraPosition)) return false;
        CameraPosition that = (CameraPosition) other;
        return target.equals(that.target) && Float.floatToIntBits(zoom) == Float.floatToIntBits(that.zoom)
                && Float.floatToIntBits(tilt) == Float.floatToIntBits(that.tilt)
                && Float.floatToIntBits(bearing) == Float.floatToIntBits(that.bearing);
    }

    @Override
    public int hashCode() {
        int result = target.hashCode();
        result = (result * 31) + Float.floatToIntBits(zoom);
        result = (result * 31) + Float.floatToIntBits(tilt);
        return (result * 31) + Float.floatToIntBits(bearing);
    }

    @Override
    public String toString() {
        return "CameraPosition{target=" + target + ", zoom=" + zoom + ", tilt=" + tilt + ", bearing=" + bearing + "}";
    }
}
