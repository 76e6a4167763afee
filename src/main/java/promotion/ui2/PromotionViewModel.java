/*
 * Fetches one promotion's details and publishes the outcome to LiveData. loadPromotionDetail puts
 * the id into a request map and builds a Call through the ApiClient's app service. It then hands
 * the Call to the ApiRequestHandler with retry, success and error callbacks. Success posts the
 * response data to promotionDetail, and errors post to the inherited errorEvent. Both dependencies
 * come from the application component in the constructor.
 */
package promotion.ui2;

import androidx.lifecycle.MutableLiveData;

import app.network.ApiRequestHandler;
import app.permission.BaseViewModel;
import response.ApiResponse;
import com.or.cafe_amazon.MainApplication;
import com.or.cafe_amazon.model.base.BaseError;
import com.or.cafe_amazon.model.promotion.PromotionDetail;
import di.AppComponent;
import retrofit2.Call;
import network.ApiClient;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class PromotionViewModel extends BaseViewModel {
    /**
     * Injected in the constructor; if it is null, loadPromotionDetail throws an
     * uninitialized-property exception naming baseApi, and one naming apiServiceManager when
     * serviceManager is null.
     */
    public ApiClient api;
    public ApiRequestHandler serviceManager;
    /**
     * Observed by the fragment and written only through postValue in the success callback, which
     * may be called from any thread.
     */
    public MutableLiveData<PromotionDetail> promotionDetail = new MutableLiveData<>();

    public final void loadPromotionDetail(final Integer num) {
        HashMap hashMap = new HashMap();
        // HashMap accepts a null value, so a missing id is sent as promotionId mapped to null.
        hashMap.put("promotionId", num);
        ApiClient apiClient = this.api;
        if (apiClient != null) {
            Call promotionDetail2 = apiClient.createAppService().getPromotionInfo(hashMap);
            ApiRequestHandler apiRequestHandler = this.serviceManager;
            if (apiRequestHandler != null) {
                // Repeats the same request
                final class RetryCallback extends Lambda implements Function0 {
                    public RetryCallback() {
                        super(0);
                    }

                    @Override
                    public Object invoke() {
                        // Calling loadPromotionDetail again with the captured id builds a fresh
                        // map and Call rather than reusing the first Call.
                        PromotionViewModel.this.loadPromotionDetail(num);
                        return Unit.INSTANCE;
                    }
                }
                final class SuccessCallback extends Lambda implements Function1 {
                    public SuccessCallback() {
                        super(1);
                    }

                    @Override
                    public Object invoke(Object obj) {
                        ApiResponse apiResponse2 = (ApiResponse) obj;
                        // A null response posts null, which the fragment's observer shows as a
                        // hidden image and empty texts.
                        PromotionViewModel.this.promotionDetail.postValue(apiResponse2 == null ? null : (PromotionDetail) apiResponse2.data);
                        return Unit.INSTANCE;
                    }
                }
                final class ErrorCallback extends Lambda implements Function1 {
                    public ErrorCallback() {
                        super(1);
                    }

                    @Override
                    public Object invoke(Object obj) {
                        BaseError baseError = (BaseError) obj;
                        PromotionViewModel.this.errorEvent.postValue(baseError);
                        return Unit.INSTANCE;
                    }
                }
                // The handler gets the Call and then the retry, success and error callbacks in
                // that order; this method returns without waiting for the reply.
                apiRequestHandler.enqueueRequest(promotionDetail2, new RetryCallback(), new SuccessCallback(), new ErrorCallback());
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("apiServiceManager");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("baseApi");
        throw null;
    }

    public PromotionViewModel() {
        // Both dependencies come from the application-wide component, so it must be set up before
        // this view model is created.
        AppComponent applicationComponent = (AppComponent) MainApplication.getApplicationComponent();
        this.api = applicationComponent.apiClientProvider.get();
        this.serviceManager = applicationComponent.serviceManagerProvider.get();
    }
}
