/*
 * Click action for the get-code button: it puts the shared loading dialog on screen in the owner's
 * child fragment manager, then asks the view model for the issue popup of the owner's promotion
 * id. The dialog lives in the static LoadingDialogManager.loadingDialog field. PromotionObserver
 * dismisses the dialog and clears that field whenever any observed value arrives, so the popup or
 * an error ends the loading state.
 */
package app.promotion;

import androidx.appcompat.widget.w0_2;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.DialogFragment;

import app.dialog.LoadingDialogManager;
import app.dialog.ProgressDialog;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class LoadingDialogAction extends Lambda implements Function0 {
    public final PromotionDetailFragment owner;

    public LoadingDialogAction(PromotionDetailFragment promotionDetailFragment) {
        super(0);
        this.owner = promotionDetailFragment;
    }

    @Override
    public Object invoke() {
        FragmentManager childFragmentManager = this.owner.getChildFragmentManager();
        if (childFragmentManager != null) {
            ProgressDialog progressDialog = LoadingDialogManager.loadingDialog;
            Unit unit;
            if (progressDialog == null) {
                unit = null;
            } else {
                // A shared dialog that exists but is not yet added is shown again under the tag
                // "Loading".
                if (!progressDialog.isAdded()) {
                    progressDialog.show(childFragmentManager, "Loading");
                } else {
                    DialogFragment shown = LoadingDialogManager.loadingDialog;
                    if (shown != null && shown.isAdded()) {
                        shown.dismiss();
                    }
                    LoadingDialogManager.loadingDialog = null;
                    ProgressDialog progressDialog2 = LoadingDialogManager.loadingDialog;
                    Unit unit2;
                    if (progressDialog2 == null) {
                        unit2 = null;
                    } else {
                        if (!progressDialog2.isAdded()) {
                            progressDialog2.show(childFragmentManager, "Loading");
                        } else {
                            LoadingDialogManager manager = LoadingDialogManager.INSTANCE;
                            manager.dismiss();
                            manager.show(childFragmentManager, null);
                        }
                        unit2 = Unit.INSTANCE;
                    }
                    if (unit2 == null) {
                        ProgressDialog created = new ProgressDialog();
                        w0_2.a("content", null, created);
                        LoadingDialogManager.loadingDialog = created;
                        created.show(childFragmentManager, "Loading");
                    }
                }
                unit = Unit.INSTANCE;
            }
            // Reached when no shared dialog existed. The new ProgressDialog is stored in the
            // static field before show, so the observers' dismissal finds it later.
            if (unit == null) {
                ProgressDialog created = new ProgressDialog();
                w0_2.a("content", null, created);
                LoadingDialogManager.loadingDialog = created;
                created.show(childFragmentManager, "Loading");
            }
        }
        PromotionDetailFragment fragment = this.owner;
        int n = PromotionDetailFragment.DEFAULT_FLAG;
        // promotionId is null when the fragment got no banner argument; it is passed on unchecked.
        fragment.getViewModel().fetchIssuePopup(this.owner.promotionId);
        return Unit.INSTANCE;
    }
}
