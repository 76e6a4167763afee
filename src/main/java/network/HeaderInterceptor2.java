/*
 * Adapts ApiClient2.addHeaders to OkHttp's Interceptor interface. It keeps the ApiClient2 it was
 * built with and passes it on for each request.
 */
package network;

import okhttp3.Response;
import okhttp3.Interceptor;

public final class HeaderInterceptor2 implements Interceptor {
    public final ApiClient2 apiClient;

    public HeaderInterceptor2(ApiClient2 apiClient) {
        this.apiClient = apiClient;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws java.io.IOException {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chain, "chain");
        return ApiClient2.addHeaders(this.apiClient, chain);
    }
}
