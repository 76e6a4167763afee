/*
 * Dismiss listener for the register success dialog that, once the dialog is dismissed, asks the
 * fragment to replace the current activity with the stored destination class.
 */
package app.register;

import androidx.appcompat.app.AppCompatActivity;

import app.dialog.WarningDialog;

public final class ReplaceActivityCallback extends WarningDialog.DismissListener {
    public final RegisterInfoFragment fragment;
    public final Class<? extends AppCompatActivity> destination;

    public ReplaceActivityCallback(RegisterInfoFragment registerInfoFragment, Class<? extends AppCompatActivity> cls) {
        this.fragment = registerInfoFragment;
        this.destination = cls;
    }

    @Override
    public void onDismissed() {
        this.fragment.replaceActivity(this.destination);
    }
}
