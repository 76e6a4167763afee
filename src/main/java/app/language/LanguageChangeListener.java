/*
 * Reacts to a radio group selection by asking the hosting BaseActivity to change language. The
 * rbEN button gives "en", the rbTH button gives "th", and any other checked id is ignored. The
 * index picks a switch branch, but both branches run identical steps. When the context is not a
 * BaseActivity, nothing happens.
 */
package app.language;

import android.content.Context;
import android.widget.RadioGroup;

import base.ActivityContext;

import com.or.cafe_amazon.R;

import app.permission.BaseActivity;

/**
 * Switches the app language between English and Thai when a language radio button is checked.
 */
public final class LanguageChangeListener implements RadioGroup.OnCheckedChangeListener {
    /**
     * Selects the switch branch in onCheckedChanged; 0 and every other value lead to the same
     * behaviour.
     */
    public final int index;
    /**
     * Must be a BaseActivity for a selection to take effect; any other context makes the listener
     * return without acting.
     */
    public final Context context;

    public LanguageChangeListener(Context context, int index) {
        this.index = index;
        this.context = context;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        int variant = index;
        // Defaults to "th", so the rbTH path needs no assignment; only the rbEN branch overwrites
        // it with "en".
        String language = "th";
        ActivityContext activity = null;
        switch (variant) {
            case 0: {
                Context context = this.context;
                if (checkedId != R.id.rbEN) {
                    if (checkedId != R.id.rbTH) {
                        // Checks of ids other than the two language buttons are dropped before any
                        // cast is attempted.
                        return;
                    }
                    if (context instanceof BaseActivity) {
                        activity = (BaseActivity) context;
                    }
                    if (activity == null) {
                        return;
                    }
                } else {
                    if (context instanceof BaseActivity) {
                        activity = (BaseActivity) context;
                    }
                    if (activity == null) {
                        return;
                    }
                    language = "en";
                }
                // Reached only with a non-null activity, because both paths return early when the
                // cast did not apply.
                activity.changeLanguage(language);
                return;
            }
            default: {
                Context context = this.context;
                if (checkedId != R.id.rbEN) {
                    if (checkedId != R.id.rbTH) {
                        return;
                    }
                    if (context instanceof BaseActivity) {
                        activity = (BaseActivity) context;
                    }
                    if (activity == null) {
                        return;
                    }
                } else {
                    if (context instanceof BaseActivity) {
                        activity = (BaseActivity) context;
                    }
                    if (activity == null) {
                        return;
                    }
                    language = "en";
                }
                activity.changeLanguage(language);
                return;
            }
        }
    }
}
