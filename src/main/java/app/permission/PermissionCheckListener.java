/*
 * Dexter listener for activities that also tidies up. When every permission is granted it closes
 * the activity's requestPermissionDialog if it is showing and then runs onGranted; otherwise it
 * shows that dialog through BaseActivity.showPermissionDialog.
 */
package app.permission;

import androidx.fragment.app.DialogFragment;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PermissionCheckListener implements MultiplePermissionsListener {
    private final BaseActivity activity;
    private final Function0<Unit> onGranted;

    public void onPermissionsChecked(MultiplePermissionsReport report) {
        if (report == null) {
            return;
        }

        if (report.areAllPermissionsGranted()) {
            // Needs the activity's onCreate to have built the dialog; the isAdded guard skips
            // dismiss when the dialog is not showing.
            DialogFragment permissionDialog = activity.requestPermissionDialog;
            if (permissionDialog.isAdded()) {
                permissionDialog.dismiss();
            }
            onGranted.invoke();
        } else {
            BaseActivity.showPermissionDialog(activity);
        }
    }

    public PermissionCheckListener(BaseActivity activity, Function0<Unit> onGranted) {
        this.activity = activity;
        this.onGranted = onGranted;
    }

    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissionRequest, PermissionToken permissionToken) {
        // A null token is skipped; continuing lets the prompt proceed.
        if (permissionToken != null) {
            permissionToken.continuePermissionRequest();
        }

    }
}
