/*
 * Shows the detail screen for one store. It inflates a layout with a toolbar, sets a fixed title
 * and makes the back button act like the system back key. It then reads the store, travel mode and
 * delivery address from the launching intent. On a fresh start it passes all three to a
 * StoreDetailFragment placed in the content container.
 */
package com.or.cafe_amazon.feature.store_detail;

import android.os.Bundle;
import android.os.Parcelable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.binding2.LayoutBinding;
import app.cafe.model.TravelMode;
import app.login3.Helpers;
import app.permission.BaseActivity;
import app.store.detail.StoreDetailFragment;

import com.or.cafe_amazon.R;
import com.or.cafe_amazon.model.delivery.DeliveryAddress;
import com.or.cafe_amazon.model.store.Store;

import java.io.Serializable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StoreDetailActivity extends BaseActivity {

    public LayoutBinding binding;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LayoutBinding.inflateWithToolbar(getLayoutInflater());
        setContentView(binding.getConstraintRoot());

        ((TextView) ((LayoutBinding) binding.header).header).setText(getString(R.string.store_detail_title));
        final ImageView backButton = (ImageView) ((LayoutBinding) binding.header).backButton;
        Helpers.setOnClickAction(backButton, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                onBackPressed();
                return Unit.INSTANCE;
            }
        });

        // Each extra is fetched and type-checked on its own, so a missing bundle, a missing key or
        // a value of another type leaves only that value null instead of throwing.
        Bundle storeExtras = getIntent().getExtras();
        Parcelable storeExtra = storeExtras != null ? storeExtras.getParcelable("store") : null;
        final Store store = storeExtra instanceof Store ? (Store) storeExtra : null;
        Bundle modeExtras = getIntent().getExtras();
        Serializable modeExtra = modeExtras != null ? modeExtras.getSerializable("travel_mode") : null;
        final TravelMode mode = modeExtra instanceof TravelMode ? (TravelMode) modeExtra : null;
        Bundle addressExtras = getIntent().getExtras();
        Parcelable addressExtra = addressExtras != null ? addressExtras.getParcelable("delivery_address") : null;
        final DeliveryAddress deliveryAddress = addressExtra instanceof DeliveryAddress ? (DeliveryAddress) addressExtra : null;

        // After a recreation the fragment manager brings back the earlier fragment with its saved
        // arguments; replacing it again would throw that fragment and its state away.
        if (savedInstanceState == null) {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();

            final StoreDetailFragment fragment = new StoreDetailFragment();
            Bundle arguments = new Bundle();
            // Null values are stored as they are, so the fragment sees the same nulls the intent
            // produced.
            arguments.putParcelable("store", store);
            arguments.putSerializable("travel_mode", mode);
            arguments.putParcelable("delivery_address", deliveryAddress);
            fragment.setArguments(arguments);

            // The replace call clears whatever the container already holds before it adds this
            // fragment.
            fragmentTransaction.replace(R.id.contentContainer, fragment);
            fragmentTransaction.commit();
        }
    }
}
