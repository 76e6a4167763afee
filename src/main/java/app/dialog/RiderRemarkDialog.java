/*
 * Shows a non-cancelable dialog with a remark field prefilled from the "content" argument, and
 * raises the soft keyboard on creation. The confirm and cancel buttons get RemarkConfirmAction and
 * RemarkCancelAction, which share this method's field, InputMethodManager and dialog. Confirm
 * hands the trimmed text to the static listener, while cancel only closes the dialog. Each view is
 * looked up with null checks, so a missing activity, layout or view skips the matching step.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import app.login3.Helpers;
import app.permission.PermissionDialog;
import com.or.cafe_amazon.R;

public final class RiderRemarkDialog extends PermissionDialog {

    /**
     * Shared static slot that RemarkConfirmAction reads at click time. It must be set before the
     * user confirms, and it applies to whichever instance is showing.
     */
    public static RemarkListener listener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        String content = args != null ? args.getString("content") : null;
        if (content == null) {
            content = "";
        }
        String autofill = "";
        // A content of "-" is treated as no remark, so the field starts empty; a missing argument
        // also gives an empty field.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(content, "-")) {
            autofill = content;
        }
        FragmentActivity activity = getActivity();
        Dialog dialog = null;
        com.afollestad.materialdialogs.MaterialDialog contentDialog = null;
        if (activity != null) {
            com.afollestad.materialdialogs.MaterialDialog.Builder builder = new com.afollestad.materialdialogs.MaterialDialog.Builder(activity);
            builder.customView(R.layout.dialog_rider_remark, false);
            builder.cancelable(false);
            contentDialog = builder.build();
            dialog = contentDialog;
        }
        Window window = dialog != null ? dialog.getWindow() : null;
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
        }

        Object data = null;
        InputMethodManager inputMethodManager = null;

        // Find views in the dialog
        if (contentDialog != null) {
            View dialogLayout = contentDialog.getCustomView();
            data = dialogLayout != null ? dialogLayout.findViewById(R.id.etRiderRemark) : null;
        }
        EditText remarkField = data instanceof EditText ? (EditText) data : null;

        // Find the Confirm button
        if (contentDialog != null) {
            View dialogLayout2 = contentDialog.getCustomView();
            data = dialogLayout2 != null ? dialogLayout2.findViewById(R.id.btnConfirm) : null;
        }
        Button btnConfirm = data instanceof Button ? (Button) data : null;

        // Find the Cancel button
        if (contentDialog != null) {
            View dialogLayout3 = contentDialog.getCustomView();
            data = dialogLayout3 != null ? dialogLayout3.findViewById(R.id.btnCancel) : null;
        }
        Button btnCancel = data instanceof Button ? (Button) data : null;

        // Set the initial text in the remark field
        if (remarkField != null) {
            remarkField.setText(autofill);
        }
        if (remarkField != null) {
            // Focus goes to the field before the keyboard is shown below, so typed input lands in
            // it.
            remarkField.requestFocus();
        }

        Activity hostActivity = getActivity();
        Object service = hostActivity != null ? hostActivity.getSystemService("input_method") : null;
        if (service instanceof InputMethodManager) {
            inputMethodManager = (InputMethodManager) service;
        }
        if (inputMethodManager != null) {
            // 2 is SHOW_FORCED and 1 is HIDE_IMPLICIT_ONLY, so the keyboard is forced open; the
            // confirm and cancel actions hide it again.
            inputMethodManager.toggleSoftInput(2, 1);
        }

        // Handle confirm button click
        if (btnConfirm != null) {
            // Both actions receive contentDialog, which is non-null whenever a button was found,
            // since the buttons come from its custom view.
            Helpers.setDebouncedClickListener(btnConfirm, new RemarkConfirmAction(remarkField, inputMethodManager, contentDialog));
        }

        // Handle cancel button click
        if (btnCancel != null) {
            Helpers.setDebouncedClickListener(btnCancel, new RemarkCancelAction(inputMethodManager, remarkField, contentDialog));
        }

        return dialog == null ? super.onCreateDialog(savedInstanceState) : dialog;
    }

    public interface RemarkListener {
        void onSubmit(String remark);
    }

}
