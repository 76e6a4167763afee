package app.register;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Run by a screen right after it has started another one.
 */
public final class EcUtil {
    private EcUtil() {
    }

    /**
     * Hides the soft keyboard of activity, so a keyboard opened for one of its text fields does not
     * stay up over the screen just started. Does nothing when no view has the focus.
     */
    public static void afterNavigate(Activity activity) {
        View focus = activity.getCurrentFocus();
        InputMethodManager keyboard = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (focus != null && keyboard != null) {
            keyboard.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
