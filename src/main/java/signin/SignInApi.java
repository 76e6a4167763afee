/*
 * Holds the Api descriptor for Google sign-in, built with a SignInClientBuilder and its own
 * ClientKey after the ProxyApi class has been initialized.
 */
package signin;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public final class SignInApi {

    @RecentlyNonNull
    public static final com.google.android.gms.common.api.Api<GoogleSignInOptions> signInApi;

    static {
        // Reading the proxy API initializes it before the sign-in API is built.
        com.google.android.gms.common.api.Api<ProxyOptions> proxyApi = ProxyApi.proxyApi;

        // The name "Auth.GOOGLE_SIGN_IN_API" and a new ClientKey keep this descriptor distinct
        // from the proxy API's.
        signInApi = new com.google.android.gms.common.api.Api<>(
                "Auth.GOOGLE_SIGN_IN_API",
                new SignInClientBuilder(),
                new com.google.android.gms.common.api.Api.ClientKey<com.google.android.gms.common.api.Api.Client>());

        authproxy.ProxyApiImpl proxyConfig = ProxyApi.proxyConfig;
    }
}
