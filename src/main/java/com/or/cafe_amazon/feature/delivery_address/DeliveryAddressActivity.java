package com.or.cafe_amazon.feature.delivery_address;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import app.binding2.LayoutBinding;
import app.login3.Helpers;
import app.permission.BaseActivity;
import delivery.DeliveryAddressFragment;

import com.or.cafe_amazon.R;

import kotlin.Unit;

/**
 * Hosts DeliveryAddressFragment (the current-location row and the saved addresses) under a toolbar.
 * The fragment sets this activity's result itself: RESULT_OK after an order or 903 for an emptied
 * cart come back from the store chain it opens, and the activity finishes with them.
 */
public final class DeliveryAddressActivity extends BaseActivity {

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
            DeliveryAddressFragment fragment = new DeliveryAddressFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.contentContainer, fragment)
                    .commit();
        }
    }
}
