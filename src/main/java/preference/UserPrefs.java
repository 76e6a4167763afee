/*
 * Reads and writes a few user settings in SecurePreferences: the last latitude and longitude as
 * strings, the guest flag and the name-only flag. Setters use apply, so the in-memory value
 * changes at once and the disk write happens in the background.
 */
package preference;

import android.content.Context;

import com.securepreferences.SecurePreferences;
import kotlin.jvm.internal.Intrinsics;

public final class UserPrefs {
    public SecurePreferences prefs;

    public final String getLatitude() {
        // Returns null until setLatitude has stored a value; the same holds for longitude.
        return(String) this.prefs.getString("latitude", null);
    }

    public final void setLatitude(String value) {
        SecurePreferences.Editor editor = this.prefs.edit();
        editor.putString("latitude", value);
        editor.apply();
    }

    public final String getLongitude() {
        return(String) this.prefs.getString("longitude", null);
    }

    public final void setLongitude(String value) {
        SecurePreferences.Editor editor = this.prefs.edit();
        editor.putString("longitude", value);
        editor.apply();
    }

    public final boolean isGuest() {
        // A user counts as not a guest until setGuest(true) is called.
        return this.prefs.getBoolean("is_guest", false);
    }

    public final void setGuest(boolean value) {
        SecurePreferences.Editor editor = this.prefs.edit();
        editor.putBoolean("is_guest", value);
        editor.apply();
    }

    /**
     * Whether the header shows the first name alone instead of first and last name. Returns false
     * when the flag has never been set.
     */
    public final boolean isNameOnly() {
        return this.prefs.getBoolean("is_name_only", false);
    }

    public UserPrefs(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.prefs = new SecurePreferences(context);
    }
}
