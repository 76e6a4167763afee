package com.or.cafe_amazon.feature.search_store;

import android.os.Bundle;

import app.permission.BaseActivity;
import app.tab.TabFragment;

import com.or.cafe_amazon.R;

/**
 * Store search for a delivery order: hosts the store tab (TabFragment with the store list, which
 * can swap in the store map) full screen. The extras "travel_mode" and "delivery_address" become
 * the tab's arguments; in delivery mode the list shows its own back button and branch header. A
 * store picked there ends in RESULT_OK or 903, which the list passes to this activity before
 * finishing it.
 */
public final class MainSearchStoreActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);

        // After recreation the fragment manager restores the tab and its list itself.
        if (savedInstanceState == null) {
            TabFragment fragment = new TabFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.contentContainer, fragment)
                    .commit();
        }
    }
}
