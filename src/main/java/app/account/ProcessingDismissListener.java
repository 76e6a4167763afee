package app.account;

import app.dialog.DecideDialog;

/**
 * Passes the user's confirmation from a DecideDialog to the view model through confirmAction.
 */
public final class ProcessingDismissListener extends DecideDialog.DecideListener {
    private final SettingFragment fragment;

    public ProcessingDismissListener(SettingFragment settingFragment) {
        this.fragment = settingFragment;
    }

    @Override
    public void onConfirm() {
        SettingFragment settingFragment = this.fragment;
        int i = SettingFragment.DEFAULT_ARG;
        settingFragment.getViewModel().confirmAction();
    }
}
