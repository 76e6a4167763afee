/*
 * Routes values observed during login to the login fragment's UI. The constructor's type argument
 * picks one of four handlers, and that handler runs for every value the instance receives. Type 0
 * treats the value as an activity class and switches to it, 1 treats it as a LINE channel id and
 * starts LINE login, 2 shows an error-link dialog for an ErrorDetail, and any other type shows a
 * BaseError dialog. All branches except the LINE launch first dismiss and clear the shared loading
 * dialog held in LoadingDialogManager, so nothing points at a stale spinner afterwards.
 */
package app.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.linecorp.linesdk.auth.LineAuthenticationParams;
import com.linecorp.linesdk.auth.LineLoginApi;
import com.or.cafe_amazon.model.base.BaseError;
import com.or.cafe_amazon.model.base.ErrorDetail;
import com.or.cafe_amazon.model.base.ErrorDisplay;

import app.dialog.ErrorLinkDialog;
import app.dialog.LoadingDialogManager;
import app.permission.BaseFragment;

import kotlin.Unit;

public final class SignInCallbacks implements Observer {
    // Selects which observed value this instance handles
    public final int type;
    public final LoginFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        // The cast of obj depends on type, so an instance built with a type that does not match
        // the class of the value it observes fails with ClassCastException.
        switch (type) {
            case 0:
                {
                    BaseFragment baseFragment = fragment;
                    Class destinationPage = (Class) obj;
                    int placeholderId = LoginFragment.PLACEHOLDER_ID;
                    DialogFragment loadingDialog = LoadingDialogManager.loadingDialog;
                    // isAdded guards dismiss, so a dialog that was created but never shown, or was
                    // already removed, is not dismissed again. The static reference is cleared
                    // either way so later code builds a fresh dialog.
                    if (loadingDialog != null && loadingDialog.isAdded()) {
                        loadingDialog.dismiss();
                    }
                    LoadingDialogManager.loadingDialog = null;
                    baseFragment.replaceActivity(destinationPage);
                    return;
                }
            case 1:
                {
                    LoginFragment loginFragment = fragment;
                    String channelId = (String) obj;
                    int placeholderId = LoginFragment.PLACEHOLDER_ID;
                    Unit launched;
                    // A null channel id leaves launched null, which falls through to the "Channel
                    // Id not found." error dialog instead of starting login.
                    if (channelId == null) {
                        launched = null;
                    } else {
                        Context context = loginFragment.requireContext();
                        LineAuthenticationParams.Builder builder = new LineAuthenticationParams.Builder();
                        // The OPENID_CONNECT scope is what lets the LINE login result carry an ID
                        // token alongside the profile.
                        builder.scopes(kotlin.collections.CollectionsKt.listOf(new com.linecorp.linesdk.Scope[]{com.linecorp.linesdk.Scope.PROFILE, com.linecorp.linesdk.Scope.OPENID_CONNECT}));
                        Intent intent = LineLoginApi.getLoginIntent(context, channelId, builder.build());
                        // The outcome of this login screen comes back through the callback
                        // registered for lineLoginLauncher, not through this method.
                        loginFragment.lineLoginLauncher.launch(intent);
                        launched = Unit.INSTANCE;
                    }
                    if (launched == null) {
                        ErrorDetail errorDetail = new ErrorDetail(null, null, 3);
                        errorDetail.setDisplay(new ErrorDisplay("Channel Id not found.", null, null, null, 14));
                        loginFragment.showErrorDialog(new BaseError(null, null, errorDetail, 3));
                    }
                    return;
                }
            case 2:
                {
                    LoginFragment loginFragment = fragment;
                    ErrorDetail errorDetail = (ErrorDetail) obj;
                    int placeholderId = LoginFragment.PLACEHOLDER_ID;
                    DialogFragment loadingDialog = LoadingDialogManager.loadingDialog;
                    if (loadingDialog != null && loadingDialog.isAdded()) {
                        loadingDialog.dismiss();
                    }
                    LoadingDialogManager.loadingDialog = null;
                    // ErrorLinkDialog.listener is static and is set before the dialog is shown, so
                    // the most recently shown dialog decides which fragment the CallPhoneAction is
                    // bound to.
                    CallPhoneAction listener = new CallPhoneAction(loginFragment);
                    ErrorLinkDialog errorDialog = new ErrorLinkDialog();
                    ErrorLinkDialog.listener = listener;
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("error", errorDetail);
                    errorDialog.setArguments(bundle);
                    FragmentManager childFragmentManager = loginFragment.getChildFragmentManager();
                    // A null tag means nothing here looks for an error dialog that is already
                    // showing before adding another.
                    errorDialog.show(childFragmentManager, null);
                    return;
                }
            default:
                {
                    BaseFragment baseFragment = fragment;
                    BaseError error = (BaseError) obj;
                    int placeholderId = LoginFragment.PLACEHOLDER_ID;
                    DialogFragment loadingDialog = LoadingDialogManager.loadingDialog;
                    if (loadingDialog != null && loadingDialog.isAdded()) {
                        loadingDialog.dismiss();
                    }
                    LoadingDialogManager.loadingDialog = null;
                    // The loading dialog is cleared before the error dialog is shown, so the error
                    // is the only dialog this branch leaves up.
                    baseFragment.showErrorDialog(error);
                    return;
                }
        }
    }

    /**
     * Binds the handler selector and the fragment that every branch reads; both are final and
     * cannot change after construction.
     */
    public SignInCallbacks(LoginFragment loginFragment, int i) {
        this.type = i;
        this.fragment = loginFragment;
    }
}
