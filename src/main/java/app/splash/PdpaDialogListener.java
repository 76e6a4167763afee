/*
 * Handles the three PDPA consent dialog events for the splash screen. Agreeing shows the loading
 * dialog kept in the static LoadingDialogManager.loadingDialog field and asks the activity's view
 * model to accept. Dismissing finishes the activity, and tapping the link opens the payload's link
 * in an in-app web viewer. The same static dialog field is dismissed and cleared by SplashObserver
 * once navigation or an error arrives.
 */
package app.splash;

import android.content.Intent;

import androidx.appcompat.widget.w0_2;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.DialogFragment;

import com.or.cafe_amazon.R;
import com.or.cafe_amazon.feature.splash_screen.SplashScreenActivity;
import com.or.cafe_amazon.feature.viewer.WebViewerWithToolbarActivity;
import com.or.cafe_amazon.model.banner.Banner;
import com.or.cafe_amazon.model.pdpa.PDPAPayload;

import kotlin.Unit;

import app.dialog.ProgressDialog;
import app.dialog.LoadingDialogManager;
import app.dialog.PdpaDialog;

public final class PdpaDialogListener implements PdpaDialog.PdpaListener {

    public final SplashScreenActivity activity;
    public final PDPAPayload payload;

    @Override
    public void onAgree() {
        // With no fragment manager no dialog is shown, but acceptance below still runs.
        FragmentManager manager = activity.getSupportFragmentManager();
        if (manager != null) {
            // Show the loading dialog, replacing one that is already shown
            ProgressDialog loadingDialog = LoadingDialogManager.loadingDialog;
            Unit shown;
            // shown stays null only when no dialog is stored; that null makes the block below
            // create one.
            if (loadingDialog == null) {
                shown = null;
            } else {
                if (!loadingDialog.isAdded()) {
                    loadingDialog.show(manager, "Loading");
                } else {
                    // A dialog that is already added is dismissed and the field cleared, so
                    // loadingDialog2 then reads null and the fallback below creates and shows a
                    // fresh dialog.
                    DialogFragment dialog = LoadingDialogManager.loadingDialog;
                    if (dialog != null && dialog.isAdded()) {
                        dialog.dismiss();
                    }
                    LoadingDialogManager.loadingDialog = null;
                    ProgressDialog loadingDialog2 = LoadingDialogManager.loadingDialog;
                    Unit shown2;
                    if (loadingDialog2 == null) {
                        shown2 = null;
                    } else {
                        if (!loadingDialog2.isAdded()) {
                            loadingDialog2.show(manager, "Loading");
                        } else {
                            LoadingDialogManager loadingManager = LoadingDialogManager.INSTANCE;
                            loadingManager.dismiss();
                            loadingManager.show(manager, null);
                        }
                        shown2 = Unit.INSTANCE;
                    }
                    if (shown2 == null) {
                        ProgressDialog createLoadingDialog = new ProgressDialog();
                        w0_2.a("content", null, createLoadingDialog);
                        LoadingDialogManager.loadingDialog = createLoadingDialog;
                        createLoadingDialog.show(manager, "Loading");
                    }
                }
                shown = Unit.INSTANCE;
            }
            // Reached with shown null only when no dialog was stored on entry; a new one is
            // created, stored in the shared field and shown under the "Loading" tag.
            if (shown == null) {
                ProgressDialog createLoadingDialog2 = new ProgressDialog();
                w0_2.a("content", null, createLoadingDialog2);
                LoadingDialogManager.loadingDialog = createLoadingDialog2;
                createLoadingDialog2.show(manager, "Loading");
            }
        }
        // Called after the loading dialog is handled, whether or not a manager was available.
        activity.getViewModel().acceptPdpa();
    }

    @Override
    public void onDismiss() {
        activity.finish();
    }

    @Override
    public void onLinkClick() {
        Intent intent = new Intent(activity.getApplicationContext(), WebViewerWithToolbarActivity.class);
        PDPAPayload payload = this.payload;
        // A null payload gives a null link; the PDPA string is passed twice to the Banner that the
        // viewer receives in the "banner" extra.
        intent.putExtra("banner", new Banner(null, payload == null ? null : payload.link, null, activity.getString(R.string.pdpa), activity.getString(R.string.pdpa), null, null, null, null, false, null, null, 4069));
        activity.startActivity(intent);
    }

    public PdpaDialogListener(SplashScreenActivity activity, PDPAPayload payload) {
        this.activity = activity;
        this.payload = payload;
    }
}
