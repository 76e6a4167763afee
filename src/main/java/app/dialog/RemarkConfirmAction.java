/*
 * Confirm callback for RiderRemarkDialog. It reads and trims the remark text, passes it to the
 * static RiderRemarkDialog.listener, then hides the keyboard and dismisses the dialog.
 */
package app.dialog;

import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import app.widget.TextFieldsKt;

public final class RemarkConfirmAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final EditText $etRiderRemark;
    public final InputMethodManager $inputMethodManager;
    public final com.afollestad.materialdialogs.MaterialDialog $dialog;

    public RemarkConfirmAction(EditText editText, InputMethodManager inputMethodManager, com.afollestad.materialdialogs.MaterialDialog dialog) {
        super(0);
        this.$etRiderRemark = editText;
        this.$inputMethodManager = inputMethodManager;
        this.$dialog = dialog;
    }

    @Override
    public Object invoke() {
        EditText editText = this.$etRiderRemark;
        String remark = null;
        // The remark stays null when the field is missing. Otherwise surrounding whitespace is
        // trimmed, so "  no onions " becomes "no onions" and an all-space entry becomes an empty
        // string.
        String text = editText != null ? TextFieldsKt.getTextString(editText) : null;
        if (text != null) {
            remark = kotlin.text.StringsKt.trim((CharSequence) text).toString();
        }
        RiderRemarkDialog.RemarkListener remarkListener = RiderRemarkDialog.listener;
        if (remarkListener != null) {
            // The listener runs before dismissal, while the dialog is still showing; with no
            // listener set, the remark is dropped.
            remarkListener.onSubmit(remark);
        }
        InputMethodManager inputMethodManager = this.$inputMethodManager;
        if (inputMethodManager != null) {
            EditText editText2 = this.$etRiderRemark;
            inputMethodManager.hideSoftInputFromWindow(editText2 != null ? editText2.getWindowToken() : null, 0);
        }
        this.$dialog.dismiss();
        return kotlin.Unit.INSTANCE;
    }
}
