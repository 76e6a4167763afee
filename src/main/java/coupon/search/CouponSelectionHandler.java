/*
 * Handles taps on coupon rows from CouponAdapter for CouponSearchFragment. A code tap returns the
 * code to the hosting activity and closes it; an id tap opens the coupon detail screen.
 */
package coupon.search;

import android.app.Activity;
import android.content.Intent;

import app.coupon2.CouponAdapter;

import com.or.cafe_amazon.feature.coupon_detail.CouponDetailActivity;

public final class CouponSelectionHandler implements CouponAdapter.CouponListener {
    public final CouponSearchFragment fragment;

    public CouponSelectionHandler(CouponSearchFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Result code -1 is Activity.RESULT_OK. The result is set before finish, so the caller
     * receives the code under promotion_code. Without an attached activity, neither step runs.
     */
    @Override
    public void onCodeClick(String customerCode) {
        CouponSearchFragment couponSearchFragment = this.fragment;
        int i = CouponSearchFragment.INITIAL_VALUE;
        Intent intent = new Intent();
        intent.putExtra("promotion_code", customerCode);
        Activity activity = couponSearchFragment.getActivity();
        if (activity != null) {
            activity.setResult(-1, intent);
        }
        Activity activity2 = couponSearchFragment.getActivity();
        if (activity2 != null) {
            activity2.finish();
        }
    }

    @Override
    public void onIdClick(Integer promotionId) {
        CouponSearchFragment couponSearchFragment = this.fragment;
        int i = CouponSearchFragment.INITIAL_VALUE;
        Intent intent = new Intent(couponSearchFragment.getContext(), CouponDetailActivity.class);
        // The boxed Integer, null included, is stored as a Serializable extra under promotion_id.
        intent.putExtra("promotion_id", promotionId);
        couponSearchFragment.startActivity(intent);
    }
}
