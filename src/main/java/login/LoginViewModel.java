/*
 * Sends the mobile-number login request and reports the outcome through LiveData that
 * LoginFragment observes. login builds a request map of client id, dash-free mobile number and
 * password, creates a Call, and hands it to ApiRequestHandler with three callbacks. The retry
 * callback repeats login with the same arguments. The success callback marks the user as not a
 * guest, stores the response data through the token DAO and posts MainActivity. The failure
 * callback posts either an ErrorDetail or a BaseError. Dependencies come from the application
 * component in the constructor, and each use checks for null first.
 */
package login;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;

import app.permission.BaseViewModel;
import retrofit2.Call;
import com.or.cafe_amazon.MainApplication;
import com.or.cafe_amazon.feature.main.MainActivity;
import com.or.cafe_amazon.model.base.BaseError;
import com.or.cafe_amazon.model.base.ErrorDetail;
import app.dao.OrderItemDao;
import app.dao.TokenDao;
import be.CateringData;
import di.AppComponent;
import app.cafe.model.ApiError;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import network.ApiClient2;
import preference.UserPrefs;
import app.network.ApiRequestHandler;
import response.ApiResponse;
import app.home.NetworkUtilKt;

import java.util.HashMap;
import java.util.Objects;

public final class LoginViewModel extends BaseViewModel {
    /**
     * Carries the activity to open after a successful login; LoginFragment observes it with kind
     * 0.
     */
    public final MutableLiveData<Class<? extends AppCompatActivity>> navigateEvent = new MutableLiveData<>();
    /**
     * Carries the detail of a deleted-account failure and is observed with kind 1. Other failures
     * go to errorEvent from the base class.
     */
    public final MutableLiveData<ErrorDetail> errorEvent2 = new MutableLiveData<>();
    public ApiClient2 commonApi;
    public ApiRequestHandler apiServiceManager;
    public TokenDao tokenDao;
    public OrderItemDao providerInfoDao;
    public UserPrefs preferenceUtil;

    /**
     * Each dependency is fetched once from its provider here. The null checks in login and the
     * callbacks throw an uninitialized-property exception if a provider returned null.
     */
    public LoginViewModel() {
        AppComponent applicationComponent = (AppComponent) MainApplication.getApplicationComponent();
        this.commonApi = applicationComponent.commonApiProvider.get();
        this.apiServiceManager = applicationComponent.apiServiceManagerProvider.get();
        this.tokenDao = applicationComponent.tokenDaoProvider.get();
        this.providerInfoDao = applicationComponent.providerInfoDaoProvider.get();
        this.preferenceUtil = applicationComponent.preferenceUtilProvider.get();
    }

    public final void login(String mobileNumber, String password) {
        Intrinsics.checkNotNullParameter(mobileNumber, "mobileNumber");
        Intrinsics.checkNotNullParameter(password, "password");
        OrderItemDao orderItemDao = this.providerInfoDao;
        if (orderItemDao == null) {
            Intrinsics.throwUninitializedPropertyAccessException("providerInfoDao");
            throw null;
        }
        String clientId = orderItemDao.getLabel(1);
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("clientId", clientId);
        // Dashes are removed here, so the fragment can pass the formatted field text unchanged.
        hashMap.put("mobileNo", NetworkUtilKt.removeDashes(mobileNumber));
        hashMap.put("password", password);
        ApiClient2 apiClient = this.commonApi;
        if (apiClient == null) {
            Intrinsics.throwUninitializedPropertyAccessException("commonApi");
            throw null;
        }
        Call call = apiClient.createService().loginWithBlueCard(hashMap);
        ApiRequestHandler apiRequestHandler = this.apiServiceManager;
        if (apiRequestHandler == null) {
            Intrinsics.throwUninitializedPropertyAccessException("apiServiceManager");
            throw null;
        }
        // Captures the original arguments. Calling login again builds a new map and a new Call,
        // which a retry needs because a Retrofit Call can be executed only once.
        final class RetryLogin extends Lambda implements Function0 {
            public final String mobileNumber;
            public final String password;

            @Override
            public Object invoke() {
                LoginViewModel.this.login(mobileNumber, password);
                return Unit.INSTANCE;
            }

            public RetryLogin(String mobileNumber, String password) {
                super(0);
                this.mobileNumber = mobileNumber;
                this.password = password;
            }
        }
        final class LoginSuccess extends Lambda implements Function1 {
            @Override
            public Object invoke(Object value) {
                ApiResponse it = (ApiResponse) value;
                // A null response or null data ends the callback without posting anything, so none
                // of the fragment's observers run.
                if (it != null) {
                    CateringData cateringData = (CateringData) it.data;
                    if (cateringData != null) {
                        LoginViewModel viewModel = LoginViewModel.this;
                        UserPrefs userPrefs = viewModel.preferenceUtil;
                        if (userPrefs == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("preferenceUtil");
                            throw null;
                        }
                        // The guest flag and the data are written before navigateEvent is posted,
                        // so they are in place before the observer replaces the activity.
                        userPrefs.setGuest(false);
                        TokenDao tokenDao = viewModel.tokenDao;
                        if (tokenDao == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("tokenDao");
                            throw null;
                        }
                        tokenDao.insert(cateringData);
                        viewModel.navigateEvent.postValue(MainActivity.class);
                    }
                }
                return Unit.INSTANCE;
            }

            public LoginSuccess() {
                super(1);
            }
        }
        final class LoginFailure extends Lambda implements Function1 {
            @Override
            public Object invoke(Object value) {
                BaseError it = (BaseError) value;
                Object event = it;
                LoginViewModel viewModel = LoginViewModel.this;
                Objects.requireNonNull(viewModel);
                MutableLiveData target;
                // A deleted account is reported with its detail on a separate event
                if ((event == null ? null : it.toErrorCode()) == ApiError.AccountWasDeleted) {
                    event = it.errorDetail;
                    target = viewModel.errorEvent2;
                } else {
                    target = viewModel.errorEvent;
                }
                // Uses postValue, which is allowed off the main thread; the observers still
                // receive the value on the main thread.
                target.postValue(event);
                return Unit.INSTANCE;
            }

            public LoginFailure() {
                super(1);
            }
        }
        apiRequestHandler.enqueueRequest(call, new RetryLogin(mobileNumber, password), new LoginSuccess(),
                new LoginFailure());
    }
}
