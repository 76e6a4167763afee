package preference;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.internal.s_2;
import com.google.android.gms.common.api.internal.u_2;
import com.google.android.gms.internal.location.zzba;
import com.google.android.gms.location.LocationRequest;

import f5.NoopRunnable;
import f5.RegisterMessage;
import f5.RegisterTask;
import f5.RegistrationRequest;
import app.location.FusedLocationClient;
import app.location.LocationResultListener;
import app.location.RegisterListenerCall;
import app.location.UnregisterListenerCall;
import q6.MainExecutor;
import q6.PendingTask;
import q6.SuccessListener;
import q6.TaskCompletionSource;
import v.Intrinsics;
import xf.Function1;
import yf.ListenerRef;
import app.home2.IgnoredSuccessListener;

import java.util.Objects;
import java.util.concurrent.Executor;

/**
 * Runs when the last-known-location lookup succeeds. A non-null location goes straight to
 * onLocation. Null means there is no fix yet, so the listener in listenerRef is registered for
 * updates and delivers the first one.
 */
public final class LastLocationCallback implements SuccessListener {
    public final FusedLocationClient client;
    public final LocationRequest request;
    public final ListenerRef listenerRef;
    public final Function1 onLocation;
    public final Function1 onError;

    @Override
    public final void onSuccess(Object result) {
        FusedLocationClient client = this.client;
        LocationRequest request = this.request;
        ListenerRef listenerRef = this.listenerRef;
        Function1 onLocation = this.onLocation;
        Function1 onError = this.onError;
        Location location = (Location) result;
        Intrinsics.checkNotNullParameter(listenerRef, "$locationCallback");
        Intrinsics.checkNotNullParameter(onLocation, "$currentLocation");
        Intrinsics.checkNotNullParameter(onError, "$errorMessage");
        if (location == null) {
            // No last known location: register the listener for location updates on the main looper
            LocationResultListener listener = (LocationResultListener) listenerRef.element;
            // The main looper is used so the listener's callbacks arrive on the UI thread. The
            // myLooper branch runs only if no main looper is returned.
            Looper looper = Looper.getMainLooper();
            Objects.requireNonNull(client);
            zzba locationRequest = new zzba(request, zzba.R, null, false, false, false, null, false, false, null, Long.MAX_VALUE);
            boolean fallback = false;
            if (looper == null) {
                com.google.android.gms.common.internal.h_2.l(Looper.myLooper() != null,
                        "Can't create handler inside thread that has not called Looper.prepare()");
                looper = Looper.myLooper();
            }
            String listenerType = LocationResultListener.class.getSimpleName();
            com.google.android.gms.common.internal.h_2.j(listener, "Listener must not be null");
            com.google.android.gms.common.internal.h_2.j(looper, "Looper must not be null");
            com.google.android.gms.common.internal.h_2.j(listenerType, "Listener type must not be null");
            com.google.android.gms.common.api.internal.e_2 listenerHolder = new com.google.android.gms.common.api.internal.e_2<>(looper,
                    listener, listenerType);
            // The unregister call is built first because the register call takes it as an
            // argument.
            UnregisterListenerCall unregisterCall = new UnregisterListenerCall(client, listenerHolder);
            RegisterListenerCall registerCall = new RegisterListenerCall(client, unregisterCall, listener, null, locationRequest, listenerHolder);
            com.google.android.gms.common.api.internal.g_2 registration = new com.google.android.gms.common.api.internal.g_2<>(null);
            // The register call, unregister call, holder and method key are all set on the
            // registration before the checks that follow read them.
            registration.a = registerCall;
            registration.b = unregisterCall;
            registration.c = listenerHolder;
            registration.d = 2436;
            com.google.android.gms.common.internal.h_2.b(true, "Must set register function");
            com.google.android.gms.common.internal.h_2.b(registration.b != null, "Must set unregister function");
            com.google.android.gms.common.internal.h_2.b(registration.c != null ? true : fallback, "Must set holder");
            com.google.android.gms.common.api.internal.e_2.a_2 listenerKey = registration.c.c;
            com.google.android.gms.common.internal.h_2.j(listenerKey, "Key must not be null");
            com.google.android.gms.common.api.internal.e_2 holder;
            int methodKey;
            // The register task gets the same holder and method key as the registration. The
            // unregister task is keyed by the listener's key.
            RegisterTask registerTask = new RegisterTask(registration, holder = registration.c, null, true, methodKey = registration.d);
            s_2 unregisterTask = new s_2(registration, listenerKey);
            Runnable runnable = NoopRunnable.INSTANCE;
            com.google.android.gms.common.internal.h_2.j(holder.c, "Listener has already been released.");
            com.google.android.gms.common.internal.h_2.j(listenerKey, "Listener has already been released.");
            // The client must carry an apiManager; the registration is queued through it.
            com.google.android.gms.common.api.internal.c_2 apiManager = client.apiManager;
            Objects.requireNonNull(apiManager);
            TaskCompletionSource completionSource = new TaskCompletionSource<>();
            apiManager.b(completionSource, methodKey, client);
            u_2 registrationRunner = new u_2(new RegistrationRequest(registerTask, unregisterTask, runnable), completionSource);
            Handler handler = apiManager.m;
            // The registration is posted to the API manager's handler rather than run inline. Its
            // outcome arrives through completionSource.
            handler.sendMessage(handler.obtainMessage(8, new RegisterMessage(registrationRunner, apiManager.i.get(), client)));
            PendingTask registrationTask = completionSource.a;
            IgnoredSuccessListener ignoredListener = IgnoredSuccessListener.INSTANCE;
            Objects.requireNonNull(registrationTask);
            Executor executor = MainExecutor.MAIN_THREAD;
            // Success needs no action here because locations arrive through the listener. A
            // failure is reported through onError. Both run on the main thread.
            registrationTask.addOnSuccessListener(executor, ignoredListener);
            registrationTask.addOnFailureListener(executor, new ErrorCallback(onError, 1));
        } else {
            onLocation.invoke(location);
        }
    }

    public LastLocationCallback(FusedLocationClient client, LocationRequest request, ListenerRef listenerRef, Function1 onLocation, Function1 onError) {
        this.client = client;
        this.request = request;
        this.listenerRef = listenerRef;
        this.onLocation = onLocation;
        this.onError = onError;
    }
}
