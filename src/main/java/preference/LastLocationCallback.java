package preference;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.location.LocationRequest;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.OnSuccessListener;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import app.home2.HeartbeatHandler;

import java.util.Objects;
import java.util.concurrent.Executor;

/**
 * Runs when the last-known-location lookup succeeds. A non-null location goes straight to
 * onLocation. Null means there is no fix yet, so the listener in listenerRef is registered for
 * updates and delivers the first one.
 */
public final class LastLocationCallback implements OnSuccessListener {
    public final FusedLocationProviderClient client;
    public final LocationRequest request;
    public final Ref.ObjectRef listenerRef;
    public final Function1 onLocation;
    public final Function1 onError;

    @Override
    public final void onSuccess(Object result) {
        FusedLocationProviderClient client = this.client;
        LocationRequest request = this.request;
        Ref.ObjectRef listenerRef = this.listenerRef;
        Function1 onLocation = this.onLocation;
        Function1 onError = this.onError;
        Location location = (Location) result;
        Intrinsics.checkNotNullParameter(listenerRef, "$locationCallback");
        Intrinsics.checkNotNullParameter(onLocation, "$currentLocation");
        Intrinsics.checkNotNullParameter(onError, "$errorMessage");
        if (location == null) {
            // No last known location: register the listener for location updates on the main looper
            LocationCallback listener = (LocationCallback) listenerRef.element;
            // The main looper is used so the listener's callbacks arrive on the UI thread. The
            // myLooper branch runs only if no main looper is returned.
            Looper looper = Looper.getMainLooper();
            Objects.requireNonNull(client);
            if (looper == null) {
                com.google.android.gms.common.internal.Preconditions.checkState(Looper.myLooper() != null,
                        "Can't create handler inside thread that has not called Looper.prepare()");
                looper = Looper.myLooper();
            }
            // The unregister call is built first because the register call takes it as an
            // argument.
            // The register call, unregister call, holder and method key are all set on the
            // registration before the checks that follow read them.
            // The register task gets the same holder and method key as the registration. The
            // unregister task is keyed by the listener's key.
            // The client must carry an apiManager; the registration is queued through it.
            // The registration is posted to the API manager's handler rather than run inline. Its
            // outcome arrives through completionSource.
            Task registrationTask = client.requestLocationUpdates(request, listener, looper);
            HeartbeatHandler ignoredListener = HeartbeatHandler.SILENT;
            Objects.requireNonNull(registrationTask);
            Executor executor = TaskExecutors.MAIN_THREAD;
            // Success needs no action here because locations arrive through the listener. A
            // failure is reported through onError. Both run on the main thread.
            registrationTask.addOnSuccessListener(executor, ignoredListener);
            registrationTask.addOnFailureListener(executor, new ErrorCallback(onError, 1));
        } else {
            onLocation.invoke(location);
        }
    }

    public LastLocationCallback(FusedLocationProviderClient client, LocationRequest request, Ref.ObjectRef listenerRef, Function1 onLocation, Function1 onError) {
        this.client = client;
        this.request = request;
        this.listenerRef = listenerRef;
        this.onLocation = onLocation;
        this.onError = onError;
    }
}
