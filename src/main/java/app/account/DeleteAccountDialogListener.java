/*
 * Reacts to the delete-account success dialog. Confirming replaces the current activity with the
 * splash screen. Tapping the dialog's link parses the given string as a URI and opens it with an
 * ACTION_VIEW intent launched through the fragment's resultLauncherThird.
 */
package app.account;

import android.content.Intent;
import android.net.Uri;

import app.dialog.DeleteAccountSuccessDialog;

import com.or.cafe_amazon.feature.splash_screen.SplashScreenActivity;

public final class DeleteAccountDialogListener extends DeleteAccountSuccessDialog.DeleteAccountListener {
    private final SettingFragment fragment;

    public DeleteAccountDialogListener(SettingFragment settingFragment) {
        this.fragment = settingFragment;
    }

    @Override
    public void onConfirm() {
        this.fragment.replaceActivity(SplashScreenActivity.class);
    }

    @Override
    public void onLinkClick(String str) {
        SettingFragment settingFragment = this.fragment;
        int i = SettingFragment.DEFAULT_ARG;
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(str));
        settingFragment.resultLauncherThird.launch(intent);
    }
}
