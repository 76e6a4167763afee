/*
 * Fetches the lucky-draw info and performs the draw for an activity id, publishing the results as
 * LiveData for the fragment. Each load builds a request body with the single key activityId and
 * hands the Retrofit call to ApiRequestHandler with a retry, a success and a failure callback,
 * then returns at once. Success posts the response data; info failures go to _error and draw
 * failures to errorEvent. Retries rebuild the call from the id captured at request time.
 */
package app.luckydraw;

import androidx.lifecycle.MutableLiveData;

import app.permission.BaseViewModel;

import com.or.cafe_amazon.MainApplication;
import com.or.cafe_amazon.model.base.BaseError;
import com.or.cafe_amazon.model.lucky_draw.LuckyDraw;
import com.or.cafe_amazon.model.lucky_draw.LuckyDrawInfo;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import retrofit2.Call;
import network.ApiClient;
import response.ApiResponse;
import di.AppComponent;
import app.network.ApiRequestHandler;

public final class LuckyDrawViewModel extends BaseViewModel {
    /**
     * Both are taken from the application's dependency graph in the constructor, so
     * MainApplication's component must exist before this view model is built.
     */
    public ApiClient baseApi;
    public ApiRequestHandler apiServiceManager;

    /**
     * All three are set with postValue, which may be called off the main thread; observers get the
     * value on the main thread, and if several values are posted before dispatch, only the last is
     * delivered.
     */
    public final MutableLiveData<LuckyDrawInfo> _luckyDrawInfo = new MutableLiveData<>();

    public final MutableLiveData<LuckyDraw> _luckyDraw = new MutableLiveData<>();

    public final MutableLiveData<BaseError> _error = new MutableLiveData<>();

    public LuckyDrawViewModel() {
        super();
        Object applicationComponent = MainApplication.getApplicationComponent();
        ApiClient api = ((AppComponent)applicationComponent).apiClientProvider.get();
        this.baseApi = api;
        ApiRequestHandler apiRequestHandler = ((AppComponent)applicationComponent).apiRequestHandlerProvider.get();
        this.apiServiceManager = apiRequestHandler;
    }

    public final void loadLuckyDrawInfo(final String string) {
        HashMap<String, Object> submit = new HashMap<>();
        submit.put("activityId", string);
        // A fresh Call is built on each attempt because a Retrofit Call can be executed only once;
        // RetryLuckyDrawInfo calls this method again rather than reusing apiCall.
        Call apiCall = this.baseApi.createAppService().getLuckyDrawInfo(submit);
        this.apiServiceManager.enqueueRequest(apiCall, new RetryLuckyDrawInfo(string), new LuckyDrawInfoSuccess(), new LuckyDrawInfoFailure());

    }

    public final void loadLuckyDraw(final String string) {
        HashMap<String, Object> submit = new HashMap<>();
        submit.put("activityId", string);
        Call apiCall = this.baseApi.createAppService().getLuckyDraw(submit);
        // Same flow as loadLuckyDrawInfo, but failures go to errorEvent instead of _error, so the
        // fragment handles draw errors through a separate observer.
        this.apiServiceManager.enqueueRequest(apiCall, new RetryLuckyDraw(string), new LuckyDrawSuccess(), new LuckyDrawFailure());
    }

    // loadLuckyDrawInfo Retry
    private final class RetryLuckyDrawInfo extends Lambda implements Function0 {
        /**
         * Captured when the request is made, so a retry reuses the original id even if the
         * fragment's activityId changes later.
         */
        private final String activityId;

        @Override
        public Object invoke() {
            LuckyDrawViewModel.this.loadLuckyDrawInfo(activityId);
            return Unit.INSTANCE;
        }

        RetryLuckyDrawInfo(String activityId) {
            super(0);
            this.activityId = activityId;
        }
    }

    // loadLuckyDrawInfo Success
    private final class LuckyDrawInfoSuccess extends Lambda implements Function1 {
        @Override
        public Object invoke(Object object) {
            ApiResponse response = (ApiResponse)object;
            // A null response posts null, which observers receive like any other value.
            LuckyDrawViewModel.this._luckyDrawInfo.postValue(response != null ? (LuckyDrawInfo)response.data : null);
            return Unit.INSTANCE;
        }

        LuckyDrawInfoSuccess() {
            super(1);
        }
    }

    // loadLuckyDrawInfo Failure
    private final class LuckyDrawInfoFailure extends Lambda implements Function1 {
        @Override
        public Object invoke(Object object) {
            object = (BaseError)object;
            // The argument is cast to BaseError first, so a value of another type throws before
            // anything is posted.
            LuckyDrawViewModel.this._error.postValue(object != null ? (BaseError)object : null);
            return Unit.INSTANCE;
        }
        LuckyDrawInfoFailure() {
            super(1);
        }
    }

    // LuckyDraw
    // Retry
    private final class RetryLuckyDraw extends Lambda implements Function0 {
        private final String activityId;

        @Override
        public Object invoke() {
            LuckyDrawViewModel.this.loadLuckyDraw(activityId);
            return Unit.INSTANCE;
        }

        RetryLuckyDraw(String activityId) {
            super(0);
            this.activityId = activityId;
        }
    }

    // Success
    private final class LuckyDrawSuccess extends Lambda implements Function1 {
        @Override
        public Object invoke(Object object) {
            ApiResponse response = (ApiResponse)object;
            // Posted to _luckyDraw, the stream the fragment observes with index 1.
            LuckyDrawViewModel.this._luckyDraw.postValue(response != null ? (LuckyDraw)response.data : null);
            return Unit.INSTANCE;
        }
        LuckyDrawSuccess() {
            super(1);
        }
    }

    // Failure
    private final class LuckyDrawFailure extends Lambda implements Function1 {
        @Override
        public Object invoke(Object object) {
            object = (BaseError)object;
            // errorEvent comes from BaseViewModel; the fragment observes it with index 3.
            LuckyDrawViewModel.this.errorEvent.postValue(object != null ? (BaseError)object : null);
            return Unit.INSTANCE;
        }

        LuckyDrawFailure() {
            super(1);
        }
    }
}
