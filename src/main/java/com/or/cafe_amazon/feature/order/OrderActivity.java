package com.or.cafe_amazon.feature.order;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.binding.OrderActivityBinding;
import app.binding2.LayoutBinding;
import app.permission.BaseActivity;
import checkout.CheckoutFragment;
import feature.delivery.ActionClickListener;

import com.or.cafe_amazon.R;

/**
 * The checkout screen: hosts OrderFragment under a toolbar with the order title and back button,
 * and holds the coupon detail sheet (binding.bottomSheet) that the fragment fills and opens
 * through bottomSheetBehavior. The intent extras (promotion_code, a coupon picked before checkout)
 * become the fragment's arguments. The fragment itself sets RESULT_OK after an order and 903 when
 * the cart empties.
 */
public final class OrderActivity extends BaseActivity {
    public static final int TAB_INDEX = 0;

    public OrderActivityBinding binding;
    public LayoutBinding toolbar;
    public BottomSheetBehavior<NestedScrollView> bottomSheetBehavior;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_order, null, false);
        binding = OrderActivityBinding.bind(root);
        setContentView(binding.getRoot());
        toolbar = LayoutBinding.bindToolbar(root.findViewById(R.id.include));
        ((TextView) toolbar.header).setText(getString(R.string.order));
        ((ImageView) toolbar.backButton).setOnClickListener(new ActionClickListener(this));

        // The sheet starts hidden; the fragment expands it when a coupon with detail is tapped.
        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheet.getRoot());
        bottomSheetBehavior.setHideable(true);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);

        if (savedInstanceState == null) {
            CheckoutFragment fragment = new CheckoutFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().replace(R.id.contentContainer, fragment).commit();
        }
    }

    /** An open coupon sheet is closed first; the next back leaves the screen. */
    @Override
    public void onBackPressed() {
        if (bottomSheetBehavior != null && bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_HIDDEN) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            return;
        }
        super.onBackPressed();
    }
}
