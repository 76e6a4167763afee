/*
 * Loads order lists from the app service and publishes them as LiveData. fetchOrders asks for
 * completed orders and loadOrders for pending ones, each handing a Retrofit Call plus callbacks to
 * the request handler. Success posts the response's data list to orders, and errors go to the
 * inherited errorEvent; only loadOrders also routes failure data to uiState. Retry callbacks
 * re-enter the same method, so every attempt builds a new Call, since a Retrofit Call can be
 * executed only once.
 */
package app.orderhistory2;

import androidx.lifecycle.MutableLiveData;

import retrofit2.Call;
import di.AppComponent;
import network.ApiClient;
import app.network.ApiRequestHandler;
import app.permission.BaseViewModel;
import response.ApiResponse;
import response.ApiResponseData;

import com.or.cafe_amazon.MainApplication;
import com.or.cafe_amazon.model.base.BaseError;
import com.or.cafe_amazon.model.order.OrderHistory;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Holds the order list for one order page: OrderHistoryFragment (completed orders, fetchOrders) or
 * OrderHistoryFragment2 (pending orders, loadOrders). Both dependencies are taken from the
 * application component at construction. The list, failure data and errors go out through
 * separate LiveData.
 */
public final class OrderHistoryViewModel extends BaseViewModel {
    /**
     * Receives the response data list, or null when the response itself is null.
     */
    public final MutableLiveData<List<OrderHistory>> orders = new MutableLiveData<>();
    /**
     * Written only by the failure callback of loadOrders.
     */
    public final MutableLiveData<ApiResponseData> uiState = new MutableLiveData<>();
    public ApiClient baseApi;
    public ApiRequestHandler apiServiceManager;

    /**
     * True when this view model serves the pending-orders page; load() then repeats loadOrders
     * instead of fetchOrders. The page sets it when it creates the view model.
     */
    public boolean pendingList;

    public OrderHistoryViewModel() {
        AppComponent component = (AppComponent) MainApplication.getApplicationComponent();
        this.baseApi = component.apiClientProvider.get();
        this.apiServiceManager = component.requestHandlerProvider.get();
    }

    /**
     * Both fields are checked before use; a missing one throws
     * UninitializedPropertyAccessException, so the request is never enqueued with a null Call or
     * handler.
     */
    public final void fetchOrders() {
        Call apiCall;
        ApiClient apiClient = this.baseApi;
        ApiRequestHandler apiRequestHandler = null;
        if (apiClient == null) {
            // The throw ends the method, so the null assignment below is never used.
            Intrinsics.throwUninitializedPropertyAccessException("baseApi");
            apiCall = null;
        } else {
            apiCall = apiClient.createAppService().getCompletedOrders();
        }
        ApiRequestHandler apiRequestHandler2 = this.apiServiceManager;
        if (apiRequestHandler2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("apiServiceManager");
        } else {
            apiRequestHandler = apiRequestHandler2;
        }
        // The handler gets three callbacks here: retry, success and error. With no failure
        // callback, this path never writes uiState.
        apiRequestHandler.enqueueRequest(apiCall, new Function0<Unit>() {
            // Retries the request
            @Override
            public Unit invoke() {
                fetchOrders();
                return Unit.INSTANCE;
            }
        }, new Function1<Object, Unit>() {
            @Override
            public Unit invoke(Object o) {
                ApiResponse response = (ApiResponse) o;
                List list = response == null ? null : (List) response.data;
                // postValue works from any thread; if several values are posted before the main
                // thread runs, observers see only the last one.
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

    public final void loadOrders() {
        ApiClient apiClient = this.baseApi;
        if (apiClient != null) {
            Call orderHistory = apiClient.createAppService().getPendingOrders();
            ApiRequestHandler apiRequestHandler = this.apiServiceManager;
            if (apiRequestHandler != null) {
                // These local Lambda subclasses pass their parameter count to super: 0 for the
                // retry and 1 for each result handler.
                final class RetryRequest extends Lambda implements Function0 {
                    @Override
                    public Object invoke() {
                        OrderHistoryViewModel.this.loadOrders();
                        return Unit.INSTANCE;
                    }

                    public RetryRequest() {
                        super(0);
                    }
                }
                final class SuccessHandler extends Lambda implements Function1 {
                    @Override
                    public Object invoke(Object o) {
                        ApiResponse response = (ApiResponse) o;
                        // A null response posts null, which the page observers count as 0 items.
                        List list = response == null ? null : (List) response.data;
                        OrderHistoryViewModel.this.orders.postValue(list);
                        return Unit.INSTANCE;
                    }

                    public SuccessHandler() {
                        super(1);
                    }
                }
                final class FailureHandler extends Lambda implements Function1 {
                    @Override
                    public Object invoke(Object o) {
                        ApiResponseData responseData = (ApiResponseData) o;
                        OrderHistoryViewModel.this.uiState.postValue(responseData);
                        return Unit.INSTANCE;
                    }

                    public FailureHandler() {
                        super(1);
                    }
                }
                final class ErrorHandler extends Lambda implements Function1 {
                    @Override
                    public Object invoke(Object o) {
                        BaseError error = (BaseError) o;
                        OrderHistoryViewModel.this.errorEvent.postValue(error);
                        return Unit.INSTANCE;
                    }

                    public ErrorHandler() {
                        super(1);
                    }
                }
                // Unlike fetchOrders, this passes a fourth callback, so failure data reaches
                // uiState and errors reach errorEvent separately.
                apiRequestHandler.enqueueRequestWithData(orderHistory, new RetryRequest(), new SuccessHandler(), new FailureHandler(), new ErrorHandler());
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("apiServiceManager");
            // Never reached, because the call above always throws; it only lets this path end
            // without a return.
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("baseApi");
        throw null;
    }

    /**
     * Reloads the list this view model serves (the pull-to-refresh and status-code reloads).
     */
    public final void load() {
        // With pendingList left at its default of false, load asks for completed orders.
        if (this.pendingList) {
            loadOrders();
        } else {
            fetchOrders();
        }
    }
}
