/*
 * Runs when a location request needs the user's permission. It puts the host's permission dialog
 * on screen as non-cancelable unless it is already there, then takes down the shared loading
 * dialog. The String argument is not read. The host's permission dialog must be set before this
 * runs, or the lateinit error is thrown.
 */
package app.storemap;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.permission.PermissionDialog;
import app.dialog.LoadingDialogManager;

public final class LocationRequestCallback extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<String, kotlin.Unit> {
    public final StoreMapFragment host;

    public LocationRequestCallback(StoreMapFragment host) {
        super(1);
        this.host = host;
    }

    @Override
    public final kotlin.Unit invoke(String p1) {
        String it = (String) p1;
        Fragment permissionDialog = this.host.permissionDialog;
        if (permissionDialog == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("requestLocationDialog");
            throw null;
        }
        // The isAdded check keeps the same dialog instance from being shown a second time while it
        // is already attached.
        if (!permissionDialog.isAdded()) {
            DialogFragment permissionDialog2 = this.host.permissionDialog;
            if (permissionDialog2 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("requestLocationDialog");
                throw null;
            }
            // Made non-cancelable so back or an outside tap cannot close it, and the user has to
            // answer the dialog.
            permissionDialog2.setCancelable(false);
            StoreMapFragment storeMapFragment = this.host;
            PermissionDialog permissionDialog3 = storeMapFragment.permissionDialog;
            if (permissionDialog3 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("requestLocationDialog");
                throw null;
            }
            FragmentManager childFragmentManager = storeMapFragment.getChildFragmentManager();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
            permissionDialog3.show(childFragmentManager, null);
        }
        DialogFragment loadingDialog = LoadingDialogManager.loadingDialog;
        if (loadingDialog != null && loadingDialog.isAdded()) {
            loadingDialog.dismiss();
        }
        // The static reference is cleared whether or not a dialog was showing, so the next loading
        // path finds null and builds a fresh ProgressDialog.
        LoadingDialogManager.loadingDialog = null;
        return kotlin.Unit.INSTANCE;
    }
}
