/*
 * Handles a failed location request by showing the fragment's location permission dialog, if it is
 * not already added, and then closing the shared loading dialog. The dialog comes from the
 * fragment's late-initialized requestLocationDialog property, and the String argument is cast but
 * not otherwise used.
 */
package checkout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.dialog.LoadingDialogManager;
import app.permission.PermissionDialog;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class LocationFailedCallback extends Lambda implements Function1 {

    public final CheckoutFragment fragment;

    public LocationFailedCallback(CheckoutFragment checkoutFragment) {
        super(1);
        this.fragment = checkoutFragment;
    }

    @Override
    public Object invoke(Object obj) {
        String string = (String) obj;
        PermissionDialog permissionDialog = this.fragment.requestLocationDialog;
        if (permissionDialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("requestLocationDialog");
            throw null;
        } else if (!permissionDialog.isAdded()) {
            PermissionDialog permissionDialog2 = this.fragment.requestLocationDialog;
            if (permissionDialog2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("requestLocationDialog");
                throw null;
            }
            // Made non-cancelable, so back presses and outside touches cannot close it, and the
            // user must respond through the dialog itself.
            permissionDialog2.setCancelable(false);
            CheckoutFragment checkoutFragment = this.fragment;
            PermissionDialog permissionDialog3 = checkoutFragment.requestLocationDialog;
            if (permissionDialog3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("requestLocationDialog");
                throw null;
            }
            FragmentManager childFragmentManager = checkoutFragment.getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
            permissionDialog3.show(childFragmentManager, null);
        }
        // The loading dialog is dismissed only when it is added, and the slot is then emptied so
        // that the next loading step builds a fresh dialog.
        DialogFragment progressDialog = LoadingDialogManager.loadingDialog;
        if (progressDialog != null && progressDialog.isAdded()) {
            progressDialog.dismiss();
        }
        LoadingDialogManager.loadingDialog = null;
        return Unit.INSTANCE;
    }
}
