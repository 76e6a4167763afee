package com.or.cafe_amazon.feature.delivery_address_detail;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import app.binding2.LayoutBinding;
import app.login3.Helpers;
import app.permission.BaseActivity;
import feature.delivery.DeliveryAddressDetailFragment;

import com.or.cafe_amazon.R;

import kotlin.Unit;

/**
 * Hosts DeliveryAddressDetailFragment (add or edit one delivery address) under a toolbar. The
 * extras "delivery_address" and "is_edit" become the fragment's arguments. The fragment sets
 * RESULT_OK itself and finishes this activity once the address is saved or removed.
 */
public final class DeliveryAddressDetailActivity extends BaseActivity {

    public LayoutBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LayoutBinding.inflateWithToolbar(getLayoutInflater());
        setContentView(binding.getConstraintRoot());

        ((TextView) ((LayoutBinding) binding.header).header).setText(getString(R.string.delivery_address_title));
        Helpers.setOnClickAction((ImageView) ((LayoutBinding) binding.header).backButton, () -> {
            onBackPressed();
            return Unit.INSTANCE;
        });

        // After recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            DeliveryAddressDetailFragment fragment = new DeliveryAddressDetailFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.contentContainer, fragment)
                    .commit();
        }
    }
}
