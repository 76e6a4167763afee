package base;

import android.content.Context;
import android.content.res.Configuration;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

import r1.LocaleHelper;

/**
 * An AppCompatActivity that shows itself in the app's own language (r1.LocaleHelper) and can switch
 * it: changeLanguage stores the new language and recreates the screen. Callers read the current
 * language under several names; all give the same Locale, whose text is "th" or "en".
 */
public abstract class ActivityContext extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleHelper.onAttach(base));
        // AppCompat rebuilds the base configuration and drops a locale that equals the process
        // default (which LocaleHelper sets), so the screen's own configuration carries it again.
        Configuration configuration = new Configuration();
        configuration.setLocale(new Locale(LocaleHelper.getLanguage(base)));
        applyOverrideConfiguration(configuration);
    }

    public Locale getCurrentLanguage() {
        return new Locale(LocaleHelper.getLanguage(this));
    }

    public Locale getLanguage() {
        return getCurrentLanguage();
    }

    public Locale getLocale() {
        return getCurrentLanguage();
    }

    public Locale getCurrentLocale() {
        return getCurrentLanguage();
    }

    public String getLanguageCode() {
        return getCurrentLanguage().getLanguage();
    }

    public Locale getAppLanguage() {
        return getCurrentLanguage();
    }

    /**
     * Stores the app language ("th" or "en") and recreates the screen in it; a null or unchanged
     * one does nothing. Unlike changeLanguage, subclasses do not override it.
     */
    public final void setAppLanguage(String language) {
        if (language == null || language.equals(LocaleHelper.getLanguage(this))) {
            return;
        }
        LocaleHelper.setLanguage(this, language);
        recreate();
    }

    /** Switches to the given language ("th" or "en"); a null or unchanged one does nothing. */
    public void changeLanguage(String language) {
        if (language == null || language.equals(LocaleHelper.getLanguage(this))) {
            return;
        }
        LocaleHelper.setLanguage(this, language);
        recreate();
    }
}
