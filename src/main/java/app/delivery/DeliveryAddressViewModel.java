/*
 * Holds the delivery-address screen's observable state and fills it through MapUtils. postAddress
 * wraps a map point in a DeliveryAddress with looked-up address info, and searchAddress posts
 * place matches for typed text. The repository and mapUtil both come from the application's
 * AppComponent providers at construction. Results go out through postValue, so callers may set
 * them from any thread and observers receive them on the main thread.
 */
package app.delivery;

import android.content.Context;
import android.location.Address;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.maps.model.LatLng;
import com.or.cafe_amazon.MainApplication;
import com.or.cafe_amazon.model.delivery.DeliveryAddress;

import app.dao.DeliveryAddressDao;
import di.AppComponent;
import app.permission.BaseViewModel;
import kotlin.jvm.internal.Intrinsics;
import preference.MapUtils;

import java.util.List;

public final class DeliveryAddressViewModel extends BaseViewModel {
    public DeliveryAddressDao repository;
    public final MutableLiveData<List<Address>> addressResults = new MutableLiveData<>();
    public final MutableLiveData<DeliveryAddress> currentAddress = new MutableLiveData<>();
    public final MutableLiveData<DeliveryAddress> selectedAddress = new MutableLiveData<>();
    public MapUtils mapUtil;

    public DeliveryAddressViewModel() {
        AppComponent appComponent = (AppComponent) MainApplication.getApplicationComponent();
        this.repository = appComponent.deliveryAddressDaoProvider.get();
        this.mapUtil = appComponent.mapUtilProvider.get();
    }

    /**
     * z2 picks the target: true posts to selectedAddress and false to currentAddress. For example,
     * postAddress(ctx, point, true) fills only selectedAddress and leaves currentAddress
     * unchanged.
     */
    public final void postAddress(Context context, LatLng latLng, boolean z2) {
        // Starts from an address built with zeros, nulls and false, then overwrites only the two
        // coordinates and addrInfo.
        DeliveryAddress deliveryAddress = new DeliveryAddress(0, null, 0.0d, 0.0d, null, null, null, false, 255);
        deliveryAddress.latitude = latLng.latitude;
        deliveryAddress.longitude = latLng.longitude;
        MapUtils mapUtils = this.mapUtil;
        if (mapUtils != null) {
            // The lookup runs before the post, so observers never see the address without its
            // addrInfo.
            deliveryAddress.addrInfo = mapUtils.getAddress(context, deliveryAddress.latitude, latLng.longitude);
            (z2 ? this.selectedAddress : this.currentAddress).postValue(deliveryAddress);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mapUtil");
            throw null;
        }
    }

    /**
     * Looks the search text up (up to 5 places) and posts the matches to addressResults. A blank
     * text or a failed lookup posts an empty list.
     */
    public final void searchAddress(Context context, String query) {
        MapUtils mapUtils = this.mapUtil;
        if (mapUtils != null) {
            this.addressResults.postValue(mapUtils.findAddresses(context, query, 5));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mapUtil");
            throw null;
        }
    }
}
