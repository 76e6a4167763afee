/*
 * Screen that loads one promotion by its "stamp_id" argument and shows it through a view binding.
 * setupUI registers two PromotionDetailObserver instances on the view model's promotionDetail and
 * error LiveData. It then puts up the shared loading dialog kept in
 * LoadingDialogManager.loadingDialog and starts the request. The observers fill the binding's
 * views and dismiss that dialog, so binding must already be set by onCreateView when results
 * arrive. The view model is created lazily on the first getViewModel call.
 */
package app.promotion.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.w0_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.datepicker.ItemPaymentMethodBinding;

import app.dialog.LoadingDialogManager;
import app.dialog.ProgressDialog;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.permission.BaseFragment;

import app.register2.CommonKt;

public final class PromotionDetailFragment extends BaseFragment {
    public static final int NO_ID;
    public ItemPaymentMethodBinding binding;
    /**
     * Resolves the PromotionDetailViewModel through CommonKt.fragmentViewModel on first access;
     * Lazy returns that same instance on every later getViewModel call.
     */
    public final Lazy viewModel$delegate;

    static {
        NO_ID = 0;
    }

    public PromotionDetailFragment() {
        this.viewModel$delegate = LazyKt.lazy(new Function0() {
            @Override
            public Object invoke() {
                return (PromotionDetailViewModel) CommonKt.fragmentViewModel(PromotionDetailFragment.this, PromotionDetailViewModel.class, null, 2);
            }
        });
    }

    @Override
    public void setupUI(Bundle savedInstanceState) {
        Bundle arguments = this.getArguments();
        // Without an arguments bundle the id is null, and that null is passed on to loadPromotion;
        // a bundle lacking the key yields 0 from getInt.
        Integer initialId = arguments == null ? null : Integer.valueOf(arguments.getInt("stamp_id"));
        // Index 0 routes loaded promotions to rendering and index 1 routes errors to the error
        // dialog.
        this.getViewModel().promotionDetail.observe(this, new PromotionDetailObserver(this, 0));
        this.getViewModel().error.observe(this, new PromotionDetailObserver(this, 1));
        // Show the loading dialog, replacing one that is already showing
        FragmentManager childFragmentManager = this.getChildFragmentManager();
        if (childFragmentManager != null) {
            ProgressDialog dialog = LoadingDialogManager.loadingDialog;
            Unit shown;
            // No dialog stored yet, so shown stays null and the block after this one creates a new
            // dialog.
            if (dialog == null) {
                shown = null;
            } else {
                // A stored dialog that is not showing is simply shown under the "Loading" tag.
                if (!dialog.isShowing) {
                    dialog.show(childFragmentManager, "Loading");
                } else {
                    // A dialog already showing is dismissed and the static reference cleared. The
                    // next read then returns that null, so this path ends in the reshown == null
                    // branch and creates a fresh dialog.
                    DialogFragment previous = LoadingDialogManager.loadingDialog;
                    if (previous != null && previous.isAdded()) {
                        previous.dismiss();
                    }
                    LoadingDialogManager.loadingDialog = null;
                    ProgressDialog current = LoadingDialogManager.loadingDialog;
                    Unit reshown;
                    if (current == null) {
                        reshown = null;
                    } else {
                        if (!current.isShowing) {
                            current.show(childFragmentManager, "Loading");
                        } else {
                            LoadingDialogManager manager = LoadingDialogManager.INSTANCE;
                            manager.hide();
                            manager.show(childFragmentManager, null);
                        }
                        reshown = Unit.INSTANCE;
                    }
                    if (reshown == null) {
                        ProgressDialog created = new ProgressDialog();
                        w0_2.a("content", null, created);
                        LoadingDialogManager.loadingDialog = created;
                        created.show(childFragmentManager, "Loading");
                    }
                }
                shown = Unit.INSTANCE;
            }
            // The new dialog is stored in LoadingDialogManager so the observers can find and
            // dismiss it once a result or error arrives.
            if (shown == null) {
                ProgressDialog created = new ProgressDialog();
                w0_2.a("content", null, created);
                LoadingDialogManager.loadingDialog = created;
                created.show(childFragmentManager, "Loading");
            }
        }
        // The request starts only after the dialog is up; its outcome comes back through the two
        // observers registered above.
        this.getViewModel().loadPromotion(initialId);
    }

    public final PromotionDetailViewModel getViewModel() {
        return (PromotionDetailViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned root view to the
        // container itself.
        this.binding = ItemPaymentMethodBinding.inflate(inflater, container, false);
        ConstraintLayout root = this.binding.root();
        return root;
    }

}
