/*
 * Creates the two REST clients and the request runner; only the runner receives the Application
 * given to the constructor, and each method builds a new object per call.
 */
package yd;

import android.app.Application;

import app.network.ApiRequestHandler;
import network.ApiClient;
import network.ApiClient2;

/** The two REST clients and the request runner that calls them. */
public final class NetworkModule {
    private final Application application;

    public NetworkModule(Application application) {
        this.application = application;
    }

    public ApiClient provideApiClient() {
        return new ApiClient();
    }

    public ApiClient2 provideCommonApi() {
        return new ApiClient2();
    }

    public ApiRequestHandler provideApiRequestHandler() {
        return new ApiRequestHandler(application);
    }
}
