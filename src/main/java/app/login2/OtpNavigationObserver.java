/*
 * Reacts to an OTP result by opening OtpVerificationActivity with everything the next screen
 * needs. The constructor captures the page type, the provider type and four provider info objects.
 * onChanged dismisses the shared loading dialog, reads the number currently typed in the
 * fragment's mobile field, and packs all of it with the ResultOTP into the launch intent. The
 * fragment's binding must be set when a result arrives.
 */
package app.login2;

import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;

import com.or.cafe_amazon.feature.otp_verification.OtpVerificationActivity;
import com.or.cafe_amazon.model.authentication.BluecardInfo;
import com.or.cafe_amazon.model.authentication.FacebookInfo;
import com.or.cafe_amazon.model.authentication.GoogleInfo;
import com.or.cafe_amazon.model.authentication.LineInfo;
import com.or.cafe_amazon.model.otp.ResultOTP;

import app.binding.FragmentMobileVerificationBinding;
import kotlin.jvm.internal.Intrinsics;
import app.dialog.LoadingDialogManager;
import app.home.NetworkUtilKt;
import app.widget.TextFieldsKt;

public final class OtpNavigationObserver implements Observer {
    public final MobileVerificationFragment fragment;
    /**
     * Any of the four info objects may be null; each is put into the intent as given, under its
     * own key.
     */
    public final BluecardInfo bluecardInfo;
    public final FacebookInfo facebookInfo;
    public final GoogleInfo googleInfo;
    public final LineInfo lineInfo;
    /**
     * Passing this Integer picks Intent.putExtra(String, Serializable), so the value is stored as
     * a boxed Integer and a null page type is accepted.
     */
    public final Integer pageType;
    public final int providerType;

    public OtpNavigationObserver(MobileVerificationFragment mobileVerificationFragment, Integer pageType, int providerType, FacebookInfo facebookInfo, BluecardInfo bluecardInfo, LineInfo lineInfo, GoogleInfo googleInfo) {
        this.fragment = mobileVerificationFragment;
        this.pageType = pageType;
        this.providerType = providerType;
        this.facebookInfo = facebookInfo;
        this.bluecardInfo = bluecardInfo;
        this.lineInfo = lineInfo;
        this.googleInfo = googleInfo;
    }

    @Override
    public final void onChanged(Object value) {
        MobileVerificationFragment mobileVerificationFragment = this.fragment;
        Integer pageType = this.pageType;
        int providerType = this.providerType;
        FacebookInfo facebookInfo = this.facebookInfo;
        BluecardInfo bluecardInfo = this.bluecardInfo;
        LineInfo lineInfo = this.lineInfo;
        GoogleInfo googleInfo = this.googleInfo;
        ResultOTP resultOTP = (ResultOTP) value;
        int defaultPage = MobileVerificationFragment.DEFAULT_PAGE;
        Intrinsics.checkNotNullParameter(mobileVerificationFragment, "this$0");
        // The dialog is dismissed only when it exists and is attached, but the static reference is
        // cleared in every case, so LoadingDialogManager.loadingDialog is null before the next
        // screen opens.
        DialogFragment loadingDialog = LoadingDialogManager.loadingDialog;
        if (loadingDialog != null && loadingDialog.isAdded()) {
            loadingDialog.dismiss();
        }
        LoadingDialogManager.loadingDialog = null;
        // providerType is boxed so it goes through the same Serializable overload as pageType
        // instead of putExtra(String, int).
        Integer providerTypeValue = Integer.valueOf(providerType);
        FragmentMobileVerificationBinding mainScreenBinding = mobileVerificationFragment.binding;
        if (mainScreenBinding != null) {
            EditText editText = (EditText) mainScreenBinding.etMobileNumber;
            Intrinsics.checkNotNullExpressionValue(editText, "binding.etMobileNumber");
            // The number is read from the field at this moment, not from the stored card info, so
            // an edit by the user is what gets sent; it is dash-formatted first.
            String mobileNumber = NetworkUtilKt.formatDashedCode(TextFieldsKt.getTextString(editText));
            Intent intent = new Intent(mobileVerificationFragment.requireContext(), OtpVerificationActivity.class);
            intent.putExtra("page_type", pageType);
            intent.putExtra("provider_type", providerTypeValue);
            intent.putExtra("bluecard_info", bluecardInfo);
            intent.putExtra("facebook_info", facebookInfo);
            intent.putExtra("line_info", lineInfo);
            intent.putExtra("google_info", googleInfo);
            intent.putExtra("result_otp", resultOTP);
            intent.putExtra("mobile_number", mobileNumber);
            // Launched through the fragment's resultLauncher with no launch options, so the result
            // comes back to that launcher's callback.
            mobileVerificationFragment.resultLauncher.launch(intent, null);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
