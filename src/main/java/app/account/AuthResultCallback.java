/*
 * Turns the result of an external sign-in screen into an account-link request for the settings
 * fragment, or restarts the app at the splash screen, depending on the callbackType fixed at
 * construction. For a LINE success, and for every Google result before it is checked, it first
 * puts up the shared ProgressDialog kept in LoadingDialogManager.loadingDialog. A successful
 * result then passes the ID token to the fragment's view model through linkLine or linkGoogle. Any
 * other LINE response code, or an ApiException from Google, posts a BaseError carrying the
 * cancel-by-user text to the view model's errorEvent. The dialog stays up here, and observers of
 * the view model close it when a link state or an error arrives.
 */
package app.account;

import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.linecorp.linesdk.LineApiResponseCode;
import com.linecorp.linesdk.LineIdToken;
import com.linecorp.linesdk.auth.LineLoginApi;
import com.linecorp.linesdk.auth.LineLoginResult;
import com.or.cafe_amazon.R;
import com.or.cafe_amazon.feature.splash_screen.SplashScreenActivity;
import com.or.cafe_amazon.model.base.BaseError;
import com.or.cafe_amazon.model.base.ErrorDetail;
import com.or.cafe_amazon.model.base.ErrorDisplay;

import app.dialog.LoadingDialogManager;
import app.dialog.ProgressDialog;
import app.permission.BaseFragment;

import kotlin.Unit;

/**
 * Implements the raw ActivityResultCallback, so obj arrives as Object and is cast to
 * ActivityResult only in the two sign-in branches; the splash branch never reads it.
 */
public final class AuthResultCallback implements ActivityResultCallback {
    /** 0: LINE login, 1: Google sign-in, otherwise: restart from the splash screen. */
    private final int callbackType;
    /**
     * Supplies the child FragmentManager for the dialog, the string resources, the view model that
     * receives tokens and errors, and replaceActivity.
     */
    private final SettingFragment fragment;

    public AuthResultCallback(SettingFragment settingFragment, int i) {
        this.callbackType = i;
        this.fragment = settingFragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        // Stays null; it is the token handed to linkLine when the LINE result carries no ID token.
        String str = null;
        switch (this.callbackType) {
            case 0:
                SettingFragment settingFragment = this.fragment;
                int i = SettingFragment.DEFAULT_ARG;
                LineLoginResult lineLoginResult = LineLoginApi.getLoginResultFromIntent(((ActivityResult) obj).getData());
                LineApiResponseCode responseCode = lineLoginResult.getResponseCode();
                // Only SUCCESS starts a link. Every other code, whether the user backed out or the
                // LINE SDK reported an error, falls to default and is shown as cancelled by the
                // user.
                switch (responseCode) {
                    case SUCCESS:
                        FragmentManager childFragmentManager = settingFragment.getChildFragmentManager();
                        // With no child FragmentManager the dialog step is skipped, but the token
                        // is still sent to the view model below.
                        if (childFragmentManager != null) {
                            ProgressDialog progressDialog = LoadingDialogManager.loadingDialog;
                            Unit unit = null;
                            // An existing shared dialog whose isAdded() is false gets show() again.
                            // When isAdded() is true it is dismissed, dropped and replaced by a
                            // fresh ProgressDialog that gets show(). Either way
                            // LoadingDialogManager.loadingDialog ends up holding the dialog passed
                            // the "Loading" tag.
                            if (progressDialog != null) {
                                if (!progressDialog.isAdded()) {
                                    progressDialog.show(childFragmentManager, "Loading");
                                } else {
                                    if (progressDialog.isAdded()) {
                                        progressDialog.dismiss();
                                    }
                                    LoadingDialogManager.loadingDialog = null;
                                    ProgressDialog progressDialog2 = new ProgressDialog();
                                    Bundle bundle = new Bundle();
                                    bundle.putString("content", null);
                                    progressDialog2.setArguments(bundle);
                                    LoadingDialogManager.loadingDialog = progressDialog2;
                                    progressDialog2.show(childFragmentManager, "Loading");
                                }
                                unit = Unit.INSTANCE;
                            }
                            // No shared dialog existed, so a new one is created and registered
                            // before show() is called.
                            if (unit == null) {
                                ProgressDialog progressDialog3 = new ProgressDialog();
                                Bundle bundle2 = new Bundle();
                                bundle2.putString("content", null);
                                progressDialog3.setArguments(bundle2);
                                LoadingDialogManager.loadingDialog = progressDialog3;
                                progressDialog3.show(childFragmentManager, "Loading");
                            }
                        }
                        LineIdToken lineIdToken = lineLoginResult.getLineIdToken();
                        // Example: a result with no ID token yields idToken == null, and
                        // linkLine(null) is still called.
                        String idToken = lineIdToken != null ? lineIdToken.getRawString() : str;
                        settingFragment.getViewModel().linkLine(idToken);
                        break;
                    default:
                        // If getString gives null, the message text becomes "-" so ErrorDisplay is
                        // never built with a null text.
                        String cancelMessage = settingFragment.getString(R.string.cancel_by_user);
                        ErrorDetail errorDetail = new ErrorDetail(null, null, 3);
                        errorDetail.message = new ErrorDisplay(cancelMessage == null ? "-" : cancelMessage, null, null, null, 14);
                        BaseError baseError = new BaseError(null, null, errorDetail, 3);
                        // Posting to errorEvent instead of showing a dialog here routes the error
                        // to LinkStatusObserver type 1, which shows it, dismisses the loading
                        // dialog and clears the event.
                        settingFragment.getViewModel().errorEvent.postValue(baseError);
                        break;
                }
                return;
            case 1:
                SettingFragment settingFragment2 = this.fragment;
                int i2 = SettingFragment.DEFAULT_ARG;
                // The Task holds either the signed-in account or the failure; nothing is thrown
                // until getResult is called.
                Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(((ActivityResult) obj).getData());
                try {
                    // The loading dialog goes up before the Task is checked, so it is also showing
                    // when getResult throws; the error posted in the catch block is what leads to
                    // its dismissal.
                    FragmentManager childFragmentManager2 = settingFragment2.getChildFragmentManager();
                    if (childFragmentManager2 != null) {
                        ProgressDialog progressDialog4 = LoadingDialogManager.loadingDialog;
                        Unit unit2 = null;
                        if (progressDialog4 != null) {
                            if (!progressDialog4.isAdded()) {
                                progressDialog4.show(childFragmentManager2, "Loading");
                            } else {
                                if (progressDialog4.isAdded()) {
                                    progressDialog4.dismiss();
                                }
                                LoadingDialogManager.loadingDialog = null;
                                ProgressDialog progressDialog5 = new ProgressDialog();
                                Bundle bundle3 = new Bundle();
                                bundle3.putString("content", null);
                                progressDialog5.setArguments(bundle3);
                                LoadingDialogManager.loadingDialog = progressDialog5;
                                progressDialog5.show(childFragmentManager2, "Loading");
                            }
                            unit2 = Unit.INSTANCE;
                        }
                        if (unit2 == null) {
                            ProgressDialog progressDialog6 = new ProgressDialog();
                            Bundle bundle4 = new Bundle();
                            bundle4.putString("content", null);
                            progressDialog6.setArguments(bundle4);
                            LoadingDialogManager.loadingDialog = progressDialog6;
                            progressDialog6.show(childFragmentManager2, "Loading");
                        }
                    }
                    // getResult(ApiException.class) rethrows a failed sign-in as ApiException,
                    // which skips linkGoogle and jumps to the catch block.
                    GoogleSignInAccount account = task.getResult(ApiException.class);
                    // A null account, or one without an ID token, reaches linkGoogle as null.
                    settingFragment2.getViewModel().linkGoogle(account == null ? null : account.getIdToken());
                    return;
                } catch (ApiException unused) {
                    String cancelMessage2 = settingFragment2.getString(R.string.cancel_by_user);
                    ErrorDetail errorDetail2 = new ErrorDetail(null, null, 3);
                    errorDetail2.message = new ErrorDisplay(cancelMessage2 == null ? "-" : cancelMessage2, null, null, null, 14);
                    BaseError baseError2 = new BaseError(null, null, errorDetail2, 3);
                    settingFragment2.getViewModel().errorEvent.postValue(baseError2);
                    return;
                }
            default:
                // Any callbackType other than 0 or 1 lands here, for example 2, and replaces the
                // activity with the splash screen without reading obj.
                BaseFragment baseFragment = this.fragment;
                int i3 = SettingFragment.DEFAULT_ARG;
                baseFragment.replaceActivity(SplashScreenActivity.class);
                return;
        }
    }
}
