/*
 * Loads the user's delivery addresses from the API and publishes them as LiveData for the
 * fragment. loadAddresses hands one Retrofit call to ApiRequestHandler together with three
 * callbacks. The retry callback starts a whole new load, the success callback posts the response
 * data to addresses, and the failure callback posts the error to errorEvent. Dependencies come
 * from the application component when the view model is constructed, so loadAddresses works at any
 * time afterwards.
 */
package delivery;

import androidx.lifecycle.MutableLiveData;

import com.or.cafe_amazon.MainApplication;
import com.or.cafe_amazon.model.base.BaseError;
import com.or.cafe_amazon.model.delivery.DeliveryAddress;

import java.util.List;

import response.ApiResponse;

import retrofit2.Call;

import network.ApiClient;

import app.network.ApiRequestHandler;

import app.dao.DeliveryAddressDao;

import app.permission.BaseViewModel;

import di.AppComponent;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class DeliveryAddressViewModel extends BaseViewModel {
    /**
     * Holds the latest list, or null. The fragment watches it through AddressObserver kind 0.
     */
    public final MutableLiveData<List<DeliveryAddress>> addresses = new MutableLiveData<>();
    public ApiClient baseApi;
    public ApiRequestHandler apiServiceManager;
    public DeliveryAddressDao addressRepository;

    public final void loadAddresses() {
        ApiClient apiClient = this.baseApi;
        if (apiClient == null) {
            Intrinsics.throwUninitializedPropertyAccessException("baseApi");
            throw null;
        }
        // A new Call is built on every load. A Retrofit call can only run once, so a retry goes
        // back through loadAddresses to get a fresh one.
        Call call = apiClient.createAppService().getDeliveryAddresses();
        ApiRequestHandler apiRequestHandler = this.apiServiceManager;
        if (apiRequestHandler == null) {
            Intrinsics.throwUninitializedPropertyAccessException("apiServiceManager");
            throw null;
        }
        final class RetryAction extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                // Retrying repeats the whole load, including building a new call.
                DeliveryAddressViewModel.this.loadAddresses();
                return Unit.INSTANCE;
            }

            RetryAction() {
                super(0);
            }
        }
        final class SuccessAction extends Lambda implements Function1 {
            @Override
            public Object invoke(Object obj) {
                List list;
                ApiResponse apiResponse = (ApiResponse) obj;
                if (apiResponse == null) {
                    list = null;
                } else {
                    // The response data is cast to a List without checking, so a response whose
                    // data is null posts null.
                    list = (List) apiResponse.data;
                }
                // postValue lets the callback run on any thread. Observers get the value on the
                // main thread, and several quick posts may reach them as only the last one.
                DeliveryAddressViewModel.this.addresses.postValue(list);
                return Unit.INSTANCE;
            }

            SuccessAction() {
                super(1);
            }
        }
        final class FailureAction extends Lambda implements Function1 {
            @Override
            public Object invoke(Object obj) {
                BaseError baseError = (BaseError) obj;
                // errorEvent belongs to BaseViewModel. AddressObserver kind 1 watches it, shows
                // the error dialog and clears the loading dialog.
                DeliveryAddressViewModel.this.errorEvent.postValue(baseError);
                return Unit.INSTANCE;
            }

            FailureAction() {
                super(1);
            }
        }
        apiRequestHandler.enqueueRequest(call, new RetryAction(), new SuccessAction(), new FailureAction());
    }

    {
        // All three dependencies are fetched while the view model is constructed, so they are set
        // before any load can start.
        AppComponent appComponent = (AppComponent) MainApplication.getApplicationComponent();
        this.baseApi = appComponent.apiClientProvider.get();
        this.apiServiceManager = appComponent.apiRequestHandlerProvider.get();
        this.addressRepository = appComponent.deliveryAddressDaoProvider.get();
    }
}
