package com.or.cafe_amazon.feature.delivery_address_map;

import android.os.Bundle;

import app.delivery.DeliveryAddressMapFragment;
import app.permission.BaseActivity;

import com.or.cafe_amazon.R;

/**
 * Hosts DeliveryAddressMapFragment (pick a delivery location on the map) full screen: the fragment
 * has its own search bar and back button. The extras "delivery_address" and
 * "is_temporary_address" become the fragment's arguments; the fragment sets the result (the
 * picked address, or what the store chain it opens ends with) and finishes this activity.
 */
public final class DeliveryAddressMapActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);

        // After recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            DeliveryAddressMapFragment fragment = new DeliveryAddressMapFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.contentContainer, fragment)
                    .commit();
        }
    }
}
