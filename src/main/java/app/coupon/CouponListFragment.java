/*
 * Shows one page of the user's coupons filtered by a VoucherStatus and lets the user pull to
 * refresh it. newInstance stores the status in the arguments. setupUI reads it back, registers two
 * CouponObservers on the view model's coupons and errorEvent LiveData, attaches the adapter and
 * refresh listener, and then asks the view model to load. Results come back through the observers,
 * which fill the adapter and call hideLoading. The binding, adapter, view model and productDao are
 * shared fields that the observers and CouponItemListener read directly.
 */
package app.coupon;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.or.cafe_amazon.MainApplication;
import com.or.cafe_amazon.utility.custom.view.CustomSwipeRefreshLayout;

import app.cafe.model.VoucherStatus;
import app.coupon2.CouponAdapter;
import app.dao.ProductDao;
import app.dialog.LoadingDialogManager;
import app.login3.Helpers;
import app.orderhistory2.CurveUtil;
import app.permission.BaseFragment;
import binding.ToolbarBinding;
import di.AppComponent;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import app.register2.CommonKt;

public final class CouponListFragment extends BaseFragment {
    public static final int DEFAULT_ID;
    public ToolbarBinding binding;
    public CouponAdapter adapter;
    /**
     * Created on first getValue, so the view model is not built until setupUI asks for it.
     */
    public final Lazy viewModel;
    public ProductDao productDao;

    public CouponListFragment() {
        // The index 2 and null passed here are handed to fragmentViewModel as they stand.
        this.viewModel = CurveUtil.lazyOf(() -> (CouponViewModel) CommonKt.fragmentViewModel(this, CouponViewModel.class, null, 2));
        this.productDao = ((AppComponent) MainApplication.getApplicationComponent()).productDaoProvider.get();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // The binding is stored here and every later method reads it, so setupUI and hideLoading
        // throw if they run before this method.
        ToolbarBinding inflate = ToolbarBinding.inflate(layoutInflater, viewGroup, false);
        this.binding = inflate;
        FrameLayout frameLayout = (FrameLayout) inflate.root;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.root");
        return frameLayout;
    }

    @Override
    public void setupUI(Bundle bundle) {
        Bundle arguments = getArguments();
        // A missing argument or a value that is not a VoucherStatus both give a null status, which
        // loadCoupons then sends as a null "status" entry.
        Object obj = arguments == null ? null : arguments.get("coupon_type_page");
        VoucherStatus voucherStatus = obj instanceof VoucherStatus ? (VoucherStatus) obj : null;
        // Observers are registered before the load starts; kind 0 handles the coupon list and kind
        // 1 the error event.
        getViewModel().coupons.observe(this, new CouponObserver(this, 0));
        getViewModel().errorEvent.observe(this, new CouponObserver(this, 1));
        // The adapter must exist before loadCoupons, since the coupon observer calls setCoupons on
        // it and throws if it is still unset.
        this.adapter = new CouponAdapter(new CouponItemListener(this));
        ToolbarBinding toolbarBinding = this.binding;
        if (toolbarBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((RecyclerView) toolbarBinding.recyclerView).setLayoutManager(new LinearLayoutManager(requireContext()));
        ToolbarBinding toolbarBinding2 = this.binding;
        if (toolbarBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView recyclerView = (RecyclerView) toolbarBinding2.recyclerView;
        CouponAdapter couponAdapter = this.adapter;
        if (couponAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        recyclerView.setAdapter(couponAdapter);
        ToolbarBinding toolbarBinding3 = this.binding;
        if (toolbarBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((CustomSwipeRefreshLayout) toolbarBinding3.swipeRefresh).setOnRefreshListener(new CouponListRefreshListener(this, voucherStatus));
        getViewModel().loadCoupons(voucherStatus);
    }

    /**
     * Ends every loading indicator this screen may show; both coupon observer branches call it
     * once a response or error arrives.
     */
    public final void hideLoading() {
        ToolbarBinding toolbarBinding = this.binding;
        if (toolbarBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((CustomSwipeRefreshLayout) toolbarBinding.swipeRefresh).setRefreshing(false);
        ToolbarBinding toolbarBinding2 = this.binding;
        if (toolbarBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ProgressBar progressBar = (ProgressBar) toolbarBinding2.progress;
        Intrinsics.checkNotNullExpressionValue(progressBar, "binding.progress");
        Helpers.gone(progressBar);
        // close the shared loading dialog, if any, and forget it
        androidx.fragment.app.DialogFragment loadingDialog = LoadingDialogManager.loadingDialog;
        // dismiss is only called on a dialog still attached to a fragment manager, but the shared
        // reference is cleared either way.
        if (loadingDialog != null && loadingDialog.isAdded()) {
            loadingDialog.dismiss();
        }
        LoadingDialogManager.loadingDialog = null;
    }

    public static final CouponListFragment newInstance(VoucherStatus voucherStatus) {
        CouponListFragment couponListFragment = new CouponListFragment();
        Bundle bundle = new Bundle();
        // Stored as Serializable under the key that setupUI reads back with an instanceof check.
        bundle.putSerializable("coupon_type_page", voucherStatus);
        couponListFragment.setArguments(bundle);
        return couponListFragment;
    }

    public final CouponViewModel getViewModel() {
        return (CouponViewModel) this.viewModel.getValue();
    }

    static {
        DEFAULT_ID = 0;
    }
}
