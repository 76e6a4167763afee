/*
 * Receives the Dexter result for a permission check started by BaseActivity.checkPermission. When
 * every requested permission is granted it runs the success callback; otherwise it asks the
 * activity to show its settings dialog through BaseActivity.showPermissionDialog.
 */
package app.permission;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActivityPermissionListener implements MultiplePermissionsListener {
    private final Function0<Unit> success;
    private final BaseActivity activity;

    /**
     * Continuing the token lets the system prompt go ahead with no custom rationale; a null token
     * is ignored.
     */
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissionRequests, PermissionToken token) {
        if (token != null) {
            token.continuePermissionRequest();
        }

    }

    public void onPermissionsChecked(MultiplePermissionsReport report) {
        // A null report runs neither callback.
        if (report == null)
            return;

        if (report.areAllPermissionsGranted()) {
            success.invoke();
        } else {
            BaseActivity.showPermissionDialog(activity);
        }
    }

    public ActivityPermissionListener(Function0<Unit> success, BaseActivity activity) {
        super();
        this.success = success;
        this.activity = activity;
    }
}
