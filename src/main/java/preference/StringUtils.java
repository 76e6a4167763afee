/*
 * Upper-cases the first character of a string, and exposes a shared Boolean LiveData that nothing
 * here posts to.
 */
package preference;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.internal.Intrinsics;

public final class StringUtils {

    public static final StringUtils instance = null;

    public static final MutableLiveData<Boolean> booleanLiveData = new MutableLiveData<Boolean>();

    @NonNull
    public final static String capitalize(String capString) {
        // An empty string returns "", and a null one throws on length(). "abc" becomes "Abc";
        // "1abc" comes back unchanged because a digit has no upper case.
        if (capString.length() == 0)
            return "";

        char firstChar = capString.charAt(0);
        if (!Character.isUpperCase(firstChar)) {
            char upperChar = Character.toUpperCase(firstChar);
            String rest = capString.substring(1);
            Intrinsics.checkNotNullExpressionValue(rest, "this as java.lang.String).substring(startIndex)");
            capString = upperChar + rest;
        }

        return capString;
    }
}
