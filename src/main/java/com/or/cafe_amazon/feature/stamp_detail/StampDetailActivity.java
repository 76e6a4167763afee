package com.or.cafe_amazon.feature.stamp_detail;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import app.binding2.LayoutBinding;
import app.login3.Helpers;
import app.permission.BaseActivity;
import app.promotion.detail.PromotionDetailFragment;

import com.or.cafe_amazon.R;

import kotlin.Unit;

/**
 * Hosts PromotionDetailFragment, one stamp campaign's detail, under a toolbar with the stamp title
 * and back button. The intent extras (stamp_id, an Integer) become the fragment's arguments, where
 * it is read with getInt.
 */
public final class StampDetailActivity extends BaseActivity {

    public LayoutBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LayoutBinding.inflateWithToolbar(getLayoutInflater());
        setContentView(binding.getConstraintRoot());
        ((TextView) ((LayoutBinding) binding.header).header).setText(getString(R.string.stamp));
        Helpers.setDebouncedClickListener((ImageView) ((LayoutBinding) binding.header).backButton, () -> {
            onBackPressed();
            return Unit.INSTANCE;
        });
        if (savedInstanceState == null) {
            PromotionDetailFragment fragment = new PromotionDetailFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().replace(R.id.contentContainer, fragment).commit();
        }
    }
}
