/*
 * Loads the measurement service from a dynamite module and initializes it with the given context
 * and params. initialize reads a shared flag to choose between two load preferences, stores the
 * loaded service on the CheckoutFragment, and stops with a warning if nothing was obtained.
 * Otherwise it compares a local and a remote module version to pick the version and a prefer-local
 * flag for the init parameters. Exceptions are routed to the fragment's reportError rather than
 * thrown.
 */
package app.measurement;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.dynamite.DynamiteModule;
import com.google.android.gms.internal.measurement.zzae;

import wrapper.ObjectWrapper;

public final class ServiceInitializer extends CheckoutFragment.BaseTask {
    public final CheckoutFragment service;
    public final Bundle params;
    public final Context context;

    public ServiceInitializer(CheckoutFragment service, String id, String appId, Context context, Bundle params) {
        service.super(true);
        this.service = service;
        this.context = context;
        this.params = params;
    }

    @Override
    public final void initialize() {
        int useHighest;
        int loadPreference;
        try {
            // Called before dynamiteFlag is read, because that flag selects the load preference
            // and the version rule below.
            CheckoutFragment.loadDynamiteFlag(this.context);
            if (CheckoutFragment.dynamiteFlag) {
                useHighest = 1;
            } else {
                useHighest = 0;
            }

            if (useHighest != 0) {
                loadPreference = DynamiteModule.m;
            }
            else {
                loadPreference = DynamiteModule.k;
            }
            String	packagePrefix = "com.google.android.gms.measurement";
            MeasurementService loadedService;
            try {
                // A load failure is reported and leaves the service null, which the null check
                // below turns into a warning and an early return.
                loadedService = MeasurementServiceStub.asInterface(DynamiteModule.c(this.context, loadPreference, packagePrefix + ".dynamite").b("com.google.android.gms.measurement.internal.AppMeasurementDynamiteService"));
            } catch (DynamiteModule.a_2 loadException) {
                this.service.reportError(loadException, true, false);
                loadedService = null;
            }
            // Stored on the fragment even when null, replacing any earlier service.
            this.service.service = loadedService;
            if (this.service.service == null) {
                Log.w("FA", "Failed to connect to measurement client.");
                return;
            } else {
                int moduleVersion;
                boolean preferLocal;
                int localVersion = DynamiteModule.a(this.context, "com.google.android.gms.measurement.dynamite");
                int remoteVersion = DynamiteModule.d(this.context, "com.google.android.gms.measurement.dynamite", false);
                // With the flag set, the larger version wins and local is preferred only when it
                // is strictly newer; e.g. local 5 and remote 7 give version 7 with preferLocal
                // false.
                if (useHighest != 0) {
                    if (localVersion >= remoteVersion) {
                        moduleVersion = localVersion;
                    } else {
                        moduleVersion = remoteVersion;
                    }
                    preferLocal = remoteVersion < localVersion;
                } else {
                    // Otherwise any positive local version wins outright; e.g. local 0 and remote
                    // 7 give version 7 with preferLocal false.
                    preferLocal = localVersion > 0;
                    moduleVersion = localVersion > 0 ? localVersion : remoteVersion;
                }
                zzae initParams = new zzae(33025L, moduleVersion, preferLocal, null, null, null, this.params);
                MeasurementService measurementService = this.service.service;
                Context appContext = this.context;
                measurementService.initialize(new ObjectWrapper<>(appContext), initParams, timestamp);
                return;
            }
        } catch(Exception e) {
            this.service.reportError(e, true, false);
        }
    }
}
