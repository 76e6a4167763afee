package com.google.android.gms.location;

/**
 * Stand-in for play-services-location LocationRequest (the mutable 18-20 form): priority and
 * intervals of a location-updates request. The stand-in client does not throttle by them.
 */
public final class LocationRequest {
    private int priority = 102;
    private long intervalMillis = 3600000L;
    private long fastestIntervalMillis = 600000L;
    private boolean waitForAccurateLocation;

    /**
     * The library's deprecated setInterval also moves the fastest interval to a sixth of the new
     * interval while it has not been set on its own; this stub's setInterval leaves it unchanged.
     */
    public LocationRequest() {
    }

    /** 100 high accuracy, 102 balanced, 104 low power, 105 passive. */
    public LocationRequest setPriority(int priority) {
        if (priority != 100 && priority != 102 && priority != 104 && priority != 105) {
            throw new IllegalArgumentException("invalid quality: " + priority);
        }
        this.priority = priority;
        return this;
    }

    public LocationRequest setInterval(long millis) {
        if (millis < 0) throw new IllegalArgumentException("intervalMillis must be greater than or equal to 0");
        this.intervalMillis = millis;
        return this;
    }

    public LocationRequest setFastestInterval(long millis) {
        if (millis < 0) throw new IllegalArgumentException("illegal fastest interval: " + millis);
        this.fastestIntervalMillis = millis;
        return this;
    }

    public LocationRequest setWaitForAccurateLocation(boolean waitForAccurateLocation) {
        this.waitForAccurateLocation = waitForAccurateLocation;
        return this;
    }

    @Override
    public String toString() {
        return "LocationRequest[priority=" + priority + ", interval=" + intervalMillis + "ms, fastestInterval="
                + fastestIntervalMillis + "ms, waitForAccurateLocation=" + waitForAccurateLocation + "]";
    }
}
