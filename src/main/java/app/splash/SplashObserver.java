/*
 * A single Observer class serves four splash-screen streams, chosen by the type given at
 * construction; onChanged casts each value to what that stream carries. A String opens an update
 * warning whose dismissal runs OpenUrlAction, and a Class navigates to that activity. A
 * PDPAPayload shows the consent dialog wired to PdpaDialogListener, and anything else is read as a
 * BaseError and shows a retry dialog. Navigation and errors both dismiss and clear the static
 * loading dialog that PdpaDialogListener may have shown.
 */
package app.splash;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;

import com.or.cafe_amazon.R;
import com.or.cafe_amazon.feature.splash_screen.SplashScreenActivity;
import com.or.cafe_amazon.model.base.BaseError;
import com.or.cafe_amazon.model.base.ErrorDetail;
import com.or.cafe_amazon.model.pdpa.PDPAPayload;

import app.dialog.ErrorDetailDialog;
import app.dialog.LoadingDialogManager;
import app.dialog.PdpaDialog;
import app.dialog.WarningDialog;
import app.permission.BaseActivity;
import app.permission.PermissionDialog;

public final class SplashObserver implements Observer {
    /**
     * Pairing a type with the wrong stream makes the cast in onChanged throw ClassCastException.
     */
    public final int type;
    public final SplashScreenActivity activity;

    // type 0: update required, 1: navigation, 2: PDPA consent, otherwise: error
    @Override
    public final void onChanged(Object obj) {
        switch (type) {
            case 0:
                {
                    SplashScreenActivity activity = this.activity;
                    String url = (String) obj;
                    String title = activity.getString(R.string.update_version_title);
                    String detail = activity.getString(R.string.update_version_detail);
                    // Dismissing this warning runs OpenUrlAction, which opens url and finishes the
                    // activity.
                    PermissionDialog dialog = WarningDialog.WarningDialogCompanion.newInstance(WarningDialog.companion, R.drawable.ic_popup_warning, title, detail, new OpenUrlAction(activity, url), null, 16);
                    FragmentManager manager = activity.getSupportFragmentManager();
                    dialog.show(manager, null);
                    return;
                }
            case 1:
                {
                    BaseActivity activity = this.activity;
                    Class target = (Class) obj;
                    activity.openActivity(target);
                    // The loading dialog is closed after the target is opened, and the shared
                    // field is cleared so the next show builds a new dialog.
                    DialogFragment dialog = LoadingDialogManager.loadingDialog;
                    if (dialog != null && dialog.isAdded()) {
                        dialog.dismiss();
                    }
                    LoadingDialogManager.loadingDialog = null;
                    return;
                }
            case 2:
                {
                    SplashScreenActivity activity = this.activity;
                    PDPAPayload payload = (PDPAPayload) obj;
                    PdpaDialogListener listener = new PdpaDialogListener(activity, payload);
                    PdpaDialog pdpaDialog = new PdpaDialog();
                    // The listener is assigned to a static field of PdpaDialog, not to this
                    // instance, so it is whichever listener was set last.
                    PdpaDialog.listener = listener;
                    Bundle bundle = new Bundle();
                    // The payload is also stored in the fragment arguments under "pdpa_payload".
                    bundle.putParcelable("pdpa_payload", payload);
                    pdpaDialog.setArguments(bundle);
                    FragmentManager manager = activity.getSupportFragmentManager();
                    pdpaDialog.show(manager, null);
                    return;
                }
            default:
                {
                    SplashScreenActivity activity = this.activity;
                    BaseError error = (BaseError) obj;
                    // A null error still shows the dialog, with a null detail.
                    ErrorDetail detail = error == null ? null : error.errorDetail;
                    // On dismissal, SplashRetryAction runs the version check again.
                    PermissionDialog errorDialog = ErrorDetailDialog.Companion.newInstance(detail, new SplashRetryAction(activity));
                    FragmentManager manager = activity.getSupportFragmentManager();
                    errorDialog.show(manager, null);
                    DialogFragment dialog = LoadingDialogManager.loadingDialog;
                    if (dialog != null && dialog.isAdded()) {
                        dialog.dismiss();
                    }
                    LoadingDialogManager.loadingDialog = null;
                    return;
                }
        }
    }

    public SplashObserver(SplashScreenActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }
}
