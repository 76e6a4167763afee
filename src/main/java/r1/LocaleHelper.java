package r1;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * Keeps the app's own language (Thai or English) apart from the device's: stored in the
 * "pref_language" preferences, "key_language" once the user chose one, else "key_default_language"
 * (MainApplication writes "th" there), and applied to every context the app attaches.
 */
public final class LocaleHelper {
    private static final String PREFS = "pref_language";
    private static final String KEY_LANGUAGE = "key_language";
    private static final String KEY_DEFAULT = "key_default_language";

    private LocaleHelper() {
    }

    /** Returns the context with the stored language applied to its configuration. */
    public static Context onAttach(Context context) {
        Locale locale = new Locale(getLanguage(context));
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }

    public static String getLanguage(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        return prefs.getString(KEY_LANGUAGE, prefs.getString(KEY_DEFAULT, Locale.getDefault().getLanguage()));
    }

    public static void setLanguage(Context context, String language) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_LANGUAGE, language).apply();
    }
}
