/*
 * Holds the language choice for the language screen and sends it to the server. For guest users,
 * setLanguage posts the value straight to the language LiveData. Otherwise it sends the value to
 * the server and, on success, reloads the user info, and UserInfoSuccessHandler then stores the
 * user and posts the server's language. Failures from either request go to errorEvent. The
 * constructor pulls the dependencies from the application's AppComponent, and LanguageFragment
 * observes language and errorEvent.
 */
package language;

import androidx.lifecycle.MutableLiveData;

import com.or.cafe_amazon.MainApplication;
import com.or.cafe_amazon.model.base.BaseError;

import network.ApiClient;
import di.AppComponent;
import retrofit2.Call;
import app.network.ApiRequestHandler;
import app.permission.BaseViewModel;
import preference.UserPrefs;
import response.ApiResponse;

import java.util.HashMap;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class LanguageViewModel
extends BaseViewModel {

    /**
     * The three dependency fields are public and mutable. Each method re-checks them for null and
     * throws an uninitialized-property exception rather than using a null.
     */
    public UserPrefs preferenceUtil;

    public ApiRequestHandler apiServiceManager;

    public ApiClient baseApi;

    /**
     * setLanguage posts the chosen code here for guests; otherwise the server's value is posted
     * after a user-info reload. LanguageFragment reacts to any posted value by closing the loading
     * dialog and going back.
     */
    public final MutableLiveData<String> language;

    public LanguageViewModel() {
        this.language = new MutableLiveData<>();
        AppComponent appComponent = (AppComponent)MainApplication.getApplicationComponent();
        this.baseApi = appComponent.baseApiProvider.get();
        this.apiServiceManager = appComponent.apiServiceManagerProvider.get();
        this.preferenceUtil = appComponent.preferenceUtilProvider.get();
    }

    /**
     * Takes the view model as a parameter; it is called from UserInfoLoadAction and from
     * UserInfoLoadSuccess.
     */
    public static final void loadUserInfo(LanguageViewModel viewModel) {
        ApiClient baseApi = viewModel.baseApi;
        if (baseApi == null) {
            Intrinsics.throwUninitializedPropertyAccessException("baseApi");
            throw null;
        }
        Call call = baseApi.createAppService().getUserInfo();
        ApiRequestHandler apiRequestHandler = viewModel.apiServiceManager;
        if (apiRequestHandler == null) {
            Intrinsics.throwUninitializedPropertyAccessException("apiServiceManager");
            throw null;
        }
        Function0 userInfoLoadAction = new UserInfoLoadAction(viewModel);
        Function1 userInfoSuccessHandler = new UserInfoSuccessHandler(viewModel);
        // enqueueRequest takes the call, then a Function0 that re-issues the same request when
        // run, then the success and error handlers.
        apiRequestHandler.enqueueRequest(call, userInfoLoadAction, userInfoSuccessHandler, new ErrorHandler(viewModel));
    }

    public final void setLanguage(String language) {
        Intrinsics.checkNotNullParameter(language, "language");
        UserPrefs preferenceUtil = this.preferenceUtil;
        if (preferenceUtil == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferenceUtil");
            throw null;
        }
        // Guests skip the server. For example, setLanguage("en") for a guest posts "en", and no
        // request is made.
        if (preferenceUtil.isGuest()) {
            this.language.postValue(language);
        } else {
            // The request body is a one-entry map, {"language": "en"} or {"language": "th"} from
            // the shown callers.
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("language", language);
            ApiClient baseApi = this.baseApi;
            if (baseApi == null) {
                Intrinsics.throwUninitializedPropertyAccessException("baseApi");
                throw null;
            }
            Call call = baseApi.createAppService().changeLanguage(hashMap);
            ApiRequestHandler apiRequestHandler = this.apiServiceManager;
            if (apiRequestHandler == null) {
                Intrinsics.throwUninitializedPropertyAccessException("apiServiceManager");
                throw null;
            }

            final class SetLanguageRetry
            extends Lambda
            implements Function0 {

                public final String language;

                SetLanguageRetry(String value) {
                    super(0);
                    this.language = value;
                }

                @Override
                public Object invoke() {
                    // Calls setLanguage again with the same code, so both the guest check and the
                    // request run again from the start.
                    LanguageViewModel.this.setLanguage(this.language);
                    return Unit.INSTANCE;
                }
            }

            final class UserInfoLoadSuccess
            extends Lambda
            implements Function1 {

                UserInfoLoadSuccess() {
                    super(1);
                }

                @Override
                public Object invoke(Object object) {
                    ApiResponse apiResponse = (ApiResponse)object;
                    // The change-language response is ignored. Success only triggers a fresh
                    // user-info load, whose handler posts the language the server now reports.
                    LanguageViewModel.loadUserInfo(LanguageViewModel.this);
                    return Unit.INSTANCE;
                }
            }

            final class UserInfoLoadError
            extends Lambda
            implements Function1 {

                UserInfoLoadError() {
                    super(1);
                }

                @Override
                public Object invoke(Object object) {
                    BaseError baseError = (BaseError)object;
                    // Posts the error the same way ErrorHandler does, but for failures of the
                    // change-language request.
                    LanguageViewModel.this.errorEvent.postValue(baseError);
                    return Unit.INSTANCE;
                }
            }

            apiRequestHandler.enqueueRequest(call, new SetLanguageRetry(language), new UserInfoLoadSuccess(), new UserInfoLoadError());
        }
    }


}
