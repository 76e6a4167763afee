/*
 * Moves focus back one OTP box when delete is pressed in an empty box. On key down of KEYCODE_DEL,
 * if the current field is blank and the fragment's otpFieldsFilled is false, the previous field is
 * enabled, cleared and focused, and the current field is disabled. When there is no previous
 * field, toggleKeyboard(false) is called instead.
 */
package otp;

import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

public final class BackspaceFocusListener implements View.OnKeyListener {

    public final EditText currentInput;

    public final OtpVerificationFragment owner;

    /**
     * Null for the first field of the row, which switches to the toggleKeyboard branch.
     */
    public final EditText previousInput;

    public BackspaceFocusListener(EditText current, OtpVerificationFragment owner, EditText previous) {
        this.currentInput = current;
        this.owner = owner;
        this.previousInput = previous;
    }

    @Override
    public final boolean onKey(final View view, final int keyCode, final KeyEvent keyEvent) {
        final EditText editCurrent = this.currentInput;
        final OtpVerificationFragment fragment = this.owner;
        final EditText editPrevious = this.previousInput;

        final int maxOtpLengthCode = OtpVerificationFragment.MAX_OTP_LENGTH_CODE;

        Intrinsics.checkNotNullParameter(editCurrent, "$editCurrent");
        Intrinsics.checkNotNullParameter(fragment, "this$0");

        final boolean canGoPrevious = keyEvent.getAction() == KeyEvent.ACTION_DOWN
                && keyCode == KeyEvent.KEYCODE_DEL;

        if (canGoPrevious) {
            final Editable editable = editCurrent.getText();
            Intrinsics.checkNotNullExpressionValue(editable, "editCurrent.text");

            final boolean canGoPreviousEditField =
                    StringsKt.isBlank(editable) && !fragment.otpFieldsFilled;

            if (canGoPreviousEditField) {
                if (editPrevious != null) {
                    // Enabling has to come before requestFocus, because a disabled view cannot
                    // take focus.
                    editPrevious.setEnabled(true);
                    editPrevious.setText("");
                    editPrevious.requestFocus();
                    editCurrent.setEnabled(false);
                }

                if (editPrevious == null) {
                    fragment.toggleKeyboard(false);
                }
            }
        }

        // Returning false leaves the key event unconsumed, so the EditText still handles the
        // delete itself.
        return false;
    }

}
