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

import pf.m_2;

/**
 * One callback serves both sign-in launchers. Each result ends in exactly one of two outcomes: a
 * token, possibly null, passed to the view model, or a cancel_by_user error posted to loginError.
 */
public final class SignInResultHandler implements ActivityResultCallback {
    // 0 handles the LINE login result, any other value the Google sign-in result
    public final int type;
    public final LoginFragment fragment;

    @Override
    public final void onActivityResult(Object obj) {
        String str = null;
        switch (type) {
            case 0:
                LoginFragment loginFragment = this.fragment;
                ActivityResult result = (ActivityResult) obj;
                int placeholderId = LoginFragment.PLACEHOLDER_ID;
                Intent data = result.H;
                LineLoginResult result2 = LineLoginApi.getLoginResultFromIntent(data);
                int i2 = LoginFragment.WhenMappings.$EnumSwitchMapping$0[result2.G.ordinal()];
                // Only mapping value 1 goes on to log in. Every other LINE status, not just a
                // cancel, is reported below as cancelled by the user.
                if (i2 == 1) {
                    FragmentManager childFragmentManager = loginFragment.getChildFragmentManager();
                    // Without a child fragment manager no dialog is shown, but the login call
                    // below still runs.
                    if (childFragmentManager != null) {
                        // Show the loading dialog, replacing one that is already showing
                        ProgressDialog currentDialog = LoadingDialogManager.loadingDialog;
                        m_2 shown;
                        // shown stays null only when no dialog was stored, and that triggers the
                        // fresh dialog created after this block.
                        if (currentDialog == null) {
                            shown = null;
                        } else {
                            boolean showing = currentDialog.N;
                            // A stored dialog that is not showing is reused as is rather than
                            // rebuilt.
                            if (!showing) {
                                currentDialog.h(childFragmentManager, "Loading");
                            } else {
                                if (showing) {
                                    currentDialog.c();
                                }
                                // The static field is cleared before the replacement is stored, so
                                // it never points at the dialog handled just above.
                                LoadingDialogManager.loadingDialog = null;
                                ProgressDialog newDialog = new ProgressDialog();
                                Bundle bundle = new Bundle();
                                // The content argument is always null on this path.
                                bundle.putString("content", null);
                                newDialog.setArguments(bundle);
                                LoadingDialogManager.loadingDialog = newDialog;
                                newDialog.h(childFragmentManager, "Loading");
                            }
                            shown = m_2.a;
                        }
                        if (shown == null) {
                            ProgressDialog newDialog = new ProgressDialog();
                            Bundle bundle = new Bundle();
                            bundle.putString("content", null);
                            newDialog.setArguments(bundle);
                            LoadingDialogManager.loadingDialog = newDialog;
                            newDialog.h(childFragmentManager, "Loading");
                        }
                    }
                    // The ID token may be absent. loginWithLine then gets null rather than being
                    // skipped.
                    LineIdToken lineIdToken = result2.J;
                    if (lineIdToken != null) {
                        str = lineIdToken.G;
                    }
                    loginFragment.getViewModel().loginWithLine(str);
                    return;
                }
                // If the resource lookup gives null, "-" is displayed instead.
                String string = loginFragment.getString(R.string.cancel_by_user);
                ErrorDetail errorDetail = new ErrorDetail(null, null, 3);
                errorDetail.errorDisplay = new ErrorDisplay(string == null ? "-" : string, null, null, null, 14);
                BaseError baseError = new BaseError(null, null, errorDetail, 3);
                loginFragment.getViewModel().loginError.l(baseError);
                return;
            default:
                LoginFragment loginFragment2 = this.fragment;
                ActivityResult result3 = (ActivityResult) obj;
                int placeholderId2 = LoginFragment.PLACEHOLDER_ID;
                // The task is obtained outside the try, so only failures inside the block reach
                // the catch below.
                q6.i_2<GoogleSignInAccount> task = a5.a_2.b(result3.H);
                try {
                    FragmentManager childFragmentManager2 = loginFragment2.getChildFragmentManager();
                    if (childFragmentManager2 != null) {
                        // Show the loading dialog, replacing one that is already showing
                        ProgressDialog currentDialog = LoadingDialogManager.loadingDialog;
                        m_2 shown;
                        if (currentDialog == null) {
                            shown = null;
                        } else {
                            boolean showing = currentDialog.N;
                            if (!showing) {
                                currentDialog.h(childFragmentManager2, "Loading");
                            } else {
                                if (showing) {
                                    currentDialog.c();
                                }
                                LoadingDialogManager.loadingDialog = null;
                                ProgressDialog newDialog = new ProgressDialog();
                                Bundle bundle = new Bundle();
                                bundle.putString("content", null);
                                newDialog.setArguments(bundle);
                                LoadingDialogManager.loadingDialog = newDialog;
                                newDialog.h(childFragmentManager2, "Loading");
                            }
                            shown = m_2.a;
                        }
                        if (shown == null) {
                            ProgressDialog newDialog = new ProgressDialog();
                            Bundle bundle = new Bundle();
                            bundle.putString("content", null);
                            newDialog.setArguments(bundle);
                            LoadingDialogManager.loadingDialog = newDialog;
                            newDialog.h(childFragmentManager2, "Loading");
                        }
                    }
                    // An e5.a_2 raised here comes after the loading dialog was already shown
                    // above.
                    GoogleSignInAccount account = task.k(e5.a_2.class);
                    if (account != null) {
                        str = account.I;
                    }
                    loginFragment2.getViewModel().loginWithGoogle(str);
                    return;
                } catch (e5.a_2 e) {
                    String string2 = loginFragment2.getString(R.string.cancel_by_user);
                    ErrorDetail errorDetail2 = new ErrorDetail(null, null, 3);
                    errorDetail2.errorDisplay = new ErrorDisplay(string2 == null ? "-" : string2, null, null, null, 14);
                    BaseError baseError2 = new BaseError(null, null, errorDetail2, 3);
                    loginFragment2.getViewModel().loginError.l(baseError2);
                    return;
                }
        }
    }

    /**
     * type picks the branch in onActivityResult.
     */
    public SignInResultHandler(LoginFragment loginFragment, int i) {
        this.type = i;
        this.fragment = loginFragment;
    }
}
