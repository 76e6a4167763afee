/*
 * Client builder for the proxy API: it passes every argument unchanged to a new AuthProxyClient
 * and casts the options object to ProxyOptions.
 */
package signin;

import android.content.Context;
import android.os.Looper;

public final class ProxyClientBuilder extends com.google.android.gms.common.api.Api.AbstractClientBuilder {

    @Override
    public final com.google.android.gms.common.api.Api.Client buildClient(
            Context context,
            Looper looper,
            com.google.android.gms.common.internal.ClientSettings clientSettings,
            Object o,
            com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks connectionCallbacks,
            com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {

        // A non-null options object of another type makes this cast throw ClassCastException; a
        // null one passes through.
        return new proxyclient.AuthProxyClient(
                context,
                looper,
                clientSettings,
                (ProxyOptions) o,
                connectionCallbacks,
                connectionFailedListener);
    }
}
