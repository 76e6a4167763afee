package com.or.cafe_amazon.feature.coupon_detail;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import app.binding2.LayoutBinding;
import app.login3.Helpers;
import app.permission.BaseActivity;

import com.or.cafe_amazon.R;

import kotlin.Unit;
import promotion.ui2.PromotionFragment;

/**
 * Hosts PromotionFragment, one coupon's detail, under a toolbar with the coupon title and back
 * button. The intent extras (promotion_id, an Integer) become the fragment's arguments, where it is
 * read with getInt.
 */
public final class CouponDetailActivity extends BaseActivity {

    public LayoutBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LayoutBinding.inflateWithToolbar(getLayoutInflater());
        setContentView(binding.getConstraintRoot());
        ((TextView) ((LayoutBinding) binding.header).header).setText(getString(R.string.coupon));
        Helpers.setDebouncedClickListener((ImageView) ((LayoutBinding) binding.header).backButton, () -> {
            onBackPressed();
            return Unit.INSTANCE;
        });
        if (savedInstanceState == null) {
            PromotionFragment fragment = new PromotionFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().replace(R.id.contentContainer, fragment).commit();
        }
    }
}
