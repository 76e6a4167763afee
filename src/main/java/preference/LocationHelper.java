/*
 * Gets one device location and hands it to onLocation, or hands a message to onError. It first
 * asks Play services for the last known location. LastLocationCallback passes that on directly or,
 * when there is none, registers the LocationCallback built here for updates. That callback removes
 * itself after its first result, so a single fix is delivered, and all task listeners run on the
 * main thread.
 */
package preference;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationCallback;
import org.jetbrains.annotations.NotNull;
import kotlin.Unit;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.Task;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

import java.util.Objects;
import java.util.concurrent.Executor;

@SuppressLint({"MissingPermission"})
public final class LocationHelper {

    @SuppressLint({"MissingPermission"})
    public static final void requestCurrentLocation(@NotNull final Context context,
                                                    @NotNull final Function1<? super Location, Unit> onLocation, @NotNull final Function1<? super String, Unit> onError) {
        Intrinsics.checkNotNullParameter(context, "context");
        // A missing or unexpected service leaves locationManager null, which counts as both
        // providers being disabled.
        Object systemService = context.getSystemService("location");
        if (!(systemService instanceof LocationManager)) {
            systemService = null;
        }

        LocationManager locationManager = (LocationManager) systemService;
        boolean GPSEnabled = locationManager == null ? false : locationManager.isProviderEnabled("gps");
        boolean NetworkEnabled = locationManager == null ? false : locationManager.isProviderEnabled("network");
        // Either the gps or the network provider is enough to continue.
        if (!GPSEnabled && !NetworkEnabled) {
            onError.invoke("Location is not enable.");
        } else {
            final FusedLocationProviderClient fusedLocationClient = LocationServices.getFusedLocationProviderClient(context);

            LocationRequest request = new LocationRequest();
            request.setWaitForAccurateLocation(true);
            request.setInterval(1000L);

            request.setFastestInterval(500L);
            // Priority 100 is PRIORITY_HIGH_ACCURACY; updates are requested every 1000 ms and
            // accepted no more often than every 500 ms.
            request.setPriority(100);

            // The callback sits in a Ref holder so that its own body can read itself back to
            // unregister, and so that LastLocationCallback can register the same object.
            final Ref.ObjectRef locationCallback = new Ref.ObjectRef();
            locationCallback.element = new LocationCallback() {
                @Override
                public void onLocationResult(LocationResult locationResult) {
                    Location location = null;

                    Intrinsics.checkNotNullParameter(locationResult, "locationResult");
                    int size = locationResult.getLocations().size();
                    if (size == 0)
                        location = null;
                    else
                        location = locationResult.getLocations().get(size - 1);

                    Intrinsics.checkNotNullExpressionValue(location, "location");
                    onLocation.invoke(location);

                    LocationCallback listener = (LocationCallback) locationCallback.element;
                    if (listener != null) {
                        // Unregistering after the first result turns the update stream into a
                        // one-shot request.
                        fusedLocationClient.removeLocationUpdates(listener);
                    }
                }
            };

            Task task = fusedLocationClient.getLastLocation();
            LastLocationCallback successCallback = new LastLocationCallback(fusedLocationClient, request, locationCallback, onLocation, onError);
            Task pendingTask = task;
            Objects.requireNonNull(pendingTask);
            Executor executor = TaskExecutors.MAIN_THREAD;
            pendingTask.addOnSuccessListener(executor, successCallback);
            // If getLastLocation itself fails, its message goes out through ErrorCallback variant
            // 0 and no updates are requested.
            pendingTask.addOnFailureListener(executor, new ErrorCallback(onError, 0));
        }
    }
}
