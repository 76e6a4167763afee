/*
 * Handles the location-denied path as a one-argument Kotlin function. It shows the fragment's
 * infoDialog, a PermissionDialog, as a non-cancelable dialog unless it is already added, then
 * dismisses and clears the shared loading dialog. Each read of infoDialog throws an
 * uninitialized-property exception, under the name requestLocationDialog, if the field is unset.
 */
package app.delivery;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.dialog.LoadingDialogManager;
import app.permission.PermissionDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LocationDeniedCallback extends Lambda implements Function1 {
    public final DeliveryAddressMapFragment fragment;

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        Fragment requestDialog = this.fragment.infoDialog;
        if (requestDialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("requestLocationDialog");
            throw null;
        }
        // The isAdded check keeps the same dialog fragment from being added a second time, which
        // the fragment manager rejects with an exception.
        if (!requestDialog.isAdded()) {
            DialogFragment fragment = this.fragment.infoDialog;
            if (fragment == null) {
                Intrinsics.throwUninitializedPropertyAccessException("requestLocationDialog");
                throw null;
            }
            // Once non-cancelable, the dialog does not close on back press or on a tap outside it.
            fragment.setCancelable(false);
            PermissionDialog permissionDialog = this.fragment.infoDialog;
            if (permissionDialog == null) {
                Intrinsics.throwUninitializedPropertyAccessException("requestLocationDialog");
                throw null;
            }
            FragmentManager childFragmentManager = this.fragment.getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
            // The dialog is shown on the child fragment manager with no tag, so it is tied to this
            // fragment rather than to the activity.
            permissionDialog.show(childFragmentManager, null);
        }
        DialogFragment loadingDialog = LoadingDialogManager.loadingDialog;
        if (loadingDialog != null && loadingDialog.isAdded()) {
            loadingDialog.dismiss();
        }
        LoadingDialogManager.loadingDialog = null;
        return Unit.INSTANCE;
    }

    public LocationDeniedCallback(DeliveryAddressMapFragment deliveryAddressMapFragment) {
        super(1);
        this.fragment = deliveryAddressMapFragment;
    }
}
