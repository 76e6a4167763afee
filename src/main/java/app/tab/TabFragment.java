package app.tab;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.or.cafe_amazon.R;
import com.or.cafe_amazon.model.delivery.DeliveryAddress;

import java.io.Serializable;

import app.cafe.model.TravelMode;
import app.host.ViewListHost;
import app.storelist.StoreListFragment;
import delivery.DeliveryHost;

/**
 * The store tab: puts the store list into contentContainer. The list replaces itself with the store
 * map there (on the back stack), and the map's "view list" button pops back to the list.
 * Optional arguments "travel_mode" and "delivery_address" are kept for the map and passed on to the
 * list.
 */
public final class TabFragment extends DeliveryHost implements ViewListHost {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_base, container, false);
    }

    @Override
    public void setupUI(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            Serializable mode = arguments.getSerializable("travel_mode");
            if (mode instanceof TravelMode) {
                travelMode = (TravelMode) mode;
            }
            Object address = arguments.getParcelable("delivery_address");
            if (address instanceof DeliveryAddress) {
                deliveryAddress = (DeliveryAddress) address;
            }
        }

        // After a re-creation the child fragment manager restores the list (or the map) itself.
        if (savedInstanceState == null) {
            StoreListFragment storeListFragment = new StoreListFragment();
            if (arguments != null) {
                storeListFragment.setArguments(new Bundle(arguments));
            }
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.contentContainer, storeListFragment)
                    .commit();
        }
    }

    @Override
    public void onViewListClick() {
        getChildFragmentManager().popBackStack();
    }
}
