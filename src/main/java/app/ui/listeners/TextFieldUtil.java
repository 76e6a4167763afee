/*
 * Three static helpers give the same result: checkedText and textOf delegate unchanged to
 * requireTrimmedText, so a change there affects all of them.
 */
package app.ui.listeners;

import android.widget.EditText;

import app.widget.TextFieldsKt;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

public final class TextFieldUtil {
    // Null-checks the first field, then returns the trimmed text of the second one
    public static String requireTrimmedText(EditText checked, String expression, EditText field) {
        // Throws when checked is null, naming expression in the message, before the second field
        // is read; checked and field need not be the same view.
        Intrinsics.checkNotNullExpressionValue(checked, expression);
        return StringsKt.trim(TextFieldsKt.getTextString(field)).toString();
    }

    public static String checkedText(EditText checked, String expression, EditText field) {
        return requireTrimmedText(checked, expression, field);
    }

    public static String textOf(EditText checked, String expression, EditText field) {
        return requireTrimmedText(checked, expression, field);
    }
}
