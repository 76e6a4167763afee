/*
 * Observes the OTP screen's LiveData results and routes each one to the fragment; kind picks the
 * handling for one source. Every branch first dismisses the shared loading dialog and clears
 * LoadingDialogManager.loadingDialog. Kind 0 passes a ResultOTP to applyOtpResult. Kind 1 uses a
 * ResultOTP to set the reference text and restart the resend countdown. Kind 2 takes a token
 * string and opens registration or password reset according to pageType. Any other kind shows a
 * BaseError and calls setOtpInputState(false).
 */
package otp;

import android.content.Intent;
import android.os.CountDownTimer;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;

import databinding.OtpVerificationBinding;
import app.cafe.model.AuthPurpose;
import app.dialog.LoadingDialogManager;
import app.orderhistory2.CurveUtil;

import com.or.cafe_amazon.feature.register_info.RegisterInfoActivity;
import com.or.cafe_amazon.feature.reset_password.ResetPasswordActivity;
import com.or.cafe_amazon.model.base.BaseError;
import com.or.cafe_amazon.model.otp.ResultOTP;

import kotlin.jvm.internal.Intrinsics;

public final class OtpResultObserver implements Observer {

    /**
     * Fixed per instance. It must match the type the observed LiveData emits, because each branch
     * casts obj1 to its own type and a mismatch throws ClassCastException.
     */
    public final int kind;

    public final OtpVerificationFragment owner;

    public OtpResultObserver(OtpVerificationFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object obj1) {
        switch (kind) {
            case 0: {
                final OtpVerificationFragment fragment = owner;
                final ResultOTP resultOtp = (ResultOTP) obj1;

                int maxOtpLengthCode = OtpVerificationFragment.MAX_OTP_LENGTH_CODE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");

                final DialogFragment loadingDialog = LoadingDialogManager.loadingDialog;
                // The dialog is dismissed only when it is added, but the static reference is
                // cleared either way, so later calls start from null.
                if (loadingDialog != null && loadingDialog.isAdded()) {
                    loadingDialog.dismiss();
                }
                LoadingDialogManager.loadingDialog = null;

                fragment.applyOtpResult(resultOtp);
                break;
            }
            case 1: {
                final OtpVerificationFragment fragment = owner;
                final ResultOTP resultOtp = (ResultOTP) obj1;

                int maxOtpLengthCode = OtpVerificationFragment.MAX_OTP_LENGTH_CODE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");

                final DialogFragment loadingDialog = LoadingDialogManager.loadingDialog;
                if (loadingDialog != null && loadingDialog.isAdded()) {
                    loadingDialog.dismiss();
                }
                LoadingDialogManager.loadingDialog = null;

                // Adds callbackDelayMillis to the server's seconds converted to milliseconds. With
                // a delay of 2000 and resendTimeSeconds of 60, the result is 2000 + 60 * 1000 =
                // 62000. A null result passes null to unboxOrZero in place of the seconds.
                fragment.resendDurationMillis = fragment.callbackDelayMillis + CurveUtil.unboxOrZero(
                        resultOtp == null ? null : Integer.valueOf(resultOtp.resendTimeSeconds)) * 1000;

                final OtpVerificationBinding binding = fragment.binding;
                // binding is set only once the fragment's view exists; an emission before that
                // throws UninitializedPropertyAccessException.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                binding.tvOtpReference.setText(resultOtp == null ? null : resultOtp.otpReference);

                fragment.resendRemainingMillis = fragment.resendDurationMillis;

                // The old timer is cancelled before the new one starts, so two timers never write
                // resendRemainingMillis at the same time.
                final CountDownTimer resendTimer = fragment.resendCountDownTimer;
                if (resendTimer != null) {
                    resendTimer.cancel();
                }

                fragment.resendCountDownTimer = null;

                // Runs before the new timer starts, so the display shows the full duration
                // straight away.
                fragment.updateResendCountDown();

                final ResendTimer newResendTimer =
                        new ResendTimer(fragment, fragment.resendRemainingMillis);
                fragment.resendCountDownTimer = newResendTimer;

                newResendTimer.start();
                fragment.setResendButtonState(false);

                break;
            }
            case 2: {
                final OtpVerificationFragment fragment = owner;
                final String resetPasswordToken = (String) obj1;

                int maxOtpLengthCode = OtpVerificationFragment.MAX_OTP_LENGTH_CODE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");

                final DialogFragment loadingDialog = LoadingDialogManager.loadingDialog;
                if (loadingDialog != null && loadingDialog.isAdded()) {
                    loadingDialog.dismiss();
                }
                LoadingDialogManager.loadingDialog = null;

                // Register is checked first and takes priority; canReset is only computed when
                // that check fails, so at most one activity is launched. ForgetPassword and
                // ResetPassword both lead to ResetPasswordActivity. A null or other pageType
                // launches nothing, though the dialog is still dismissed.
                final Integer num = fragment.pageType;
                int value = AuthPurpose.Register.getValue();

                final boolean canRegister =
                        num != null && num.intValue() == value;

                final boolean canReset;
                if (!canRegister) {
                    value = AuthPurpose.ForgetPassword.getValue();
                    canReset = num != null && num.intValue() == value
                            || num != null && num.intValue() == AuthPurpose.ResetPassword.getValue();
                } else {
                    canReset = false;
                }

                if (canRegister) {
                    final Intent intent = new Intent(fragment.requireContext(), RegisterInfoActivity.class);

                    // The same token string goes out as register_token here and as
                    // reset_password_token in the reset branch.
                    intent.putExtra("register_token", resetPasswordToken);
                    intent.putExtra("mobile_number", fragment.mobileNumber);
                    intent.putExtra("facebook_info", fragment.facebookInfo);
                    intent.putExtra("bluecard_info", fragment.bluecardInfo);
                    intent.putExtra("line_info", fragment.lineInfo);
                    intent.putExtra("google_info", fragment.googleInfo);
                    intent.putExtra("provider_type", fragment.providerType);

                    // The reset branch uses the same launcher, so results from both activities
                    // come back through one callback.
                    fragment.activityResultLauncher.launch(intent);
                }

                if (canReset) {
                    final Integer pageType = fragment.pageType;
                    final Intent intent = new Intent(fragment.requireContext(), ResetPasswordActivity.class);

                    intent.putExtra("page_type", pageType);
                    intent.putExtra("reset_password_token", resetPasswordToken);

                    fragment.activityResultLauncher.launch(intent);
                }

                break;
            }
            // Reached for every kind other than 0, 1 and 2, where obj1 must be a BaseError.
            default: {
                final OtpVerificationFragment fragment = owner;
                final BaseError baseError = (BaseError) obj1;

                int maxOtpLengthCode = OtpVerificationFragment.MAX_OTP_LENGTH_CODE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");

                final DialogFragment loadingDialog = LoadingDialogManager.loadingDialog;
                if (loadingDialog != null && loadingDialog.isAdded()) {
                    loadingDialog.dismiss();
                }
                LoadingDialogManager.loadingDialog = null;

                fragment.showErrorDialog(baseError);
                fragment.setOtpInputState(false);
                break;
            }
        }
    }

}
