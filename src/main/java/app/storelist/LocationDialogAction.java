/*
 * Callback that ignores its String argument, shows the fragment's location permission dialog if it
 * is not already added, then dismisses and clears the shared loading dialog. requestLocationDialog
 * must be assigned before this runs; each read of it throws UninitializedPropertyAccessException
 * while it is unset.
 */
package app.storelist;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.dialog.LoadingDialogManager;
import app.dialog.ProgressDialog;
import app.permission.PermissionDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LocationDialogAction extends Lambda<Unit> implements Function1<String, Unit> {
    public final StoreListFragment fragment;

    public LocationDialogAction(StoreListFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke(String str) {
        Fragment fragment = this.fragment.requestLocationDialog;
        if (fragment == null) {
            Intrinsics.throwUninitializedPropertyAccessException("requestLocationDialog");
            fragment = null;
        }
        // This guard keeps the same dialog instance from being shown a second time when the
        // callback fires again.
        if (!fragment.isAdded()) {
            PermissionDialog dialogFragment = this.fragment.requestLocationDialog;
            if (dialogFragment == null) {
                Intrinsics.throwUninitializedPropertyAccessException("requestLocationDialog");
                dialogFragment = null;
            }
            // Not cancelable, so a back press or an outside tap cannot close it.
            dialogFragment.setCancelable(false);
            PermissionDialog permissionDialog = this.fragment.requestLocationDialog;
            if (permissionDialog == null) {
                Intrinsics.throwUninitializedPropertyAccessException("requestLocationDialog");
                permissionDialog = null;
            }
            FragmentManager childFragmentManager = this.fragment.getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
            permissionDialog.show(childFragmentManager, null);
        }
        // Cleanup runs whether or not the dialog was shown above, and the slot is cleared even
        // when the old dialog was never added, so the next show builds a fresh one.
        ProgressDialog loadingDialog = LoadingDialogManager.loadingDialog;
        if (loadingDialog != null && loadingDialog.isAdded()) {
            loadingDialog.dismiss();
        }
        LoadingDialogManager.loadingDialog = null;
        return Unit.INSTANCE;
    }
}
