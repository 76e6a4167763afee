/*
 * Runs a no-argument callback when the keyboard's done action is pressed on a TextView.
 */
package app.widget;

import android.view.KeyEvent;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class EditorActionListener implements TextView.OnEditorActionListener {

    public final Function0 listener;

    public EditorActionListener(Function0 function0) {
        this.listener = function0;
    }

    @Override
    public final boolean onEditorAction(final TextView textView, int i, KeyEvent keyEvent) {
        Intrinsics.checkNotNullParameter(this.listener, "$listener");
        // 6 is the IME "done" action
        if (i == 6) {

            this.listener.invoke();
        }
        // Returning false leaves the event unconsumed, so the default handling for the action
        // still runs.
        return false;
    }
}
