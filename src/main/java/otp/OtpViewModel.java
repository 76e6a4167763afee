/*
 * Sends OTP request, resend and verify calls for a mobile number, and publishes each outcome
 * through LiveData. A successful request or resend stores `transactionId` and `requestToken`.
 * Resend and verify then send those values back, so verification only carries them after an
 * earlier request has succeeded. Each method builds a `HashMap` body, gets a `Call` from the
 * service of `commonApi`, and passes it to `apiServiceManager` with three callbacks: a retry that
 * re-runs the same method with the same arguments, a success callback, and an error callback that
 * posts to `errorEvent`. The token-based methods read `requestOTPToken` and pair with `verifyOtp`.
 * The mobile-only methods read `requestOTPResetPasswordToken` and pair with
 * `verifyResetPasswordOtp`.
 */
package otp;

import androidx.lifecycle.MutableLiveData;

import com.or.cafe_amazon.MainApplication;
import com.or.cafe_amazon.model.base.BaseError;
import com.or.cafe_amazon.model.otp.ResultOTP;

import retrofit2.Call;
import app.dao.OrderItemDao;
import app.home.NetworkUtilKt;
import app.network.ApiRequestHandler;
import app.permission.BaseViewModel;
import di.AppComponent;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import network.ApiClient2;
import response.ApiResponse;
import otp.OtpVerifyResult;

import java.util.HashMap;

public final class OtpViewModel extends BaseViewModel {
    /**
     * Written by every successful request or resend, from `requestOTPToken` or
     * `requestOTPResetPasswordToken` depending on the flow. Both flows share this one field, so
     * the last response wins. It is null before any success, or when the response carried no data.
     */
    public String requestToken;
    /**
     * Taken from the last successful request or resend. Resend and verify put it into their bodies
     * as-is, so before the first success they send null.
     */
    public String transactionId;
    /**
     * Posted only by the two request methods. A null value means the response or its data was
     * null.
     */
    public final MutableLiveData<ResultOTP> otpResult;
    /**
     * Posted only by the two resend methods, with the same null rule as `otpResult`.
     */
    public final MutableLiveData<ResultOTP> otpResetResult;
    /**
     * Receives the token from either verify method, or null when the response had no data.
     */
    public final MutableLiveData<String> tokenResult;
    /**
     * Set once in the constructor from the application component. The getters below throw if it is
     * null.
     */
    public ApiClient2 commonApi;
    public ApiRequestHandler apiServiceManager;
    public OrderItemDao providerInfoDao;

    public OtpViewModel() {
        this.otpResult = new MutableLiveData<>();
        this.otpResetResult = new MutableLiveData<>();
        this.tokenResult = new MutableLiveData<>();
        // All three dependencies come from providers on the application-wide component, so they
        // are in place before any request method runs.
        AppComponent component = (AppComponent) MainApplication.getApplicationComponent();
        this.commonApi = component.commonApiProvider.get();
        this.apiServiceManager = component.apiServiceManagerProvider.get();
        this.providerInfoDao = component.providerInfoDaoProvider.get();
    }

    /**
     * Starts the token-based OTP flow. Every token argument goes into the body even when null, so
     * the map holds explicit null entries.
     */
    public final void requestOtpWithTokens(int providerType, String bluecardToken, String facebookToken, String lineToken, String googleToken, String mobileNo) {
        // The client id is the label that `providerInfoDao` returns for `providerType`, not the
        // number itself.
        String clientIdNetwork = this.getProviderInfoDao().getLabel(providerType);
        // A null number stays null instead of going to `removeDashes`, so the body then carries a
        // null `mobileNo`.
        String mobileNoNetwork = mobileNo == null ? null : NetworkUtilKt.removeDashes(mobileNo);
        HashMap<String, Object> requestMap = new HashMap<>();
        requestMap.put("clientId", clientIdNetwork);
        requestMap.put("bluecardToken", bluecardToken);
        requestMap.put("facebookToken", facebookToken);
        requestMap.put("lineToken", lineToken);
        requestMap.put("googleToken", googleToken);
        requestMap.put("mobileNo", mobileNoNetwork);
        // A retry does not reuse this `Call`. `RetryRequest` calls the whole method again, which
        // rebuilds the body and the call and reads the DAO again.
        Call call = this.getCommonApi().createService().requestOtp(requestMap);
        // `super(0)` gives the Kotlin lambda its arity, zero here. The callbacks below pass 1
        // because they take the response or error.
        final class RetryRequest extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                OtpViewModel.this.requestOtpWithTokens(providerType, bluecardToken, facebookToken, lineToken, googleToken, mobileNo);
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
                // A null response or null data gives a null `otp`. That clears both stored fields
                // and posts null, so observers must accept null.
                ResultOTP otp = response == null ? null : (ResultOTP) response.data;
                OtpViewModel.this.transactionId = otp == null ? null : otp.transactionId;
                OtpViewModel.this.requestToken = otp == null ? null : otp.requestOTPToken;
                // `postValue` can be called from a background thread and is delivered on the main
                // thread. If several posts happen before delivery, only the last one reaches
                // observers.
                OtpViewModel.this.otpResult.postValue(otp);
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
                // `errorEvent` comes from `BaseViewModel`. Every method in this class sends
                // failures there rather than to its own result LiveData.
                OtpViewModel.this.errorEvent.postValue(error);
                return Unit.INSTANCE;
            }

            OnError() {
                super(1);
            }
        }
        // The handler receives the retry along with the two outcome callbacks. What triggers a
        // retry is decided inside `ApiRequestHandler`, not here.
        this.getApiServiceManager().enqueueRequest(call, new RetryRequest(), new OnSuccess(), new OnError());
    }

    /**
     * Reset-password variant of the request: it sends only the client id and number, and uses the
     * reset-password endpoint.
     */
    public final void requestOtpByMobile(int providerType, String mobileNo) {
        String clientIdNetwork = this.getProviderInfoDao().getLabel(providerType);
        String mobileNoNetwork = mobileNo == null ? null : NetworkUtilKt.removeDashes(mobileNo);
        HashMap<String, Object> requestMap = new HashMap<>();
        requestMap.put("clientId", clientIdNetwork);
        requestMap.put("mobileNo", mobileNoNetwork);
        Call call = this.getCommonApi().createService().requestResetPasswordOtp(requestMap);
        final class RetryRequest extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                OtpViewModel.this.requestOtpByMobile(providerType, mobileNo);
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
                ResultOTP otp = response == null ? null : (ResultOTP) response.data;
                OtpViewModel.this.transactionId = otp == null ? null : otp.transactionId;
                // This reads the reset-password token field, so a later `verifyResetPasswordOtp`
                // sends the token under the matching key.
                OtpViewModel.this.requestToken = otp == null ? null : otp.requestOTPResetPasswordToken;
                OtpViewModel.this.otpResult.postValue(otp);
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
                OtpViewModel.this.errorEvent.postValue(error);
                return Unit.INSTANCE;
            }

            OnError() {
                super(1);
            }
        }
        this.getApiServiceManager().enqueueRequest(call, new RetryRequest(), new OnSuccess(), new OnError());

    }

    /**
     * Resends the token-based OTP. It includes the stored `transactionId` and otherwise builds the
     * same body as `requestOtpWithTokens`.
     */
    public final void resendOtpWithTokens(int providerType, String bluecardToken, String facebookToken, String lineToken, String googleToken, String mobileNo) {
        String clientIdNetwork = this.getProviderInfoDao().getLabel(providerType);
        String mobileNoNetwork = mobileNo == null ? null : NetworkUtilKt.removeDashes(mobileNo);
        HashMap<String, Object> requestMap = new HashMap<>();
        // Null if no earlier request succeeded. The value is whatever the last successful response
        // set.
        requestMap.put("transactionId", this.transactionId);
        requestMap.put("clientId", clientIdNetwork);
        requestMap.put("bluecardToken", bluecardToken);
        requestMap.put("facebookToken", facebookToken);
        requestMap.put("lineToken", lineToken);
        requestMap.put("googleToken", googleToken);
        requestMap.put("mobileNo", mobileNoNetwork);
        Call call = this.getCommonApi().createService().resendOtp(requestMap);
        final class RetryRequest extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                OtpViewModel.this.resendOtpWithTokens(providerType, bluecardToken, facebookToken, lineToken, googleToken, mobileNo);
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
                ResultOTP otp = response == null ? null : (ResultOTP) response.data;
                // Resend replaces both stored values, so a later verify uses the resent
                // transaction and not the first one.
                OtpViewModel.this.transactionId = otp == null ? null : otp.transactionId;
                OtpViewModel.this.requestToken = otp == null ? null : otp.requestOTPToken;
                // Unlike the request path, this posts to `otpResetResult`, so screens watching
                // only `otpResult` do not see resends.
                OtpViewModel.this.otpResetResult.postValue(otp);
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
                OtpViewModel.this.errorEvent.postValue(error);
                return Unit.INSTANCE;
            }

            OnError() {
                super(1);
            }
        }
        this.getApiServiceManager().enqueueRequest(call, new RetryRequest(), new OnSuccess(), new OnError());

    }

    /**
     * Resends the reset-password OTP with the stored `transactionId`, the client id and the
     * number.
     */
    public final void resendOtpByMobile(int providerType, String mobileNo) {
        String clientIdNetwork = this.getProviderInfoDao().getLabel(providerType);
        String mobileNoNetwork = mobileNo == null ? null : NetworkUtilKt.removeDashes(mobileNo);
        HashMap<String, Object> requestMap = new HashMap<>();
        requestMap.put("transactionId", this.transactionId);
        requestMap.put("clientId", clientIdNetwork);
        requestMap.put("mobileNo", mobileNoNetwork);
        Call call = this.getCommonApi().createService().resendResetPasswordOtp(requestMap);
        final class RetryRequest extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                OtpViewModel.this.resendOtpByMobile(providerType, mobileNo);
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
                ResultOTP otp = response == null ? null : (ResultOTP) response.data;
                OtpViewModel.this.transactionId = otp == null ? null : otp.transactionId;
                // As in `requestOtpByMobile`, the reset-password token replaces `requestToken`.
                OtpViewModel.this.requestToken = otp == null ? null : otp.requestOTPResetPasswordToken;
                OtpViewModel.this.otpResetResult.postValue(otp);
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
                OtpViewModel.this.errorEvent.postValue(error);
                return Unit.INSTANCE;
            }

            OnError() {
                super(1);
            }
        }
        this.getApiServiceManager().enqueueRequest(call, new RetryRequest(), new OnSuccess(), new OnError());

    }

    /**
     * Verifies a code from the token-based flow. It relies on `transactionId` and `requestToken`
     * from an earlier successful `requestOtpWithTokens` or `resendOtpWithTokens`.
     */
    public final void verifyOtp(String otp, String mobileNo) {
        // Unlike the request methods, there is no null check before stripping dashes here.
        String mobileNoNetwork = NetworkUtilKt.removeDashes(mobileNo);
        HashMap<String, Object> requestMap = new HashMap<>();
        requestMap.put("otp", otp);
        requestMap.put("mobileNo", mobileNoNetwork);
        requestMap.put("transactionId", this.transactionId);
        // The stored token goes out under `requestOTPToken`; `verifyResetPasswordOtp` uses a
        // different key for the same field.
        requestMap.put("requestOTPToken", this.requestToken);
        Call call = this.getCommonApi().createService().verifyOtp(requestMap);
        final class RetryRequest extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                // A retry sends the same code again and reads the stored fields afresh, so a
                // resend in between changes what the retry sends.
                OtpViewModel.this.verifyOtp(otp, mobileNo);
                return Unit.INSTANCE;
            }

            RetryRequest() {
                super(0);
            }
        }
        final class OnVerifySuccess extends Lambda implements Function1 {
            @Override
            public Object invoke(Object value) {
                ApiResponse response = (ApiResponse) value;
                // The token stays null when either the response or its data is null, and that null
                // is still posted.
                String token = null;
                if (response != null) {
                    OtpVerifyResult verifyResult = (OtpVerifyResult) response.data;
                    if (verifyResult != null) {
                        token = verifyResult.token;
                    }
                }
                OtpViewModel.this.tokenResult.postValue(token);
                return Unit.INSTANCE;
            }

            OnVerifySuccess() {
                super(1);
            }
        }
        final class OnError extends Lambda implements Function1 {
            @Override
            public Object invoke(Object value) {
                BaseError error = (BaseError) value;
                OtpViewModel.this.errorEvent.postValue(error);
                return Unit.INSTANCE;
            }

            OnError() {
                super(1);
            }
        }
        this.getApiServiceManager().enqueueRequest(call, new RetryRequest(), new OnVerifySuccess(), new OnError());

    }

    /**
     * Verifies a code from the reset-password flow, which pairs with `requestOtpByMobile` and
     * `resendOtpByMobile`.
     */
    public final void verifyResetPasswordOtp(String otp, String mobileNo) {
        String mobileNoNetwork = NetworkUtilKt.removeDashes(mobileNo);
        HashMap<String, Object> requestMap = new HashMap<>();
        requestMap.put("otp", otp);
        requestMap.put("mobileNo", mobileNoNetwork);
        requestMap.put("transactionId", this.transactionId);
        // Same field as in `verifyOtp`, sent under the reset-password key.
        requestMap.put("requestOTPResetPasswordToken", this.requestToken);
        Call call = this.getCommonApi().createService().verifyResetPasswordOtp(requestMap);
        final class RetryRequest extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                OtpViewModel.this.verifyResetPasswordOtp(otp, mobileNo);
                return Unit.INSTANCE;
            }

            RetryRequest() {
                super(0);
            }
        }
        final class OnVerifySuccess extends Lambda implements Function1 {
            @Override
            public Object invoke(Object value) {
                ApiResponse response = (ApiResponse) value;
                String token = null;
                if (response != null) {
                    OtpVerifyResult verifyResult = (OtpVerifyResult) response.data;
                    if (verifyResult != null) {
                        // Publishes `resetPasswordToken` rather than `token`, through the same
                        // `tokenResult` LiveData that `verifyOtp` uses.
                        token = verifyResult.resetPasswordToken;
                    }
                }
                OtpViewModel.this.tokenResult.postValue(token);
                return Unit.INSTANCE;
            }

            OnVerifySuccess() {
                super(1);
            }
        }
        final class OnError extends Lambda implements Function1 {
            @Override
            public Object invoke(Object value) {
                BaseError error = (BaseError) value;
                OtpViewModel.this.errorEvent.postValue(error);
                return Unit.INSTANCE;
            }

            OnError() {
                super(1);
            }
        }
        this.getApiServiceManager().enqueueRequest(call, new RetryRequest(), new OnVerifySuccess(), new OnError());
    }

    /**
     * `throwUninitializedPropertyAccessException` always throws, so the `return null` after it
     * never runs. The other two getters follow the same pattern.
     */
    public final ApiClient2 getCommonApi() {
        ApiClient2 commonApi = this.commonApi;
        if (commonApi != null) {
            return commonApi;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("commonApi");
            return null;
        }
    }

    public final ApiRequestHandler getApiServiceManager() {
        ApiRequestHandler apiServiceManager = this.apiServiceManager;
        if (apiServiceManager != null) {
            return apiServiceManager;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("apiServiceManager");
            return null;
        }
    }

    public final OrderItemDao getProviderInfoDao() {
        OrderItemDao providerInfoDao = this.providerInfoDao;
        if (providerInfoDao != null) {
            return providerInfoDao;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("providerInfoDao");
            return null;
        }
    }
}
