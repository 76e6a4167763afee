/*
 * Handles activity results that return to the login fragment from external sign-in screens, with
 * type choosing between the LINE and Google paths. On success each path shows the shared loading
 * dialog, reads an ID token from the result and passes it to the fragment's view model through
 * loginWithLine or loginWithGoogle. On failure it instead posts a BaseError built from the
 * cancel_by_user string to the view model's loginError. Nothing in this class dismisses the
 * loading dialog once it is shown.
 */
package app.login;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.linecorp.linesdk.LineIdToken;
import com.linecorp.linesdk.auth.LineLoginApi;
import com.linecorp.linesdk.auth.LineLoginResult;
import com.or.cafe_amazon.R;
import com.or.cafe_amazon.model.base.BaseError;
import com.or.cafe_amazon.model.base.ErrorDetail;
import com.or.cafe_amazon.model.base.ErrorDisplay;

import app.dialog.LoadingDialogManager;
import app.dialog.ProgressDialog;

import kotlin.Unit;

public final class SignInResultHandler implements ActivityResultCallback {
    // 0 handles the LINE login result, any other value the Google sign-in result
    public final int type;
    public final LoginFragment fragment;

    @Override
    public final void onActivityResult(Object obj) {
        // str starts null and stays null when no token is found, so the view model can receive a
        // null token from either path.
        String str = null;
        switch (type) {
            case 0:
                LoginFragment loginFragment = this.fragment;
                ActivityResult result = (ActivityResult) obj;
                int placeholderId = LoginFragment.PLACEHOLDER_ID;
                Intent data = result.getData();
                LineLoginResult result2 = LineLoginApi.getLoginResultFromIntent(data);
                // WhenMappings turns the response code enum into a switch index. Only index 1
                // takes the success path; every other code, errors included, falls through to the
                // user-cancel error below.
                int i2 = LoginFragment.WhenMappings.$EnumSwitchMapping$0[result2.getResponseCode().ordinal()];
                if (i2 == 1) {
                    FragmentManager childFragmentManager = loginFragment.getChildFragmentManager();
                    if (childFragmentManager != null) {
                        // Show the loading dialog, replacing one that is already showing
                        ProgressDialog currentDialog = LoadingDialogManager.loadingDialog;
                        Unit shown;
                        // There are three cases. With no dialog yet, the shown == null block below
                        // creates one. An existing dialog that is not added is shown as it is. One
                        // that is already added is dismissed and replaced by a new ProgressDialog
                        // with null content. In every case LoadingDialogManager.loadingDialog ends
                        // up referencing the dialog being shown.
                        if (currentDialog == null) {
                            shown = null;
                        } else {
                            boolean showing = currentDialog.isAdded();
                            if (!showing) {
                                currentDialog.show(childFragmentManager, "Loading");
                            } else {
                                if (showing) {
                                    currentDialog.dismiss();
                                }
                                LoadingDialogManager.loadingDialog = null;
                                ProgressDialog newDialog = new ProgressDialog();
                                Bundle bundle = new Bundle();
                                bundle.putString("content", null);
                                newDialog.setArguments(bundle);
                                LoadingDialogManager.loadingDialog = newDialog;
                                newDialog.show(childFragmentManager, "Loading");
                            }
                            shown = Unit.INSTANCE;
                        }
                        // shown is null only when no dialog existed, so this builds the first one
                        // and stores it where other handlers can later dismiss it.
                        if (shown == null) {
                            ProgressDialog newDialog = new ProgressDialog();
                            Bundle bundle = new Bundle();
                            bundle.putString("content", null);
                            newDialog.setArguments(bundle);
                            LoadingDialogManager.loadingDialog = newDialog;
                            newDialog.show(childFragmentManager, "Loading");
                        }
                    }
                    // A missing ID token leaves str null, yet loginWithLine is still called, so
                    // the view model handles the absent token.
                    LineIdToken lineIdToken = result2.getLineIdToken();
                    if (lineIdToken != null) {
                        str = lineIdToken.getRawString();
                    }
                    loginFragment.getViewModel().loginWithLine(str);
                    return;
                }
                String string = loginFragment.getString(R.string.cancel_by_user);
                ErrorDetail errorDetail = new ErrorDetail(null, null, 3);
                // A null string resource falls back to "-", so the displayed message is never
                // null.
                errorDetail.setDisplay(new ErrorDisplay(string == null ? "-" : string, null, null, null, 14));
                BaseError baseError = new BaseError(null, null, errorDetail, 3);
                // postValue delivers the error to observers later on the main thread. If it is
                // called again before delivery, only the latest value arrives.
                loginFragment.getViewModel().loginError.postValue(baseError);
                return;
            default:
                LoginFragment loginFragment2 = this.fragment;
                ActivityResult result3 = (ActivityResult) obj;
                int placeholderId2 = LoginFragment.PLACEHOLDER_ID;
                // For a sign-in result intent the returned Task is already complete, so getResult
                // below reads it without blocking.
                com.google.android.gms.tasks.Task<GoogleSignInAccount> task = com.google.android.gms.auth.api.signin.GoogleSignIn.getSignedInAccountFromIntent(result3.getData());
                try {
                    FragmentManager childFragmentManager2 = loginFragment2.getChildFragmentManager();
                    if (childFragmentManager2 != null) {
                        // Show the loading dialog, replacing one that is already showing
                        ProgressDialog currentDialog = LoadingDialogManager.loadingDialog;
                        Unit shown;
                        // This is the same three-case loading dialog handling as the LINE path:
                        // create one if none exists, show it if it is not added, replace it if it
                        // is already added.
                        if (currentDialog == null) {
                            shown = null;
                        } else {
                            boolean showing = currentDialog.isAdded();
                            if (!showing) {
                                currentDialog.show(childFragmentManager2, "Loading");
                            } else {
                                if (showing) {
                                    currentDialog.dismiss();
                                }
                                LoadingDialogManager.loadingDialog = null;
                                ProgressDialog newDialog = new ProgressDialog();
                                Bundle bundle = new Bundle();
                                bundle.putString("content", null);
                                newDialog.setArguments(bundle);
                                LoadingDialogManager.loadingDialog = newDialog;
                                newDialog.show(childFragmentManager2, "Loading");
                            }
                            shown = Unit.INSTANCE;
                        }
                        if (shown == null) {
                            ProgressDialog newDialog = new ProgressDialog();
                            Bundle bundle = new Bundle();
                            bundle.putString("content", null);
                            newDialog.setArguments(bundle);
                            LoadingDialogManager.loadingDialog = newDialog;
                            newDialog.show(childFragmentManager2, "Loading");
                        }
                    }
                    // getResult throws ApiException when sign-in did not succeed, which jumps to
                    // the catch. The loading dialog is already up at that point, and the catch
                    // does not touch it.
                    GoogleSignInAccount account = task.getResult(com.google.android.gms.common.api.ApiException.class);
                    if (account != null) {
                        // getIdToken returns null unless the sign-in options requested an ID
                        // token. In that case str stays null and loginWithGoogle receives null.
                        str = account.getIdToken();
                    }
                    loginFragment2.getViewModel().loginWithGoogle(str);
                    return;
                } catch (com.google.android.gms.common.api.ApiException e) {
                    String string2 = loginFragment2.getString(R.string.cancel_by_user);
                    ErrorDetail errorDetail2 = new ErrorDetail(null, null, 3);
                    errorDetail2.setDisplay(new ErrorDisplay(string2 == null ? "-" : string2, null, null, null, 14));
                    BaseError baseError2 = new BaseError(null, null, errorDetail2, 3);
                    loginFragment2.getViewModel().loginError.postValue(baseError2);
                    return;
                }
        }
    }

    /**
     * Binds the result-path selector and the fragment whose view model and child fragment manager
     * both paths use.
     */
    public SignInResultHandler(LoginFragment loginFragment, int i) {
        this.type = i;
        this.fragment = loginFragment;
    }
}
