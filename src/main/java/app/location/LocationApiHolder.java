/*
 * Builds the shared API descriptor once, at class load, by pairing the name "LocationServices.API"
 * with a new LocationClientBuilder and a fresh client key.
 */
package app.location;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.api.a_2;

public class LocationApiHolder {

    @RecentlyNonNull
    public static final a_2<a_2.d_2.c_2> API;

    static {
        a_2.g_2 clientKey = new a_2.g_2<>();
        API = new a_2<>("LocationServices.API", new LocationClientBuilder(), clientKey);
    }
}
