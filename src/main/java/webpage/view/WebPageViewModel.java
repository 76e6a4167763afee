/*
 * Loads the URL of the credit card form for the web page screen. fetchData sends the request
 * through the app's request handler. On success it posts the form URL to pageUrl, and on failure
 * it posts the error to the inherited errorEvent. The retry callback runs fetchData again, so each
 * retry builds a new request.
 */
package webpage.view;

import androidx.lifecycle.MutableLiveData;

import retrofit2.Call;

import app.network.ApiRequestHandler;
import app.permission.BaseViewModel;

import com.or.cafe_amazon.MainApplication;
import com.or.cafe_amazon.model.base.BaseError;

import payment.CreditCardFormResult;

import di.AppComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import network.ApiClient;

import response.ApiResponse;

public final class WebPageViewModel extends BaseViewModel {

    public final MutableLiveData<String> pageUrl = new MutableLiveData<>();

    public ApiClient baseApi;
    public ApiRequestHandler apiServiceManager;

    public WebPageViewModel() {
        // Both dependencies come from the application's component, so the application must have
        // created it first.
        AppComponent appComponent = (AppComponent) MainApplication.getApplicationComponent();
        this.baseApi = appComponent.apiClientProvider.get();
        this.apiServiceManager = appComponent.apiRequestHandlerProvider.get();
    }

    public final void fetchData() {
        ApiClient apiClient = baseApi;
        // A Retrofit Call can run only once, which is why retries go back through fetchData for a
        // new one.
        Call operation = apiClient.createAppService().getCreditCardFormUrl();

        ApiRequestHandler apiRequestHandler = this.apiServiceManager;

        // Given to the request handler; it runs the whole fetch again.
        final class Retry extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                fetchData();
                return Unit.INSTANCE;
            }

            Retry() {
                super(0);
            }
        }

        final class OnSuccess extends Lambda implements Function1 {
            @Override
            public Object invoke(Object obj) {
                ApiResponse successResp = (ApiResponse) obj;
                // Stays null when the response or its data is missing. null is still posted, and
                // the screen ignores it.
                String creditCardFormUrl = null;
                if (successResp != null) {
                    CreditCardFormResult creditCardFormResult = (CreditCardFormResult) successResp.data;
                    if (creditCardFormResult != null) {
                        creditCardFormUrl = creditCardFormResult.url;
                    }
                }

                pageUrl.postValue(creditCardFormUrl);
                return Unit.INSTANCE;
            }

            OnSuccess() {
                super(1);
            }
        }

        final class OnError extends Lambda implements Function1 {
            @Override
            public Object invoke(Object obj) {
                BaseError it = (BaseError) obj;
                // The error is posted for the screen to show in a dialog.
                errorEvent.postValue(it);
                return Unit.INSTANCE;
            }

            OnError() {
                super(1);
            }
        }

        // The callbacks are passed in the order retry, success and error.
        apiRequestHandler.enqueueRequest(operation, new Retry(), new OnSuccess(), new OnError());
    }
}
