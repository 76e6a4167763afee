package app.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * View binding of {@code fragment_main_product}, the menu tab shell: two tab buttons over a
 * ViewPager2 and the "order" button. ProductFragment builds it.
 */
public final class FragmentMainProductBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final Button btnOrdering;
    public final Button btnTab1;
    public final Button btnTab2;
    public final ViewPager2 viewPager;

    /**
     * Arguments follow the view ids in alphabetical order. header and linearLayout2 are not kept;
     * the trailing int (0 from ProductFragment) is a layout tag left by the build's class merging
     * and is ignored.
     */
    public FragmentMainProductBinding(ConstraintLayout root, Button btnOrdering, Button btnTab1,
            Button btnTab2, ImageView header, LinearLayout linearLayout2, ViewPager2 viewPager,
            int variant) {
        this.root = root;
        this.btnOrdering = btnOrdering;
        this.btnTab1 = btnTab1;
        this.btnTab2 = btnTab2;
        this.viewPager = viewPager;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
