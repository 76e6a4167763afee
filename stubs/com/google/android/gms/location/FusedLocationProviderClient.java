package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for play-services-location FusedLocationProviderClient, fed by the device's
 * android.location.LocationManager (under Robolectric, ShadowLocationManager) instead of Google
 * Play services. The position is the last known location of the "gps" provider, else of
 * "network".
 * <ul>
 * <li>getLastLocation completes at once with that position (null when there is none).</li>
 * <li>requestLocationUpdates posts that position, if any, to the callback's looper as a
 * LocationResult, and forwards every later location the two providers report, until
 * removeLocationUpdates. The request's priority and intervals are not applied.</li>
 * <li>A SecurityException from the LocationManager fails the returned task.</li>
 * </ul>
 */
public class FusedLocationProviderClient {
    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};

    private final Context context;
    private final Map<LocationCallback, Registration> registrations = new HashMap<>();

    /** One registered callback: listens to the providers and delivers on its looper. */
    private final class Registration implements LocationListener {
        final LocationCallback callback;
        final Handler handler;
        volatile boolean active = true;
        private Location lastDelivered;

        Registration(LocationCallback callback, Looper looper) {
            this.callback = callback;
            this.handler = new Handler(looper);
        }

        @Override
        public void onLocationChanged(Location location) {
            if (Looper.myLooper() == handler.getLooper()) {
                deliver(location);
            } else {
                handler.post(() -> deliver(location));
            }
        }

        void deliver(Location location) {
            if (!active || location == null || sameFix(location, lastDelivered)) return;
            lastDelivered = location;
            callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
        }
    }

    FusedLocationProviderClient(Context context) {
        Context app = context.getApplicationContext();
        this.context = app != null ? app : context;
    }

    public Task<Location> getLastLocation() {
        try {
            return Tasks.forResult(currentLocation());
        } catch (SecurityException e) {
            return Tasks.forException(e);
        }
    }

    /**
     * Registers callback (replacing an earlier registration of the same callback) and delivers
     * on looper, or on the calling thread's looper when looper is null.
     */
    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        if (request == null) throw new NullPointerException("LocationRequest must not be null");
        if (callback == null) throw new NullPointerException("LocationCallback must not be null");
        if (looper == null) {
            looper = Looper.myLooper();
            if (looper == null) throw new IllegalStateException("Can't create handler inside thread that has not called Looper.prepare()");
        }
        unregister(callback);
        Registration registration = new Registration(callback, looper);
        synchronized (registrations) {
            registrations.put(callback, registration);
        }
        LocationManager manager = locationManager();
        try {
            if (manager != null) {
                for (String provider : PROVIDERS) {
                    try {
                        manager.requestLocationUpdates(provider, 0L, 0f, registration, looper);
                    } catch (IllegalArgumentException noSuchProvider) {
                        // the device lacks this provider
                    }
                }
            }
            registration.handler.post(() -> {
                if (!registration.active) return;
                try {
                    registration.deliver(currentLocation());
                } catch (SecurityException ignored) {
                    // permission revoked meanwhile: no first fix
                }
            });
            return Tasks.forResult(null);
        } catch (SecurityException e) {
            unregister(callback);
            return Tasks.forException(e);
        }
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        unregister(callback);
        return Tasks.forResult(null);
    }

    private void unregister(LocationCallback callback) {
        Registration registration;
        synchronized (registrations) {
            registration = registrations.remove(callback);
        }
        if (registration == null) return;
        registration.active = false;
        LocationManager manager = locationManager();
        if (manager != null) manager.removeUpdates(registration);
    }

    private LocationManager locationManager() {
        Object service = context.getSystemService(Context.LOCATION_SERVICE);
        return service instanceof LocationManager ? (LocationManager) service : null;
    }

    private Location currentLocation() {
        LocationManager manager = locationManager();
        if (manager == null) return null;
        for (String provider : PROVIDERS) {
            try {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null) return location;
            } catch (IllegalArgumentException noSuchProvider) {
                // the device lacks this provider
            }
        }
        return null;
    }

    private static boolean sameFix(Location a, Location b) {
        return b != null && a.getTime() == b.getTime() && a.getLatitude() == b.getLatitude()
                && a.getLongitude() == b.getLongitude() && String.valueOf(a.getProvider()).equals(String.valueOf(b.getProvider()));
    }
}
