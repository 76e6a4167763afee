/*
 * A TextWatcher that hands the full text to a callback after every change, never as null; the
 * before and during hooks do nothing.
 */
package app.text;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.jvm.functions.Function1;

public final class OnTextChangedListener implements TextWatcher {
    public final Function1 callback;

    public OnTextChangedListener(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String text;
        Function1 callback = this.callback;
        // A null Editable, or a null toString result, becomes the empty string, so the callback
        // always gets a String.
        if (editable == null || (text = editable.toString()) == null) {
            text = "";
        }
        callback.invoke(text);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
