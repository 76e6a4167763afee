/*
 * Hosts the product pager with two tab buttons and an ordering button. setupUI reads guest mode
 * from UserPrefs and gives the pager an adapter for that mode. It then schedules a reset to page 0
 * on the main thread through the static HandlerHolder, which onDestroy cancels. Non-guest users
 * get tab listeners that call selectTab and an ordering button that opens DeliveryChannelActivity.
 * For guests, the second tab and the ordering button are passed to Helpers.gone. selectTab
 * restyles both buttons and moves the pager without animation.
 */
package app.menu;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.v0_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.or.cafe_amazon.MainApplication;
import com.or.cafe_amazon.R;
import com.or.cafe_amazon.feature.delivery_channel.DeliveryChannelActivity;

import app.binding.FragmentMainProductBinding;
import di.AppComponent;
import app.home.MainPagerAdapter;
import app.login3.Helpers;
import app.permission.BaseFragment;
import androidx.viewbinding.ViewBindings;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import preference.HandlerHolder;
import preference.UserPrefs;

public final class ProductFragment extends BaseFragment {
    public static final int DEFAULT_INDEX = 0;

    public FragmentMainProductBinding binding;
    public UserPrefs preferenceUtil;
    public final ActivityResultLauncher<Intent> resultLauncher;
    /**
     * Index of the favourites page; selectTab highlights the second button only for this index.
     */
    public final int favoriteTab;

    public ProductFragment() {
        super();
        favoriteTab = 1;
        // Registered in the constructor, before the fragment is created, as the Activity Result
        // API requires. Results go to the shared ResultHandler.activityCallback instance.
        resultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                ResultHandler.activityCallback
        );
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_product, container, false);
        // missingId tracks the view being looked up, so the exception below names the first one
        // absent from the layout.
        int missingId = R.id.btnOrdering;
        Button btnOrdering = (Button) ViewBindings.findChildViewById(view, R.id.btnOrdering);
        if (btnOrdering != null) {
            missingId = R.id.btnTab1;
            Button btnTab1 = (Button) ViewBindings.findChildViewById(view, R.id.btnTab1);
            if (btnTab1 != null) {
                missingId = R.id.btnTab2;
                Button btnTab2 = (Button) ViewBindings.findChildViewById(view, R.id.btnTab2);
                if (btnTab2 != null) {
                    missingId = R.id.header;
                    ImageView header = (ImageView) ViewBindings.findChildViewById(view, R.id.header);
                    if (header != null) {
                        missingId = R.id.linearLayout2;
                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.linearLayout2);
                        if (linearLayout2 != null) {
                            missingId = R.id.viewPager;
                            ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(view, R.id.viewPager);
                            if (viewPager != null) {
                                // The inflated root must be a ConstraintLayout for this cast to
                                // succeed.
                                binding = new FragmentMainProductBinding((ConstraintLayout) view, btnOrdering, btnTab1,
                                        btnTab2, header, linearLayout2, viewPager, 0);
                                return binding.root;
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroy() {
        //Handler removeCallback
        Handler removeHandler = HandlerHolder.handler;
        Runnable removeRunnable = HandlerHolder.runnable;
        removeHandler.removeCallbacks(removeRunnable);

        super.onDestroy();
    }

    @Override
    public void setupUI(Bundle savedInstanceState) {
        AppComponent component = (AppComponent) MainApplication.getApplicationComponent();
        preferenceUtil = component.preferenceUtil.get();
        // Read once here; both the pager adapter and the button setup below depend on this value.
        boolean isGuestMode = preferenceUtil.isGuest();

        binding.viewPager.setAdapter(new MainPagerAdapter(isGuestMode, requireActivity(), 1));

        // Swiping is off, so pages change only through selectTab and the delayed reset scheduled
        // below.
        binding.viewPager.setUserInputEnabled(false);

        //Handler block
        Integer delayMillis = 500;
        long delay = 0;
        // delayMillis is a boxed constant, so this check passes and delay becomes 500 ms.
        if (delayMillis != null) {
            delay = delayMillis;
        }
        // After the delay, the pager moves to page 0, the page the first tab labelled "all"
        // selects, with the default smooth scroll.
        Function0<Unit> onEnd = () -> {
            binding.viewPager.setCurrentItem(0);
            return Unit.INSTANCE;
        };
        //Runnable block
        Runnable runnable = new v0_2(onEnd);
        // Kept in the static holder so onDestroy can remove exactly this runnable.
        HandlerHolder.runnable = runnable;

        //Handler block
        Looper looper = Looper.getMainLooper();
        // Bound to the main looper, so the runnable runs on the UI thread, where changing the
        // pager is allowed.
        Handler handler = new Handler(looper);
        HandlerHolder.handler = handler;

        Handler handler_ = HandlerHolder.handler;
        Runnable runnable_ = HandlerHolder.runnable;
        // Both values are read back from the holder, so the posted pair is the one onDestroy later
        // removes.
        handler_.postDelayed(runnable_, delay);

        // Guests get no click listeners on any of the three buttons.
        if (isGuestMode) {

            Button tabFavo = binding.btnTab2;
            Intrinsics.checkNotNullExpressionValue(tabFavo, "binding.btnTab2");
            Helpers.gone(tabFavo);

            Button btnOrdering = binding.btnOrdering;
            Intrinsics.checkNotNullExpressionValue(btnOrdering, "binding.btnOrdering");
            Helpers.gone(btnOrdering);

        } else {

            binding.btnTab1.setText(getString(R.string.all));
            // Index 0 selects the first page; index 1 is mapped by TabClickListener to
            // favoriteTab.
            binding.btnTab1.setOnClickListener(new TabClickListener(this, DEFAULT_INDEX));
            binding.btnTab2.setText(getString(R.string.favorite_menu));
            binding.btnTab2.setOnClickListener(new TabClickListener(this, 1));

            Button btnOrdering = binding.btnOrdering;
            Intrinsics.checkNotNullExpressionValue(btnOrdering, "binding.btnOrdering");

            // The ordering screen is launched through resultLauncher, so its result reaches
            // ResultHandler.activityCallback. That callback posts STATUS_RELOAD to the shared
            // status code when the screen returns that code.
            Helpers.setDebouncedClickListener(btnOrdering, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    Intent intent = new Intent(requireContext(), DeliveryChannelActivity.class);
                    resultLauncher.launch(intent, null);
                    return Unit.INSTANCE;
                }
            });

            // Made visible here for non-guests, matching the guest branch that hides these same
            // two views.
            View tabFavo_ = binding.btnTab2;
            Intrinsics.checkNotNullExpressionValue(tabFavo_, "binding.btnTab2");
            tabFavo_.setVisibility(View.VISIBLE);

            View btnOrdering_ = binding.btnOrdering;
            Intrinsics.checkNotNullExpressionValue(btnOrdering_, "binding.btnOrdering");
            btnOrdering_.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Every call first resets both buttons to a transparent background with gold text, then
     * highlights one; any index other than favoriteTab highlights the first button. For example,
     * selectTab(1) gives the second button the gold tab shape and white text, and jumps the pager
     * to page 1 with smoothScroll false.
     */
    public final void selectTab(int tabIndex) {
        binding.btnTab1.setBackgroundResource(R.color.transparent);
        binding.btnTab1.setTextColor(ContextCompat.getColor(requireContext(), R.color.gold));

        binding.btnTab2.setBackgroundResource(R.color.transparent);
        binding.btnTab2.setTextColor(ContextCompat.getColor(requireContext(), R.color.gold));

        if (tabIndex == favoriteTab) {
            binding.btnTab2.setBackgroundResource(R.drawable.shape_tab_gold);
            binding.btnTab2.setTextColor(ContextCompat.getColor(requireContext(), R.color.white));
        } else {
            binding.btnTab1.setBackgroundResource(R.drawable.shape_tab_gold);
            binding.btnTab1.setTextColor(ContextCompat.getColor(requireContext(), R.color.white));
        }
        binding.viewPager.setCurrentItem(tabIndex, false);
    }
}
