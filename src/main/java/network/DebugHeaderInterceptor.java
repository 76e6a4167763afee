package network;

import okhttp.Interceptor;
import okhttp.Response;

/**
 * Delegates to ApiClient.addHeadersAndProceed, so its headers match those of
 * ReleaseHeaderInterceptor.
 */
public final class DebugHeaderInterceptor implements Interceptor {
    public final ApiClient apiClient;

    public DebugHeaderInterceptor(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) {
        return ApiClient.addHeadersAndProceed(this.apiClient, chain);
    }
}
