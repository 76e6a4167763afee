/*
 * Shows one promotion's image, title, date and content. onCreateView keeps the view binding, and
 * setupUI reads promotion_id from the arguments. setupUI then attaches two PromotionObserver
 * instances, kind 0 for details and kind 1 for errors, shows the shared loading dialog, and
 * finally asks the view model to load. The loading dialog lives in the static
 * LoadingDialogManager.loadingDialog so the observers can dismiss it when a reply arrives. The
 * view model is created lazily on first use.
 */
package promotion.ui2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.w0_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.DialogFragment;

import app.dialog.LoadingDialogManager;
import app.dialog.ProgressDialog;
import app.orderhistory2.CurveUtil;
import app.permission.BaseFragment;
import app.register2.CommonKt;

import com.google.android.material.datepicker.b_2;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class PromotionFragment extends BaseFragment {
    public static final int INITIAL_TYPE;
    /**
     * Assigned in onCreateView; the observers read it and throw an uninitialized-property
     * exception if an update arrives before it is set.
     */
    public b_2 binding;
    public final Lazy viewModelLazy;

    static {
        INITIAL_TYPE = 0;
    }

    public PromotionFragment() {
        // Resolves the view model on first access
        final class PromotionViewModelCreator extends Lambda implements Function0 {
            public PromotionViewModelCreator() {
                super(0);
            }

            @Override
            public Object invoke() {
                return (PromotionViewModel) CommonKt.fragmentViewModel(PromotionFragment.this, PromotionViewModel.class, null, 2);
            }
        }
        // Wrapped so fragmentViewModel runs only on the first getViewModel call, not inside the
        // constructor.
        viewModelLazy = CurveUtil.lazyOf(new PromotionViewModelCreator());
    }

    public final PromotionViewModel getViewModel() {
        return (PromotionViewModel) viewModelLazy.getValue();
    }

    @Override
    public void setupUI(Bundle bundle) {
        Bundle arguments = getArguments();
        // This is null when the fragment has no arguments; with arguments but no promotion_id key,
        // Bundle.getInt yields 0, so promotion 0 is requested.
        Integer valueOf = arguments == null ? null : Integer.valueOf(arguments.getInt("promotion_id"));
        // Observers are registered before the load starts, so either reply, success or error,
        // reaches them and closes the loading dialog.
        getViewModel().promotionDetail.observe(this, new PromotionObserver(this, 0));
        getViewModel().errorEvent.observe(this, new PromotionObserver(this, 1));
        FragmentManager childFragmentManager = getChildFragmentManager();
        if (childFragmentManager != null) {
            ProgressDialog progressDialog = LoadingDialogManager.loadingDialog;
            Unit unit;
            // When there is no shared dialog yet, unit stays null and the block at the end
            // creates, stores and shows a new one.
            if (progressDialog == null) {
                unit = null;
            } else {
                // An existing dialog that is not attached is simply shown again under the Loading
                // tag.
                if (!progressDialog.isAdded()) {
                    progressDialog.show(childFragmentManager, "Loading");
                } else {
                    // When the existing dialog's isAdded() is true, it is dismissed and dropped.
                    // Because the reference was just cleared, a fresh dialog is created and shown.
                    DialogFragment shownDialog = LoadingDialogManager.loadingDialog;
                    if (shownDialog != null && shownDialog.isAdded()) {
                        shownDialog.dismiss();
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
                            LoadingDialogManager loadingDialogManager = LoadingDialogManager.INSTANCE;
                            loadingDialogManager.dismiss();
                            loadingDialogManager.show(childFragmentManager, null);
                        }
                        unit2 = Unit.INSTANCE;
                    }
                    if (unit2 == null) {
                        ProgressDialog newDialog = new ProgressDialog();
                        w0_2.a("content", null, newDialog);
                        LoadingDialogManager.loadingDialog = newDialog;
                        newDialog.show(childFragmentManager, "Loading");
                    }
                }
                unit = Unit.INSTANCE;
            }
            // New dialogs are built the same way in both places: configured through w0_2.a, stored
            // in the static slot so the observers can dismiss it, then shown.
            if (unit == null) {
                ProgressDialog newDialog = new ProgressDialog();
                w0_2.a("content", null, newDialog);
                LoadingDialogManager.loadingDialog = newDialog;
                newDialog.show(childFragmentManager, "Loading");
            }
        }
        // This runs after the dialog is shown; a null id is sent as a null promotionId.
        getViewModel().loadPromotionDetail(valueOf);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        this.binding = b_2.b(layoutInflater, viewGroup, false);
        ConstraintLayout root = this.binding.a();
        return root;
    }
}
