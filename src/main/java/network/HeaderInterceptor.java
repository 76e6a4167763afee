/*
 * Passes each request to the static ApiClient2.addHeaders together with the stored client, and
 * returns that method's response.
 */
package network;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class HeaderInterceptor implements Interceptor {
    public final ApiClient2 client;

    public HeaderInterceptor(ApiClient2 client) {
        this.client = client;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws java.io.IOException {
        return ApiClient2.addHeaders(this.client, chain);
    }
}
