/*
 * Holds the OTP requests for the mobile verification screen and publishes their results as
 * LiveData. The constructor pulls the API client, request handler and two DAOs from the
 * application component. requestOtp and requestResetPasswordOtp each look up a client id for the
 * provider type, strip dashes from the number, build a parameter map and enqueue the call. Each
 * call gets a retry lambda that repeats it with the original arguments; its success lambda posts
 * the response data to otpResult, and its error lambda posts to the inherited errorEvent.
 */
package app.login2;

import androidx.lifecycle.MutableLiveData;

import com.or.cafe_amazon.MainApplication;
import com.or.cafe_amazon.model.base.BaseError;
import com.or.cafe_amazon.model.otp.ResultOTP;
import com.or.cafe_amazon.model.web.WebPageCallbackObject;

import app.home.NetworkUtilKt;

import app.dao.OrderItemDao;

import app.dao.WebPageCallbackDao;

import app.permission.BaseViewModel;

import app.network.ApiRequestHandler;

import network.ApiClient2;

import di.AppComponent;

import retrofit2.Call;

import response.ApiResponse;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class MobileVerificationViewModel extends BaseViewModel {

    /**
     * Builds the service whose requestOtp and requestResetPasswordOtp calls are enqueued below.
     */
    public ApiClient2 commonApi;

    /**
     * Runs enqueued calls and invokes the retry, success and error lambdas passed with each call.
     */
    public ApiRequestHandler apiServiceManager;

    /**
     * Maps a provider type to the clientId sent with every OTP request.
     */
    public OrderItemDao providerInfoDao;

    /**
     * Read by the fragment on setup to replay a stored web page callback into webPageCallback.
     */
    public WebPageCallbackDao webPageCallbackObjectDao;

    // LiveData to emit the web callback object
    public final MutableLiveData<WebPageCallbackObject> webPageCallback = new MutableLiveData<>();

    // LiveData to emit the OTP result
    public final MutableLiveData<ResultOTP> otpResult = new MutableLiveData<>();

    /**
     * All four dependencies are fetched once here, so each OTP request in this view model uses the
     * same instances.
     */
    public MobileVerificationViewModel() {
        AppComponent component = (AppComponent) MainApplication.getApplicationComponent();
        commonApi = component.commonApiProvider.get();
        apiServiceManager = component.apiServiceManagerProvider.get();
        providerInfoDao = component.providerInfoDaoProvider.get();
        webPageCallbackObjectDao = component.webPageCallbackObjectDaoProvider.get();
    }

    /**
     * Make API call to get a one-time password
     *
     *
     * @param providerType
     * @param bluecardToken
     * @param facebookToken
     * @param lineToken
     * @param googleToken
     * @param mobileNo
     */
    public final void requestOtp(int providerType,
                        String bluecardToken,
                        String facebookToken,
                        String lineToken,
                        String googleToken,
                        String mobileNo) {

        OrderItemDao provider = this.providerInfoDao;
        // Each dependency null check throws the Kotlin uninitialized-property exception, so a
        // missing dependency fails before any request is built.
        if(provider == null) {
           Intrinsics.throwUninitializedPropertyAccessException("providerInfoDao");
           throw null;
        }

        String clientId = provider.getClientId(providerType);
        String mobile = mobileNo;
        if (mobile != null) {
            // The number may arrive dashed from the fragment; removing the dashes here means the
            // server receives digits only, while a null number is sent as null.
            mobile = NetworkUtilKt.removeDashes(mobile);
        }

        HashMap<String, Object> apiParams = new HashMap<>();
        // All six keys are always present, and HashMap stores null values, so tokens for unused
        // providers are sent as null.
        apiParams.put("clientId", clientId);
        apiParams.put("bluecardToken", bluecardToken);
        apiParams.put("facebookToken", facebookToken);
        apiParams.put("lineToken", lineToken);
        apiParams.put("googleToken", googleToken);
        apiParams.put("mobileNo", mobile);

        ApiClient2 client = this.commonApi;
        if(client == null) {
            Intrinsics.throwUninitializedPropertyAccessException("commonApi");
            throw null;
        }

        Call apiCall = client.createService().requestOtp(apiParams);

        ApiRequestHandler manager = this.apiServiceManager;
        if(manager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("apiServiceManager");
            throw null;
        }

        // The retry lambda keeps the dashed number it was given; a retry calls requestOtp again,
        // which strips the dashes again and looks up a fresh client id.
        manager.enqueueRequest(apiCall,
                new RequestOtpRetry(providerType, bluecardToken, facebookToken, lineToken, googleToken, mobileNo),
                new RequestOtpSuccess(),
                new RequestOtpError());
    }

    /**
     * Make API call to get a one-time password
     * @param providerType The type of provider
     * @param mobileNo The dashed mobile number; dashes are removed before it is sent
     */

    public final void  requestResetPasswordOtp(int providerType, String mobileNo) {
        OrderItemDao provider = this.providerInfoDao;
        if(provider == null) {
            Intrinsics.throwUninitializedPropertyAccessException("providerInfoDao");
            throw null;
        }

        // The same client-id lookup as requestOtp, but the map carries only clientId and mobileNo,
        // without provider tokens.
        String clientId = provider.getClientId(providerType);
        String mobile = mobileNo;
        if(mobileNo != null) {
            mobile = NetworkUtilKt.removeDashes(mobileNo);
        }

        HashMap<String, Object> apiParams = new HashMap<>();
        apiParams.put("clientId", clientId);
        apiParams.put("mobileNo", mobile);


        ApiClient2 client = this.commonApi;

        if(client == null) {
            Intrinsics.throwUninitializedPropertyAccessException("commonApi");
            throw null;
        }

        Call apiCall = client.createService().requestResetPasswordOtp(apiParams);
        ApiRequestHandler manager = this.apiServiceManager;
        if(manager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("apiServiceManager");
            throw null;
        }

        // Both OTP requests post to the same otpResult, so the fragment's observer cannot tell
        // from the value alone which request produced it.
        manager.enqueueRequest(apiCall,
                new ResetPasswordOtpRetry(providerType, mobileNo),
                new ResetPasswordOtpSuccess(),
                new ResetPasswordOtpError());
    }

    /**
     * Snapshot of a requestOtp call's arguments, kept so the handler can repeat the exact request.
     */
    private final class RequestOtpRetry extends Lambda implements Function0 {
        final int $providerType;
        final String $bluecardToken;
        final String $facebookToken;
        final String $lineToken;
        final String $googleToken;
        final String $mobileNo;
        RequestOtpRetry(
          int providerType,
          String bluecardToken,
          String facebookToken,
          String lineToken,
          String googleToken,
          String mobileNo) {
              super(0);
                this.$providerType = providerType;
                this.$bluecardToken = bluecardToken;
                this.$facebookToken = facebookToken;
                this.$lineToken = lineToken;
                this.$googleToken = googleToken;
                this.$mobileNo = mobileNo;

        }

        @Override
        public Object invoke() {
            MobileVerificationViewModel.this.requestOtp(this.$providerType,this.$bluecardToken, this.$facebookToken,this.$lineToken,this.$googleToken,this.$mobileNo);
            return Unit.INSTANCE;
        }

    }

    /**
     * Converts a successful requestOtp response into the value posted on otpResult.
     */
    private final class RequestOtpSuccess extends Lambda implements Function1 {
        RequestOtpSuccess() {
            super(1);
        }

        @Override
        public Object invoke(Object value) {
            ApiResponse resp = (ApiResponse) value;
            // A null response publishes null, so observers must handle a null result. setValue
            // would need the main thread; postValue hands the result over to it.
            otpResult.postValue(resp !=null ? (ResultOTP)resp.data:(ResultOTP)null);
            return Unit.INSTANCE;
        }
    }

    /**
     * postValue is used so the error reaches errorEvent even when the handler calls back from a
     * background thread.
     */
    private final class RequestOtpError extends Lambda implements Function1 {
        RequestOtpError() {
            super(1);
        }

        @Override
        public Object invoke(Object value) {
            BaseError error = (BaseError) value;
            errorEvent.postValue(error);
            return  Unit.INSTANCE;
        }
    }

    /**
     * Repeats requestResetPasswordOtp with the provider type and original dashed number.
     */
    private final class ResetPasswordOtpRetry extends Lambda implements Function0 {
        final int $providerType;
        final String $mobileNo;
        ResetPasswordOtpRetry(int providerType, String mobileNo) {
            super(0);
            this.$providerType = providerType;
            this.$mobileNo = mobileNo;
        }

        @Override
        public Object invoke() {
            MobileVerificationViewModel.this.requestResetPasswordOtp(this.$providerType, this.$mobileNo);
            return Unit.INSTANCE;
        }
    }

    private final class ResetPasswordOtpSuccess extends Lambda implements Function1 {
        ResetPasswordOtpSuccess() {
            super(1);
        }

        @Override
        public Object invoke(Object value) {
            ApiResponse resp = (ApiResponse) value;
            // Same unwrapping as RequestOtpSuccess: the response data is posted, or null when the
            // response itself is null.
            otpResult.postValue(resp !=null ? (ResultOTP)resp.data:(ResultOTP)null);
            return Unit.INSTANCE;
        }
    }

    private final class ResetPasswordOtpError extends Lambda implements Function1 {
        ResetPasswordOtpError() {
            super(1);
        }

        @Override
        public Object invoke(Object value) {
            // Shares errorEvent with the general OTP request, so the fragment shows both kinds of
            // failure through one observer.
            BaseError error = (BaseError) value;
            errorEvent.postValue(error);
            return  Unit.INSTANCE;
        }
    }

}
