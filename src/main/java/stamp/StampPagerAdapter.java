/*
 * Supplies the two pages of a ViewPager2, stamps then promotions. The page count is fixed at two.
 */
package stamp;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import promotion.ui.PromotionListFragment;
import promotion.ui.StampListFragment;

public final class StampPagerAdapter extends FragmentStateAdapter {
    @Override
    public int getItemCount() {
        return 2;
    }

    @Override
    public Fragment createFragment(int i) {
        // Position 0 gets a StampListFragment and any other position a PromotionListFragment, with
        // a new instance each call.
        return i == 0 ? new StampListFragment() : new PromotionListFragment();
    }

    public StampPagerAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }
}
