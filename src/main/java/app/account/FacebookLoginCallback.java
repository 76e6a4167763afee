/*
 * Handles the Facebook SDK login outcome for the settings fragment. A success hands the access
 * token string to the view model's linkFacebook, whose result later reaches the fragment's
 * observers. An error puts up the shared loading dialog and shows the exception message through
 * showErrorDialog. A cancel does nothing.
 */
package app.account;

import androidx.appcompat.widget.w0_2;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.dialog.LoadingDialogManager;
import app.dialog.ProgressDialog;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.or.cafe_amazon.model.base.BaseError;
import com.or.cafe_amazon.model.base.ErrorDetail;
import com.or.cafe_amazon.model.base.ErrorDisplay;

import kotlin.Unit;

public final class FacebookLoginCallback implements FacebookCallback<LoginResult> {
    private final SettingFragment fragment;

    public FacebookLoginCallback(SettingFragment settingFragment) {
        this.fragment = settingFragment;
    }

    /**
     * Cancelling shows nothing and leaves any loading dialog as it is.
     */
    @Override
    public void onCancel() {}

    @Override
    public void onSuccess(LoginResult loginResult) {
        // getAccessToken() is used without a null check, so a success result is expected to carry
        // a token.
        String str = loginResult.getAccessToken().getToken();
        SettingFragment settingFragment = this.fragment;
        int i = SettingFragment.DEFAULT_ARG;
        settingFragment.getViewModel().linkFacebook(str);
    }

    @Override
    public void onError(FacebookException facebookException) {
        // Same rule as in AuthResultCallback: a shared dialog with isAdded() true is dismissed and
        // replaced by a new ProgressDialog. With no child FragmentManager this step is skipped.
        FragmentManager childFragmentManager = this.fragment.getChildFragmentManager();
        if (childFragmentManager != null) {
            ProgressDialog progressDialog = LoadingDialogManager.loadingDialog;
            Unit unit = null;
            if (progressDialog != null) {
                if (!progressDialog.isAdded()) {
                    progressDialog.show(childFragmentManager, "Loading");
                } else {
                    // Reads the shared field again; it holds the same dialog as progressDialog, so
                    // isAdded() is true and the dialog is dismissed.
                    DialogFragment dialogFragment = LoadingDialogManager.loadingDialog;
                    if (dialogFragment != null && dialogFragment.isAdded()) {
                        dialogFragment.dismiss();
                    }
                    LoadingDialogManager.loadingDialog = null;
                    // The field was cleared just above, so progressDialog2 is null, the block
                    // below is skipped, unit stays null and a new ProgressDialog is created at the
                    // next check.
                    ProgressDialog progressDialog2 = LoadingDialogManager.loadingDialog;
                    if (progressDialog2 != null) {
                        if (!progressDialog2.isAdded()) {
                            progressDialog2.show(childFragmentManager, "Loading");
                        } else {
                            LoadingDialogManager.INSTANCE.dismiss();
                            LoadingDialogManager.INSTANCE.show(childFragmentManager, null);
                        }
                        unit = Unit.INSTANCE;
                    }
                    if (unit == null) {
                        ProgressDialog progressDialog3 = new ProgressDialog();
                        w0_2.a("content", null, progressDialog3);
                        LoadingDialogManager.loadingDialog = progressDialog3;
                        progressDialog3.show(childFragmentManager, "Loading");
                    }
                }
                // Set in both inner outcomes, so the creation at the next check runs only when no
                // shared dialog existed at the start.
                unit = Unit.INSTANCE;
            }
            if (unit == null) {
                ProgressDialog progressDialog4 = new ProgressDialog();
                w0_2.a("content", null, progressDialog4);
                LoadingDialogManager.loadingDialog = progressDialog4;
                progressDialog4.show(childFragmentManager, "Loading");
            }
        }
        // A null exception message is shown as "-".
        String message = facebookException.getMessage();
        ErrorDetail errorDetail = new ErrorDetail(null, null, 3);
        errorDetail.message = new ErrorDisplay(message == null ? "-" : message, null, null, null, 14);
        BaseError baseError = new BaseError(null, null, errorDetail, 3);
        // Shown directly with showErrorDialog rather than posted to the view model's errorEvent.
        this.fragment.showErrorDialog(baseError);
    }
}
