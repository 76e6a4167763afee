/*
 * Hosts the coupon screen with three tab buttons above a ViewPager2 whose pages come from
 * CouponPagerAdapter. setupUI turns off swiping, so page changes come only from the buttons. Each
 * button's TabClickListener passes a VoucherStatus to highlightTab. highlightTab resets all three
 * buttons, highlights the one matching the status and moves the pager. onCreateView must run
 * first, because every other method reads the binding it sets.
 */
package app.coupon;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.or.cafe_amazon.R;

import app.binding.FragmentWithThreeTabBinding;
import app.cafe.model.VoucherStatus;
import app.coupon2.CouponPagerAdapter;
import app.permission.BaseFragment;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;

public final class CouponTabFragment extends BaseFragment {
    public static final int INITIAL_TAB;
    public FragmentWithThreeTabBinding binding;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // The layout is inflated without attaching, and each required child is looked up by id
        // before the binding is built.
        View viewInflate = layoutInflater.inflate(R.layout.fragment_with_three_tab, viewGroup, false);
        // i10 is set to each id before its lookup, so when a lookup returns null the exception
        // below names the first missing view.
        int i10 = R.id.btnTab1;
        Button button = (Button) ViewBindings.findChildViewById(viewInflate, R.id.btnTab1);
        if (button != null) {
            i10 = R.id.btnTab2;
            Button button2 = (Button) ViewBindings.findChildViewById(viewInflate, R.id.btnTab2);
            if (button2 != null) {
                i10 = R.id.btnTab3;
                Button button3 = (Button) ViewBindings.findChildViewById(viewInflate, R.id.btnTab3);
                if (button3 != null) {
                    i10 = R.id.header;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(viewInflate, R.id.header);
                    if (imageView != null) {
                        i10 = R.id.linearLayout2;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(viewInflate, R.id.linearLayout2);
                        if (linearLayout != null) {
                            i10 = R.id.viewPager;
                            ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(viewInflate, R.id.viewPager);
                            if (viewPager2 != null) {
                                // The binding is built only when all six children were found; any
                                // missing one skips to the throw.
                                this.binding = new FragmentWithThreeTabBinding((ConstraintLayout) viewInflate, button, button2, button3, imageView, linearLayout, viewPager2, 1);
                                ConstraintLayout constraintLayout = this.binding.root;
                                Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
                                return constraintLayout;
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the remembered id into a readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i10)));
    }

    /**
     * Highlighting uses the enum's declaration order, but the page index uses getValue, so button
     * and page match only when getValue equals ordinal plus one.
     */
    public final void highlightTab(VoucherStatus voucherStatus) {
        Integer value = voucherStatus.getValue();
        // The page index is getValue minus 1: a value of 3 selects page 2, and a null value counts
        // as 1 and selects page 0.
        int iIntValue = (value == null ? 1 : value.intValue()) - 1;
        FragmentWithThreeTabBinding fragmentWithThreeTabBinding = this.binding;
        if (fragmentWithThreeTabBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Button button = fragmentWithThreeTabBinding.btnTab1;
        // All three buttons are first reset to transparent with gold text, so at most one stays
        // highlighted after this call.
        button.setBackgroundResource(R.color.transparent);
        button.setTextColor(ContextCompat.getColor(requireContext(), R.color.gold));
        FragmentWithThreeTabBinding fragmentWithThreeTabBinding2 = this.binding;
        if (fragmentWithThreeTabBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Button button2 = fragmentWithThreeTabBinding2.btnTab2;
        button2.setBackgroundResource(R.color.transparent);
        button2.setTextColor(ContextCompat.getColor(requireContext(), R.color.gold));
        FragmentWithThreeTabBinding fragmentWithThreeTabBinding3 = this.binding;
        if (fragmentWithThreeTabBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Button button3 = fragmentWithThreeTabBinding3.btnTab3;
        button3.setBackgroundResource(R.color.transparent);
        button3.setTextColor(ContextCompat.getColor(requireContext(), R.color.gold));
        // Ordinals 0, 1 and 2 map to the first, second and third button; any other ordinal leaves
        // every button plain while the pager still moves.
        int iOrdinal = voucherStatus.ordinal();
        if (iOrdinal == 0) {
            FragmentWithThreeTabBinding fragmentWithThreeTabBinding4 = this.binding;
            if (fragmentWithThreeTabBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Button button4 = fragmentWithThreeTabBinding4.btnTab1;
            button4.setBackgroundResource(R.drawable.shape_tab_gold);
            button4.setTextColor(ContextCompat.getColor(requireContext(), R.color.white));
        } else if (iOrdinal == 1) {
            FragmentWithThreeTabBinding fragmentWithThreeTabBinding4 = this.binding;
            if (fragmentWithThreeTabBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Button button5 = fragmentWithThreeTabBinding4.btnTab2;
            button5.setBackgroundResource(R.drawable.shape_tab_gold);
            button5.setTextColor(ContextCompat.getColor(requireContext(), R.color.white));
        } else if (iOrdinal == 2) {
            FragmentWithThreeTabBinding fragmentWithThreeTabBinding4 = this.binding;
            if (fragmentWithThreeTabBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Button button6 = fragmentWithThreeTabBinding4.btnTab3;
            button6.setBackgroundResource(R.drawable.shape_tab_gold);
            button6.setTextColor(ContextCompat.getColor(requireContext(), R.color.white));
        }
        FragmentWithThreeTabBinding fragmentWithThreeTabBinding5 = this.binding;
        if (fragmentWithThreeTabBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // false jumps straight to the page without the smooth-scroll animation.
        fragmentWithThreeTabBinding5.viewPager.setCurrentItem(iIntValue, false);
    }

    @Override
    public void setupUI(Bundle bundle) {
        FragmentWithThreeTabBinding fragmentWithThreeTabBinding = this.binding;
        if (fragmentWithThreeTabBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ViewPager2 viewPager2 = fragmentWithThreeTabBinding.viewPager;
        FragmentActivity fragmentActivityRequireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(fragmentActivityRequireActivity, "requireActivity()");
        // The pager adapter is tied to the host activity rather than to this fragment.
        viewPager2.setAdapter(new CouponPagerAdapter(fragmentActivityRequireActivity));
        FragmentWithThreeTabBinding fragmentWithThreeTabBinding2 = this.binding;
        if (fragmentWithThreeTabBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // With swiping off, the pager can only change through highlightTab, which keeps the
        // highlighted button and the visible page together.
        fragmentWithThreeTabBinding2.viewPager.setUserInputEnabled(false);
        FragmentWithThreeTabBinding fragmentWithThreeTabBinding3 = this.binding;
        if (fragmentWithThreeTabBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Indices 0, 1 and 2 choose the status that each button sends to highlightTab.
        fragmentWithThreeTabBinding3.btnTab1.setOnClickListener(new TabClickListener(this, 0));
        FragmentWithThreeTabBinding fragmentWithThreeTabBinding4 = this.binding;
        if (fragmentWithThreeTabBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        fragmentWithThreeTabBinding4.btnTab2.setOnClickListener(new TabClickListener(this, 1));
        FragmentWithThreeTabBinding fragmentWithThreeTabBinding5 = this.binding;
        if (fragmentWithThreeTabBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        fragmentWithThreeTabBinding5.btnTab3.setOnClickListener(new TabClickListener(this, 2));
    }

    static {
        INITIAL_TAB = 0;
    }
}
