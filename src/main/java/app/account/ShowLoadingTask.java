/*
 * A confirm listener that shows a loading dialog in the settings fragment's child fragment manager
 * and then asks the fragment's view model to log out. The dialog lives in the static
 * LoadingDialogManager.loadingDialog, which is reused when present and otherwise created and
 * stored there.
 */
package app.account;

import androidx.appcompat.widget.w0_2;
import androidx.fragment.app.FragmentManager;

import app.dialog.DecideDialog;
import app.dialog.LoadingDialogManager;
import app.dialog.ProgressDialog;

public final class ShowLoadingTask extends DecideDialog.DecideListener {
    public final SettingFragment fragment;

    public ShowLoadingTask(SettingFragment settingFragment) {
        this.fragment = settingFragment;
    }

    @Override // app.dialog.DecideDialog.DecideListener
    public void onConfirm() {
        FragmentManager childFragmentManager = this.fragment.getChildFragmentManager();
        if (childFragmentManager != null) {
            // Reuse the existing loading dialog, or create one when there is none yet
            ProgressDialog loadingDialog = LoadingDialogManager.loadingDialog;
            // Null marks the case where no shared dialog existed yet, which the block below
            // handles by creating one.
            kotlin.Unit shown;
            if (loadingDialog == null) {
                shown = null;
            } else {
                // When the shared dialog's isAdded() is true, it goes through the manager's dismiss
                // and show instead of being shown directly.
                if (!loadingDialog.isAdded()) {
                    loadingDialog.show(childFragmentManager, "Loading");
                } else {
                    LoadingDialogManager manager = LoadingDialogManager.INSTANCE;
                    manager.dismiss();
                    manager.show(childFragmentManager, null);
                }
                shown = kotlin.Unit.INSTANCE;
            }
            if (shown == null) {
                // A new dialog is stored in the shared static before it is shown, so later calls
                // reuse it instead of creating another.
                ProgressDialog newDialog = new ProgressDialog();
                w0_2.a("content", null, newDialog);
                LoadingDialogManager.loadingDialog = newDialog;
                newDialog.show(childFragmentManager, "Loading");
            }
        }
        SettingFragment settingFragment = this.fragment;
        int i = SettingFragment.DEFAULT_ARG;
        // Logout is called whether or not a dialog was shown.
        settingFragment.getViewModel().logout();
    }
}
