/*
 * Supplies three ViewPager2 pages, each a CouponListFragment for one voucher status: Ready at
 * position 0, Used at 1 and Expire at 2.
 */
package app.coupon2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.cafe.model.VoucherStatus;
import app.coupon.CouponListFragment;

public final class CouponPagerAdapter extends FragmentStateAdapter {

    public CouponPagerAdapter(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public int getItemCount() {
        // Must stay equal to the number of positions createFragment maps, so a new tab also needs
        // a new case there.
        return 3;
    }

    @Override
    public Fragment createFragment(int position) {
        final VoucherStatus voucherStatus;
        switch (position) {
            case 0: {
                voucherStatus = VoucherStatus.Ready;
                break;
            }
            case 1: {
                voucherStatus = VoucherStatus.Used;
                break;
            }
            // Position 2 lands here, and so would any position past it.
            default: {
                voucherStatus = VoucherStatus.Expire;
                break;
            }
        }
        return CouponListFragment.newInstance(voucherStatus);
    }

}
