/*
 * Observes the outcome of a request on the address detail screen, with resultKind choosing how to
 * treat it. Kind 0 treats the value as a success Unit, and any other kind treats it as a
 * BaseError. Both paths end by dismissing the shared loading dialog in LoadingDialogManager and
 * clearing that slot.
 */
package feature.delivery;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;

import app.dialog.LoadingDialogManager;

import com.or.cafe_amazon.model.base.BaseError;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class ResultObserver implements Observer {
    public final int resultKind;
    public final DeliveryAddressDetailFragment fragment;

    @Override
    public final void onChanged(Object value) {
        switch (resultKind) {
            case 0: {
                // Success: report back to the caller and close the screen
                Fragment hostFragment = fragment;
                Unit unit = (Unit) value;
                int state = DeliveryAddressDetailFragment.NONE;
                Intrinsics.checkNotNullParameter(hostFragment, "this$0");
                Activity activity = hostFragment.getActivity();
                if (activity != null) {
                    // -1 is RESULT_OK, so the screen that opened this one sees success.
                    activity.setResult(-1);
                }
                Activity activity1 = hostFragment.getActivity();
                if (activity1 != null) {
                    activity1.finish();
                }
                DialogFragment dialog = LoadingDialogManager.loadingDialog;
                if (dialog != null && dialog.isAdded()) {
                    dialog.dismiss();
                }
                // The slot is cleared even when the dialog was not added, so a stale instance is
                // not kept for the next request.
                LoadingDialogManager.loadingDialog = null;
                return;
            }
            default: {
                app.permission.BaseFragment hostFragment = fragment;
                BaseError error = (BaseError) value;
                int state = DeliveryAddressDetailFragment.NONE;
                Intrinsics.checkNotNullParameter(hostFragment, "this$0");
                // The error dialog is shown before the loading dialog is removed.
                hostFragment.showErrorDialog(error);
                DialogFragment dialog = LoadingDialogManager.loadingDialog;
                if (dialog != null && dialog.isAdded()) {
                    dialog.dismiss();
                }
                LoadingDialogManager.loadingDialog = null;
                return;
            }
        }
    }

    public ResultObserver(DeliveryAddressDetailFragment fragment, int resultKind) {
        this.resultKind = resultKind;
        this.fragment = fragment;
    }
}
