/*
 * Client builder for the sign-in API: it passes the context, looper, settings and callbacks
 * unchanged to a new GoogleSignInClientImpl, with the options object cast to GoogleSignInOptions.
 */
package signin;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public final class SignInClientBuilder extends com.google.android.gms.common.api.Api.AbstractClientBuilder {

    @Override
    public final com.google.android.gms.common.api.Api.Client buildClient(
            Context context,
            Looper looper,
            com.google.android.gms.common.internal.ClientSettings clientSettings,
            Object o,
            com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks connectionCallbacks,
            com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {

        // A non-null options object of any other type throws ClassCastException at this cast; null
        // passes through unchanged.
        return new signinclient.GoogleSignInClientImpl(
                context,
                looper,
                clientSettings,
                (GoogleSignInOptions) o,
                connectionCallbacks,
                connectionFailedListener);
    }
}
