/*
 * Fragment counterpart of ActivityPermissionListener. It receives the Dexter result for
 * BaseFragment's single-permission check, runs the success callback when all permissions are
 * granted, and otherwise calls the fragment's showRequestPermissionsDialog.
 */
package app.permission;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FragmentPermissionListener implements MultiplePermissionsListener {
    private final Function0<Unit> success;
    private final BaseFragment fragment;

    /**
     * Continuing the token lets the system prompt go ahead with no custom rationale; a null token
     * is skipped.
     */
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissionRequest, PermissionToken permissionToken) {
        if (permissionToken != null) {
            permissionToken.continuePermissionRequest();
        }

    }

    public void onPermissionsChecked(MultiplePermissionsReport report) {
        // A null report runs neither callback.
        if (report == null)
            return;

        if (report.areAllPermissionsGranted()) {
            success.invoke();
        } else {
            fragment.showRequestPermissionsDialog();
        }
    }

    public FragmentPermissionListener(Function0<Unit> success, BaseFragment fragment) {
        super();
        this.success = success;
        this.fragment = fragment;
    }
}
