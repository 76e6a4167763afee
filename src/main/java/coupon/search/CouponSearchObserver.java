/*
 * Reacts to CouponSearchViewModel's LiveData on behalf of CouponSearchFragment, one instance per
 * stream, with type choosing the branch. Type 0 puts the coupon list into the adapter and shows or
 * hides the empty message. Any other type shows an error dialog. Both branches end with
 * hideLoading, so the indicators that searchCoupon starts close after either outcome.
 */
package coupon.search;

import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.MainScreenBinding;
import app.coupon2.CouponAdapter;
import app.login3.Helpers;
import app.orderhistory2.CurveUtil;

import com.or.cafe_amazon.R;
import com.or.cafe_amazon.model.base.BaseError;

import java.util.List;

public final class CouponSearchObserver implements Observer {
    /**
     * 0 means a coupon list; every other value is handled as an error.
     */
    public final int type;
    public final CouponSearchFragment fragment;

    public CouponSearchObserver(CouponSearchFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        switch (type) {
            case 0:
                CouponSearchFragment couponSearchFragment = fragment;
                List list = (List) value;
                int i = CouponSearchFragment.INITIAL_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(couponSearchFragment, "this$0");
                // A null list counts as empty. Both null and an empty list show the no-discount
                // message, while a list of 3 coupons hides it.
                boolean hasCoupons = list == null ? false : !list.isEmpty();
                CouponAdapter couponAdapter = couponSearchFragment.adapter;
                if (couponAdapter == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                // The adapter receives the list unchanged, null included, and the item view cache
                // is then sized from the list count so rows are not recycled.
                couponAdapter.setCoupons(list);
                MainScreenBinding mainScreenBinding = couponSearchFragment.binding;
                if (mainScreenBinding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((RecyclerView) mainScreenBinding.list)
                        .setItemViewCacheSize(CurveUtil.unboxOrZero(list == null ? null : Integer.valueOf(list.size())));
                if (hasCoupons) {
                    MainScreenBinding mainScreenBinding2 = couponSearchFragment.binding;
                    if (mainScreenBinding2 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextView textView = (TextView) mainScreenBinding2.overlay;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "binding.tvError");
                    Helpers.gone(textView);
                } else {
                    MainScreenBinding mainScreenBinding3 = couponSearchFragment.binding;
                    if (mainScreenBinding3 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((TextView) mainScreenBinding3.overlay).setText(couponSearchFragment.getString(R.string.no_discount_code));
                    MainScreenBinding mainScreenBinding4 = couponSearchFragment.binding;
                    if (mainScreenBinding4 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextView textView2 = (TextView) mainScreenBinding4.overlay;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView2, "binding.tvError");
                    // 0 is View.VISIBLE, making the no-discount text show in place of the list.
                    textView2.setVisibility(0);
                }
                couponSearchFragment.hideLoading();
                return;
            // Any type other than 0 lands here; the value is cast to BaseError, shown in a dialog,
            // and then loading ends.
            default:
                CouponSearchFragment couponSearchFragment2 = fragment;
                BaseError baseError = (BaseError) value;
                int i2 = CouponSearchFragment.INITIAL_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(couponSearchFragment2, "this$0");
                couponSearchFragment2.showErrorDialog(baseError);
                couponSearchFragment2.hideLoading();
                return;
        }
    }
}
