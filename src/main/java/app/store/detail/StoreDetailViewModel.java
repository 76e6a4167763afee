/*
 * Network side of the store-detail screen: it fetches one store's detail and adds or removes that
 * store as a favorite. Each public request method builds a map keyed by "storeId" (plus
 * coordinates for the fetch), gets a Retrofit Call from ApiClient, and hands it to
 * ApiRequestHandler.enqueueRequest with a retry action and success and error callbacks. Results
 * leave only through LiveData: the Store through storeLiveData, a Unit signal through
 * loadingLiveData after a favorite change, and failures through the inherited errorEvent. All
 * three dependencies are taken from the application component when the view model is built.
 */
package app.store.detail;

import androidx.lifecycle.MutableLiveData;

import app.network.ApiRequestHandler;
import app.permission.BaseViewModel;

import com.or.cafe_amazon.MainApplication;
import com.or.cafe_amazon.model.base.BaseError;
import com.or.cafe_amazon.model.delivery.DeliveryAddress;
import com.or.cafe_amazon.model.store.Store;

import response.ApiResponse;

import retrofit2.Call;

import network.ApiClient;

import kotlin.Unit;

import preference.UserPrefs;

import kotlin.jvm.internal.Intrinsics;

import di.AppComponent;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import java.util.HashMap;

public final class StoreDetailViewModel extends BaseViewModel {
    public ApiClient baseApi;
    public ApiRequestHandler apiServiceManager;
    public UserPrefs preferenceUtil;
    /**
     * Receives Unit after either favorite call succeeds; it carries only the signal, and
     * DismissLoadingObserver ignores the value it gets.
     */
    public final MutableLiveData<Unit> loadingLiveData = new MutableLiveData<>();
    /**
     * Receives the fetched Store, or null when the response or its data is null.
     */
    public final MutableLiveData<Store> storeLiveData = new MutableLiveData<>();

    public StoreDetailViewModel() {
        // The fields are public and non-final, so they can be replaced after construction; the
        // getters below throw if one has been set to null.
        AppComponent applicationComponent = (AppComponent) MainApplication.getApplicationComponent();
        this.baseApi = applicationComponent.apiClient.get();
        this.apiServiceManager = applicationComponent.apiRequestHandler.get();
        this.preferenceUtil = applicationComponent.userPrefs.get();
    }

    public final void addFavorite(Integer num) {
        HashMap<String, Object> hashMap = new HashMap<>();
        // HashMap accepts null, so a null num still produces a request with storeId mapped to
        // null.
        hashMap.put("storeId", num);
        Call addFavorite = getBaseApi().createAppService().addStoreFavorite(hashMap);
        // The retry action re-enters addFavorite with the captured id, which builds a fresh map
        // and Call; a Retrofit Call can be executed only once, so the old one is not reused.
        final class RetryAddFavorite extends Lambda implements Function0 {
            public final Integer storeId;

            public RetryAddFavorite(Integer storeId) {
                super(0);
                this.storeId = storeId;
            }

            @Override
            public Object invoke() {
                StoreDetailViewModel.this.addFavorite(storeId);
                return Unit.INSTANCE;
            }
        }
        final class OnAddFavoriteSuccess extends Lambda implements Function1 {
            public OnAddFavoriteSuccess() {
                super(1);
            }

            @Override
            public Object invoke(Object response) {
                MutableLiveData<Unit> liveData = StoreDetailViewModel.this.loadingLiveData;
                Unit unit = Unit.INSTANCE;
                liveData.postValue(unit);
                return unit;
            }
        }
        final class OnAddFavoriteError extends Lambda implements Function1 {
            public OnAddFavoriteError() {
                super(1);
            }

            @Override
            public Object invoke(Object error) {
                // The error object is cast to BaseError, so enqueueRequest must pass that type to
                // the error callback.
                BaseError baseError = (BaseError) error;
                StoreDetailViewModel.this.errorEvent.postValue(baseError);
                return Unit.INSTANCE;
            }
        }
        getApiServiceManager().enqueueRequest(addFavorite, new RetryAddFavorite(num), new OnAddFavoriteSuccess(), new OnAddFavoriteError());
    }

    public final ApiRequestHandler getApiServiceManager() {
        ApiRequestHandler apiRequestHandler = this.apiServiceManager;
        if (apiRequestHandler != null) {
            return apiRequestHandler;
        }
        // Kotlin's lateinit check: a null field raises UninitializedPropertyAccessException naming
        // the property; the throw null after it is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("apiServiceManager");
        throw null;
    }

    public final ApiClient getBaseApi() {
        ApiClient apiClient = this.baseApi;
        if (apiClient != null) {
            return apiClient;
        }
        Intrinsics.throwUninitializedPropertyAccessException("baseApi");
        throw null;
    }

    /**
     * Mirrors addFavorite against removeStoreFavorite, with the same map shape, retry by re-entry
     * and the same success and error callbacks.
     */
    public final void removeFavorite(Integer num) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("storeId", num);
        Call removeFavorite = getBaseApi().createAppService().removeStoreFavorite(hashMap);
        final class RetryRemoveFavorite extends Lambda implements Function0 {
            public final Integer storeId;

            public RetryRemoveFavorite(Integer storeId) {
                super(0);
                this.storeId = storeId;
            }

            @Override
            public Object invoke() {
                StoreDetailViewModel.this.removeFavorite(storeId);
                return Unit.INSTANCE;
            }
        }
        final class OnRemoveFavoriteSuccess extends Lambda implements Function1 {
            public OnRemoveFavoriteSuccess() {
                super(1);
            }

            @Override
            public Object invoke(Object response) {
                MutableLiveData<Unit> liveData = StoreDetailViewModel.this.loadingLiveData;
                Unit unit = Unit.INSTANCE;
                liveData.postValue(unit);
                return unit;
            }
        }
        final class OnRemoveFavoriteError extends Lambda implements Function1 {
            public OnRemoveFavoriteError() {
                super(1);
            }

            @Override
            public Object invoke(Object error) {
                BaseError baseError = (BaseError) error;
                StoreDetailViewModel.this.errorEvent.postValue(baseError);
                return Unit.INSTANCE;
            }
        }
        getApiServiceManager().enqueueRequest(removeFavorite, new RetryRemoveFavorite(num), new OnRemoveFavoriteSuccess(), new OnRemoveFavoriteError());
    }

    public final void fetchStoreWithAddress(Integer num, DeliveryAddress deliveryAddress) {
        String str;
        // String.valueOf never returns null, so the preference fallbacks below run only when
        // deliveryAddress itself is null; a given address always supplies both coordinates.
        String valueOf = deliveryAddress == null ? null : String.valueOf(deliveryAddress.latitude);
        if (deliveryAddress == null) {
            str = null;
        } else {
            str = String.valueOf(deliveryAddress.longitude);
        }
        // without a delivery address the saved location is used
        if (valueOf == null) {
            UserPrefs userPrefs = this.preferenceUtil;
            if (userPrefs != null) {
                valueOf = userPrefs.getLatitude();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("preferenceUtil");
                throw null;
            }
        }
        if (str == null) {
            UserPrefs userPrefs2 = this.preferenceUtil;
            if (userPrefs2 != null) {
                str = userPrefs2.getLongitude();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("preferenceUtil");
                throw null;
            }
        }
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("storeId", num);
        // Without a saved location the coordinates are left out: Retrofit refuses a null query value.
        if (valueOf != null) hashMap.put("latitude", valueOf);
        if (str != null) hashMap.put("longitude", str);
        Call fetchStore = getBaseApi().createAppService().getStoreDetail(hashMap);
        // Retry captures the original deliveryAddress, not the resolved strings, so a retry
        // without an address reads the saved location again at that time.
        final class RetryFetchStore extends Lambda implements Function0 {
            public final Integer storeId;
            public final DeliveryAddress deliveryAddress;

            public RetryFetchStore(Integer storeId, DeliveryAddress deliveryAddress) {
                super(0);
                this.storeId = storeId;
                this.deliveryAddress = deliveryAddress;
            }

            @Override
            public Object invoke() {
                StoreDetailViewModel.this.fetchStoreWithAddress(storeId, deliveryAddress);
                return Unit.INSTANCE;
            }
        }
        final class OnStoreLoaded extends Lambda implements Function1 {
            public OnStoreLoaded() {
                super(1);
            }

            @Override
            public Object invoke(Object response) {
                ApiResponse apiResponse = (ApiResponse) response;
                // A null response or null data posts null, which StoreDetailObserver's store path
                // handles by only hiding the progress views and loading dialog.
                Store store = apiResponse == null ? null : (Store) apiResponse.data;
                StoreDetailViewModel.this.storeLiveData.postValue(store);
                return Unit.INSTANCE;
            }
        }
        final class OnFetchStoreError extends Lambda implements Function1 {
            public OnFetchStoreError() {
                super(1);
            }

            @Override
            public Object invoke(Object error) {
                BaseError baseError = (BaseError) error;
                StoreDetailViewModel.this.errorEvent.postValue(baseError);
                return Unit.INSTANCE;
            }
        }
        getApiServiceManager().enqueueRequest(fetchStore, new RetryFetchStore(num, deliveryAddress), new OnStoreLoaded(), new OnFetchStoreError());
    }
}
