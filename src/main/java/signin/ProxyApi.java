/*
 * When the class loads, builds the Api descriptor named "Auth.PROXY_API" with a ProxyClientBuilder
 * and its own ClientKey, and creates a ProxyApiImpl with 2.
 */
package signin;

public final class ProxyApi {
    public static final com.google.android.gms.common.api.Api<ProxyOptions> proxyApi;
    public static final authproxy.ProxyApiImpl proxyConfig;

    static {
        proxyApi = new com.google.android.gms.common.api.Api<>(
                "Auth.PROXY_API",
                new ProxyClientBuilder(),
                new com.google.android.gms.common.api.Api.ClientKey<com.google.android.gms.common.api.Api.Client>());

        proxyConfig = new authproxy.ProxyApiImpl(2);
    }
}
