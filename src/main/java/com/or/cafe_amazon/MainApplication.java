/*
 * Application class that runs every context it hands out through LocaleHelper.onAttach, builds the
 * Dagger AppComponent and ties process lifecycle events to connectivity and foreground tracking.
 * attachBaseContext runs first: it records a default language and installs MultiDex. onCreate then
 * stores preferences, sets MapConfigHolder.instance, creates the static component and reads
 * preferenceUtil from it. A runnable posted 500 ms later on the main looper registers this object
 * with ProcessLifecycleOwner, so the annotated handlers only fire after onCreate has returned.
 */
package com.or.cafe_amazon;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;

import androidx.appcompat.widget.v0_2;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import java.util.Locale;

import dagger.internal.Preconditions;

import preference.ConnectivityMonitor;
import preference.StringUtils;
import preference.HandlerHolder;
import preference.UserPrefs;

import o7.StartupHelper;

import kotlin.Unit;

import r1.ContextHelper;
import r1.LocaleHelper;

import kotlin.jvm.internal.Intrinsics;

import di.AppComponent;
import xd.DaggerAppComponent;

import kotlin.jvm.functions.Function0;

import yd.AppModule;
import yd.NetworkModule;

import j7.StorageModule;

import androidx.multidex.MultiDex;

import z3.MapConfig;

import c9.MapConfigHolder;

import app.network.SignalRHub;

public final class MainApplication extends Application implements LifecycleObserver {

    public final ContextHelper contextHelper = new ContextHelper(0);

    /**
     * Assigned in onCreate from the component. start() throws UninitializedPropertyAccessException
     * if it is still null.
     */
    public UserPrefs preferenceUtil;

    @Override
    public void attachBaseContext(Context base) {
        Intrinsics.checkNotNullParameter(base, "base");
        // Store Thai as the default language before the locale is applied
        Locale locale = new Locale("th");
        // For new Locale("th") this gives "th".
        String language = locale.toString();
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the value is readable before LocaleHelper.onAttach runs.
        base.getSharedPreferences("pref_language", 0).edit().putString("key_default_language", language).apply();
        super.attachBaseContext(LocaleHelper.onAttach(base));
        // Called after super.attachBaseContext because MultiDex needs the attached base context.
        MultiDex.install(this);
    }

    @Override
    public Context getApplicationContext() {
        // onCreate's own getApplicationContext calls also get this locale-wrapped context.
        return LocaleHelper.onAttach(super.getApplicationContext());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Intrinsics.checkNotNullParameter(newConfig, "newConfig");
        super.onConfigurationChanged(newConfig);
        LocaleHelper.onAttach(this);
    }

    /**
     * Null until onCreate assigns it.
     */
    public static AppComponent applicationComponent;

    public static final AppComponent getApplicationComponent() {
        AppComponent applicationComponent = MainApplication.applicationComponent;
        if (applicationComponent != null) {
            return applicationComponent;
        }
        // This helper always throws, so the throw null after it is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("applicationComponent");
        throw null;
    }

    /** The same as getApplicationComponent (the name the Kotlin screens use). */
    public static final AppComponent getAppComponent() {
        return getApplicationComponent();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Context context = getApplicationContext();
        String string = getString(R.string.app_name);
        // commit writes synchronously, so the app name is on disk before onCreate continues.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("pl.aprilapps.folder_name", string).commit();
        Context context2 = getApplicationContext();
        MapConfig mapConfig = new MapConfig(context2, null);
        MapConfigHolder.instance = new MapConfigHolder(mapConfig);
        // Observe the process lifecycle after a short delay
        Function0<Unit> callback = () -> {
            // On registration the observer receives the catch-up events for the process's current
            // state, such as ON_CREATE and ON_START, so onAppForeground and start run here.
            ProcessLifecycleOwner.get().getLifecycle().addObserver(MainApplication.this);
            return Unit.INSTANCE;
        };
        Integer delay = 500;
        // delay is the constant 500, so delayMillis is 500. The null branch would give 0.
        long delayMillis = delay == null ? 0L : delay.intValue();
        HandlerHolder.runnable = new v0_2(callback);
        Handler handler = HandlerHolder.handler = new Handler(Looper.getMainLooper());
        Runnable runnable = HandlerHolder.runnable;
        if (runnable == null) {
            Intrinsics.throwUninitializedPropertyAccessException("runnable");
            throw null;
        }
        // onCreate runs on the main thread, so this runnable runs only after onCreate has
        // returned. applicationComponent and preferenceUtil are therefore set before start() reads
        // them.
        handler.postDelayed(runnable, delayMillis);
        AppModule appModule = new AppModule(this);
        NetworkModule networkModule = new NetworkModule(this);
        // Dagger's check throws IllegalStateException if the module is null.
        Preconditions.checkBuilderRequirement(appModule, AppModule.class);
        StorageModule storageModule = new StorageModule(8);
        Preconditions.checkBuilderRequirement(networkModule, NetworkModule.class);
        applicationComponent = new DaggerAppComponent(appModule, storageModule, networkModule, null);
        // The cast reaches the generated provider field. It would fail for any other AppComponent
        // implementation.
        this.preferenceUtil = ((DaggerAppComponent) getApplicationComponent()).preferenceHelperProvider.get();
        StartupHelper.init(getApplicationContext());
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    private final void onAppForeground() {
        ConnectivityMonitor connectivityMonitor = ConnectivityMonitor.instance;
        Context context = getApplicationContext();
        Object systemService = context.getSystemService("connectivity");
        ConnectivityManager manager;
        // When the service is not a ConnectivityManager, manager stays null and no callback is
        // registered.
        if (systemService instanceof ConnectivityManager) {
            manager = (ConnectivityManager) systemService;
        } else {
            manager = null;
        }
        // Kept in a static field so onAppBackgrounded unregisters with the same manager.
        ConnectivityMonitor.connectivityManager = manager;
        // registerDefaultNetworkCallback exists from API 24. Older versions register with a
        // default NetworkRequest instead.
        if (Build.VERSION.SDK_INT >= 24) {
            if (manager != null) {
                manager.registerDefaultNetworkCallback(ConnectivityMonitor.networkCallback);
            }
        } else {
            NetworkRequest.Builder builder = new NetworkRequest.Builder();
            ConnectivityManager connectivityManager = ConnectivityMonitor.connectivityManager;
            if (connectivityManager != null) {
                connectivityManager.registerNetworkCallback(builder.build(), ConnectivityMonitor.networkCallback);
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private final void onAppBackgrounded() {
        ConnectivityMonitor connectivityMonitor = ConnectivityMonitor.instance;
        try {
            ConnectivityManager connectivityManager = ConnectivityMonitor.connectivityManager;
            if (connectivityManager != null) {
                connectivityManager.unregisterNetworkCallback(ConnectivityMonitor.networkCallback);
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private final void start() {
        StringUtils foregroundState = StringUtils.instance;
        // LiveData.setValue must run on the main thread, where lifecycle events are delivered.
        StringUtils.booleanLiveData.setValue(true);
        UserPrefs userPrefs = this.preferenceUtil;
        if (userPrefs != null) {
            // Only non-guest users trigger a reconnect when the app comes to the foreground.
            if (!userPrefs.isGuest()) {
                SignalRHub.instance.scheduleReconnect();
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("preferenceUtil");
            throw null;
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private final void stop() {
        StringUtils foregroundState = StringUtils.instance;
        StringUtils.booleanLiveData.setValue(false);
    }
}
