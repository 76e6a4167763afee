/*
 * Drives registration. A mobile number is first checked with the server, and only a number not
 * marked registered leads to an OTP request. The Facebook, Google and Line paths instead send a
 * provider access token and get back that provider's info. Each request is built as a parameter
 * map, created through ApiClient2's service and queued on ApiRequestHandler with three callbacks:
 * a retry that repeats the same call, a success handler and an error handler. Results reach
 * observers only through MutableLiveData fields set with postValue, which may be called off the
 * main thread.
 */
package app.register2;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.or.cafe_amazon.MainApplication;
import com.or.cafe_amazon.model.authentication.FacebookInfo;
import com.or.cafe_amazon.model.authentication.GoogleInfo;
import com.or.cafe_amazon.model.authentication.LineInfo;
import com.or.cafe_amazon.model.base.BaseError;
import com.or.cafe_amazon.model.base.ErrorDetail;
import com.or.cafe_amazon.model.base.ErrorDisplay;
import com.or.cafe_amazon.model.otp.ResultOTP;
import com.or.cafe_amazon.model.web.WebPageCallbackObject;

import app.permission.BaseViewModel;
import app.cafe.model.ApiError;
import app.dao.OrderItemDao;
import app.dao.WebPageCallbackDao;
import app.home.NetworkUtilKt;
import app.network.ApiRequestHandler;
import response.ApiResponse;
import auth.CheckMobileNoResult;
import retrofit2.Call;
import network.ApiClient2;
import di.AppComponent;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

public final class RegisterViewModel extends BaseViewModel {

    /**
     * These injected fields are public and non-final; the getters further down throw if one of
     * them is null.
     */
    public ApiClient2 commonApi;

    public ApiRequestHandler apiServiceManager;

    /**
     * Used here only to look up the clientId sent with each request, with a different int key in
     * each request method.
     */
    public OrderItemDao providerInfoDao;

    public final MutableLiveData<WebPageCallbackObject> webPageCallbackResult = new MutableLiveData<>();

    public final MutableLiveData<String> stringResult = new MutableLiveData<>();

    /**
     * Posted by FacebookRegisterCallback; it holds null when the response or its token was null.
     */
    public final MutableLiveData<FacebookInfo> facebookInfoResult = new MutableLiveData<>();

    public final MutableLiveData<LineInfo> lineInfoResult = new MutableLiveData<>();

    public final MutableLiveData<GoogleInfo> googleInfoResult = new MutableLiveData<>();

    /**
     * Posted by OtpResultCallback after sendOtp succeeds, possibly with null.
     */
    public final MutableLiveData<ResultOTP> otpResult = new MutableLiveData<>();

    // Receives the error detail when the server reports a deleted account
    public final MutableLiveData<ErrorDetail> accountDeletedError = new MutableLiveData<>();

    public WebPageCallbackDao webPageCallbackObjectDao;

    // Requests an OTP for the given mobile number
    public static final void sendOtp(RegisterViewModel viewModel, String mobileNo) {
        // The clientId comes from the DAO. Dashes are stripped from the number, and a null number
        // stays null and is still put into the map.
        String clientId = viewModel.getProviderInfoDao().getClientId(13);
        String mobileNo2 = mobileNo == null ? null : NetworkUtilKt.removeDashes(mobileNo);
        HashMap<String, Object> params = new HashMap();
        params.put("clientId", clientId);
        params.put("mobileNo", mobileNo2);
        Call request = viewModel.getCommonApi().createService().requestOtp(params);
        // The retry re-runs sendOtp with the number as it was passed in. Success goes to otpResult
        // and failure goes straight to errorEvent, without the deleted-account routing.
        viewModel.getApiServiceManager().enqueueRequest(request, (Function0)(new ResendOtpCallback(viewModel, mobileNo)), (Function1)(new OtpResultCallback(viewModel)), (Function1)(new RegisterErrorCallback(viewModel)));
    }

    // Deleted accounts go to accountDeletedError, every other error to the shared error event
    public static final void postRegisterError(RegisterViewModel viewModel, BaseError error) {
        // value and target are left untyped so a single postValue call serves both LiveData types.
        Object value = error;
        MutableLiveData target;
        // A null error yields a null code, takes the else branch and posts null to errorEvent. An
        // error whose code is AccountWasDeleted posts only its errorDetail to accountDeletedError.
        // Any other code posts the whole BaseError.
        if ((error == null ? null : error.toErrorCode()) == ApiError.AccountWasDeleted) {
            value = error.errorDetail;
            target = viewModel.accountDeletedError;
        } else {
            target = viewModel.errorEvent;
        }
        target.postValue(value);
    }

    /** The register button's request: the registration check, then the OTP. */
    public final void requestOtp(String mobileNumber) {
        // Going through checkMobileRegistered means a number reported as registered never triggers
        // an OTP.
        checkMobileRegistered(mobileNumber);
    }

    /**
     * Sends the dash-free number to the server's registration check. If the number is not
     * registered, it calls sendOtp. The retry calls this method again with the original input, so
     * dashes are stripped again on each attempt.
     */
    public final void checkMobileRegistered(final String mobileNumber) {

        final String mobileNo = NetworkUtilKt.removeDashes(mobileNumber);
        HashMap<String, Object> params = new HashMap();
        params.put("mobileNo", mobileNo);
        Call request = this.getCommonApi().createService().checkMobileNo(params);
        this.getApiServiceManager().enqueueRequest(request, (Function0)(new Function0() {
            public Object invoke() {
                checkMobileRegistered(mobileNumber);
                return Unit.INSTANCE;
            }
        }), (Function1)(new Function1() {
            public Object invoke(Object value) {
                invoke((ApiResponse)value);
                return Unit.INSTANCE;
            }

            public final void invoke(ApiResponse it) {
                Boolean isRegister;
                label34: {
                    if(it != null) {
                        CheckMobileNoResult result = (CheckMobileNoResult)it.data;
                        if(result != null) {
                            isRegister = result.isRegister;
                            break label34;
                        }
                    }

                    isRegister = null;
                }

                // Only an explicit true stops the flow with an error; false, a null result or a
                // null response all continue to sendOtp.
                if(Intrinsics.areEqual(isRegister, true)) {
                    ErrorDetail detail = new ErrorDetail(null, null, 3);
                    // This message is a fixed literal, while the provider callbacks read theirs
                    // from string resources through a Context.
                    detail.message = new ErrorDisplay("\u0e40\u0e1a\u0e2d\u0e23\u0e4c\u0e19\u0e35\u0e49\u0e44\u0e14\u0e49\u0e25\u0e07\u0e17\u0e30\u0e40\u0e1a\u0e35\u0e22\u0e19\u0e40\u0e23\u0e35\u0e22\u0e1a\u0e23\u0e49\u0e2d\u0e22\u0e41\u0e25\u0e49\u0e27\u0e01\u0e23\u0e38\u0e13\u0e32\u0e40\u0e02\u0e49\u0e32\u0e2a\u0e39\u0e48\u0e23\u0e30\u0e1a\u0e1a", null, null, null, 14);
                    BaseError error = new BaseError(null, null, detail, 3);
                    RegisterViewModel.this.errorEvent.postValue(error);
                } else {
                    // Passes the already dash-free number, so sendOtp and its retry work from the
                    // stripped form.
                    RegisterViewModel.sendOtp(RegisterViewModel.this, mobileNo);
                }

            }
        }), (Function1)(new Function1() {
            public Object invoke(Object value) {
                invoke((BaseError)value);
                return Unit.INSTANCE;
            }

            public final void invoke(BaseError it) {
                // Routed through postRegisterError so a deleted-account error reaches
                // accountDeletedError instead of errorEvent.
                RegisterViewModel.postRegisterError(RegisterViewModel.this, it);
            }
        }));
    }

    /**
     * Sends the Facebook access token with its clientId. The retry repeats the call with the same
     * context and token. FacebookRegisterCallback handles success, and errors go through
     * postRegisterError.
     */
    public final void registerFacebook(final Context context, final String facebookAccessToken) {

        String clientId = this.getProviderInfoDao().getClientId(2);
        HashMap<String, Object> params = new HashMap();
        params.put("clientId", clientId);
        params.put("facebookAccessToken", facebookAccessToken);
        Call request = this.getCommonApi().createService().registerWithFacebook(params);
        this.getApiServiceManager().enqueueRequest(request, (Function0)(new Function0() {
            public Object invoke() {
                registerFacebook(context, facebookAccessToken);
                return Unit.INSTANCE;
            }
        }), (Function1)(new FacebookRegisterCallback(context, this)), (Function1)(new Function1() {
            public Object invoke(Object value) {
                invoke((BaseError)value);
                return Unit.INSTANCE;
            }

            public final void invoke(BaseError it) {
                RegisterViewModel.postRegisterError(RegisterViewModel.this, it);
            }
        }));
    }

    /**
     * Same flow as registerFacebook, using the Google token, its own clientId key and
     * GoogleRegisterCallback.
     */
    public final void registerGoogle(final Context context, final String googleAccessToken) {

        String clientId = this.getProviderInfoDao().getClientId(4);
        HashMap<String, Object> params = new HashMap();
        params.put("clientId", clientId);
        params.put("googleAccessToken", googleAccessToken);
        Call request = this.getCommonApi().createService().registerWithGoogle(params);
        this.getApiServiceManager().enqueueRequest(request, (Function0)(new Function0() {
            public Object invoke() {
                registerGoogle(context, googleAccessToken);
                return Unit.INSTANCE;
            }
        }), (Function1)(new GoogleRegisterCallback(context, this)), (Function1)(new Function1() {
            public Object invoke(Object value) {
                invoke((BaseError)value);
                return Unit.INSTANCE;
            }

            public final void invoke(BaseError it) {
                RegisterViewModel.postRegisterError(RegisterViewModel.this, it);
            }
        }));
    }

    /**
     * Same flow as registerFacebook, using the Line token, its own clientId key and
     * LineRegisterCallback.
     */
    public final void registerLine(final Context context, final String lineAccessToken) {

        String clientId = this.getProviderInfoDao().getClientId(3);
        HashMap<String, Object> params = new HashMap();
        params.put("clientId", clientId);
        params.put("lineAccessToken", lineAccessToken);
        Call request = this.getCommonApi().createService().registerWithLine(params);
        this.getApiServiceManager().enqueueRequest(request, (Function0)(new Function0() {
            public Object invoke() {
                registerLine(context, lineAccessToken);
                return Unit.INSTANCE;
            }
        }), (Function1)(new LineRegisterCallback(context, this)), (Function1)(new Function1() {
            public Object invoke(Object value) {
                invoke((BaseError)value);
                return Unit.INSTANCE;
            }

            public final void invoke(BaseError it) {
                RegisterViewModel.postRegisterError(RegisterViewModel.this, it);
            }
        }));
    }

    /**
     * Each getter throws UninitializedPropertyAccessException, naming the field, when the field is
     * null instead of returning it.
     */
    public final ApiRequestHandler getApiServiceManager() {
        ApiRequestHandler manager = this.apiServiceManager;
        if(manager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("apiServiceManager");
        }

        return manager;
    }

    public final ApiClient2 getCommonApi() {
        ApiClient2 api = this.commonApi;
        if(api == null) {
            Intrinsics.throwUninitializedPropertyAccessException("commonApi");
        }

        return api;
    }

    public final OrderItemDao getProviderInfoDao() {
        OrderItemDao dao = this.providerInfoDao;
        if(dao == null) {
            Intrinsics.throwUninitializedPropertyAccessException("providerInfoDao");
        }

        return dao;
    }

    /**
     * All four dependencies come from the application component, so MainApplication must supply
     * that component before this view model is created.
     */
    public RegisterViewModel() {
        AppComponent appComponent = (AppComponent)MainApplication.getApplicationComponent();
        this.commonApi = appComponent.commonApiProvider.get();
        this.apiServiceManager = appComponent.apiServiceManagerProvider.get();
        this.providerInfoDao = appComponent.providerInfoDaoProvider.get();
        this.webPageCallbackObjectDao = appComponent.repositoryProvider.get();
    }
}
