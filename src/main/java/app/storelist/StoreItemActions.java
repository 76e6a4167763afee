/*
 * Turns taps on a store row into actions: opening the store screen, opening its detail screen,
 * starting navigation, or sharing it as text. The store and detail screens both receive the
 * fragment's current travel mode and delivery address along with the store.
 */
package app.storelist;

import android.content.Intent;

import app.storelist2.StoreListAdapter;
import preference.MapUtils;

import com.or.cafe_amazon.feature.store.StoreActivity;
import com.or.cafe_amazon.feature.store_detail.StoreDetailActivity;
import com.or.cafe_amazon.model.store.Store;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

public final class StoreItemActions implements StoreListAdapter.Listener {
    public final StoreListFragment fragment;

    public StoreItemActions(StoreListFragment fragment) {
        this.fragment = fragment;
    }

    @Override // app.storelist2.StoreListAdapter.Listener
    public void onStoreClick(Store store) {
        Intrinsics.checkNotNullParameter(store, "store");
        Intent intent = new Intent(this.fragment.requireContext(), StoreActivity.class);
        intent.putExtra("store_id", store.storeId);
        intent.putExtra("travel_mode", this.fragment.travelMode);
        intent.putExtra("delivery_address", this.fragment.deliveryAddress);
        // Launched through storeLauncher rather than startActivity, so the store screen's result
        // comes back to the fragment's registered callback.
        this.fragment.storeLauncher.launch(intent, null);
    }

    @Override // app.storelist2.StoreListAdapter.Listener
    public void onNavigateClick(Store store) {
        Intrinsics.checkNotNullParameter(store, "store");
        Number number = store.latitude;
        if (number == null) {
            // A missing coordinate becomes 0, so a store with no latitude or no longitude
            // navigates with 0 on that axis.
            number = 0;
        }
        double doubleValue = number.doubleValue();
        Number number2 = store.longitude;
        double doubleValue2 = (number2 != null ? number2 : 0).doubleValue();
        MapUtils mapUtils = this.fragment.mapUtil;
        // mapUtil must be assigned before a navigate tap; while it is unset this throws
        // UninitializedPropertyAccessException.
        if (mapUtils == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mapUtil");
            mapUtils = null;
        }
        mapUtils.startNavigation(this.fragment.getActivity(), doubleValue, doubleValue2);
    }

    @Override // app.storelist2.StoreListAdapter.Listener
    public void onInfoClick(Store store) {
        Intrinsics.checkNotNullParameter(store, "store");
        Intent intent = new Intent(this.fragment.requireContext(), StoreDetailActivity.class);
        // This passes the whole Store, unlike onStoreClick, which passes only store.storeId.
        intent.putExtra("store", store);
        intent.putExtra("travel_mode", this.fragment.travelMode);
        intent.putExtra("delivery_address", this.fragment.deliveryAddress);
        // Started without a result callback, unlike the store screen.
        this.fragment.startActivity(intent);
    }

    @Override // app.storelist2.StoreListAdapter.Listener
    public void onShareClick(Store store) {
        Intrinsics.checkNotNullParameter(store, "store");
        String shareMessage = store.getShareMessage(this.fragment.requireContext());
        Double latitude = store.latitude;
        Double longitude = store.longitude;
        // Locale.US keeps the decimal separator a dot, and %f prints six decimals, so 13.7563,
        // 100.5018 becomes loc:13.756300,100.501800.
        String mapUrl = String.format(Locale.US, "https://maps.google.com/maps?q=loc:%f,%f",
                latitude, longitude);
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/plain");
        // The map link follows the share message after a blank line and is sent as plain text to
        // any app that accepts a send intent.
        intent.putExtra("android.intent.extra.TEXT", shareMessage + "\n\n" + mapUrl);
        this.fragment.startActivity(intent);
    }
}
