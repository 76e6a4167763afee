/*
 * Hands out application-wide objects built from the Application given to the constructor;
 * provideContext returns that Application itself, while the other methods create a new object on
 * every call, which the component's DoubleCheck providers make only once.
 */
package yd;

import android.app.Application;
import android.content.Context;

import preference.AddressLoader;
import preference.MapUtils;
import preference.UserPrefs;

/** Application-wide objects: the context, the preferences, the map helper and the province data. */
public final class AppModule {
    private final Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    public Context provideContext() {
        return application;
    }

    public UserPrefs provideUserPrefs() {
        return new UserPrefs(application);
    }

    public MapUtils provideMapUtils() {
        return new MapUtils();
    }

    public AddressLoader provideAddressLoader() {
        return new AddressLoader(application);
    }
}
