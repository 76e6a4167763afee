/*
 * Relays the coupon view model's LiveData changes into the list fragment's views. One class serves
 * two streams and picks its branch from the kind number fixed at construction. The coupon list
 * fills the adapter and shows or hides the empty message. An error is shown as a dialog. Both
 * paths then call the fragment's hideLoading.
 */
package app.coupon;

import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.or.cafe_amazon.R;
import com.or.cafe_amazon.model.base.BaseError;

import java.util.List;

import app.coupon2.CouponAdapter;
import app.login3.Helpers;
import app.orderhistory2.CurveUtil;
import binding.ToolbarBinding;
import kotlin.jvm.internal.Intrinsics;

public final class CouponObserver implements Observer {
    // 0 observes the coupon list, any other value the error event
    public final int kind;
    public final CouponListFragment fragment;

    public CouponObserver(CouponListFragment couponListFragment, int i10) {
        this.kind = i10;
        this.fragment = couponListFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // The cast in each branch matches the LiveData the observer was registered on, so a kind
        // paired with the wrong stream would throw ClassCastException.
        int i10 = this.kind;
        CouponListFragment couponListFragment = this.fragment;
        switch (i10) {
            case 0:
                List list = (List) obj;
                int i11 = CouponListFragment.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(couponListFragment, "this$0");
                boolean z10 = true;
                // A null list and an empty list both count as "nothing to show".
                if (list == null || list.isEmpty()) {
                    z10 = false;
                }
                CouponAdapter couponAdapter = couponListFragment.adapter;
                if (couponAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                // The list is passed on even when null or empty, so stale rows from an earlier
                // load are replaced.
                couponAdapter.setCoupons(list);
                ToolbarBinding toolbarBinding = couponListFragment.binding;
                if (toolbarBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((RecyclerView) toolbarBinding.recyclerView).setItemViewCacheSize(CurveUtil.unboxOrZero(list != null ? Integer.valueOf(list.size()) : null));
                if (z10) {
                    ToolbarBinding toolbarBinding2 = couponListFragment.binding;
                    if (toolbarBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextView textView = (TextView) toolbarBinding2.tvError;
                    Intrinsics.checkNotNullExpressionValue(textView, "binding.tvError");
                    Helpers.gone(textView);
                } else {
                    ToolbarBinding toolbarBinding3 = couponListFragment.binding;
                    if (toolbarBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((TextView) toolbarBinding3.tvError).setText(couponListFragment.getString(R.string.no_discount_code));
                    ToolbarBinding toolbarBinding4 = couponListFragment.binding;
                    if (toolbarBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextView textView2 = (TextView) toolbarBinding4.tvError;
                    Intrinsics.checkNotNullExpressionValue(textView2, "binding.tvError");
                    // 0 is View.VISIBLE, showing the "no discount code" message over the empty
                    // list.
                    textView2.setVisibility(0);
                }
                couponListFragment.hideLoading();
                return;
            default:
                // The error goes to the base fragment's dialog first, and the loading indicators
                // are cleared afterwards.
                BaseError baseError = (BaseError) obj;
                int i12 = CouponListFragment.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(couponListFragment, "this$0");
                couponListFragment.showErrorDialog(baseError);
                couponListFragment.hideLoading();
                return;
        }
    }
}
