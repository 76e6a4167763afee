package app.coupon;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.cafe.model.VoucherStatus;

/**
 * Pull-to-refresh of one coupon page: reloads the coupons of the status the page was opened
 * with. The status may be null, as in setupUI, and is passed on unchanged.
 */
public final class CouponListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final CouponListFragment fragment;
    public final VoucherStatus voucherStatus;

    public CouponListRefreshListener(CouponListFragment couponListFragment, VoucherStatus voucherStatus) {
        this.fragment = couponListFragment;
        this.voucherStatus = voucherStatus;
    }

    @Override
    public void onRefresh() {
        this.fragment.getViewModel().loadCoupons(this.voucherStatus);
    }
}
