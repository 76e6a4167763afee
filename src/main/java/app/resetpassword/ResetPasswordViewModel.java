/*
 * Sends a reset-password request built from a token and two passwords and reports the outcome
 * through LiveData. The constructor pulls the API client and request handler from the application
 * component. resetPassword builds a map body, obtains a Call from the common service and passes it
 * to the request handler with three callbacks. One callback repeats the whole request, one posts
 * true to resetSuccess, and one posts the error to the inherited error LiveData.
 */
package app.resetpassword;

import androidx.lifecycle.MutableLiveData;

import com.or.cafe_amazon.MainApplication;
import com.or.cafe_amazon.model.base.BaseError;

import java.util.HashMap;

import retrofit2.Call;
import network.ApiClient2;
import app.network.ApiRequestHandler;
import app.permission.BaseViewModel;
import di.AppComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ResetPasswordViewModel extends BaseViewModel {
    /**
     * Only ever set to true here; ResetPasswordFragment observes it to react to a completed reset.
     */
    public final MutableLiveData<Boolean> resetSuccess = new MutableLiveData<>();
    public ApiClient2 commonApi;
    public ApiRequestHandler apiServiceManager;

    /**
     * Both dependencies come from the application-wide component, so MainApplication must have
     * built it before any view model is created.
     */
    public ResetPasswordViewModel() {
        AppComponent component = (AppComponent) MainApplication.getApplicationComponent();
        commonApi = component.commonApiProvider.get();
        apiServiceManager = component.apiServiceManagerProvider.get();
    }

    public final void resetPassword(String token, String password, String confirmPassword) {
        // The map keys become the request body fields, so they must match the names the server
        // expects.
        HashMap<String, Object> body = new HashMap<>();
        body.put("resetPasswordToken", token);
        body.put("password", password);
        body.put("confirmPassword", confirmPassword);
        // A new Call is created on every invocation; a Retrofit Call can run only once.
        Call call = commonApi.createService().resetPassword(body);
        // Repeats the same request with the original values
        final class RetryRequest extends Lambda<Unit> implements Function0<Unit> {
            public final String $token;
            public final String $password;
            public final String $confirmPassword;

            @Override
            public Unit invoke() {
                // Calling resetPassword again rebuilds the body and the Call instead of reusing
                // the spent one.
                ResetPasswordViewModel.this.resetPassword($token, $password, $confirmPassword);
                return Unit.INSTANCE;
            }

            public RetryRequest(String token, String password, String confirmPassword) {
                super(0);
                $token = token;
                $password = password;
                $confirmPassword = confirmPassword;
            }
        }
        final class SuccessHandler extends Lambda<Unit> implements Function1<Object, Unit> {
            @Override
            public Unit invoke(Object response) {
                // The response body is ignored; postValue is used because the callback may run off
                // the main thread.
                ResetPasswordViewModel.this.resetSuccess.postValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }

            public SuccessHandler() {
                super(1);
            }
        }
        final class ErrorHandler extends Lambda<Unit> implements Function1<Object, Unit> {
            @Override
            public Unit invoke(Object o) {
                // The handler casts its argument to BaseError, so anything else passed here throws
                // ClassCastException.
                BaseError baseError = (BaseError) o;
                ResetPasswordViewModel.this.error.postValue(baseError);
                return Unit.INSTANCE;
            }

            public ErrorHandler() {
                super(1);
            }
        }
        // The captured token and passwords are copied into RetryRequest so a retry sends exactly
        // the same values.
        apiServiceManager.enqueueRequest(call, new RetryRequest(token, password, confirmPassword), new SuccessHandler(),
                new ErrorHandler());
    }
}
