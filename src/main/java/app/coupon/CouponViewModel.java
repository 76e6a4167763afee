/*
 * Loads the user's coupons for a VoucherStatus and publishes the outcome on LiveData. loadCoupons
 * builds a request payload, gets a call from the ApiClient and passes it to ApiRequestHandler with
 * three callbacks. The retry callback reruns the same load, success posts the coupon list to
 * coupons, and failure posts to the errorEvent it inherits. Both dependencies come from the
 * application component in the constructor.
 */
package app.coupon;

import androidx.lifecycle.MutableLiveData;

import com.or.cafe_amazon.MainApplication;
import com.or.cafe_amazon.model.base.BaseError;
import com.or.cafe_amazon.model.coupon.Coupon;

import java.util.HashMap;
import java.util.List;

import app.cafe.model.VoucherStatus;
import app.network.ApiRequestHandler;
import app.permission.BaseViewModel;
import retrofit2.Call;
import di.AppComponent;
import kotlin.jvm.internal.Intrinsics;
import network.ApiClient;
import response.ApiResponse;
import kotlin.Unit;

public final class CouponViewModel extends BaseViewModel {
    /**
     * Holds the latest list, which can be null when the response or its data is missing;
     * CouponObserver treats null as empty.
     */
    public MutableLiveData<List<Coupon>> coupons = new MutableLiveData<>();
    public ApiClient baseApi;
    public ApiRequestHandler apiServiceManager;

    public CouponViewModel() {
        AppComponent appComponent = (AppComponent) MainApplication.getApplicationComponent();
        this.baseApi = appComponent.apiClientProvider.get();
        this.apiServiceManager = appComponent.apiRequestHandlerProvider.get();
    }

    public final void loadCoupons(final VoucherStatus voucherStatus) {
        HashMap<String, Object> payload = new HashMap<>();
        // A null status is still put in the map, as a null "status" entry rather than a missing
        // key.
        payload.put("status", voucherStatus == null ? null : voucherStatus.getValue());
        ApiClient apiClient = this.baseApi;
        if (apiClient != null) {
            Call callLoadCoupons = apiClient.createAppService().getMyCoupons(payload);
            ApiRequestHandler apiRequestHandler = this.apiServiceManager;
            if (apiRequestHandler != null) {
                apiRequestHandler.enqueueRequest(callLoadCoupons, () -> {
                    // retry with the same status
                    loadCoupons(voucherStatus);
                    return Unit.INSTANCE;
                }, obj -> {
                    ApiResponse apiResponse = (ApiResponse) obj;
                    List<Coupon> data = apiResponse == null ? null : (List<Coupon>) apiResponse.data;
                    // postValue lets the callback run on any thread; observers receive the value
                    // on the main thread.
                    coupons.postValue(data);
                    return Unit.INSTANCE;
                }, obj -> {
                    BaseError baseError = (BaseError) obj;
                    // errorEvent is inherited from BaseViewModel, and the list fragment's second
                    // observer shows it as a dialog.
                    errorEvent.postValue(baseError);
                    return Unit.INSTANCE;
                });
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("apiServiceManager");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("baseApi");
            throw null;
        }
    }
}
