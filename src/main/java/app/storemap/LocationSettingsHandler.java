/*
 * Confirm handler for a decision dialog. It opens the system location settings screen through the
 * host's locationLauncher, so the return from settings arrives at that launcher's callback.
 */
package app.storemap;

import android.content.Intent;

import app.dialog.DecideDialog;

public final class LocationSettingsHandler extends DecideDialog.DecideListener {
    public final StoreMapFragment host;

    public LocationSettingsHandler(StoreMapFragment host) {
        this.host = host;
    }

    @Override
    public final void onConfirm() {
        Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
        this.host.locationLauncher.launch(intent);
    }
}
