package app.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * View binding of {@code fragment_with_three_tab}, the coupon page: three tab buttons over a
 * ViewPager2 (ready, used and expired coupons). CouponTabFragment builds it.
 */
public final class FragmentWithThreeTabBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final Button btnTab1;
    public final Button btnTab2;
    public final Button btnTab3;
    public final ViewPager2 viewPager;

    /**
     * Arguments follow the view ids in alphabetical order. header and linearLayout2 are not kept;
     * the trailing int (1 from CouponTabFragment) is a layout tag left by the build's class merging
     * and is ignored.
     */
    public FragmentWithThreeTabBinding(ConstraintLayout root, Button btnTab1, Button btnTab2,
            Button btnTab3, ImageView header, LinearLayout linearLayout2, ViewPager2 viewPager,
            int variant) {
        this.root = root;
        this.btnTab1 = btnTab1;
        this.btnTab2 = btnTab2;
        this.btnTab3 = btnTab3;
        this.viewPager = viewPager;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
