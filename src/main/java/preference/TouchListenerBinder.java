package preference;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

/** Gives a view and every view inside it, text fields excepted, the keyboard-hiding touch listener. */
public final class TouchListenerBinder {

    public TouchListenerBinder(Activity activity, View view) {
        if (view == null) {
            return;
        }
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new KeyboardDismissListener(activity));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                new TouchListenerBinder(activity, group.getChildAt(i));
            }
        }
    }
}
