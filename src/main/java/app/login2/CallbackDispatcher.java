/*
 * One lifecycle Observer class serves two streams for MobileVerificationFragment and picks its
 * behaviour by the type given at construction. Type 0 takes a web page callback and writes its
 * mobile number, dash-formatted, into the mobile-number field. Any other type takes a BaseError,
 * clears the shared loading dialog and shows the error through the fragment.
 */
package app.login2;

import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;

import app.binding.FragmentMobileVerificationBinding;
import kotlin.jvm.internal.Intrinsics;
import app.dialog.LoadingDialogManager;
import app.home.NetworkUtilKt;
import app.permission.BaseFragment;

import com.or.cafe_amazon.model.base.BaseError;
import com.or.cafe_amazon.model.web.WebPageCallbackObject;

public final class CallbackDispatcher implements Observer {
    /**
     * Selects the branch in onChanged: 0 for web page callbacks, every other value for errors. The
     * value must have the matching type, or the cast throws ClassCastException.
     */
    public final int type;
    public final MobileVerificationFragment fragment;

    public CallbackDispatcher(MobileVerificationFragment mobileVerificationFragment, int type) {
        this.type = type;
        this.fragment = mobileVerificationFragment;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.type) {
            case 0:
                MobileVerificationFragment mobileVerificationFragment = this.fragment;
                WebPageCallbackObject webPageCallbackObject = (WebPageCallbackObject) value;
                int defaultPage = MobileVerificationFragment.DEFAULT_PAGE;
                Intrinsics.checkNotNullParameter(mobileVerificationFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(webPageCallbackObject, "webPageCallbackObject");
                // The mobile number goes through ifNullOrEmptyDefault before it is formatted; the
                // field's text is replaced, not appended to.
                String formatDashedCode = NetworkUtilKt.formatDashedCode(NetworkUtilKt.ifNullOrEmptyDefault(webPageCallbackObject.mobileNo, null, 1));
                FragmentMobileVerificationBinding mainScreenBinding = mobileVerificationFragment.binding;
                if (mainScreenBinding != null) {
                    ((EditText) mainScreenBinding.etMobileNumber).setText(formatDashedCode);
                    return;
                } else {
                    // Throws if the fragment's binding is not set yet; the throw null is never
                    // reached.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            default:
                // The fragment is used here only as a BaseFragment, for showErrorDialog.
                BaseFragment baseFragment = this.fragment;
                BaseError baseError = (BaseError) value;
                int defaultPageIndex = MobileVerificationFragment.DEFAULT_PAGE;
                Intrinsics.checkNotNullParameter(baseFragment, "this$0");
                // dismiss() runs only when the shared dialog exists and isAdded() is true. The
                // static reference is cleared either way, and before the error dialog is shown.
                DialogFragment loadingDialog = LoadingDialogManager.loadingDialog;
                if (loadingDialog != null && loadingDialog.isAdded()) {
                    loadingDialog.dismiss();
                }
                LoadingDialogManager.loadingDialog = null;
                baseFragment.showErrorDialog(baseError);
                return;
        }
    }
}
