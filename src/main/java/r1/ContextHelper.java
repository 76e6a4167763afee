package r1;

import android.content.Context;

/**
 * The application's side of the language handling that MainApplication holds: it wraps a context
 * in the stored language, as LocaleHelper does. The int is the Kotlin default-argument mask.
 */
public final class ContextHelper {

    public ContextHelper(int defaultsMask) {
    }

    public Context wrap(Context context) {
        return LocaleHelper.onAttach(context);
    }
}
