/*
 * Fetches one promotion from the stamp info endpoint and publishes the outcome through LiveData.
 * Its API client and request handler come from the application's component at construction.
 * loadPromotion hands the call to ApiRequestHandler with three callbacks. The first reruns
 * loadPromotion with the same id. The second posts the response data to promotionDetail, and the
 * third posts failures to the error LiveData inherited from BaseViewModel.
 */
package app.promotion.detail;

import androidx.lifecycle.MutableLiveData;

import retrofit2.Call;

import com.or.cafe_amazon.MainApplication;
import com.or.cafe_amazon.model.base.BaseError;
import com.or.cafe_amazon.model.promotion.PromotionDetail;

import di.AppComponent;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import network.ApiClient;

import app.permission.BaseViewModel;

import app.network.ApiRequestHandler;

import response.ApiResponse;

public final class PromotionDetailViewModel extends BaseViewModel {
    public ApiClient baseApi;
    public ApiRequestHandler apiServiceManager;
    public final MutableLiveData<PromotionDetail> promotionDetail;

    public PromotionDetailViewModel() {
        AppComponent component = (AppComponent) MainApplication.getApplicationComponent();
        this.baseApi = component.baseApiProvider.get();
        this.apiServiceManager = component.apiServiceManagerProvider.get();
        this.promotionDetail = new MutableLiveData<>();
    }

    public final void loadPromotion(Integer stampId) {
        HashMap<String, Object> params = new HashMap<>();
        // A null id goes into the map as is; HashMap accepts null values.
        params.put("stampId", stampId);
        ApiClient api = this.baseApi;
        Call call = api.createAppService().getStampInfo(params);
        ApiRequestHandler requestHandler = this.apiServiceManager;

        requestHandler.enqueueRequest(call, new Function0() {
            @Override
            public Object invoke() {
                PromotionDetailViewModel.this.loadPromotion(stampId);
                return Unit.INSTANCE;
            }
        }, new Function1() {
            @Override
            public Object invoke(Object it) {
                ApiResponse response = (ApiResponse) it;
                // A null response posts null, which the observer renders as empty texts and a
                // hidden image.
                PromotionDetail detail = response == null ? null : (PromotionDetail) response.data;
                // postValue hands the value to the main thread, so this callback may run on any
                // thread.
                PromotionDetailViewModel.this.promotionDetail.postValue(detail);
                return Unit.INSTANCE;
            }
        }, new Function1() {
            @Override
            public Object invoke(Object it) {
                BaseError error = (BaseError) it;
                PromotionDetailViewModel.this.error.postValue(error);
                return Unit.INSTANCE;
            }
        });
    }
}
