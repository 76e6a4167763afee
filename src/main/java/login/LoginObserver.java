/*
 * Turns the login view model's events into screen actions for LoginFragment, with one instance per
 * event and kind choosing the branch. Every branch first dismisses and clears the shared loading
 * dialog shown by the login click. Kind 0 replaces the activity with the class received. Kind 1
 * shows an ErrorLinkDialog for an ErrorDetail with a PhoneCallListener attached. Any other kind
 * passes a BaseError to showErrorDialog.
 */
package login;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;

import app.permission.BaseFragment;
import com.or.cafe_amazon.model.base.BaseError;
import com.or.cafe_amazon.model.base.ErrorDetail;

import app.dialog.ErrorLinkDialog;
import app.dialog.LoadingDialogManager;
import kotlin.jvm.internal.Intrinsics;

public final class LoginObserver implements Observer {
    public final int kind;
    public final LoginFragment fragment;

    @Override
    public final void onChanged(Object value) {
        // value is cast without a check, so the kind given at registration must match the type the
        // observed LiveData carries, or a ClassCastException follows.
        switch (kind) {
            case 0: {
                Class it =
                        (Class) value;
                BaseFragment page =
                        (LoginFragment) this.fragment;
                int none = LoginFragment.NONE;
                Intrinsics.checkNotNullParameter(page, "this$0");
                // Dismiss the shared loading dialog
                DialogFragment loadingDialog = LoadingDialogManager.loadingDialog;
                if (loadingDialog != null && loadingDialog.isAdded()) {
                    loadingDialog.dismiss();
                }
                // Clearing the field makes the next login tap create a new dialog instead of
                // reusing the dismissed one.
                LoadingDialogManager.loadingDialog = null;
                Intrinsics.checkNotNullExpressionValue(it, "destinationPage");
                page.replaceActivity(it);
                return;
            }
            case 1: {
                ErrorDetail it =
                        (ErrorDetail) value;
                LoginFragment page =
                        (LoginFragment) this.fragment;
                int none = LoginFragment.NONE;
                Intrinsics.checkNotNullParameter(page, "this$0");
                DialogFragment loadingDialog = LoadingDialogManager.loadingDialog;
                if (loadingDialog != null && loadingDialog.isAdded()) {
                    loadingDialog.dismiss();
                }
                LoadingDialogManager.loadingDialog = null;
                PhoneCallListener listener = new PhoneCallListener(page);
                ErrorLinkDialog dialog = new ErrorLinkDialog();
                // The listener is static on ErrorLinkDialog, not per instance, so it is set before
                // show and replaced by whichever dialog was set up last.
                ErrorLinkDialog.listener = listener;
                Bundle bundle = new Bundle();
                // Passing the detail as a Parcelable argument lets it be restored if the fragment
                // manager recreates the dialog.
                bundle.putParcelable("error", it);
                dialog.setArguments(bundle);
                FragmentManager fm = page.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(fm, "childFragmentManager");
                dialog.show(fm, null);
                return;
            }
            // Covers kind 2 and any other number.
            default: {
                BaseError it =
                        (BaseError) value;
                BaseFragment page =
                        (LoginFragment) this.fragment;
                int none = LoginFragment.NONE;
                Intrinsics.checkNotNullParameter(page, "this$0");
                DialogFragment loadingDialog = LoadingDialogManager.loadingDialog;
                if (loadingDialog != null && loadingDialog.isAdded()) {
                    loadingDialog.dismiss();
                }
                LoadingDialogManager.loadingDialog = null;
                page.showErrorDialog(it);
                return;
            }
        }
    }

    public LoginObserver(LoginFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
