/*
 * Observer of a Unit-valued signal that closes the shared loading dialog, copies the fragment's
 * customerInfo into its registerRequest and opens SetupPasswordActivity. The bluecard info, mobile
 * number and fragment are fixed at construction, and the extras is_bluecard, mobile_number and
 * request_register carry them to the next screen.
 */
package app.register;

import android.content.Intent;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;

import app.dialog.LoadingDialogManager;

import kotlin.Unit;

import com.or.cafe_amazon.feature.setup_password.SetupPasswordActivity;
import com.or.cafe_amazon.model.authentication.BluecardInfo;

import kotlin.jvm.internal.Intrinsics;

public final class SetupPasswordNavigator implements Observer {
    public final RegisterInfoFragment fragment;
    public final BluecardInfo bluecardInfo;
    public final String mobileNumber;

    @Override
    public final void onChanged(Object obj) {
        BluecardInfo bluecardInfo = this.bluecardInfo;
        RegisterInfoFragment registerInfoFragment = this.fragment;
        String str = this.mobileNumber;
        Unit unit = (Unit) obj;
        int i = RegisterInfoFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(registerInfoFragment, "this$0");
        // Only null or non-null matters here: any BluecardInfo object, whatever it holds, sends
        // is_bluecard as true.
        boolean isBluecard = bluecardInfo != null;
        DialogFragment loadingDialog = LoadingDialogManager.loadingDialog;
        if (loadingDialog != null && loadingDialog.isAdded()) {
            loadingDialog.dismiss();
        }
        LoadingDialogManager.loadingDialog = null;
        // The copy is made before the Intent is built, so the request put in the extras holds the
        // latest customer details.
        registerInfoFragment.registerRequest.customerInfo = registerInfoFragment.customerInfo;
        Intent intent = new Intent(registerInfoFragment.requireContext(), SetupPasswordActivity.class);
        intent.putExtra("is_bluecard", isBluecard);
        intent.putExtra("mobile_number", str);
        // The request is passed as a whole object extra, so RequestRegister must be a type that
        // putExtra accepts.
        intent.putExtra("request_register", registerInfoFragment.registerRequest);
        registerInfoFragment.startActivity(intent);
    }

    public SetupPasswordNavigator(BluecardInfo bluecardInfo, RegisterInfoFragment registerInfoFragment, String str) {
        this.bluecardInfo = bluecardInfo;
        this.fragment = registerInfoFragment;
        this.mobileNumber = str;
    }
}
