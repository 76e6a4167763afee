/*
 * Signs the user in with a phone number and password or with a Facebook, Google or LINE access
 * token. Each method reads a client id from the DAO under a fixed key, builds a body map, creates
 * a Retrofit call and enqueues it with retry, success and error callbacks. Every success callback
 * clears the guest flag, hands the returned data to the token DAO and posts MainActivity to
 * navigationTarget. Every error callback goes through postError. Collaborators come from the
 * application component in the constructor.
 */
package app.login;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;

import app.cafe.model.ApiError;
import app.dao.OrderItemDao;
import app.dao.TokenDao;
import app.home.NetworkUtilKt;
import app.network.ApiRequestHandler;
import app.permission.BaseViewModel;

import be.CateringData;

import response.ApiResponse;

import com.or.cafe_amazon.MainApplication;
import com.or.cafe_amazon.feature.main.MainActivity;
import com.or.cafe_amazon.model.base.BaseError;
import com.or.cafe_amazon.model.base.ErrorDetail;

import retrofit2.Call;

import network.ApiClient2;

import preference.UserPrefs;

import java.util.HashMap;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import di.AppComponent;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class LoginViewModel extends BaseViewModel {

    public final MutableLiveData<String> toastMessage = new MutableLiveData<String>();
    /**
     * Only the four success callbacks post here, and always MainActivity.class.
     */
    public final MutableLiveData<Class<? extends AppCompatActivity>> navigationTarget = new MutableLiveData<Class<? extends AppCompatActivity>>();
    /**
     * Receives only the errorDetail of an error whose code is AccountWasDeleted; postError sends
     * every other error, null included, to errorEvent.
     */
    public final MutableLiveData<ErrorDetail> errorDetail = new MutableLiveData<ErrorDetail>();
    /** The sign-in results' errors (a cancelled sign-in) are shown like the server's. */
    public final MutableLiveData<BaseError> loginError = errorEvent;
    /**
     * These five fields are public and reassignable, so each is read through a getter that rejects
     * null.
     */
    public ApiClient2 commonApi;
    public ApiRequestHandler apiServiceManager;
    public TokenDao tokenDao;
    public OrderItemDao providerInfoDao;
    public UserPrefs preferenceUtil;


    /**
     * Every collaborator is taken from a provider on the application-wide component, which leaves
     * the constructor without parameters.
     */
    public LoginViewModel() {
        AppComponent component = (AppComponent) MainApplication.getApplicationComponent();
        this.commonApi = component.commonApiProvider.get();
        this.apiServiceManager = component.apiServiceManagerProvider.get();
        this.tokenDao = component.tokenDaoProvider.get();
        this.providerInfoDao = component.providerInfoDaoProvider.get();
        this.preferenceUtil = component.preferenceUtilProvider.get();
    }

    /**
     * If the field is null, this throws Kotlin's UninitializedPropertyAccessException naming the
     * field. The throw null is never reached and only ends the branch for the compiler. The other
     * four getters work the same way.
     */
    public final ApiClient2 getCommonApi() {
        ApiClient2 apiClient2 = this.commonApi;
        if (apiClient2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("commonApi");
            throw null;
        }
        return apiClient2;
    }

    public final ApiRequestHandler getApiServiceManager() {
        ApiRequestHandler apiRequestHandler = this.apiServiceManager;
        if (apiRequestHandler == null) {
            Intrinsics.throwUninitializedPropertyAccessException("apiServiceManager");
            throw null;
        }
        return apiRequestHandler;
    }

    public final TokenDao getTokenDao() {
        TokenDao tokenDao = this.tokenDao;
        if (tokenDao == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tokenDao");
            throw null;
        }
        return tokenDao;
    }

    public final OrderItemDao getProviderInfoDao() {
        OrderItemDao orderItemDao = this.providerInfoDao;
        if (orderItemDao == null) {
            Intrinsics.throwUninitializedPropertyAccessException("providerInfoDao");
            throw null;
        }
        return orderItemDao;
    }

    public final UserPrefs getPreferenceUtil() {
        UserPrefs preferenceUtil = this.preferenceUtil;
        if (preferenceUtil == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferenceUtil");
            throw null;
        }
        return preferenceUtil;
    }

    /**
     * The username sent is the number after removeDashes, but the retry action keeps the number as
     * passed, so each retry applies the same conversion again.
     */
    public final void loginWithPassword(
            String mobileNumber,
            String password) {
        // The password sign-in reads the label under key 13, while the Facebook, Google and LINE
        // sign-ins use keys 2, 4 and 3.
        String clientId = getProviderInfoDao().getLabel(13);

        HashMap<String, Object> loginBody = new HashMap<String, Object>();
        loginBody.put("clientId", clientId);
        loginBody.put(
                "username",
                NetworkUtilKt.removeDashes(
                        mobileNumber));
        loginBody.put("password", password);

        // A Retrofit Call sends nothing until it is executed or enqueued, so building it here only
        // prepares the request.
        Call<ApiResponse<CateringData>> call = getCommonApi().createService().login(loginBody);

        // Retry calls loginWithPassword again instead of reusing call, because a Retrofit Call can
        // run only once. The repeat rebuilds the body, rereads the client id and creates a fresh
        // Call.
        getApiServiceManager().enqueueRequest(
                call,
                new PasswordRetryAction(mobileNumber, password), // retry
                new PasswordLoginSuccess(), // onSuccess
                new PasswordLoginError()       // onError
        );
    }

    /**
     * Follows the same steps as loginWithPassword, with the token under facebookAccessToken and
     * the client id under key 2.
     */
    public final void
    loginWithFacebook(String accessToken) {
        String clientId = getProviderInfoDao().getLabel(2);

        HashMap<String, Object> loginBody = new HashMap<String, Object>();
        loginBody.put("clientId", clientId);
        loginBody.put("facebookAccessToken", accessToken);

        Call<ApiResponse<CateringData>> call = getCommonApi().createService().loginWithFacebook(loginBody);

        getApiServiceManager().enqueueRequest(
                call,
                new FacebookRetryAction(accessToken), // retry
                new FacebookLoginSuccess(), // onSuccess
                new FacebookLoginError()       // onError
        );
    }

    /**
     * Follows the same steps as loginWithFacebook, with the token under googleAccessToken and the
     * client id under key 4.
     */
    public final void
    loginWithGoogle(String accessToken) {
        String clientId = getProviderInfoDao().getLabel(4);

        HashMap<String, Object> loginBody = new HashMap<String, Object>();
        loginBody.put("clientId", clientId);
        loginBody.put("googleAccessToken", accessToken);

        Call<ApiResponse<CateringData>> call = getCommonApi().createService().loginWithGoogle(loginBody);

        getApiServiceManager().enqueueRequest(
                call,
                new GoogleRetryAction(accessToken), // retry
                new GoogleLoginSuccess(), // onSuccess
                new GoogleLoginError()       // onError
        );
    }

    /**
     * Follows the same steps as loginWithFacebook, with the token under lineAccessToken and the
     * client id under key 3.
     */
    public final void
    loginWithLine(String accessToken) {
        String clientId = getProviderInfoDao().getLabel(3);

        HashMap<String, Object> loginBody = new HashMap<String, Object>();
        loginBody.put("clientId", clientId);
        loginBody.put("lineAccessToken", accessToken);

        Call<ApiResponse<CateringData>> call = getCommonApi().createService().loginWithLine(loginBody);

        getApiServiceManager().enqueueRequest(
                call,
                new LineRetryAction(accessToken), // retry
                new LineLoginSuccess(), // onSuccess
                new LineLoginError()       // onError
        );
    }

    // A deleted account posts its error detail; any other error goes to the base error event
    public static final void
    postError(LoginViewModel viewModel, BaseError error) {
        // With a null error, err stays null and the else branch runs, so null is posted to
        // errorEvent.
        ApiError err = null;
        Object o = error;
        MutableLiveData liveData;
        if (error != null) {
            err = error.toErrorCode();
        }

        if (err == ApiError.AccountWasDeleted) {
            // Here error cannot be null, because a null error leaves err null and never reaches
            // this branch.
            o = error.errorDetail;
            liveData = viewModel.errorDetail;
        } else {
            liveData = viewModel.errorEvent;
        }
        // postValue hands the value to the main thread, so callbacks may call this from any
        // thread. If several values are posted before delivery, observers get only the last. The
        // raw LiveData type lets both a BaseError and an ErrorDetail pass.
        liveData.postValue(o);

    }

    /**
     * The bridge invoke(Object) casts its argument and calls the typed invoke, then returns Unit
     * for Kotlin callers. The other seven callback classes taking an argument use the same bridge.
     */
    private final class FacebookLoginSuccess extends Lambda implements Function1 {
        public FacebookLoginSuccess() {
            super(1);
        }

        @Override
        public Object invoke(Object value) {
            this.invoke((ApiResponse) value);
            return Unit.INSTANCE;
        }

        public final void invoke(ApiResponse<CateringData> loginResponse) {
            CateringData loginData;
            // A null response or null data is ignored: nothing is stored, the guest flag is
            // unchanged, no navigation is posted and no error is reported.
            if (loginResponse != null && (loginData = loginResponse.data) != null) {
                LoginViewModel.this.getPreferenceUtil().setGuest(false);
                // The data is handed to the token DAO before the navigation is posted, so the
                // insert call has already been made when observers see the target.
                LoginViewModel
                        .this.getTokenDao().insert(loginData);
                LoginViewModel
                        .this.navigationTarget.postValue(
                        MainActivity.class);
            }
        }
    }

    /**
     * Keeps the token so the handler can repeat the whole Facebook sign-in, including a new
     * client-id read and a new Call.
     */
    private final class FacebookRetryAction extends Lambda implements Function0 {
        private final String accessToken;

        public FacebookRetryAction(String accessToken) {
            super(0);
            this.accessToken = accessToken;
        }

        @Override
        public Object invoke() {
            LoginViewModel.this.loginWithFacebook(this.accessToken);
            return Unit.INSTANCE;
        }
    }

    private final class FacebookLoginError extends Lambda implements Function1 {
        public FacebookLoginError() {
            super(1);
        }

        @Override
        public Object invoke(Object value) {
            // Any argument that is not a BaseError makes this cast throw ClassCastException.
            this.invoke((BaseError) value);
            return Unit.INSTANCE;
        }

        public final void invoke(BaseError error) {
            LoginViewModel.postError(LoginViewModel.this, error);
        }
    }

    /**
     * Matches FacebookLoginSuccess line for line, and so do the LINE and password versions. A
     * change to what follows a successful sign-in must be made in all four.
     */
    private final class GoogleLoginSuccess extends Lambda implements Function1 {
        public GoogleLoginSuccess() {
            super(1);
        }

        @Override
        public Object invoke(Object value) {
            this.invoke((ApiResponse) value);
            return Unit.INSTANCE;
        }

        public final void invoke(ApiResponse<CateringData> loginResponse) {
            CateringData loginData;
            if (loginResponse != null && (loginData = loginResponse.data) != null) {
                LoginViewModel.this.getPreferenceUtil().setGuest(false);
                LoginViewModel
                        .this.getTokenDao().insert(loginData);
                LoginViewModel
                        .this.navigationTarget.postValue(
                        MainActivity.class);
            }
        }
    }

    /**
     * Repeats the Google sign-in with the same token, so a token that has expired will fail again
     * on retry.
     */
    private final class GoogleRetryAction extends Lambda implements Function0 {
        private final String accessToken;

        public GoogleRetryAction(String accessToken) {
            super(0);
            this.accessToken = accessToken;
        }

        @Override
        public Object invoke() {
            LoginViewModel.this.loginWithGoogle(this.accessToken);
            return Unit.INSTANCE;
        }
    }

    /**
     * Sends errors through postError, so a deleted account reaches errorDetail like it does for
     * the other sign-ins.
     */
    private final class GoogleLoginError extends Lambda implements Function1 {
        public GoogleLoginError() {
            super(1);
        }

        @Override
        public Object invoke(Object value) {
            this.invoke((BaseError) value);
            return Unit.INSTANCE;
        }

        public final void invoke(BaseError error) {
            LoginViewModel.postError(LoginViewModel.this, error);
        }
    }

    /**
     * Same steps as the other success callbacks; a null response or null data is ignored.
     */
    private final class LineLoginSuccess extends Lambda implements Function1 {
        public LineLoginSuccess() {
            super(1);
        }

        @Override
        public Object invoke(Object value) {
            this.invoke((ApiResponse) value);
            return Unit.INSTANCE;
        }

        public final void invoke(ApiResponse<CateringData> loginResponse) {
            CateringData loginData;
            if (loginResponse != null && (loginData = loginResponse.data) != null) {
                LoginViewModel.this.getPreferenceUtil().setGuest(false);
                LoginViewModel
                        .this.getTokenDao().insert(loginData);
                LoginViewModel
                        .this.navigationTarget.postValue(
                        MainActivity.class);
            }
        }
    }

    /**
     * Keeps the LINE token and calls loginWithLine again when invoked.
     */
    private final class LineRetryAction extends Lambda implements Function0 {
        private final String accessToken;

        public LineRetryAction(String accessToken) {
            super(0);
            this.accessToken = accessToken;
        }

        @Override
        public Object invoke() {
            LoginViewModel.this.loginWithLine(this.accessToken);
            return Unit.INSTANCE;
        }
    }

    /**
     * Sends the LINE error through postError, unchanged.
     */
    private final class LineLoginError extends Lambda implements Function1 {
        public LineLoginError() {
            super(1);
        }

        @Override
        public Object invoke(Object value) {
            this.invoke((BaseError) value);
            return Unit.INSTANCE;
        }

        public final void invoke(BaseError error) {
            LoginViewModel.postError(LoginViewModel.this, error);
        }
    }

    /**
     * Same steps as the other success callbacks. A response without data leaves the screen in
     * place with no message.
     */
    private final class PasswordLoginSuccess extends Lambda implements Function1 {
        public PasswordLoginSuccess() {
            super(1);
        }

        @Override
        public Object invoke(Object value) {
            this.invoke((ApiResponse) value);
            return Unit.INSTANCE;
        }

        public final void invoke(ApiResponse<CateringData> loginResponse) {
            CateringData loginData;
            if (loginResponse != null && (loginData = loginResponse.data) != null) {
                LoginViewModel.this.getPreferenceUtil().setGuest(false);
                LoginViewModel
                        .this.getTokenDao().insert(loginData);
                LoginViewModel
                        .this.navigationTarget.postValue(
                        MainActivity.class);
            }
        }
    }

    /**
     * Keeps the number from before removeDashes and the password, and passes both unchanged to
     * loginWithPassword.
     */
    private final class PasswordRetryAction extends Lambda implements Function0 {
        private final String mobileNumber;
        private final String password;

        public PasswordRetryAction(String mobileNumber, String password) {
            super(0);
            this.mobileNumber = mobileNumber;
            this.password = password;
        }

        @Override
        public Object invoke() {
            LoginViewModel.this.loginWithPassword(this.mobileNumber, this.password);
            return Unit.INSTANCE;
        }
    }

    private final class PasswordLoginError extends Lambda implements Function1 {
        public PasswordLoginError() {
            super(1);
        }

        @Override
        public Object invoke(Object value) {
            this.invoke((BaseError) value);
            return Unit.INSTANCE;
        }

        /**
         * A null error here ends up as a null value on errorEvent, as traced in postError.
         */
        public final void invoke(BaseError error) {
            LoginViewModel.postError(LoginViewModel.this, error);
        }
    }

}
