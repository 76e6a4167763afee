package app.orderhistory2;

import androidx.lifecycle.MutableLiveData;

import retrofit2.Call;
import di.AppComponent;
import network.ApiClient;
import app.network.ApiRequestHandler;
import app.permission.BaseViewModel;
import response.ApiResponse;

import com.or.cafe_amazon.MainApplication;
import com.or.cafe_amazon.model.base.BaseError;
import com.or.cafe_amazon.model.order.OrderHistory;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the order list for OrderHistoryFragment. Both dependencies are taken from the application
 * component at construction.
 */
public final class OrderHistoryViewModel extends BaseViewModel {
    public final MutableLiveData<List<OrderHistory>> orders = new MutableLiveData<>();
    public ApiClient baseApi;
    public ApiRequestHandler apiServiceManager;

    public OrderHistoryViewModel() {
        AppComponent component = (AppComponent) MainApplication.getApplicationComponent();
        this.baseApi = component.apiClientProvider.get();
        this.apiServiceManager = component.requestHandlerProvider.get();
    }

    public final void fetchOrders() {
        Call apiCall;
        ApiClient apiClient = this.baseApi;
        ApiRequestHandler apiRequestHandler = null;
        // A null dependency throws UninitializedPropertyAccessException naming the field, so
        // enqueueRequest never runs with either one null.
        if (apiClient == null) {
            Intrinsics.throwUninitializedPropertyAccessException("baseApi");
            apiCall = null;
        } else {
            apiCall = apiClient.createAppService().getOrderHistory();
        }
        ApiRequestHandler apiRequestHandler2 = this.apiServiceManager;
        if (apiRequestHandler2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("apiServiceManager");
        } else {
            apiRequestHandler = apiRequestHandler2;
        }
        // Callbacks in order: retry, success and failure. Success hands the list to orders, and
        // failure hands the error to errorEvent.
        apiRequestHandler.enqueueRequest(apiCall, new Function0<Unit>() {
            // Retries the request
            @Override
            public Unit invoke() {
                // A retry builds a fresh call through fetchOrders instead of reusing apiCall.
                fetchOrders();
                return Unit.INSTANCE;
            }
        }, new Function1<Object, Unit>() {
            @Override
            public Unit invoke(Object o) {
                ApiResponse response = (ApiResponse) o;
                // A null response yields a null list, which the observers treat as empty.
                List list = response == null ? null : (List) response.data;
                orders.postValue(list);
                return Unit.INSTANCE;
            }
        }, new Function1<Object, Unit>() {
            @Override
            public Unit invoke(Object o) {
                BaseError error = (BaseError) o;
                errorEvent.postValue(error);
                return Unit.INSTANCE;
            }
        });
    }
}
