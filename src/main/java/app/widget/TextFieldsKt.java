/*
 * Helpers for EditText: reading its text, running a callback after each edit, inserting dashes
 * while a code is typed, and switching a field between masked and visible password input.
 */
package app.widget;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.core.content.res.ResourcesCompat;

import com.or.cafe_amazon.R;

import java.util.NoSuchElementException;

import kotlin.text.StringsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class TextFieldsKt {
    public static final String getTextString(EditText editText) {
        return editText.getText().toString();
    }

    /**
     * afterTextChanged runs after every change, including a programmatic setText, so function0
     * also fires for edits made in code.
     */
    public static final void addTextChangedCallback(EditText editText, Function0<Unit> function0) {
        editText.addTextChangedListener(new TextWatcher() {

            @Override // android.text.TextWatcher
            public void afterTextChanged(Editable editable) {
                function0.invoke();
            }

            @Override // android.text.TextWatcher
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override // android.text.TextWatcher
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }
        });
    }

    public static final void applyDashFormatting(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {

            // Puts a dash before the 4th and 8th character; a dash left at the end after deleting is removed.
            public void afterTextChanged(Editable editable) {
                Intrinsics.checkNotNullParameter(editable, "s");
                int length = editable.length();

                int lastIndex = editable.length() > 0 ? 1 : 0;
                if (lastIndex != 0) {
                    // Example: typing "1234" gives length 4 with '4' last, so a dash goes in
                    // before it, giving "123-4". Deleting "123-45" back to "123-" gives length 4
                    // ending in '-', which is removed, leaving "123". Each insert or delete runs
                    // this watcher again, but the length is then 5 or 3, so it does not loop.
                    if (length == 4 || length == 8) {
                        Intrinsics.checkNotNullParameter(editable, "<this>");

                        int lastCharIndex = StringsKt.getLastIndex(editable);
                        if (editable.length() == 0) {
                            throw new NoSuchElementException("Char sequence is empty.");
                        } else if (editable.charAt(lastCharIndex) == '-') {
                            editable.delete(length - 1, length);
                        } else {
                            editable.insert(length - 1, "-");
                        }
                    }
                }
            }

            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }
        });
    }

    /**
     * 129 is TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_PASSWORD, the masked type. function0 runs when
     * the text becomes visible and function02 when it becomes masked. Any type other than 129, not
     * only the visible one, is switched to masked.
     */
    public static final void togglePasswordVisibility(EditText editText, Function0<Unit> function0, Function0<Unit> function02) {

        // Toggles the password input type, then restores the font and the caret position.
        if (editText.getInputType() == 129) {
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            function0.invoke();
        } else {
            editText.setInputType(129);
            function02.invoke();
        }
        // setInputType can change the typeface for password variations, so the app font is set
        // again after each switch.
        editText.setTypeface(ResourcesCompat.getFont(editText.getContext(), R.font.sukhumvit_set_medium));
        Editable editable = editText.getText();
        Intrinsics.checkNotNullExpressionValue(editable, "this.text");
        editText.setSelection(editable.length());
    }

    // The same helpers under the other names their callers use.

    public static final String getText(EditText editText) {
        return getTextString(editText);
    }

    public static final String textOf(EditText editText) {
        return getTextString(editText);
    }

    /**
     * Despite the name, this registers an afterTextChanged callback through
     * addTextChangedCallback, not TextWatcher.onTextChanged.
     */
    public static final void onTextChanged(EditText editText, Function0<Unit> function0) {
        addTextChangedCallback(editText, function0);
    }
}
