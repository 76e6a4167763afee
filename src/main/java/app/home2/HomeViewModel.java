/*
 * Loads the home banner sections from the app API and publishes them as LiveData. fetchBanners
 * builds the banner request from baseApi and hands it to apiServiceManager with three callbacks: a
 * retry that calls fetchBanners again, a success handler that posts the payload list to
 * bannerSections, and a failure handler that posts the error to the inherited errorEvent.
 * HomeFragment observes both streams and calls fetchBanners on start and after certain screens
 * return.
 */
package app.home2;

import androidx.lifecycle.MutableLiveData;

import com.or.cafe_amazon.MainApplication;
import com.or.cafe_amazon.model.banner.BannerSection;
import com.or.cafe_amazon.model.base.BaseError;

import network.ApiClient;
import app.network.ApiRequestHandler;
import app.permission.BaseViewModel;

import response.ApiResponse;

import retrofit2.Call;

import di.AppComponent;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class HomeViewModel extends BaseViewModel {

    /**
     * Can receive null when the success callback gets a null response.
     */
    public final MutableLiveData<List<BannerSection>> bannerSections = new MutableLiveData<>();

    public ApiClient baseApi;
    public ApiRequestHandler apiServiceManager;

    /**
     * Both dependencies come from the application component at construction, so every fetch uses
     * the same client and handler.
     */
    public HomeViewModel() {
        AppComponent appComponent = (AppComponent) MainApplication.getApplicationComponent();
        this.baseApi = appComponent.baseApiProvider.get();
        this.apiServiceManager = appComponent.apiServiceManagerProvider.get();
    }

    public final void fetchBanners() {
        // A retry runs fetchBanners from the start, so it builds a fresh Call instead of reusing
        // the one that failed.
        final class Retry extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                fetchBanners();
                return Unit.INSTANCE;
            }

            public Retry() {
                super(0);
            }
        }

        final class OnFailure extends Lambda implements Function1 {
            @Override
            public Object invoke(Object err) {
                BaseError it = (BaseError) err;
                // postValue is accepted from any thread, so this does not depend on which thread
                // the handler calls back on.
                errorEvent.postValue(it);
                return Unit.INSTANCE;
            }

            public OnFailure() {
                super(1);
            }
        }

        ApiClient apiClient = baseApi;
        if (apiClient == null) {
            Intrinsics.throwUninitializedPropertyAccessException("baseApi");
            throw null;
        }
        Call apiCall = apiClient.createAppService().getBannerSections();
        ApiRequestHandler apiRequestHandler = apiServiceManager;
        if (apiRequestHandler == null) {
            Intrinsics.throwUninitializedPropertyAccessException("apiServiceManager");
            throw null;
        }

        final class OnSuccess extends Lambda implements Function1 {
            @Override
            public Object invoke(Object res) {
                ApiResponse bannerResponse = (ApiResponse) res;
                // A null response posts null instead of skipping the update.
                List<BannerSection> sectionList = bannerResponse == null ? null : (List) bannerResponse.data;
                bannerSections.postValue(sectionList);
                return Unit.INSTANCE;
            }

            public OnSuccess() {
                super(1);
            }
        }

        // The request is only handed over here; results arrive later through the three callbacks.
        apiRequestHandler.enqueueRequest(
                apiCall, new Retry(),
                new OnSuccess(),
                new OnFailure()
        );
    }
}
