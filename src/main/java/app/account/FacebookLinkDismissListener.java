/*
 * After the Facebook link-success WarningDialog is dismissed, posts null to the view model's
 * facebookLinkEvent. LinkStatusObserver type 0 skips null, so the cleared event shows no further
 * dialog.
 */
package app.account;

import app.dialog.WarningDialog;

public final class FacebookLinkDismissListener extends WarningDialog.DismissListener {
    private final SettingFragment fragment;

    public FacebookLinkDismissListener(SettingFragment settingFragment) {
        this.fragment = settingFragment;
    }

    @Override
    public void onDismissed() {
        SettingFragment settingFragment = this.fragment;
        int i = SettingFragment.DEFAULT_ARG;
        settingFragment.getViewModel().facebookLinkEvent.postValue(null);
    }
}
