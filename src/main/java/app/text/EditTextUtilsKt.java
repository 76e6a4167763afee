package app.text;

import android.widget.EditText;

import app.function.Callback;
import app.result.VoidResult;

public final class EditTextUtilsKt {
    /**
     * Each call adds another listener, so binding twice invokes the callback twice.
     */
    public static final void bindTextChanged(EditText editText, Callback<? super String, VoidResult> callback) {
        editText.addTextChangedListener(new OnTextChangedListener(callback));
    }
}
