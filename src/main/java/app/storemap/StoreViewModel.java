/*
 * Fetches store lists from the getStores endpoint and publishes them on storeResult, either near a
 * delivery address or by filters plus the coordinates saved in UserPrefs. The constructor pulls
 * four dependencies from the application component. Each load builds a query map, creates a call
 * through ApiClient.createAppService and passes it to ApiRequestHandler.enqueueRequest with a
 * repeat lambda, a success lambda and a failure lambda. Results are posted asynchronously, so
 * observers see them later rather than when the load method returns.
 */
package app.storemap;

import androidx.lifecycle.MutableLiveData;

import app.cafe.model.StoreFilter;
import app.cafe.model.TravelMode;
import app.dao.DeliveryAddressDao;
import app.network.ApiRequestHandler;
import app.permission.BaseViewModel;
import com.or.cafe_amazon.MainApplication;
import com.or.cafe_amazon.model.base.BaseError;
import com.or.cafe_amazon.model.delivery.DeliveryAddress;
import di.AppComponent;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import network.ApiClient;
import preference.UserPrefs;
import response.ApiResponse;
import response.StoreListData;
import com.or.cafe_amazon.model.store.Store;

import java.util.HashMap;
import java.util.List;

/**
 * View model that sends store lists to storeResult and request failures to the inherited
 * errorEvent. Both requests use the same getStores endpoint.
 */
public final class StoreViewModel extends BaseViewModel {
    /**
     * Receives the stores list, or null when the response or its data is missing; postValue lets
     * it be set from any thread.
     */
    public final MutableLiveData<List<Store>> storeResult = new MutableLiveData<>();
    public ApiClient baseApi;
    public ApiRequestHandler apiServiceManager;
    public UserPrefs preferenceUtil;
    public DeliveryAddressDao repository;

    /**
     * Requires MainApplication's component to be built and to be an AppComponent before this view
     * model is created, or the cast or the provider calls fail.
     */
    public StoreViewModel() {
        AppComponent appComponent = (AppComponent) MainApplication.getApplicationComponent();
        this.baseApi = appComponent.baseApiProvider.get();
        this.apiServiceManager = appComponent.apiServiceManagerProvider.get();
        this.preferenceUtil = appComponent.preferenceUtilProvider.get();
        this.repository = appComponent.deliveryAddressDaoProvider.get();
    }

    /**
     * A null address sends null latitude and longitude in the map instead of failing. storeMode is
     * fixed to NearBy and travelMode to Delivery, whatever the caller wants.
     */
    public final void loadNearbyStores(final DeliveryAddress mDeliveryAddress) {
        Double longitude = null;
        Double latitude = mDeliveryAddress == null ? null : Double.valueOf(mDeliveryAddress.latitude);
        if (mDeliveryAddress != null) {
            longitude = Double.valueOf(mDeliveryAddress.longitude);
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("storeMode", StoreFilter.NearBy.getValue());
        map.put("travelMode", TravelMode.Delivery.getValue());
        map.put("latitude", latitude);
        map.put("longitude", longitude);
        ApiClient apiClient = this.baseApi;
        // The fields are public and non-final, so they are checked again here; a null one throws
        // UninitializedPropertyAccessException.
        if (apiClient == null) {
            Intrinsics.throwUninitializedPropertyAccessException("baseApi");
            throw null;
        }
        retrofit2.Call call = apiClient.createAppService().getStores(map);
        ApiRequestHandler apiRequestHandler = this.apiServiceManager;
        if (apiRequestHandler != null) {
            // The first lambda repeats this request with the same address. The second unwraps
            // ApiResponse.data as StoreListData and posts its stores. The third posts the failure,
            // cast to BaseError, to errorEvent.
            apiRequestHandler.enqueueRequest(call, () -> {
                loadNearbyStores(mDeliveryAddress);
                return Unit.INSTANCE;
            }, result -> {
                ApiResponse response = (ApiResponse) result;
                StoreListData data = response == null ? null : (StoreListData) response.data;
                storeResult.postValue(data == null ? null : data.stores);
                return Unit.INSTANCE;
            }, failure -> {
                errorEvent.postValue((BaseError) failure);
                return Unit.INSTANCE;
            });
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("apiServiceManager");
        throw null;
    }

    /**
     * Only the two enums and the province and district ids are null-checked; mSearch may be null
     * and goes into the map as is.
     */
    public final void loadStores(StoreFilter mStoreMode, TravelMode mTravelMode, boolean mIsPreOrder, String mSearch, String mProvinceId, String mDistrictId) {
        Intrinsics.checkNotNullParameter(mStoreMode, "storeMode");
        Intrinsics.checkNotNullParameter(mTravelMode, "travelMode");
        Intrinsics.checkNotNullParameter(mProvinceId, "provinceId");
        Intrinsics.checkNotNullParameter(mDistrictId, "districtId");

        UserPrefs latitudePrefs = this.preferenceUtil;
        if (latitudePrefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferenceUtil");
            throw null;
        }
        Double latitude = null;
        // A missing or unparsable saved latitude falls back to 0.0: "13.75" becomes 13.75, while
        // "abc" yields null and then 0.0. Longitude below follows the same rule.
        String latitudeText = latitudePrefs.getLatitude();
        if (latitudeText != null) {
            latitude = StringsKt.toDoubleOrNull(latitudeText);
        }
        if (latitude == null) {
            latitude = 0.0d;
        }
        Double lat = latitude;
        UserPrefs longitudePrefs = this.preferenceUtil;
        if (longitudePrefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferenceUtil");
            throw null;
        }
        Double longitude = null;
        String longitudeText = longitudePrefs.getLongitude();
        if (longitudeText != null) {
            longitude = StringsKt.toDoubleOrNull(longitudeText);
        }
        if (longitude == null) {
            longitude = 0.0d;
        }
        // Carries eight keys; the coordinates come from preferences, not from any DeliveryAddress.
        HashMap<String, Object> map = new HashMap<>();
        map.put("storeMode", mStoreMode.getValue());
        map.put("travelMode", mTravelMode.getValue());
        map.put("isPreOrder", mIsPreOrder);
        map.put("latitude", lat);
        map.put("longitude", longitude);
        map.put("search", mSearch);
        map.put("provinceId", mProvinceId);
        map.put("districtId", mDistrictId);
        ApiClient apiClient = this.baseApi;
        if (apiClient == null) {
            Intrinsics.throwUninitializedPropertyAccessException("baseApi");
            throw null;
        }
        retrofit2.Call call = apiClient.createAppService().getStores(map);
        ApiRequestHandler apiRequestHandler = this.apiServiceManager;
        if (apiRequestHandler != null) {
            // The repeat call re-reads the saved coordinates, so it can send different values from
            // the first attempt if UserPrefs changed in between.
            apiRequestHandler.enqueueRequest(call, () -> {
                loadStores(mStoreMode, mTravelMode, mIsPreOrder, mSearch, mProvinceId, mDistrictId);
                return Unit.INSTANCE;
            }, result -> {
                ApiResponse response = (ApiResponse) result;
                StoreListData data = response == null ? null : (StoreListData) response.data;
                storeResult.postValue(data == null ? null : data.stores);
                return Unit.INSTANCE;
            }, failure -> {
                errorEvent.postValue((BaseError) failure);
                return Unit.INSTANCE;
            });
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("apiServiceManager");
        throw null;
    }
}
