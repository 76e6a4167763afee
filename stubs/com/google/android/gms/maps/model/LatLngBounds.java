package com.google.android.gms.maps.model;

/**
 * Stand-in for the Maps SDK LatLngBounds: a latitude/longitude rectangle given by its south-west
 * and north-east corners. A bounds whose south-west longitude is greater than its north-east one
 * crosses the 180th meridian. The Builder grows the bounds the way the SDK does, extending east
 * or west, whichever adds less longitude.
 */
public final class LatLngBounds {
    public final LatLng southwest;
    public final LatLng northeast;

    public LatLngBounds(LatLng southwest, LatLng northeast) {
        if (southwest == null) throw new NullPointerException("southwest must not be null.");
        if (northeast == null) throw new NullPointerException("northeast must not be null.");
        if (northeast.latitude < southwest.latitude) {
            throw new IllegalArgumentException("southern latitude exceeds northern latitude ("
                    + southwest.latitude + " > " + northeast.latitude + ")");
        }
        this.southwest = southwest;
        this.northeast = northeast;
    }

    /** Midpoint of the two latitudes and of the longitude span (which may cross 180). */
    public LatLng getCenter() {
        double lat = (southwest.latitude + northeast.latitude) / 2.0d;
        double east = northeast.longitude;
        double west = southwest.longitude;
        if (west > east) east += 360.0d;
        return new LatLng(lat, (east + west) / 2.0d);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LatLngBounds)) return false;
        LatLngBounds that = (LatLngBounds) other;
        return southwest.equals(that.southwest) && northeast.equals(that.northeast);
    }

    @Override
    public int hashCode() {
        return (southwest.hashCode() * 31) + northeast.hashCode();
    }

    @Override
    public String toString() {
        return "LatLngBounds{southwest=" + southwest + ", northeast=" + northeast + "}";
    }

    /** Collects points and builds the smallest bounds holding all of them. */
    public static final class Builder {
        private double south = Double.POSITIVE_INFINITY;
        private double north = Double.NEGATIVE_INFINITY;
        private double west = Double.NaN;
        private double east = Double.NaN;

        public Builder include(LatLng point) {
            if (point == null) throw new NullPointerException("point must not be null.");
            south = Math.min(south, point.latitude);
            north = Math.max(north, point.latitude);
            double lng = point.longitude;
            if (Double.isNaN(west)) {
                west = lng;
                east = lng;
            } else if (!containsLongitude(lng)) {
                double headingWest = ((west - lng) + 360.0d) % 360.0d;
                double headingEast = ((lng - east) + 360.0d) % 360.0d;
                if (headingWest < headingEast) {
                    west = lng;
                } else {
                    east = lng;
                }
            }
            return this;
        }

        /** @throws IllegalStateException when no point was included */
        public LatLngBounds build() {
            if (Double.isNaN(west)) throw new IllegalStateException("no included points");
            return new LatLngBounds(new LatLng(south, west), new LatLng(north, east));
        }

        private boolean containsLongitude(double lng) {
            if (west <= east) return west <= lng && lng <= east;
            return west <= lng || lng <= east;
        }
    }
}
