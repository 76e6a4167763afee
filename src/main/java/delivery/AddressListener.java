/*
 * Forwards taps from the delivery-address list to the owning fragment. Add and edit both open the
 * address detail screen through openAddressDetail, whose result reloads the list. Picking an
 * address starts store search in delivery mode through the fragment's detailLauncher, whose result
 * handler finishes the host activity when the search reports success.
 */
package delivery;

import android.content.Intent;

import com.or.cafe_amazon.feature.search_store.MainSearchStoreActivity;
import com.or.cafe_amazon.model.delivery.DeliveryAddress;

import app.cafe.model.TravelMode;

import delivery.address.list.DeliveryAddressAdapter;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class AddressListener implements DeliveryAddressAdapter.Listener {
    public final DeliveryAddressFragment owner;

    @Override
    public final void onAddClick() {
        DeliveryAddressFragment fragment = this.owner;
        // Adding starts from the fragment's current-location address with the edit flag off. That
        // address is null until LocationReceiver has handled a location fix.
        DeliveryAddressFragment.openAddressDetail(fragment, fragment.deliveryAddress, false);
    }

    @Override
    public final void onEditClick(DeliveryAddress deliveryAddress) {
        Intrinsics.checkNotNullParameter(deliveryAddress, "deliveryAddress");
        // Editing passes the tapped row's address with the edit flag on, so the detail screen can
        // tell an update from a new entry.
        DeliveryAddressFragment.openAddressDetail(this.owner, deliveryAddress, true);
    }

    @Override
    public final void onItemClick(DeliveryAddress deliveryAddress) {
        Intrinsics.checkNotNullParameter(deliveryAddress, "deliveryAddress");
        DeliveryAddressFragment fragment = this.owner;
        int unusedValue = DeliveryAddressFragment.initialValue;
        Objects.requireNonNull(fragment);
        Intent intent = new Intent(fragment.requireContext(), MainSearchStoreActivity.class);
        intent.putExtra("travel_mode", TravelMode.Delivery);
        intent.putExtra("delivery_address", deliveryAddress);
        // The chosen address and the delivery travel mode go to the search screen as extras. A
        // RESULT_OK or 903 result makes AddressResultHandler kind 0 finish the host activity.
        fragment.detailLauncher.launch(intent, null);
    }

    public AddressListener(DeliveryAddressFragment deliveryAddressFragment) {
        this.owner = deliveryAddressFragment;
    }
}
