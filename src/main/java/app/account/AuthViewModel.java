/*
 * Backs an account settings screen. It takes its API client, request handler and local stores from
 * the application component, sends each user action to the server through ApiRequestHandler, and
 * reports back through LiveData fields. Link, unlink and notification calls never set the toggle
 * fields themselves. On success they start fetchUserInfo, whose StoreUserInfoCallback saves the
 * user in the static UserSession.currentUser and calls applyUserFlags to post the five flags.
 * Logout, the guest login and account deletion instead call clearLocalData, which empties the
 * session user, tokens, products, selected store and hub connection, and then post a screen class
 * or the deletion result.
 */
package app.account;

import androidx.lifecycle.MutableLiveData;

import com.or.cafe_amazon.MainApplication;
import com.or.cafe_amazon.feature.login.LoginActivity;
import com.or.cafe_amazon.feature.splash_screen.SplashScreenActivity;
import com.or.cafe_amazon.model.account.UserInfo;
import com.or.cafe_amazon.model.base.BaseError;

import app.dao.OrderItemDao;
import app.dao.ProductDao;
import app.dao.SelectedStoreDao;
import app.dao.TokenDao;
import app.network.ApiRequestHandler;
import app.network.SignalRHub;
import app.network.UserSession;
import app.permission.BaseViewModel;
import di.AppComponent;
import network.ApiClient;
import response.ApiResponse;

import java.util.HashMap;

/**
 * View model for account settings and social linking. Each request method enqueues a service call
 * with three handlers: a retry that reissues the same request with the same arguments, a success
 * handler, and an error handler that posts the BaseError to errorEvent.
 */
public final class AuthViewModel extends BaseViewModel {
    public final MutableLiveData<String> errorText = new MutableLiveData<>();
    /**
     * Each done stream gets Unit once per successful link. It is posted right after the user
     * refresh is handed to the request handler, not after that refresh answers, so the matching
     * linked flag may still hold its old value when an observer sees the signal.
     */
    public final MutableLiveData<kotlin.Unit> facebookLoginDone = new MutableLiveData<>();
    public final MutableLiveData<kotlin.Unit> lineLoginDone = new MutableLiveData<>();
    public final MutableLiveData<kotlin.Unit> googleLoginDone = new MutableLiveData<>();
    /** The same streams under the names the success dialogs' dismiss listeners reset. */
    public final MutableLiveData<kotlin.Unit> facebookLinkEvent = facebookLoginDone;
    /**
     * The aliases are the same objects as the done streams, not copies, so a value set through
     * lineLinkEvent is also the current value of lineLoginDone.
     */
    public final MutableLiveData<kotlin.Unit> lineLinkEvent = lineLoginDone;
    public final MutableLiveData<kotlin.Unit> googleLinkEvent = googleLoginDone;
    /**
     * The four linked flags and notificationEnabled are written only by applyUserFlags. Until the
     * first user info is stored they hold no value, so observers read null.
     */
    public final MutableLiveData<Boolean> facebookLinked = new MutableLiveData<>();
    public final MutableLiveData<Boolean> bluecardLinked = new MutableLiveData<>();
    public final MutableLiveData<Boolean> lineLinked = new MutableLiveData<>();
    public final MutableLiveData<Boolean> googleLinked = new MutableLiveData<>();
    /**
     * setNotificationEnabled never posts here directly. The switch moves only when the refreshed
     * user reports receiveNotification, and a failed request leaves it untouched.
     */
    public final MutableLiveData<Boolean> notificationEnabled = new MutableLiveData<>();
    /**
     * Receives SplashScreenActivity from logoutAndNavigateToSplash and LoginActivity from login.
     * Both post only after clearLocalData has returned, so the new screen starts with no session
     * user.
     */
    public final MutableLiveData<Class<? extends androidx.appcompat.app.AppCompatActivity>> navigateToActivity = new MutableLiveData<>();
    /**
     * Set only by deleteAccount's success handler, to the response data, or to null when the
     * response itself is null.
     */
    public final MutableLiveData<String> providerName = new MutableLiveData<>();


    /**
     * The instance initializer fills all six dependency fields. The getters below and
     * clearLocalData throw UninitializedPropertyAccessException naming the field when one is null
     * at the time of use.
     */
    public ApiClient baseApi;
    public ApiRequestHandler apiServiceManager;
    public TokenDao tokenDao;
    /**
     * Typed as OrderItemDao, but used only through getProviderInfoDao().getLabel, which each link
     * method calls for the clientId of its request.
     */
    public OrderItemDao providerInfoDao;
    public ProductDao productDao;
    public SelectedStoreDao selectedStoreDao;

    {
        // Runs as part of construction, so MainApplication's component must already exist when a
        // view model is created. The cast throws ClassCastException if the component is not an
        // AppComponent.
        final AppComponent appComponent = (AppComponent) MainApplication.getApplicationComponent();
        this.baseApi = appComponent.apiClientProvider.get();
        this.apiServiceManager = appComponent.apiRequestHandlerProvider.get();
        this.tokenDao = appComponent.tokenDaoProvider.get();
        this.productDao = appComponent.productDaoProvider.get();
        this.selectedStoreDao = appComponent.selectedStoreDaoProvider.get();
        this.providerInfoDao = appComponent.providerInfoDaoProvider.get();
    }

    /**
     * Shared refresh of the session user, run after links and unlinks (bluecard too) and the
     * notification change, so the linked and notification fields follow what the server returns.
     * Its retry reissues this same fetch.
     */
    public static final void fetchUserInfo(AuthViewModel viewModel) {
        // Static, so the retry and callback classes can call it with only a view model. A new Call
        // is built on each invocation, retries included, because a Retrofit Call can be executed
        // only once.
        retrofit2.Call userInfoService = viewModel.getBaseApi().createAppService().getUserInfo();
        // Unlike the other requests, this one uses enqueueRequestWithData and passes four
        // handlers: FetchUserInfoAction as the retry, StoreUserInfoCallback to save the user and
        // post the flags, NotifyLoginResultCallback, and ShowErrorCallback to post the error.
        viewModel.getApiServiceManager().enqueueRequestWithData(
                userInfoService,
                new FetchUserInfoAction(viewModel),
                new StoreUserInfoCallback(viewModel),
                new NotifyLoginResultCallback(viewModel),
                new ShowErrorCallback(viewModel)
        );
    }

    /**
     * Order: the session user goes first, then tokens, products and the selected store, then the
     * hub connection. A null DAO throws partway, after the earlier stores were already cleared.
     * providerInfoDao is left alone, so the client ids read by the link methods survive this.
     */
    public final void clearLocalData() {
        // With the session user null, applyUserFlags posts nothing until a later fetch stores a
        // user. The flag fields are not reset here and keep their last posted values.
        UserSession.currentUser = null;
        TokenDao currentTokenDao = this.tokenDao;
        if (currentTokenDao == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("tokenDao");
            throw null;
        } else {
            currentTokenDao.clear();
            ProductDao currentProductDao = this.productDao;
            if (currentProductDao == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("productDao");
                throw null;
            } else {
                currentProductDao.clear();
                // Each store is cleared only after the one before it. For example, a null
                // selectedStoreDao leaves tokens and products cleared but the hub still connected
                // and its token still set.
                SelectedStoreDao currentSelectedStoreDao = this.selectedStoreDao;
                if (currentSelectedStoreDao == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("selectedStoreDao");
                    throw null;
                } else {
                    currentSelectedStoreDao.clear();
                    // ClearCallback does nothing when invoked. The hub's static token is cleared
                    // right after the stop is requested, so no token from this session stays in
                    // SignalRHub.
                    SignalRHub.instance.stopConnection(ClearCallback.INSTANCE);
                    SignalRHub.accessToken = null;
                }
            }
        }
    }

    /**
     * Copies the five booleans of the static session user into the LiveData fields, and returns
     * without posting when there is no session user. postValue lets this run from any thread.
     * Observers get the values on the main thread, and posts made in quick succession may reach
     * them only as the last value.
     */
    public final void applyUserFlags() {
        UserInfo user = UserSession.currentUser;
        if (user != null) {
            boolean linkedFacebook = user.linkedFacebook;
            boolean linkedBluecard = user.linkedBluecard;
            boolean linkedLine = user.linkedLine;
            boolean linkedGoogle = user.linkedGoogle;
            boolean receiveNotification = user.receiveNotification;
            this.facebookLinked.postValue(linkedFacebook);
            this.bluecardLinked.postValue(linkedBluecard);
            this.lineLinked.postValue(linkedLine);
            this.googleLinked.postValue(linkedGoogle);
            this.notificationEnabled.postValue(receiveNotification);
        }
    }

    /**
     * Example: calling with false sends a body of enableNotification=false. On success, whatever
     * receiveNotification the refetched user carries is what reaches notificationEnabled.
     */
    public final void setNotificationEnabled(final boolean isEnable) {
        // The body holds a single boxed entry. The retry rebuilds this map and the Call by running
        // the method again.
        HashMap payload = new HashMap();
        payload.put("enableNotification", Boolean.valueOf(isEnable));
        retrofit2.Call enableNotificationService = getBaseApi().createAppService().enableNotification(payload);
        // The retry is a local class holding isEnable in a field, so a retry resends the choice
        // made for this attempt even if the switch has been toggled since.
        final class RetryEnableNotification extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
            public final boolean isEnable;

            @Override
            public Object invoke() {
                AuthViewModel.this.setNotificationEnabled(isEnable);
                return kotlin.Unit.INSTANCE;
            }

            public RetryEnableNotification(boolean isEnable) {
                super(0);
                this.isEnable = isEnable;
            }
        }
        final class OnNotificationSuccess extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
            @Override
            public Object invoke(Object result) {
                // The response body is ignored. The switch state comes only from the refetched
                // user, so if the server kept another value, that value is shown.
                AuthViewModel.fetchUserInfo(AuthViewModel.this);
                return kotlin.Unit.INSTANCE;
            }

            public OnNotificationSuccess() {
                super(1);
            }
        }
        final class OnNotificationError extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
            @Override
            public Object invoke(Object result) {
                // The cast expects the handler to pass a BaseError, and any other type throws
                // ClassCastException here. The same holds for each error handler below.
                BaseError error = (BaseError) result;
                AuthViewModel.this.errorEvent.postValue(error);
                return kotlin.Unit.INSTANCE;
            }

            public OnNotificationError() {
                super(1);
            }
        }
        // Plain enqueueRequest takes three handlers, one fewer than fetchUserInfo's
        // enqueueRequestWithData.
        getApiServiceManager().enqueueRequest(
                enableNotificationService,
                new RetryEnableNotification(isEnable),
                new OnNotificationSuccess(),
                new OnNotificationError()
        );
    }

    /**
     * Links a Facebook account to the signed-in user. The client id is read from the provider
     * info store under key 2; the Google and Line links use 4 and 3.
     */
    public final void linkFacebook(final String facebookAccessToken) {
        // Read on each call, retries included, so a label changed between attempts is the one the
        // retry sends.
        String clientId = getProviderInfoDao().getLabel(2);
        HashMap map = new HashMap();
        // No null check is made here, and HashMap accepts null values, so a null label or access
        // token goes into the map as it is.
        map.put("clientId", clientId);
        map.put("facebookAccessToken", facebookAccessToken);
        retrofit2.Call fbLoginService = getBaseApi().createAppService().linkFacebook(map);
        final class RetryFacebookLogin extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
            public final String facebookAccessToken;

            @Override
            public Object invoke() {
                AuthViewModel.this.linkFacebook(facebookAccessToken);
                return kotlin.Unit.INSTANCE;
            }

            public RetryFacebookLogin(String facebookAccessToken) {
                super(0);
                this.facebookAccessToken = facebookAccessToken;
            }
        }
        final class OnFacebookLoginSuccess extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
            @Override
            public Object invoke(Object result) {
                AuthViewModel.fetchUserInfo(AuthViewModel.this);
                MutableLiveData<kotlin.Unit> done = AuthViewModel.this.facebookLoginDone;
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                done.postValue(unit);
                return unit;
            }

            public OnFacebookLoginSuccess() {
                super(1);
            }
        }
        final class OnFacebookLoginError extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
            @Override
            public Object invoke(Object result) {
                BaseError error = (BaseError) result;
                AuthViewModel.this.errorEvent.postValue(error);
                return kotlin.Unit.INSTANCE;
            }

            public OnFacebookLoginError() {
                super(1);
            }
        }
        getApiServiceManager().enqueueRequest(
                fbLoginService,
                new RetryFacebookLogin(facebookAccessToken),
                new OnFacebookLoginSuccess(),
                new OnFacebookLoginError()
        );
    }

    public final void linkGoogle(final String googleAccessToken) {
        // Same flow as linkFacebook, with client id key 4 and its own done signal.
        String clientId = getProviderInfoDao().getLabel(4);
        HashMap map = new HashMap();
        map.put("clientId", clientId);
        map.put("googleAccessToken", googleAccessToken);
        retrofit2.Call googleLoginService = getBaseApi().createAppService().linkGoogle(map);
        final class RetryGoogleLogin extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
            public final String googleAccessToken;

            @Override
            public Object invoke() {
                AuthViewModel.this.linkGoogle(googleAccessToken);
                return kotlin.Unit.INSTANCE;
            }

            public RetryGoogleLogin(String googleAccessToken) {
                super(0);
                this.googleAccessToken = googleAccessToken;
            }
        }
        final class OnGoogleLoginSuccess extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
            @Override
            public Object invoke(Object result) {
                AuthViewModel.fetchUserInfo(AuthViewModel.this);
                MutableLiveData<kotlin.Unit> done = AuthViewModel.this.googleLoginDone;
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                done.postValue(unit);
                return unit;
            }

            public OnGoogleLoginSuccess() {
                super(1);
            }
        }
        final class OnGoogleLoginError extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
            @Override
            public Object invoke(Object result) {
                BaseError error = (BaseError) result;
                AuthViewModel.this.errorEvent.postValue(error);
                return kotlin.Unit.INSTANCE;
            }

            public OnGoogleLoginError() {
                super(1);
            }
        }
        getApiServiceManager().enqueueRequest(
                googleLoginService,
                new RetryGoogleLogin(googleAccessToken),
                new OnGoogleLoginSuccess(),
                new OnGoogleLoginError()
        );
    }

    public final void linkLine(final String lineAccessToken) {
        // Same flow as linkFacebook, with client id key 3 and its own done signal.
        String clientId = getProviderInfoDao().getLabel(3);
        HashMap map = new HashMap();
        map.put("clientId", clientId);
        map.put("lineAccessToken", lineAccessToken);
        retrofit2.Call lineLoginService = getBaseApi().createAppService().linkLine(map);
        final class RetryLineLogin extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
            public final String lineAccessToken;

            @Override
            public Object invoke() {
                AuthViewModel.this.linkLine(lineAccessToken);
                return kotlin.Unit.INSTANCE;
            }

            public RetryLineLogin(String lineAccessToken) {
                super(0);
                this.lineAccessToken = lineAccessToken;
            }
        }
        final class OnLineLoginSuccess extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
            @Override
            public Object invoke(Object result) {
                AuthViewModel.fetchUserInfo(AuthViewModel.this);
                MutableLiveData<kotlin.Unit> done = AuthViewModel.this.lineLoginDone;
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                done.postValue(unit);
                return unit;
            }

            public OnLineLoginSuccess() {
                super(1);
            }
        }
        final class OnLineLoginError extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
            @Override
            public Object invoke(Object result) {
                BaseError error = (BaseError) result;
                AuthViewModel.this.errorEvent.postValue(error);
                return kotlin.Unit.INSTANCE;
            }

            public OnLineLoginError() {
                super(1);
            }
        }
        getApiServiceManager().enqueueRequest(
                lineLoginService,
                new RetryLineLogin(lineAccessToken),
                new OnLineLoginSuccess(),
                new OnLineLoginError()
        );
    }

    public final void logout() {
        // Logout sends no body. The session stays in place until one of the handlers below runs.
        retrofit2.Call logoutService = getBaseApi().createAppService().logout();
        final class RetryLogout extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
            @Override
            public Object invoke() {
                AuthViewModel.this.logout();
                return kotlin.Unit.INSTANCE;
            }

            public RetryLogout() {
                super(0);
            }
        }
        final class OnLogoutSuccess extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
            @Override
            public Object invoke(Object result) {
                // Local data is cleared only once an answer comes back. Until then the session
                // user, tokens and hub connection stay as they are.
                AuthViewModel.this.logoutAndNavigateToSplash();
                return kotlin.Unit.INSTANCE;
            }

            public OnLogoutSuccess() {
                super(1);
            }
        }
        // A failed logout request still signs the user out locally
        final class OnLogoutError extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
            @Override
            public Object invoke(Object result) {
                AuthViewModel.this.logoutAndNavigateToSplash();
                return kotlin.Unit.INSTANCE;
            }

            public OnLogoutError() {
                super(1);
            }
        }
        getApiServiceManager().enqueueRequest(
                logoutService,
                new RetryLogout(),
                new OnLogoutSuccess(),
                new OnLogoutError()
        );
    }

    public final void unlinkFacebook() {
        // Unlinking sends no token or client id. Success refetches the user so that facebookLinked
        // follows the server, and an error leaves the flag as it was.
        retrofit2.Call facebookUnlinkService = getBaseApi().createAppService().unlinkFacebook();
        final class RetryUnlinkFacebook extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
            @Override
            public Object invoke() {
                AuthViewModel.this.unlinkFacebook();
                return kotlin.Unit.INSTANCE;
            }

            public RetryUnlinkFacebook() {
                super(0);
            }
        }
        final class OnUnlinkFacebookSuccess extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
            @Override
            public Object invoke(Object result) {
                AuthViewModel.fetchUserInfo(AuthViewModel.this);
                return kotlin.Unit.INSTANCE;
            }

            public OnUnlinkFacebookSuccess() {
                super(1);
            }
        }
        final class OnUnlinkFacebookError extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
            @Override
            public Object invoke(Object result) {
                BaseError error = (BaseError) result;
                AuthViewModel.this.errorEvent.postValue(error);
                return kotlin.Unit.INSTANCE;
            }

            public OnUnlinkFacebookError() {
                super(1);
            }
        }
        getApiServiceManager().enqueueRequest(
                facebookUnlinkService,
                new RetryUnlinkFacebook(),
                new OnUnlinkFacebookSuccess(),
                new OnUnlinkFacebookError()
        );
    }

    public final void unlinkGoogle() {
        // Same as unlinkFacebook, but for Google: googleLinked changes only through the refetched
        // user.
        retrofit2.Call googleUnlinkService = getBaseApi().createAppService().unlinkGoogle();
        final class RetryUnlinkGoogle extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
            @Override
            public Object invoke() {
                AuthViewModel.this.unlinkGoogle();
                return kotlin.Unit.INSTANCE;
            }

            public RetryUnlinkGoogle() {
                super(0);
            }
        }
        final class OnUnlinkGoogleSuccess extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
            @Override
            public Object invoke(Object result) {
                AuthViewModel.fetchUserInfo(AuthViewModel.this);
                return kotlin.Unit.INSTANCE;
            }

            public OnUnlinkGoogleSuccess() {
                super(1);
            }
        }
        final class OnUnlinkGoogleError extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
            @Override
            public Object invoke(Object result) {
                BaseError error = (BaseError) result;
                AuthViewModel.this.errorEvent.postValue(error);
                return kotlin.Unit.INSTANCE;
            }

            public OnUnlinkGoogleError() {
                super(1);
            }
        }
        getApiServiceManager().enqueueRequest(
                googleUnlinkService,
                new RetryUnlinkGoogle(),
                new OnUnlinkGoogleSuccess(),
                new OnUnlinkGoogleError()
        );
    }

    public final void unlinkBluecard() {
        // Bluecard unlinking follows the same pattern. bluecardLinked updates only through the
        // refetched user, and no done signal is posted.
        retrofit2.Call deactivateService = getBaseApi().createAppService().unlinkBluecard();
        final class RetryDeactivate extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
            @Override
            public Object invoke() {
                AuthViewModel.this.unlinkBluecard();
                return kotlin.Unit.INSTANCE;
            }

            public RetryDeactivate() {
                super(0);
            }
        }
        final class OnDeactivateSuccess extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
            @Override
            public Object invoke(Object result) {
                AuthViewModel.fetchUserInfo(AuthViewModel.this);
                return kotlin.Unit.INSTANCE;
            }

            public OnDeactivateSuccess() {
                super(1);
            }
        }
        final class OnDeactivateError extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
            @Override
            public Object invoke(Object result) {
                BaseError error = (BaseError) result;
                AuthViewModel.this.errorEvent.postValue(error);
                return kotlin.Unit.INSTANCE;
            }

            public OnDeactivateError() {
                super(1);
            }
        }
        getApiServiceManager().enqueueRequest(
                deactivateService,
                new RetryDeactivate(),
                new OnDeactivateSuccess(),
                new OnDeactivateError()
        );
    }

    public final void unlinkLine() {
        // Unlink requests post no done signal, unlike the link requests. The LINE flag follows the
        // refetched user.
        retrofit2.Call lineUnlinkService = getBaseApi().createAppService().unlinkLine();
        final class RetryUnlinkLine extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
            @Override
            public Object invoke() {
                AuthViewModel.this.unlinkLine();
                return kotlin.Unit.INSTANCE;
            }

            public RetryUnlinkLine() {
                super(0);
            }
        }
        final class OnUnlinkLineSuccess extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
            @Override
            public Object invoke(Object result) {
                AuthViewModel.fetchUserInfo(AuthViewModel.this);
                return kotlin.Unit.INSTANCE;
            }

            public OnUnlinkLineSuccess() {
                super(1);
            }
        }
        final class OnUnlinkLineError extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
            @Override
            public Object invoke(Object result) {
                BaseError error = (BaseError) result;
                AuthViewModel.this.errorEvent.postValue(error);
                return kotlin.Unit.INSTANCE;
            }

            public OnUnlinkLineError() {
                super(1);
            }
        }
        getApiServiceManager().enqueueRequest(
                lineUnlinkService,
                new RetryUnlinkLine(),
                new OnUnlinkLineSuccess(),
                new OnUnlinkLineError()
        );
    }

    /**
     * The splash target is posted only after local data is cleared. If clearLocalData throws on a
     * null store, no navigation is posted.
     */
    public final void logoutAndNavigateToSplash() {
        this.clearLocalData();
        this.navigateToActivity.postValue(SplashScreenActivity.class);
    }

    /**
     * The guest's login button: the guest session is dropped and the sign-in screen opens, as the
     * welcome screen's login button opens it with no token stored.
     */
    public final void login() {
        // Clearing runs before the post, so LoginActivity opens with no session user or tokens. A
        // throw during clearing skips the navigation.
        this.clearLocalData();
        this.navigateToActivity.postValue(LoginActivity.class);
    }

    /** Reloads the session user, so the toggles follow the server (after a language change). */
    public final void refresh() {
        AuthViewModel.fetchUserInfo(this);
    }

    /** The name the LINE toggle calls for unlinkLine. */
    public final void unlinkLineAccount() {
        this.unlinkLine();
    }

    /**
     * Deletes the account. Success clears local data before posting the returned link to
     * providerName, and a null response posts null.
     */
    public final void deleteAccount() {
        retrofit2.Call providerService = getBaseApi().createAppService().deleteAccount();
        final class RetryFetchProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
            @Override
            public Object invoke() {
                AuthViewModel.this.deleteAccount();
                return kotlin.Unit.INSTANCE;
            }

            public RetryFetchProvider() {
                super(0);
            }
        }
        final class OnFetchProviderSuccess extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
            @Override
            public Object invoke(Object result) {
                // A null result casts to a null ApiResponse without error, which is why the null
                // check below is still reached.
                ApiResponse response = (ApiResponse) result;
                // Local data is cleared before providerName is posted, so its observer finds the
                // session already empty. An error leaves all local data in place.
                AuthViewModel.this.clearLocalData();
                // If data holds something other than a String, the cast throws after the clear has
                // run and before anything is posted.
                String name = response == null ? null : (String) response.data;
                AuthViewModel.this.providerName.postValue(name);
                return kotlin.Unit.INSTANCE;
            }

            public OnFetchProviderSuccess() {
                super(1);
            }
        }
        final class OnFetchProviderError extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
            @Override
            public Object invoke(Object result) {
                BaseError error = (BaseError) result;
                AuthViewModel.this.errorEvent.postValue(error);
                return kotlin.Unit.INSTANCE;
            }

            public OnFetchProviderError() {
                super(1);
            }
        }
        getApiServiceManager().enqueueRequest(
                providerService,
                new RetryFetchProvider(),
                new OnFetchProviderSuccess(),
                new OnFetchProviderError()
        );
    }

    /**
     * Every request method reaches the server through this getter and getBaseApi, so a null field
     * shows up here as UninitializedPropertyAccessException naming that field.
     */
    public final ApiRequestHandler getApiServiceManager() {
        ApiRequestHandler manager = this.apiServiceManager;
        if (manager == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("apiServiceManager");
            throw null;
        }
        return manager;
    }

    public final ApiClient getBaseApi() {
        ApiClient client = this.baseApi;
        if (client == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("baseApi");
            throw null;
        }
        return client;
    }

    public final OrderItemDao getProviderInfoDao() {
        OrderItemDao dao = this.providerInfoDao;
        if (dao == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("providerInfoDao");
            throw null;
        }
        return dao;
    }
}
