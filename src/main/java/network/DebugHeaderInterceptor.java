/*
 * Hands every OkHttp request to ApiClient.addHeadersAndProceed with the stored client, so the
 * header, token and device logic lives only in ApiClient.
 */
package network;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class DebugHeaderInterceptor implements Interceptor {
    public final ApiClient apiClient;

    public DebugHeaderInterceptor(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws java.io.IOException {
        return ApiClient.addHeadersAndProceed(this.apiClient, chain);
    }
}
