package app.register;

import androidx.appcompat.app.g_2;

import app.dialog.WarningDialog;

/**
 * Replaces the hosting activity with the destination class when the warning dialog reports that it
 * was dismissed.
 */
public final class ReplaceActivityCallback extends WarningDialog.DismissListener {
    public final RegisterInfoFragment fragment;
    public final Class<? extends g_2> destination;

    public ReplaceActivityCallback(RegisterInfoFragment registerInfoFragment, Class<? extends g_2> cls) {
        this.fragment = registerInfoFragment;
        this.destination = cls;
    }

    @Override
    public void onDismissed() {
        this.fragment.replaceActivity(this.destination);
    }
}
