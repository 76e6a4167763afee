package app.account;

import app.dialog.DecideDialog;

/**
 * Passes the user's confirmation of the delete-account DecideDialog to the view model's
 * deleteAccount.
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
        settingFragment.getViewModel().deleteAccount();
    }
}
