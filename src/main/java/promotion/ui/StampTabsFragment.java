/*
 * Shows two tab buttons over a `ViewPager2` whose pages come from `StampPagerAdapter`. Swiping is
 * turned off, so a page only changes when a button is tapped. Each tap goes through
 * `StampTabClickListener` to `selectTab`, which restyles both buttons and moves the pager.
 * `setupUI` sets the button texts and listeners but does not call `selectTab`, so no highlight
 * from `selectTab` applies until the first tap.
 */
package promotion.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import app.location.FragmentViewBinding;
import app.permission.BaseFragment;
import com.or.cafe_amazon.R;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;
import stamp.StampPagerAdapter;

public final class StampTabsFragment extends BaseFragment {
    public FragmentViewBinding binding;
    /**
     * Index of the second page. `selectTab` compares against it to decide which button to
     * highlight.
     */
    public final int expiredTabPosition = 1;

    public static final int INITIAL_TAB = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = FragmentViewBinding.inflateTwoTab(inflater, container, false);
        ConstraintLayout root = binding.getRoot();
        return root;
    }

    @Override
    public void setupUI(Bundle savedInstanceState) {
        FragmentViewBinding viewBinding = this.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        ViewPager2 pager = (ViewPager2) viewBinding.viewPager;
        FragmentActivity activity = this.requireActivity();
        // The pager adapter is built from the host activity, not from this fragment.
        pager.setAdapter(new StampPagerAdapter(activity));
        viewBinding = this.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        ((ViewPager2) viewBinding.viewPager).setUserInputEnabled(false);
        viewBinding = this.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        Button collectButton = (Button) viewBinding.firstTabButton;
        collectButton.setText(this.getString(R.string.collect_stamp));
        // Position 0 maps to `selectTab(0)`.
        collectButton.setOnClickListener(new StampTabClickListener(this, 0));

        viewBinding = this.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        Button expiredButton = (Button) viewBinding.secondTabButton;
        expiredButton.setText(this.getString(R.string.expired));
        // Any non-zero position maps to `expiredTabPosition`; 1 is passed here.
        expiredButton.setOnClickListener(new StampTabClickListener(this, 1));

    }

    /**
     * Both buttons are first reset to a transparent background with gold text, then the chosen one
     * gets the gold tab shape and white text. For example, `selectTab(1)` highlights the second
     * button and shows page 1. Any value other than 1 highlights the first button, but the pager
     * still moves to the raw position.
     */
    public final void selectTab(int position) {

        FragmentViewBinding viewBinding;
        if (position == expiredTabPosition) {
            viewBinding = this.binding;
            if (viewBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            Button firstButton = (Button) viewBinding.firstTabButton;
            firstButton.setBackgroundResource(R.color.transparent);
            firstButton.setTextColor(ContextCompat.getColor((Context) this.requireContext(), R.color.gold));

            viewBinding = this.binding;
            if (viewBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            Button secondButton = (Button) viewBinding.secondTabButton;
            secondButton.setBackgroundResource(R.color.transparent);
            secondButton.setTextColor(ContextCompat.getColor((Context) this.requireContext(), R.color.gold));


            //////////////selected tab two//////////////
            viewBinding = this.binding;
            if (viewBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            Button selectedButton = (Button) viewBinding.secondTabButton;
            selectedButton.setBackgroundResource(R.drawable.shape_tab_gold);
            selectedButton.setTextColor(ContextCompat.getColor((Context) this.requireContext(), R.color.white));


        } else {
            viewBinding = this.binding;
            if (viewBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            Button firstButton = (Button) viewBinding.firstTabButton;
            firstButton.setBackgroundResource(R.color.transparent);
            firstButton.setTextColor(ContextCompat.getColor((Context) this.requireContext(), R.color.gold));

            viewBinding = this.binding;
            if (viewBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            Button secondButton = (Button) viewBinding.secondTabButton;
            secondButton.setBackgroundResource(R.color.transparent);
            secondButton.setTextColor(ContextCompat.getColor((Context) this.requireContext(), R.color.gold));

            //////////////selected tab one//////////////

            viewBinding = this.binding;
            if (viewBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            Button selectedButton = (Button) viewBinding.firstTabButton;
            selectedButton.setBackgroundResource(R.drawable.shape_tab_gold);
            selectedButton.setTextColor(ContextCompat.getColor((Context) this.requireContext(), R.color.white));

        }



        viewBinding = this.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        ((ViewPager2) viewBinding.viewPager).setCurrentItem(position, false);
    }

}
