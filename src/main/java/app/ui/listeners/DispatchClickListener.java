/*
 * One listener class serves four kinds of click: each constructor stores a target and a payload
 * and fixes a mode, and onClick casts both back according to that mode. Mode 0 forwards to a
 * static LoginButton helper, modes 1 and 2 show the shared loading dialog and hand the typed
 * passwords to the fragment's view model, and mode 3 passes a banner to a listener. Fields are
 * final and set together, so each cast matches the constructor that chose the mode.
 */
package app.ui.listeners;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentManager;

import app.banner3.BannerAdapter;
import app.binding.ResetPasswordBinding;
import app.binding.SetupPasswordBinding;
import app.dialog.LoadingDialogManager;
import app.dialog.ProgressDialog;
import app.resetpassword.ResetPasswordFragment;
import app.widget.TextFieldsKt;

import com.linecorp.linesdk.widget.LoginButton;
import com.or.cafe_amazon.model.banner.Banner;
import com.or.cafe_amazon.model.register.RequestRegister;

import kotlin.text.StringsKt;

import register.SetupPasswordFragment;

public final class DispatchClickListener implements View.OnClickListener {

    /**
     * Its type depends on mode: a LoginButton, a ResetPasswordFragment, a SetupPasswordFragment or
     * a banner click listener.
     */
    public final Object target;

    /**
     * Paired with target by mode: a click listener, a string, a register request or a banner.
     */
    public final Object payload;

    /**
     * Set only by the constructors, to 0 through 3; onClick handles 3 in its default branch.
     */
    public final int mode;

    public DispatchClickListener(LoginButton target, View.OnClickListener payload) {
        this.mode = 0;
        this.target = target;
        this.payload = payload;
    }

    public DispatchClickListener(ResetPasswordFragment target, String payload) {
        this.mode = 1;
        this.target = target;
        this.payload = payload;
    }

    public DispatchClickListener(SetupPasswordFragment target, RequestRegister payload) {
        this.mode = 2;
        this.target = target;
        this.payload = payload;
    }

    public DispatchClickListener(BannerAdapter.OnBannerClickListener target, Banner payload) {
        this.mode = 3;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                // Delegates to the static LoginButton.e with the stored button, the stored
                // listener and the clicked view.
                LoginButton.e((LoginButton) target, (View.OnClickListener) payload, view);
                break;
            case 1: {
                ResetPasswordFragment fragment = (ResetPasswordFragment) target;
                String value = (String) payload;
                FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                // Without a child fragment manager no dialog is shown, but the reset request below
                // is still sent.
                if (childFragmentManager != null) {
                    // Show the loading dialog, replacing one that is already shown
                    ProgressDialog current = LoadingDialogManager.loadingDialog;
                    if (current == null) {
                        ProgressDialog dialog = new ProgressDialog();
                        Bundle bundle = new Bundle();
                        bundle.putString("content", null);
                        dialog.setArguments(bundle);
                        // Stored in the shared static field before showing, so a later click from
                        // either fragment finds it and reuses or replaces it.
                        LoadingDialogManager.loadingDialog = dialog;
                        dialog.show(childFragmentManager, "Loading");
                    } else if (!current.shown) {
                        current.show(childFragmentManager, "Loading");
                    } else {
                        current.dismiss();
                        // Cleared before the new dialog is built, so the field does not keep
                        // pointing at the dismissed one.
                        LoadingDialogManager.loadingDialog = null;
                        ProgressDialog dialog = new ProgressDialog();
                        Bundle bundle = new Bundle();
                        bundle.putString("content", null);
                        dialog.setArguments(bundle);
                        LoadingDialogManager.loadingDialog = dialog;
                        dialog.show(childFragmentManager, "Loading");
                    }
                }
                ResetPasswordBinding binding = fragment.binding;
                EditText password = (EditText) binding.etPassword;
                // Both fields are trimmed here, so "  abc " is sent as "abc"; mode 2 sends the
                // text untrimmed.
                String passwordText = StringsKt.trim(TextFieldsKt.getTextString(password)).toString();
                ResetPasswordBinding binding1 = fragment.binding;
                EditText confirmPassword = binding1.etConfirmPassword;
                String confirmPasswordText = StringsKt.trim(TextFieldsKt.getTextString(confirmPassword)).toString();
                // The string payload from the constructor goes first, followed by the two trimmed
                // passwords.
                fragment.getViewModel().resetPassword(value, passwordText, confirmPasswordText);
                break;
            }
            case 2: {
                SetupPasswordFragment fragment = (SetupPasswordFragment) target;
                RequestRegister request = (RequestRegister) payload;
                // Same dialog handling as mode 1; the register call below runs whether or not the
                // dialog could be shown.
                FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                if (childFragmentManager != null) {
                    // Show the loading dialog, replacing one that is already shown
                    ProgressDialog current = LoadingDialogManager.loadingDialog;
                    if (current == null) {
                        ProgressDialog dialog = new ProgressDialog();
                        Bundle bundle = new Bundle();
                        bundle.putString("content", null);
                        dialog.setArguments(bundle);
                        LoadingDialogManager.loadingDialog = dialog;
                        dialog.show(childFragmentManager, "Loading");
                    } else if (!current.shown) {
                        current.show(childFragmentManager, "Loading");
                    } else {
                        current.dismiss();
                        LoadingDialogManager.loadingDialog = null;
                        ProgressDialog dialog = new ProgressDialog();
                        Bundle bundle = new Bundle();
                        bundle.putString("content", null);
                        dialog.setArguments(bundle);
                        LoadingDialogManager.loadingDialog = dialog;
                        dialog.show(childFragmentManager, "Loading");
                    }
                }
                SetupPasswordBinding binding = fragment.binding;
                EditText password = (EditText) binding.etPassword;
                String passwordText = TextFieldsKt.getTextString(password);
                SetupPasswordBinding binding1 = fragment.binding;
                EditText confirmPassword = (EditText) binding1.etConfirmPassword;
                String confirmPasswordText = TextFieldsKt.getTextString(confirmPassword);
                // A null request still reaches registerUser; these checks only skip writing the
                // passwords into it.
                if (request != null) {
                    request.password = passwordText;
                }
                if (request != null) {
                    request.confirmPassword = confirmPasswordText;
                }
                fragment.getViewModel().registerUser(request);
                break;
            }
            default: {
                BannerAdapter.OnBannerClickListener listener = (BannerAdapter.OnBannerClickListener) target;
                Banner banner = (Banner) payload;
                // With a null listener the click does nothing; the banner itself is passed on even
                // if null.
                if (listener != null) {
                    listener.onBannerClick(banner);
                }
                break;
            }
        }
    }
}
