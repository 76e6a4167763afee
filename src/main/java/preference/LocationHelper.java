package preference;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import c9.ApiDelegate;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import f5.ApiCall;
import app.location.FusedLocationClient;
import app.location.LocationApis;
import app.location.LocationResultListener;
import org.jetbrains.annotations.NotNull;
import pf.Unit;
import q6.MainExecutor;
import q6.PendingTask;
import q6.Task;
import v.Intrinsics;
import xf.Function1;
import yf.ListenerRef;

import java.util.Objects;
import java.util.concurrent.Executor;

@SuppressLint({"MissingPermission"})
public final class LocationHelper {

    // Delivers one location to onLocation. That is the last known fix if there is one, otherwise
    // the first update, after which updates are removed. A disabled location setting and task
    // failures go to onError.
    @SuppressLint({"MissingPermission"})
    public static final void requestCurrentLocation(@NotNull final Context context,
                                                    @NotNull final Function1<? super Location, Unit> onLocation, @NotNull final Function1<? super String, Unit> onError) {
        Intrinsics.checkNotNullParameter(context, "context");
        // A missing or unexpected location service counts as both providers being off.
        Object systemService = context.getSystemService("location");
        if (!(systemService instanceof LocationManager)) {
            systemService = null;
        }

        LocationManager locationManager = (LocationManager) systemService;
        boolean GPSEnabled = locationManager == null ? false : locationManager.isProviderEnabled("gps");
        boolean NetworkEnabled = locationManager == null ? false : locationManager.isProviderEnabled("network");
        // Either GPS or network being enabled is enough to continue.
        if (!GPSEnabled && !NetworkEnabled) {
            onError.invoke("Location is not enable.");
        } else {
            com.google.android.gms.common.api.a_2<com.google.android.gms.common.api.a_2.d_2.c_2> locationApi = LocationApis.API;
            final FusedLocationClient fusedLocationClient = new FusedLocationClient(context);

            // This request is handed to LastLocationCallback and is only used when there is no
            // last known location.
            LocationRequest request = new LocationRequest();
            request.O = true;
            LocationRequest.E(1000L);
            request.H = 1000;
            if (!request.J) {
                request.I = (long)(1000 / 6.0);
            }

            LocationRequest.E(500L);
            request.J = true;
            request.I = 500;
            request.G = 100;

            final ListenerRef locationCallback = new ListenerRef();
            locationCallback.element = new LocationResultListener() {
                @Override
                public void onLocationResult(LocationResult locationResult) {
                    Location location = null;

                    Intrinsics.checkNotNullParameter(locationResult, "locationResult");
                    // The newest fix is the last one in the batch. An empty batch leaves location
                    // null, which fails the check before onLocation is called.
                    int size = locationResult.G.size();
                    if (size == 0)
                        location = null;
                    else
                        location = locationResult.G.get(size - 1);

                    Intrinsics.checkNotNullExpressionValue(location, "location");
                    onLocation.invoke(location);

                    // Updates are removed after the first result, so this path calls onLocation
                    // only once.
                    LocationResultListener listener = (LocationResultListener) locationCallback.element;
                    if (listener != null) {
                        fusedLocationClient.removeLocationUpdates(listener);
                    }
                }
            };

            ApiCall.RequestBuilder requestBuilder = new ApiCall.RequestBuilder<>(null);
            requestBuilder.remoteCall = new ApiDelegate(fusedLocationClient);
            requestBuilder.methodKey = 2414;
            // Asks for the last known location. LastLocationCallback then decides whether updates
            // are needed.
            Task task = fusedLocationClient.doApiCall(0, requestBuilder.build());
            LastLocationCallback successCallback = new LastLocationCallback(fusedLocationClient, request, locationCallback, onLocation, onError);
            PendingTask pendingTask = (PendingTask) task;
            Objects.requireNonNull(pendingTask);
            Executor executor = MainExecutor.MAIN_THREAD;
            pendingTask.addOnSuccessListener(executor, successCallback);
            pendingTask.addOnFailureListener(executor, new ErrorCallback(onError, 0));
        }
    }
}
