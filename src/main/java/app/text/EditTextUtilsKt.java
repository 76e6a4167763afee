/*
 * Lets Kotlin callers react to an EditText's text by wrapping a callback in an
 * OnTextChangedListener, which passes the whole text after each change.
 */
package app.text;

import android.widget.EditText;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class EditTextUtilsKt {
    public static final void bindTextChanged(EditText editText, Function1<? super String, Unit> callback) {
        editText.addTextChangedListener(new OnTextChangedListener(callback));
    }
}
