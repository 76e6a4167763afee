/*
 * Runs the coupon search request for CouponSearchFragment and publishes the outcome through
 * LiveData. searchCoupons builds the request body from the selected store and the keyword, creates
 * the call through ApiClient, and hands it to ApiRequestHandler with three callbacks: retry,
 * success and error. Success posts the response data to coupons; error posts to errorEvent, which
 * this class inherits from BaseViewModel.
 */
package coupon.search;

import androidx.lifecycle.MutableLiveData;

import com.or.cafe_amazon.MainApplication;
import com.or.cafe_amazon.model.base.BaseError;
import com.or.cafe_amazon.model.coupon.Coupon;
import com.or.cafe_amazon.model.store.Store;

import java.util.HashMap;
import java.util.List;

import app.dao.SelectedStoreDao;
import app.network.ApiRequestHandler;
import app.permission.BaseViewModel;

import di.AppComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import network.ApiClient;

import response.ApiResponse;

public final class CouponSearchViewModel extends BaseViewModel {
    public ApiClient baseApi;
    public ApiRequestHandler apiServiceManager;
    public SelectedStoreDao selectedStoreDao;
    /**
     * Observed by CouponSearchObserver type 0. It is written only through postValue, so it can be
     * set from a background thread.
     */
    public MutableLiveData<List<Coupon>> coupons = new MutableLiveData<>();

    /**
     * All three dependencies come from the application component while the view model is
     * constructed.
     */
    public CouponSearchViewModel() {
        AppComponent component = (AppComponent) MainApplication.getApplicationComponent();
        this.baseApi = component.apiClientProvider.get();
        this.apiServiceManager = component.apiRequestHandlerProvider.get();
        this.selectedStoreDao = component.selectedStoreDaoProvider.get();
    }

    /** The pull-to-refresh name of searchCoupons. */
    public final void search(String codeSearch) {
        searchCoupons(codeSearch);
    }

    public final void searchCoupons(String codeSearch) {
        // A new map is built on each call, so a retry sends a fresh request with the same keyword.
        HashMap<String, Object> hashMap = new HashMap<String, Object>();
        SelectedStoreDao selectedStoreDao2 = this.selectedStoreDao;
        if (selectedStoreDao2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("selectedStoreDao");
            throw null;
        }
        Store store = selectedStoreDao2.getStore();
        // With no selected store, storeId is sent as null rather than left out; HashMap allows
        // null values.
        hashMap.put("storeId", store == null ? null : store.storeId);
        hashMap.put("keyword", codeSearch);
        retrofit2.Call storeCouponsApi;
        ApiClient apiClient = this.baseApi;
        if (apiClient != null) {
            storeCouponsApi = apiClient.createAppService().searchMyCoupons(hashMap);
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("baseApi");
            throw null;
        }

        ApiRequestHandler apiRequestHandler = this.apiServiceManager;
        if (apiRequestHandler != null) {
            // RetrySearch keeps the keyword, so when the handler runs it, the same search repeats
            // through searchCoupons.
            apiRequestHandler.enqueueRequest(storeCouponsApi, new RetrySearch(codeSearch), new StoreCouponsSuccess(), new StoreCouponsError());
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("apiServiceManager");
            throw null;
        }

    }

    private final class RetrySearch extends Lambda implements Function0 {
        public final String keyword;

        public RetrySearch(String keyword) {
            super(0);
            this.keyword = keyword;
        }

        @Override
        public Object invoke() {
            searchCoupons(keyword);
            return Unit.INSTANCE;
        }
    }

    private final class StoreCouponsSuccess extends Lambda implements Function1 {

        public StoreCouponsSuccess() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            ApiResponse apiResponse = (ApiResponse) obj;
            // A null response posts null, which the observer treats as an empty list, showing the
            // no-discount message.
            List<Coupon> list = apiResponse == null ? null : (List<Coupon>) apiResponse.data;
            coupons.postValue(list);
            return Unit.INSTANCE;
        }
    }

    private final class StoreCouponsError extends Lambda implements Function1 {

        public StoreCouponsError() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            BaseError baseError = (BaseError) obj;
            errorEvent.postValue(baseError);
            return Unit.INSTANCE;
        }
    }

}
