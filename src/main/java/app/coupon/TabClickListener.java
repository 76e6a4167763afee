/*
 * Turns a tap on one of the coupon tab buttons into a VoucherStatus and hands it to the tab
 * fragment's highlightTab, which restyles the buttons and moves the pager. One class serves all
 * three buttons, and the tab index given at construction picks the status.
 */
package app.coupon;

import android.view.View;

import app.cafe.model.VoucherStatus;
import kotlin.jvm.internal.Intrinsics;

public final class TabClickListener implements View.OnClickListener {
    // 0 selects the ready tab, 1 the used tab, any other value the expired tab
    public final int tab;
    public final CouponTabFragment fragment;

    public TabClickListener(CouponTabFragment couponTabFragment, int i10) {
        this.tab = i10;
        this.fragment = couponTabFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i10 = this.tab;
        CouponTabFragment couponTabFragment = this.fragment;
        // Because the last branch is default, any index other than 0 or 1 also selects Expire.
        switch (i10) {
            case 0:
                int i11 = CouponTabFragment.INITIAL_TAB;
                Intrinsics.checkNotNullParameter(couponTabFragment, "this$0");
                couponTabFragment.highlightTab(VoucherStatus.Ready);
                return;
            case 1:
                int i12 = CouponTabFragment.INITIAL_TAB;
                Intrinsics.checkNotNullParameter(couponTabFragment, "this$0");
                couponTabFragment.highlightTab(VoucherStatus.Used);
                return;
            default:
                int i13 = CouponTabFragment.INITIAL_TAB;
                Intrinsics.checkNotNullParameter(couponTabFragment, "this$0");
                couponTabFragment.highlightTab(VoucherStatus.Expire);
                return;
        }
    }
}
