/*
 * Passed to LocationHelper.requestCurrentLocation beside LocationReceivedCallback. It shows the
 * activity's location permission dialog as non-cancelable, unless that dialog is already added,
 * and then closes the shared loading dialog.
 */
package app.viewer;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.or.cafe_amazon.feature.viewer.WebViewerActivity;

import app.dialog.LoadingDialogManager;
import app.permission.PermissionDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Shows the location request dialog, if it is not already added,
 * and dismisses the loading dialog.
 *
 */
public final class LocationDialogCallback extends Lambda implements Function1 {
    public final WebViewerActivity activity;

    public LocationDialogCallback(WebViewerActivity webViewerActivity) {
        super(1);
        this.activity = webViewerActivity;
    }

    @Override
    public Object invoke(Object p1) {
        String string = (String) p1;
        // Showing a DialogFragment that is already added would fail, so a repeat call while the
        // dialog is open only closes the loading dialog.
        if (!this.activity.requestLocationDialog.isAdded()) {
            // Made non-cancelable so back presses and outside taps cannot dismiss it.
            this.activity.requestLocationDialog.setCancelable(false);
            PermissionDialog requestLocation = this.activity.requestLocationDialog;
            FragmentManager supportFragmentManager = this.activity.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
            requestLocation.show(supportFragmentManager, null);
        }

        DialogFragment loadingDialog = LoadingDialogManager.loadingDialog;
        if (loadingDialog != null && loadingDialog.isAdded()) {
            loadingDialog.dismiss();
        }

        LoadingDialogManager.loadingDialog = null;
        return Unit.INSTANCE;
    }
}
