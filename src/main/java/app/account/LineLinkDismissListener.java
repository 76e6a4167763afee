/*
 * After the LINE link-success WarningDialog is dismissed, posts null to the view model's
 * lineLinkEvent. LinkStatusObserver type 4 skips null, so the cleared event shows no further
 * dialog.
 */
package app.account;

import app.dialog.WarningDialog;

public final class LineLinkDismissListener extends WarningDialog.DismissListener {
    private final SettingFragment fragment;

    public LineLinkDismissListener(SettingFragment settingFragment) {
        this.fragment = settingFragment;
    }

    @Override
    public void onDismissed() {
        SettingFragment settingFragment = this.fragment;
        int i = SettingFragment.DEFAULT_ARG;
        settingFragment.getViewModel().lineLinkEvent.postValue(null);
    }
}
