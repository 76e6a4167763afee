package app.orderhistory2;

import androidx.lifecycle.MutableLiveData;

import network.ApiClient;
import app.permission.BaseViewModel;
import com.or.cafe_amazon.MainApplication;
import com.or.cafe_amazon.model.base.BaseError;
import com.or.cafe_amazon.model.order.OrderHistory;
import di.AppComponent;
import retrofit2.Call;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.network.ApiRequestHandler;
import response.ApiResponse;
import response.ApiResponseData;

import java.util.List;

/**
 * Loads order history and publishes the list, failure data and errors through separate LiveData.
 */
public final class OrderHistoryViewModel extends BaseViewModel {
    public ApiClient baseApi;
    public ApiRequestHandler apiServiceManager;
    public final MutableLiveData<List<OrderHistory>> orders = new MutableLiveData<>();
    public final MutableLiveData<ApiResponseData> uiState = new MutableLiveData<>();

    /**
     * Both dependencies come from the application component at construction, so the component must
     * exist before this view model is created.
     */
    public OrderHistoryViewModel() {
        AppComponent appComponent = (AppComponent) MainApplication.getApplicationComponent();
        this.baseApi = appComponent.apiClientProvider.get();
        this.apiServiceManager = appComponent.apiRequestHandlerProvider.get();
    }

    /**
     * Each call builds a fresh request; the retry callback calls this method again rather than
     * reusing the old call.
     */
    public final void loadOrders() {
        ApiClient apiClient = this.baseApi;
        if (apiClient != null) {
            Call orderHistory = apiClient.createAppService().getOrderHistory();
            ApiRequestHandler apiRequestHandler = this.apiServiceManager;
            if (apiRequestHandler != null) {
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
                        // A null response publishes a null list, so observers of orders must
                        // handle null.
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
                        // Failure data goes to uiState, which the fragment observes separately
                        // from the list.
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
                        // errorEvent is not declared in this class, so it comes from
                        // BaseViewModel.
                        OrderHistoryViewModel.this.errorEvent.postValue(error);
                        return Unit.INSTANCE;
                    }

                    public ErrorHandler() {
                        super(1);
                    }
                }
                // Handlers are passed in the order retry, success, failure, error.
                apiRequestHandler.enqueueRequestWithData(orderHistory, new RetryRequest(), new SuccessHandler(), new FailureHandler(), new ErrorHandler());
                return;
            }
            // Reached only when a dependency field has been set to null after construction.
            Intrinsics.throwUninitializedPropertyAccessException("apiServiceManager");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("baseApi");
        throw null;
    }
}
