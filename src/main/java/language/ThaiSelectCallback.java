/*
 * Confirm handler for the dialog that switches the app to Thai. On confirm, it shows or replaces
 * the loading dialog recorded in LoadingDialogManager.loadingDialog on the fragment's child
 * fragment manager, then calls setLanguage("th") on the fragment's view model. ResultObserver
 * later dismisses that dialog and clears the field when the new language or an error is posted.
 * LanguageFragment creates this callback when the Thai row is tapped while Thai is not current.
 */
package language;

import androidx.appcompat.widget.w0_2;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.DialogFragment;

import app.dialog.DecideDialog;
import app.dialog.LoadingDialogManager;
import app.dialog.ProgressDialog;

import kotlin.Unit;

public final class ThaiSelectCallback
extends DecideDialog.DecideListener {
    /**
     * Supplies both the child fragment manager for the loading dialog and the view model for the
     * language change.
     */
    public final LanguageFragment fragment;

    public ThaiSelectCallback(LanguageFragment languageFragment) {
        super();
        this.fragment = languageFragment;
    }

    @Override
    public void onConfirm() {
        FragmentManager fragmentManager = this.fragment.getChildFragmentManager();
        if (fragmentManager != null) {
            ProgressDialog progressDialog = LoadingDialogManager.loadingDialog;
            Unit unit;
            // With nothing recorded, unit stays null and the block under unit == null builds a new
            // dialog.
            if (progressDialog == null) {
                unit = null;
            } else {
                // A recorded dialog whose isAdded() is false is reused instead of creating another.
                if (!progressDialog.isAdded()) {
                    progressDialog.show(fragmentManager, "Loading");
                } else {
                    // When isAdded() is true, the recorded dialog is released and the reference
                    // cleared before one is put up again.
                    DialogFragment shownDialog = LoadingDialogManager.loadingDialog;
                    if (shownDialog != null && shownDialog.isAdded()) {
                        shownDialog.dismiss();
                    }
                    // Since the field is null from here, the re-read below yields null and a fresh
                    // ProgressDialog is created. For example, a dialog left added by an earlier
                    // confirm is dismissed and replaced.
                    LoadingDialogManager.loadingDialog = null;
                    ProgressDialog currentDialog = LoadingDialogManager.loadingDialog;
                    Unit currentUnit;
                    if (currentDialog == null) {
                        currentUnit = null;
                    } else {
                        if (!currentDialog.isAdded()) {
                            currentDialog.show(fragmentManager, "Loading");
                        } else {
                            LoadingDialogManager loadingDialogManager = LoadingDialogManager.INSTANCE;
                            loadingDialogManager.dismiss();
                            loadingDialogManager.show(fragmentManager, null);
                        }
                        currentUnit = Unit.INSTANCE;
                    }
                    if (currentUnit == null) {
                        ProgressDialog newDialog = new ProgressDialog();
                        w0_2.a("content", null, newDialog);
                        LoadingDialogManager.loadingDialog = newDialog;
                        newDialog.show(fragmentManager, "Loading");
                    }
                }
                unit = Unit.INSTANCE;
            }
            // Only the no-recorded-dialog case arrives here with null. The dialog is recorded
            // before show() so that ResultObserver can dismiss it later.
            if (unit == null) {
                ProgressDialog newDialog = new ProgressDialog();
                w0_2.a("content", null, newDialog);
                LoadingDialogManager.loadingDialog = newDialog;
                newDialog.show(fragmentManager, "Loading");
            }
        }
        LanguageFragment languageFragment = this.fragment;
        int defaultId = LanguageFragment.DEFAULT_ID;
        // Called whether or not a fragment manager was available, so the change is requested even
        // with no loading dialog. The result arrives through language or errorEvent.
        languageFragment.getViewModel().setLanguage("th");
    }
}
