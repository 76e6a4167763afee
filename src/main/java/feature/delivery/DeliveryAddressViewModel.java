/*
 * Sends delete, add and edit requests for delivery addresses and reports the outcome through
 * LiveData. Each method builds a Retrofit call from baseApi's app service and passes it to
 * apiServiceManager.enqueueRequest with three callbacks. The first is a retry that starts over by
 * calling the same method. The second is a success handler that posts Unit to addressResult, and
 * the third is an error handler that posts the BaseError to the inherited errorEvent. Both
 * dependencies are taken from the application component in the constructor.
 */
package feature.delivery;

import androidx.lifecycle.MutableLiveData;

import app.network.ApiRequestHandler;

import com.or.cafe_amazon.MainApplication;
import com.or.cafe_amazon.model.base.BaseError;
import com.or.cafe_amazon.model.delivery.DeliveryAddress;

import retrofit2.Call;

import java.util.HashMap;

import response.ApiResponse;

import network.ApiClient;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import di.AppComponent;

import app.permission.BaseViewModel;

public final class DeliveryAddressViewModel extends BaseViewModel {
    /**
     * Carries no data; observers only learn that the latest add, edit or delete succeeded.
     */
    public final MutableLiveData<Unit> addressResult = new MutableLiveData<>();
    public ApiClient baseApi;
    public ApiRequestHandler apiServiceManager;

    /**
     * Needs MainApplication's component to exist before the view model is created. The cast
     * expects that component to be an AppComponent.
     */
    public DeliveryAddressViewModel() {
        AppComponent appComponent = (AppComponent) MainApplication.getApplicationComponent();
        baseApi = appComponent.baseApiProvider.get();
        apiServiceManager = appComponent.apiServiceManagerProvider.get();
    }

    public final void removeAddress(DeliveryAddress address) {
        // A null address still sends a request, with addressId mapped to null.
        Integer integer = address == null ? null : address.addressId;
        HashMap<String, Object> map = new HashMap<>();
        map.put("addressId", integer);
        Call apiCall = getBaseApi().createAppService().deleteDeliveryAddress(map);
        // The first callback retries the same request
        getApiServiceManager().enqueueRequest(apiCall, () -> {
            removeAddress(address);
            return Unit.INSTANCE;
        }, response -> {
            ApiResponse apiResponse = (ApiResponse) response;
            // postValue allows delivery from a background thread. Observers receive the value on
            // the main thread, and two posts in quick succession can merge into one.
            addressResult.postValue(Unit.INSTANCE);
            return Unit.INSTANCE;
        }, error -> {
            BaseError baseError = (BaseError) error;
            errorEvent.postValue(baseError);
            return Unit.INSTANCE;
        });
    }

    public final void addAddress(DeliveryAddress address) {
        // The address object is handed to the service call as it is; nothing is checked here
        // first.
        Call apiCall = getBaseApi().createAppService().addDeliveryAddress(address);
        getApiServiceManager().enqueueRequest(apiCall, () -> {
            addAddress(address);
            return Unit.INSTANCE;
        }, response -> {
            ApiResponse apiResponse = (ApiResponse) response;
            addressResult.postValue(Unit.INSTANCE);
            return Unit.INSTANCE;
        }, error -> {
            BaseError baseError = (BaseError) error;
            errorEvent.postValue(baseError);
            return Unit.INSTANCE;
        });
    }

    public final void updateAddress(DeliveryAddress address) {
        Call apiCall = getBaseApi().createAppService().editDeliveryAddress(address);
        getApiServiceManager().enqueueRequest(apiCall, () -> {
            updateAddress(address);
            return Unit.INSTANCE;
        }, response -> {
            ApiResponse apiResponse = (ApiResponse) response;
            addressResult.postValue(Unit.INSTANCE);
            return Unit.INSTANCE;
        }, error -> {
            BaseError baseError = (BaseError) error;
            errorEvent.postValue(baseError);
            return Unit.INSTANCE;
        });
    }

    /**
     * Throws UninitializedPropertyAccessException naming the field instead of returning null;
     * getBaseApi below does the same.
     */
    public final ApiRequestHandler getApiServiceManager() {
        ApiRequestHandler handler = apiServiceManager;
        if (handler == null) {
            Intrinsics.throwUninitializedPropertyAccessException("apiServiceManager");
            throw null;
        }
        return handler;
    }

    public final ApiClient getBaseApi() {
        ApiClient client = baseApi;
        if (client == null) {
            Intrinsics.throwUninitializedPropertyAccessException("baseApi");
            throw null;
        }
        return client;
    }
}
