/*
 * Builds a Bundle that holds one int and one string under caller-chosen keys, so callers can start
 * dialog arguments in one call.
 */
package app.coupon;

import android.os.Bundle;

public final class BundleUtils {
    /**
     * A null or repeated key is passed straight to Bundle, so a second put under the same key
     * replaces the first value.
     */
    public static Bundle createBundle(String str, int i, String str2, String str3) {
        Bundle bundle = new Bundle();
        bundle.putInt(str, i);
        bundle.putString(str2, str3);
        return bundle;
    }

    /**
     * Same as createBundle.
     */
    public static Bundle create(String str, int i, String str2, String str3) {
        return createBundle(str, i, str2, str3);
    }
}
