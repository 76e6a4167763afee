/*
 * Hosts the order pages as a two-tab screen. A ViewPager2 holds the pages with swiping turned off,
 * so only the two buttons change pages, through TabClickListener and selectTab. After setup, a
 * delayed task moves the pager to page 0, and onDestroy cancels that task through the shared
 * HandlerHolder fields.
 */
package app.orderhistory2;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.widget.v0_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import app.location.FragmentViewBinding;
import app.order.OrderPagerAdapter;
import app.permission.BaseFragment;
import preference.HandlerHolder;

import com.or.cafe_amazon.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class OrderTabsFragment extends BaseFragment {
    public static final int COMPANION;
    /**
     * Page index of the completed tab; TabClickListener passes it for the second button, and
     * selectTab compares against it.
     */
    public final int completeTab = 1;
    public FragmentViewBinding binding;

    static {
        COMPANION = 0;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        this.binding = FragmentViewBinding.inflateTwoTab(layoutInflater, viewGroup, false);
        ConstraintLayout rootConstraintLayout = this.binding.getRootConstraintLayout();
        Intrinsics.checkNotNullExpressionValue(rootConstraintLayout, "binding.root");
        return rootConstraintLayout;
    }

    @Override
    public void setupUI(Bundle bundle) {
        ViewPager2 viewPager2 = (ViewPager2) this.binding.containerView;
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        viewPager2.setAdapter(new OrderPagerAdapter(requireActivity));
        ((ViewPager2) this.binding.containerView).setUserInputEnabled(false);
        // Moves to the first page after a delay in milliseconds
        Integer delay = 300;
        // The delayed task changes only the page, so the button styling stays as laid out until a
        // tab is clicked.
        Function0<Unit> showFirstPage = new Function0<Unit>() {
            @Override
            public Unit invoke() {
                ((ViewPager2) binding.containerView).setCurrentItem(0);
                return Unit.INSTANCE;
            }
        };
        // delay is never null here, so the post waits 300 ms; a null value would post with no
        // delay.
        long delayMillis = delay == null ? 0L : delay.intValue();
        // The task and its handler go into static HandlerHolder fields, which is what lets
        // onDestroy remove the pending post.
        HandlerHolder.runnable = new v0_2(showFirstPage);
        Handler handler = HandlerHolder.handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(HandlerHolder.runnable, delayMillis);
        Button button = (Button) this.binding.primaryView;
        // The primary button is the pending tab, index 0; the secondary button is the completed
        // tab, index 1.
        button.setText(getString(R.string.order_history_pending));
        button.setOnClickListener(new TabClickListener(this, 0));
        Button button2 = (Button) this.binding.secondaryView;
        button2.setText(getString(R.string.order_history_complete));
        button2.setOnClickListener(new TabClickListener(this, 1));
    }

    /**
     * Resets both buttons to transparent with gold text, then gives the chosen one the gold tab
     * shape and white text, and shows the page without animation. For example, selectTab(1)
     * highlights the secondary button and shows page 1. Any other value highlights the primary
     * button but still passes that value to the pager.
     */
    public final void selectTab(int i) {
        Button button = (Button) this.binding.primaryView;
        button.setBackgroundResource(R.color.transparent);
        button.setTextColor(ContextCompat.getColor(requireContext(), R.color.gold));
        Button button2 = (Button) this.binding.secondaryView;
        button2.setBackgroundResource(R.color.transparent);
        button2.setTextColor(ContextCompat.getColor(requireContext(), R.color.gold));
        Button button3 = null;
        if (i == this.completeTab) {
            Button button4 = (Button) this.binding.secondaryView;
            button4.setBackgroundResource(R.drawable.shape_tab_gold);
            button3 = button4;
        } else {
            button = (Button) this.binding.primaryView;
            button.setBackgroundResource(R.drawable.shape_tab_gold);
        }
        // button3 is set only for the completed tab, so button then points at whichever button got
        // the gold shape.
        if (button3 != null) {
            button = button3;
        }
        button.setTextColor(ContextCompat.getColor(requireContext(), R.color.white));
        ((ViewPager2) this.binding.containerView).setCurrentItem(i, false);
    }

    @Override
    public void onDestroy() {
        // Removing the callback stops the delayed page change from running after the fragment is
        // destroyed.
        HandlerHolder.handler.removeCallbacks(HandlerHolder.runnable);
        super.onDestroy();
    }
}
