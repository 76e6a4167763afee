package com.or.cafe_amazon.feature.order_detail;

import android.os.Bundle;
import android.widget.ImageView;

import app.binding2.LayoutBinding;
import app.login3.Helpers;
import app.permission.BaseActivity;

import com.or.cafe_amazon.R;

import kotlin.Unit;

/**
 * Hosts OrderDetailFragment under a toolbar with a back button. The fragment writes the title into
 * binding's toolbar once the order is known. The intent extras (order, an Order, and/or order_id)
 * become the fragment's arguments, so it fetches the order it was opened for.
 */
public final class OrderDetailActivity extends BaseActivity {

    public LayoutBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LayoutBinding.inflateWithToolbar(getLayoutInflater());
        setContentView(binding.getConstraintRoot());
        Helpers.setDebouncedClickListener((ImageView) ((LayoutBinding) binding.header).backButton, () -> {
            onBackPressed();
            return Unit.INSTANCE;
        });
        if (savedInstanceState == null) {
            OrderDetailFragment fragment = new OrderDetailFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().replace(R.id.contentContainer, fragment).commit();
        }
    }
}
