/*
 * Logs the user out by sending a logout request through the shared request handler. On success or
 * on error it wipes the local session state and asks the UI to open the splash screen.
 * requestWithRetry builds the call and registers three callbacks, and both result callbacks run
 * the static logout. logout clears the current user, tokens, products and selected store, stops
 * the SignalRHub connection and posts the navigation target. The constructor takes its
 * dependencies from the application's AppComponent, so that component must exist before this view
 * model is created.
 */
package app.viewer;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;

import com.or.cafe_amazon.MainApplication;
import com.or.cafe_amazon.feature.splash_screen.SplashScreenActivity;
import com.or.cafe_amazon.model.base.BaseError;

import retrofit2.Call;
import app.dao.OrderItemDao;
import app.dao.ProductDao;
import app.dao.SelectedStoreDao;
import app.dao.TokenDao;
import di.AppComponent;
import response.ApiResponse;
import app.network.ApiRequestHandler;
import app.network.SignalRHub;
import app.network.UserSession;
import app.permission.BaseViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import network.ApiClient;

public final class LogoutViewModel extends BaseViewModel {

    public final MutableLiveData<String> errorMessage = new MutableLiveData<>();
    public final MutableLiveData<String> warningMessage = new MutableLiveData<>();
    public final MutableLiveData<String> infoMessage = new MutableLiveData<>();
    public final MutableLiveData<Unit> finishEvent = new MutableLiveData<>();
    /**
     * Carries the activity class that observers should navigate to; logout posts
     * SplashScreenActivity here.
     */
    public final MutableLiveData<Class<? extends AppCompatActivity>> navigateEvent = new MutableLiveData<>();
    public ApiClient baseApi;
    public ApiRequestHandler apiServiceManager;
    public TokenDao tokenDao;
    public ProductDao productDao;
    public SelectedStoreDao selectedStoreDao;
    /**
     * Filled from orderItemDaoProvider.
     */
    public OrderItemDao searchHistoryDao;

    public LogoutViewModel() {
        AppComponent appComponent = (AppComponent) MainApplication.getApplicationComponent();
        baseApi = appComponent.apiClientProvider.get();
        apiServiceManager = appComponent.apiRequestHandlerProvider.get();
        tokenDao = appComponent.tokenDaoProvider.get();
        productDao = appComponent.productDaoProvider.get();
        selectedStoreDao = appComponent.selectedStoreDaoProvider.get();
        searchHistoryDao = appComponent.orderItemDaoProvider.get();
    }

    /**
     * The user and the token DAO are cleared before productDao is checked. If productDao is unset,
     * the exception is thrown after those two are already gone and before the store, SignalRHub
     * and navigation steps run.
     */
    public static final void logout(LogoutViewModel viewModel) {
        UserSession.currentUser = null;
        viewModel.getTokenDao().clear();

        ProductDao productDao = viewModel.productDao;
        if (productDao != null) {
            productDao.clear();
            SelectedStoreDao selectedStoreDao = viewModel.selectedStoreDao;
            if (selectedStoreDao == null) {
                Intrinsics.throwUninitializedPropertyAccessException("selectedStoreDao");
                throw null;
            }
            selectedStoreDao.clear();
            // EmptyAction supplies the completion callback that stopConnection needs, with no
            // follow-up work.
            SignalRHub.instance.stopConnection(EmptyAction.INSTANCE);
            SignalRHub.accessToken = null;

            MutableLiveData<Class<? extends AppCompatActivity>> liveData = viewModel.navigateEvent;

            // postValue, not setValue, so this works from whatever thread the handler runs its
            // callbacks on; observers receive the value on the main thread.
            liveData.postValue(SplashScreenActivity.class);

        } else {
            Intrinsics.throwUninitializedPropertyAccessException("productDao");
            throw null;
        }
    }

    public final TokenDao getTokenDao() {
        TokenDao tokenDao = this.tokenDao;
        if (tokenDao != null) {
            return tokenDao;
        }
        Intrinsics.throwUninitializedPropertyAccessException("tokenDao");
        throw null;
    }

    /**
     * Each call builds a fresh Retrofit Call from createAppService().logout(), because a Retrofit
     * Call can be executed only once. The first callback re-enters this method, so it gets a new
     * Call too.
     */
    public final void requestWithRetry() {
        Call apiService;
        ApiClient apiClient = this.baseApi;
        if (apiClient != null) {
            apiService = apiClient.createAppService().logout();
            ApiRequestHandler apiRequestHandler = this.apiServiceManager;
            if (apiRequestHandler != null) {

                // The local session is cleared whether the server call succeeds or fails.
                apiRequestHandler.enqueueRequest(apiService, new Function0() {

                    // Retry callback: starts the whole request again with a new Call rather than
                    // reusing the old one.
                    @Override
                    public Object invoke() {
                        LogoutViewModel.this.requestWithRetry();
                        return Unit.INSTANCE;
                    }
                }, new Function1() {

                    @Override
                    public Object invoke(Object obj) {
                        ApiResponse response;
                        response = (ApiResponse) obj;
                        LogoutViewModel.logout(LogoutViewModel.this);
                        return Unit.INSTANCE;
                    }
                }, new Function1() {

                    @Override
                    public Object invoke(Object obj) {
                        BaseError baseError;
                        baseError = (BaseError) obj;
                        LogoutViewModel.logout(LogoutViewModel.this);
                        return Unit.INSTANCE;
                    }
                });
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("apiServiceManager");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("baseApi");
        throw null;
    }
}
