/*
 * View model behind the terms screen that sends two network requests through ApiRequestHandler: a
 * terms version check and a logout. Each request is built from ApiClient's app service and
 * enqueued with a retry callback, which rebuilds the request by calling the same method again,
 * plus success and error callbacks. A successful check posts acceptedEvent, and a failed one posts
 * the inherited errorEvent. A logout, whether it succeeds or fails, clears the stored session and
 * posts SplashScreenActivity to navigationEvent. All dependencies come from the application
 * component in the constructor.
 */
package app.terms;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;

import com.or.cafe_amazon.MainApplication;
import com.or.cafe_amazon.feature.splash_screen.SplashScreenActivity;
import com.or.cafe_amazon.model.base.BaseError;

import java.util.HashMap;
import java.util.Objects;

import app.dao.ProductDao;
import app.dao.SelectedStoreDao;
import app.dao.TokenDao;
import di.AppComponent;
import app.network.ApiRequestHandler;
import app.network.SignalRHub;
import app.network.UserSession;
import app.permission.BaseViewModel;
import network.ApiClient;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TermsViewModel extends BaseViewModel {
    /**
     * Carries no data: a post only signals that the version check succeeded.
     */
    public final MutableLiveData<Unit> acceptedEvent = new MutableLiveData<>();
    public ApiClient baseApi;
    public ApiRequestHandler apiServiceManager;
    /**
     * Destination activity class, read by TermsObserver type 0 to replace the current activity.
     */
    public final MutableLiveData<Class<? extends AppCompatActivity>> navigationEvent = new MutableLiveData<>();
    public ProductDao productDao;
    public TokenDao tokenDao;
    public SelectedStoreDao selectedStoreDao;

    /**
     * Fills every dependency field from the application component. The null checks in the methods
     * throw only if a field is null afterwards.
     */
    public TermsViewModel() {
        AppComponent appComponent = (AppComponent) MainApplication.getApplicationComponent();
        this.baseApi = appComponent.apiClientProvider.get();
        this.apiServiceManager = appComponent.apiRequestHandlerProvider.get();
        this.tokenDao = appComponent.tokenDaoProvider.get();
        this.productDao = appComponent.productDaoProvider.get();
        this.selectedStoreDao = appComponent.selectedStoreDaoProvider.get();
    }

    /**
     * Static helper that the logout callbacks call to wipe local session state: the current user,
     * then the token, product and selected-store stores, then the SignalRHub connection, which is
     * stopped with the no-op EmptyAction, and its access token. The stores are cleared one at a
     * time, so a null DAO field throws after the earlier stores have already been cleared. The
     * last step posts SplashScreenActivity, which TermsObserver uses to replace the activity.
     */
    public static final void access$clearSession(TermsViewModel termsViewModel) {
        Objects.requireNonNull(termsViewModel);
        UserSession.currentUser = null;
        TokenDao tokenDao2 = termsViewModel.tokenDao;
        if (tokenDao2 != null) {
            tokenDao2.clear();
            ProductDao productDao2 = termsViewModel.productDao;
            if (productDao2 != null) {
                productDao2.clear();
                SelectedStoreDao selectedStoreDao2 = termsViewModel.selectedStoreDao;
                if (selectedStoreDao2 != null) {
                    selectedStoreDao2.clear();
                    SignalRHub.instance.stopConnection(EmptyAction.INSTANCE);
                    SignalRHub.accessToken = null;
                    // postValue can be called from any thread, and observers receive the value on
                    // the main thread.
                    termsViewModel.navigationEvent.postValue(SplashScreenActivity.class);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("selectedStoreDao");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("productDao");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("tokenDao");
        throw null;
    }

    /**
     * Sends the given terms version as the single "version" entry of the request map; a null
     * version is stored as a null value.
     */
    public final void checkVersion(String str) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("version", str);
        ApiClient apiClient = this.baseApi;
        if (apiClient != null) {
            retrofit2.Call call = apiClient.createAppService().checkVersion(map);
            ApiRequestHandler apiRequestHandler = this.apiServiceManager;
            if (apiRequestHandler != null) {
                // A retry builds a new call by running checkVersion again with the same version,
                // because a Retrofit Call can be executed only once.
                final class RetryCheck extends Lambda implements Function0 {
                    @Override
                    public Object invoke() {
                        TermsViewModel.this.checkVersion(str);
                        return Unit.INSTANCE;
                    }

                    public RetryCheck() {
                        super(0);
                    }
                }
                // Ignores the response; any success just signals acceptedEvent, which
                // TermsAcceptedObserver in the fragment receives.
                final class CheckSuccess extends Lambda implements Function1 {
                    @Override
                    public Object invoke(Object response) {
                        MutableLiveData<Unit> accepted = TermsViewModel.this.acceptedEvent;
                        Unit unit = Unit.INSTANCE;
                        accepted.postValue(unit);
                        return unit;
                    }

                    public CheckSuccess() {
                        super(1);
                    }
                }
                // Forwards the BaseError to errorEvent, where TermsObserver type 1 shows it and
                // closes the loading dialog.
                final class CheckError extends Lambda implements Function1 {
                    @Override
                    public Object invoke(Object error) {
                        BaseError baseError = (BaseError) error;
                        TermsViewModel.this.errorEvent.postValue(baseError);
                        return Unit.INSTANCE;
                    }

                    public CheckError() {
                        super(1);
                    }
                }
                // This only enqueues the request; results arrive later through the callbacks.
                apiRequestHandler.enqueueRequest(call, new RetryCheck(), new CheckSuccess(), new CheckError());
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("apiServiceManager");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("baseApi");
            throw null;
        }
    }

    /**
     * Logs out on the server, then clears local state through access$clearSession. The retry
     * callback rebuilds the call by running logout again.
     */
    public final void logout() {
        ApiClient apiClient = this.baseApi;
        if (apiClient != null) {
            retrofit2.Call call = apiClient.createAppService().logout();
            ApiRequestHandler apiRequestHandler = this.apiServiceManager;
            if (apiRequestHandler != null) {
                final class RetryLogout extends Lambda implements Function0 {
                    @Override
                    public Object invoke() {
                        TermsViewModel.this.logout();
                        return Unit.INSTANCE;
                    }

                    public RetryLogout() {
                        super(0);
                    }
                }
                final class LogoutSuccess extends Lambda implements Function1 {
                    @Override
                    public Object invoke(Object response) {
                        TermsViewModel.access$clearSession(TermsViewModel.this);
                        return Unit.INSTANCE;
                    }

                    public LogoutSuccess() {
                        super(1);
                    }
                }
                // The session is cleared even when the logout request fails
                final class LogoutError extends Lambda implements Function1 {
                    @Override
                    public Object invoke(Object error) {
                        TermsViewModel.access$clearSession(TermsViewModel.this);
                        return Unit.INSTANCE;
                    }

                    public LogoutError() {
                        super(1);
                    }
                }
                apiRequestHandler.enqueueRequest(call, new RetryLogout(), new LogoutSuccess(), new LogoutError());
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
