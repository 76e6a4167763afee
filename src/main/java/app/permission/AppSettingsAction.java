/*
 * Confirm action for the permission dialog: it opens the system app-details settings screen for
 * the host activity's own package, so the user can grant permissions there.
 */
package app.permission;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.util.Objects;

import app.dialog.ErrorDetailDialog;

public final class AppSettingsAction extends ErrorDetailDialog.ErrorDetailListener {
    private final BaseActivity activity;

    @Override
    public void onConfirm() {
        Activity host = activity;
        // A null activity throws here, before any intent is built.
        Objects.requireNonNull(host);
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        Uri uri = Uri.fromParts("package", host.getPackageName(), null);
        intent.setData(uri);
        host.startActivity(intent);
    }

    public AppSettingsAction(BaseActivity activity) {
        super();
        this.activity = activity;
    }
}
