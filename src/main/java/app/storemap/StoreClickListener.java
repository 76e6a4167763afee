/*
 * Handles taps on a store card. The card itself opens the store screen for that store, carrying
 * the current travel mode and delivery address. The map button starts navigation through mapUtil
 * to the store's coordinates.
 */
package app.storemap;

import android.content.Intent;

import com.or.cafe_amazon.feature.store.StoreActivity;
import com.or.cafe_amazon.model.store.Store;

import app.adapter.StoreAdapter;
import preference.MapUtils;

import java.util.Objects;

public final class StoreClickListener implements StoreAdapter.Listener {
    public final StoreMapFragment host;

    public StoreClickListener(StoreMapFragment host) {
        this.host = host;
    }

    @Override
    public final void onStoreClick(Store store) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(store, "store");
        StoreMapFragment storeMapFragment = this.host;
        int initialIndex = StoreMapFragment.INITIAL_INDEX;
        Objects.requireNonNull(storeMapFragment);
        Intent intent = new Intent(storeMapFragment.requireContext(), StoreActivity.class);
        intent.putExtra("store_id", store.storeId);
        intent.putExtra("travel_mode", storeMapFragment.travelMode);
        intent.putExtra("delivery_address", storeMapFragment.deliveryAddress);
        // The screen is launched through permissionLauncher, so its result returns to that
        // launcher's registered callback rather than to this listener.
        storeMapFragment.permissionLauncher.launch(intent);
    }

    @Override
    public final void onStoreMapClick(Store store) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(store, "store");
        // A missing latitude or longitude becomes 0. For example, a store with no latitude is
        // navigated to at latitude 0.0 with its real longitude.
        Number number = store.latitude;
        if (number == null) {
            number = 0;
        }
        double doubleValue = number.doubleValue();
        Number number2 = store.longitude;
        if (number2 == null) {
            number2 = 0;
        }
        double doubleValue2 = number2.doubleValue();
        MapUtils mapUtils = this.host.mapUtil;
        // mapUtil must be set before a tap, otherwise the lateinit error is thrown.
        if (mapUtils != null) {
            mapUtils.startNavigation(this.host.getActivity(), doubleValue, doubleValue2);
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mapUtil");
            throw null;
        }
    }
}
