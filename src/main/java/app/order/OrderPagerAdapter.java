/*
 * Supplies two pager pages. Position 0 gets a new OrderHistoryFragment2 and any other position
 * gets an OrderHistoryFragment. Because getItemCount is fixed at two, positions are only 0 or 1.
 */
package app.order;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.orderhistory2.OrderHistoryFragment;
import app.orderhistory2.OrderHistoryFragment2;

public final class OrderPagerAdapter extends FragmentStateAdapter {
    @Override
    public Fragment createFragment(int position) {
        return position == 0 ?  new OrderHistoryFragment2() : new OrderHistoryFragment();
    }

    @Override
    public int getItemCount() {
        return 2;
    }

    public OrderPagerAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

}
