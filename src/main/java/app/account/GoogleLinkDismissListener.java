/*
 * After the Google link-success WarningDialog is dismissed, posts null to the view model's
 * googleLinkEvent. LinkStatusObserver type 5 skips null, so the cleared event shows no further
 * dialog.
 */
package app.account;

import app.dialog.WarningDialog;

public final class GoogleLinkDismissListener extends WarningDialog.DismissListener {
    private final SettingFragment fragment;

    public GoogleLinkDismissListener(SettingFragment settingFragment) {
        this.fragment = settingFragment;
    }

    @Override
    public void onDismissed() {
        SettingFragment settingFragment = this.fragment;
        int i = SettingFragment.DEFAULT_ARG;
        settingFragment.getViewModel().googleLinkEvent.postValue(null);
    }
}
