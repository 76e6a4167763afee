/*
 * Cancel callback for RiderRemarkDialog. It hides the soft keyboard using the remark field's
 * window token, then dismisses the dialog without calling RiderRemarkDialog.listener, so the typed
 * remark is discarded.
 */
package app.dialog;

import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public final class RemarkCancelAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final InputMethodManager $inputMethodManager;
    public final EditText $etRiderRemark;
    public final com.afollestad.materialdialogs.MaterialDialog $dialog;

    public RemarkCancelAction(InputMethodManager inputMethodManager, EditText editText, com.afollestad.materialdialogs.MaterialDialog dialog) {
        super(0);
        this.$inputMethodManager = inputMethodManager;
        this.$etRiderRemark = editText;
        this.$dialog = dialog;
    }

    @Override
    public Object invoke() {
        InputMethodManager inputMethodManager = this.$inputMethodManager;
        // With no InputMethodManager the keyboard step is skipped; a missing field passes a null
        // token to hideSoftInputFromWindow.
        if (inputMethodManager != null) {
            EditText editText = this.$etRiderRemark;
            inputMethodManager.hideSoftInputFromWindow(editText != null ? editText.getWindowToken() : null, 0);
        }
        this.$dialog.dismiss();
        return kotlin.Unit.INSTANCE;
    }
}
