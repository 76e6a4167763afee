/*
 * Reacts to the three LiveData streams of the Bluecard registration screen in one Observer class,
 * choosing the behaviour by the kind given at construction: setupUI passes 0 for the web-page
 * callback, 1 for the OTP result and 2 for errors. Kind 0 pre-fills the mobile field. Kinds 1 and
 * 2 first close the shared loading dialog in LoadingDialogManager.loadingDialog, which the
 * register click opened, and then either start OtpVerificationActivity or show an error dialog.
 */
package bluecard.register;

import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;

import app.binding.FormBinding;
import app.cafe.model.AuthPurpose;
import app.dialog.LoadingDialogManager;
import app.home.NetworkUtilKt;
import app.permission.BaseFragment;
import app.widget.TextFieldsKt;
import com.or.cafe_amazon.feature.otp_verification.OtpVerificationActivity;
import com.or.cafe_amazon.model.authentication.BluecardInfo;
import com.or.cafe_amazon.model.base.BaseError;
import com.or.cafe_amazon.model.otp.ResultOTP;
import com.or.cafe_amazon.model.web.WebPageCallbackObject;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class RegisterObserver implements Observer {
    public final RegisterWithBluecardFragment fragment;
    /**
     * Selects the branch in onChanged; any value other than 0 or 1, such as the 2 passed for
     * errorEvent, takes the error branch.
     */
    public final int kind;

    public RegisterObserver(RegisterWithBluecardFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0:
                RegisterWithBluecardFragment fragment = this.fragment;
                WebPageCallbackObject callback = (WebPageCallbackObject) obj;
                int flag = RegisterWithBluecardFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(callback, "webPageCallbackObject");
                // The mobile number from the stored web-page callback goes through two
                // NetworkUtilKt helpers before it is written into the mobile field.
                String originalMobileNo = NetworkUtilKt.formatDashedCode(NetworkUtilKt.ifNullOrEmptyDefault(callback.mobileNo, null, 1));
                FormBinding binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.inputOne.setText(originalMobileNo);
                break;
            case 1:
                RegisterWithBluecardFragment fragment2 = this.fragment;
                Pair pair = (Pair) obj;
                int flag2 = RegisterWithBluecardFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                DialogFragment progressDialog = LoadingDialogManager.loadingDialog;
                // Only a dialog that is still added is dismissed, but the static reference is
                // cleared either way, so the next register click creates a fresh dialog.
                if (progressDialog != null && progressDialog.isAdded()) {
                    progressDialog.dismiss();
                }
                LoadingDialogManager.loadingDialog = null;
                BluecardInfo bluecardInfo = (BluecardInfo) pair.getFirst();
                ResultOTP resultOTP = (ResultOTP) pair.getSecond();
                FormBinding binding2 = fragment2.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                EditText editText = binding2.inputOne;
                Intrinsics.checkNotNullExpressionValue(editText, "binding.etMobileNumber");
                // The mobile number passed on is read from the field at launch time, in its
                // displayed form, not taken from the OTP response.
                String mobileNo = TextFieldsKt.getTextString(editText);
                Intent intent = new Intent(fragment2.requireContext(), OtpVerificationActivity.class);
                // The extras carry the register purpose, provider type 1, the Bluecard info and
                // OTP result from the pair (either of which may be null), and the mobile number.
                intent.putExtra("page_type", AuthPurpose.Register.getValue());
                intent.putExtra("provider_type", 1);
                intent.putExtra("bluecard_info", bluecardInfo);
                intent.putExtra("result_otp", resultOTP);
                intent.putExtra("mobile_number", mobileNo);
                fragment2.startActivity(intent);
                break;
            default:
                BaseFragment fragment3 = this.fragment;
                BaseError error = (BaseError) obj;
                int flag3 = RegisterWithBluecardFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(fragment3, "this$0");
                DialogFragment progressDialog2 = LoadingDialogManager.loadingDialog;
                if (progressDialog2 != null && progressDialog2.isAdded()) {
                    progressDialog2.dismiss();
                }
                LoadingDialogManager.loadingDialog = null;
                fragment3.showErrorDialog(error);
                break;
        }
    }
}
