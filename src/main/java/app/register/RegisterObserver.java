/*
 * LiveData observer for the register-info screen whose type, fixed at construction, picks one of
 * three reactions to the posted value. Type 0 takes an uploaded image URL, puts it in
 * customerInfo, copies customerInfo into registerRequest and starts registerCustomer on the view
 * model. Type 1 closes the shared loading dialog and shows a success dialog whose dismissal
 * replaces the activity with the posted destination class. Any other type closes the loading
 * dialog and hands the posted BaseError to the fragment's error dialog.
 */
package app.register;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;

import app.dialog.LoadingDialogManager;
import app.dialog.WarningDialog;
import app.permission.BaseFragment;

import com.or.cafe_amazon.R;
import com.or.cafe_amazon.model.base.BaseError;
import com.or.cafe_amazon.model.register.RequestRegister;

import kotlin.jvm.internal.Intrinsics;

public final class RegisterObserver implements Observer {
    // 0: uploaded image url, 1: destination page after registering, else: error
    public final int type;
    public final RegisterInfoFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                RegisterInfoFragment registerInfoFragment = this.fragment;
                // The cast is unchecked, so an observer of type 0 must be attached to a String
                // stream; the other types likewise expect a Class and a BaseError.
                String str = (String) obj;
                int i = RegisterInfoFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(registerInfoFragment, "this$0");
                // Drops the picked image once the upload has produced a URL. The URL may be
                // null, because the upload success handler passes null when the response or its
                // data is missing.
                registerInfoFragment.pickedImage = null;
                registerInfoFragment.customerInfo.imageProfileUrl = str;
                // customerInfo is copied into the request after the URL is set, so the precheck
                // sends the new image URL.
                registerInfoFragment.registerRequest.customerInfo = registerInfoFragment.customerInfo;
                RequestRegister requestRegister = registerInfoFragment.registerRequest;
                RegisterViewModel viewModel = registerInfoFragment.getViewModel();
                viewModel.registerCustomer(requestRegister);
                return;
            case 1:
                RegisterInfoFragment registerInfoFragment2 = this.fragment;
                Class destinationPage = (Class) obj;
                int i2 = RegisterInfoFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(registerInfoFragment2, "this$0");
                DialogFragment loadingDialog = LoadingDialogManager.loadingDialog;
                // The loading dialog's dismiss() is called only when a dialog exists and its
                // isAdded() is true. The shared reference is nulled in both cases.
                if (loadingDialog != null && loadingDialog.isAdded()) {
                    loadingDialog.dismiss();
                }
                LoadingDialogManager.loadingDialog = null;
                // A null destination throws here, after the loading dialog has already been
                // closed.
                Intrinsics.checkNotNullExpressionValue(destinationPage, "destinationPage");
                String title = registerInfoFragment2.getString(R.string.register_success_title);
                Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.register_success_title)");
                String description = registerInfoFragment2.getString(R.string.register_success_description);
                Intrinsics.checkNotNullExpressionValue(description, "getString(R.string.register_success_description)");
                ReplaceActivityCallback callback = new ReplaceActivityCallback(registerInfoFragment2, destinationPage);
                WarningDialog dialog = new WarningDialog();
                // The listener goes into a static field of WarningDialog, not onto this instance,
                // so a later dialog set up the same way overwrites it; ReplaceActivityCallback's
                // onDismissed calls replaceActivity with the destination.
                WarningDialog.dismissListener = callback;
                Bundle bundle = new Bundle();
                bundle.putInt("icon", R.drawable.ic_popup_accept);
                bundle.putString("title", title);
                bundle.putString("content", description);
                bundle.putString("action_label", null);
                dialog.setArguments(bundle);
                FragmentManager childFragmentManager = registerInfoFragment2.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                // Shown through the child fragment manager, so the dialog belongs to this
                // fragment; the null argument means no tag.
                dialog.show(childFragmentManager, null);
                return;
            default:
                // Held as a BaseFragment because showErrorDialog is reached through that type.
                BaseFragment baseFragment = this.fragment;
                BaseError baseError = (BaseError) obj;
                int i3 = RegisterInfoFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(baseFragment, "this$0");
                DialogFragment loadingDialog2 = LoadingDialogManager.loadingDialog;
                if (loadingDialog2 != null && loadingDialog2.isAdded()) {
                    loadingDialog2.dismiss();
                }
                LoadingDialogManager.loadingDialog = null;
                // The cast accepts null, so a null BaseError is passed on unchanged.
                baseFragment.showErrorDialog(baseError);
                return;
        }
    }

    public RegisterObserver(RegisterInfoFragment registerInfoFragment, int type) {
        this.type = type;
        this.fragment = registerInfoFragment;
    }
}
