/*
 * Loads the available stamps from the app API and publishes them through `stamps`, or publishes
 * failures through the shared `errorEvent`. Each load builds a new `Call` and hands it to
 * `ApiRequestHandler` along with a retry that repeats `loadStamps`. Dependencies come from the
 * application component in the constructor.
 */
package promotion.ui;

import androidx.lifecycle.MutableLiveData;

import com.or.cafe_amazon.MainApplication;
import com.or.cafe_amazon.model.base.BaseError;
import com.or.cafe_amazon.model.stamp.Stamp;

import retrofit2.Call;
import app.network.ApiRequestHandler;
import app.permission.BaseViewModel;
import di.AppComponent;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import network.ApiClient;
import response.ApiResponse;

import java.util.List;

public final class StampViewModel extends BaseViewModel {
    /**
     * Null when the response or its data was null. `StampObserver` shows the empty-state text in
     * that case.
     */
    public final MutableLiveData<List<Stamp>> stamps;
    /**
     * Set in the constructor. `loadStamps` throws if either this or `apiServiceManager` is null.
     */
    public ApiClient baseApi;
    public ApiRequestHandler apiServiceManager;

    /** The pull-to-refresh name of loadStamps. */
    public final void load() {
        loadStamps();
    }

    public final void loadStamps() {
        ApiClient api = this.baseApi;
        if (api == null) {
            Intrinsics.throwUninitializedPropertyAccessException("baseApi");
            throw null;
        }
        // The `Call` is built before the handler is checked, so a missing handler throws after the
        // call exists but before anything is enqueued.
        Call call = api.createAppService().getAvailableStamps();
        ApiRequestHandler handler = this.apiServiceManager;
        if (handler == null) {
            Intrinsics.throwUninitializedPropertyAccessException("apiServiceManager");
            throw null;
        }

        final class RetryRequest extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                // A retry runs the whole load again, which builds a new `Call` rather than reusing
                // this one.
                StampViewModel.this.loadStamps();
                return Unit.INSTANCE;
            }

            RetryRequest() {
                super(0);
            }
        }
        final class OnSuccess extends Lambda implements Function1 {
            @Override
            public Object invoke(Object value) {
                ApiResponse response = (ApiResponse) value;
                // The data is cast to a raw `List` and posted as-is, with no check on its
                // elements.
                List list = response == null ? null : (List) response.data;
                StampViewModel.this.stamps.postValue(list);
                return Unit.INSTANCE;
            }

            OnSuccess() {
                super(1);
            }
        }
        final class OnError extends Lambda implements Function1 {
            @Override
            public Object invoke(Object value) {
                BaseError error = (BaseError) value;
                StampViewModel.this.errorEvent.postValue(error);
                return Unit.INSTANCE;
            }

            OnError() {
                super(1);
            }
        }
        // Each load is enqueued as a separate request.
        handler.enqueueRequest(call, new RetryRequest(), new OnSuccess(), new OnError());
    }


    /**
     * `stamps` is created here, so it exists before the fragment observes it in `setupUI`.
     */
    public StampViewModel() {
        AppComponent component = (AppComponent) MainApplication.getApplicationComponent();
        this.baseApi = component.baseApiProvider.get();
        this.apiServiceManager = component.apiServiceManagerProvider.get();
        this.stamps = new MutableLiveData<>();
    }
}
