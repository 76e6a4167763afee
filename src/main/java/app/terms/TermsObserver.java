/*
 * Observer that handles two view model streams for TermsFragment, chosen by type. Type 0 receives
 * a destination activity class, closes the shared loading dialog and replaces the current activity
 * with that class. Any other value receives a BaseError, shows it in an error dialog and then
 * closes the loading dialog.
 */
package app.terms;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;

import com.or.cafe_amazon.model.base.BaseError;

import app.dialog.LoadingDialogManager;

import kotlin.jvm.internal.Intrinsics;

public final class TermsObserver implements Observer {
    public final int type;

    public final TermsFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        int observerType = this.type;
        TermsFragment termsFragment = this.fragment;
        switch (observerType) {
            case 0:
                Class cls = (Class) obj;
                int unsetValue = TermsFragment.UNSET_VALUE;
                Intrinsics.checkNotNullParameter(termsFragment, "this$0");
                // The dialog is dismissed only if it is attached, but the static slot is cleared
                // in every case, so the next request builds a fresh dialog.
                DialogFragment dialog = LoadingDialogManager.loadingDialog;
                if (dialog != null && dialog.isAdded()) {
                    dialog.dismiss();
                }
                LoadingDialogManager.loadingDialog = null;
                Intrinsics.checkNotNullExpressionValue(cls, "destinationPage");
                termsFragment.replaceActivity(cls);
                return;
            default:
                BaseError baseError = (BaseError) obj;
                int defaultUnsetValue = TermsFragment.UNSET_VALUE;
                Intrinsics.checkNotNullParameter(termsFragment, "this$0");
                // The error dialog is shown before the loading dialog is closed.
                termsFragment.showErrorDialog(baseError);
                DialogFragment errorDialog = LoadingDialogManager.loadingDialog;
                if (errorDialog != null && errorDialog.isAdded()) {
                    errorDialog.dismiss();
                }
                LoadingDialogManager.loadingDialog = null;
                return;
        }
    }

    public TermsObserver(TermsFragment termsFragment, int type) {
        this.type = type;
        this.fragment = termsFragment;
    }
}
