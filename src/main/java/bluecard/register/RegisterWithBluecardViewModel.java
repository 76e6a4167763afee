/*
 * Drives Bluecard registration in two network steps: register posts the mobile number and
 * password, and its RegisterResultCallback either reports an already-registered error or calls
 * registerWithBluecard, which requests an OTP whose result reaches bluecardOtpLiveData. Both steps
 * go through ApiRequestHandler.enqueueRequest with a retry function that rebuilds the same
 * request, a success callback, and a failure callback that posts to errorEvent. Dependencies are
 * fetched from the application's AppComponent when the constructor runs.
 */
package bluecard.register;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import app.dao.OrderItemDao;
import app.dao.WebPageCallbackDao;
import app.home.NetworkUtilKt;
import app.network.ApiRequestHandler;
import app.permission.BaseViewModel;
import com.or.cafe_amazon.MainApplication;
import com.or.cafe_amazon.model.authentication.BluecardInfo;
import com.or.cafe_amazon.model.base.BaseError;
import com.or.cafe_amazon.model.otp.ResultOTP;
import com.or.cafe_amazon.model.web.WebPageCallbackObject;
import di.AppComponent;
import retrofit2.Call;
import network.ApiClient2;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.HashMap;

public final class RegisterWithBluecardViewModel extends BaseViewModel {

    public ApiRequestHandler apiServiceManager;
    public ApiClient2 commonApi;


    public WebPageCallbackDao webPageCallbackObjectDao;

    public OrderItemDao providerInfoDao;


    /**
     * Carries a stored web-page callback from setupUI to the fragment's observer, which pre-fills
     * the mobile field from it.
     */
    public final MutableLiveData<WebPageCallbackObject> webPageCallbackLiveData = new MutableLiveData<>();

    /**
     * Bluecard info from the registration step paired with the OTP result; either side can be
     * null.
     */
    public final MutableLiveData<Pair<BluecardInfo, ResultOTP>> bluecardOtpLiveData = new MutableLiveData<>();


    public RegisterWithBluecardViewModel() {
        AppComponent getAppComponent = (AppComponent) MainApplication.getApplicationComponent();
        commonApi = getAppComponent.commonApiProvider.get();
        apiServiceManager = getAppComponent.apiServiceManagerProvider.get();
        providerInfoDao = getAppComponent.providerInfoDaoProvider.get();
        webPageCallbackObjectDao = getAppComponent.webPageCallbackObjectDaoProvider.get();
    }

    public final void register(Context context, String mobileNumber, String password) {

        // The clientId comes from the DAO label for provider 1, the same value
        // RegisterResultCallback later passes as providerType.
        String clientId = providerInfoDao.getLabel(1);


        HashMap<String, Object> parameter = new HashMap<>();
        parameter.put("clientId", clientId);
        // Dashes are removed only in the request body; the callbacks keep the number as the
        // fragment read it.
        parameter.put("mobileNo", NetworkUtilKt.removeDashes(mobileNumber));
        parameter.put("password", password);


        Call call = commonApi.createService().registerWithBlueCard(parameter);
        // RetryAction calls register again, so a retry builds a fresh Call instead of reusing this
        // one, which Retrofit allows to run only once.
        apiServiceManager.enqueueRequest(call, new RetryAction(context, mobileNumber, password), new RegisterResultCallback(context, this, mobileNumber), new RegisterFailedAction());
    }


    /**
     * Static so RegisterResultCallback and RetryRegisterAction can call it with an explicit view
     * model; null Bluecard info or a null mobile number is sent as a null bluecardToken or
     * mobileNo.
     */
    public static void registerWithBluecard(RegisterWithBluecardViewModel viewModel, int providerType, BluecardInfo bluecardInfo, String mobileNo) {


        String clientId = viewModel.providerInfoDao.getLabel(providerType);

        String phone = mobileNo != null ? NetworkUtilKt.removeDashes(mobileNo) : null;


        HashMap<String, Object> parameter = new HashMap<>();
        parameter.put("clientId", clientId);
        String token = bluecardInfo != null ? bluecardInfo.bluecardToken : null;
        parameter.put("bluecardToken", token);
        parameter.put("mobileNo", phone);


        Call call = viewModel.commonApi.createService().requestOtp(parameter);


        // The retry action keeps the original, undashed-on-send mobile number, so each retry
        // strips it the same way.
        viewModel.apiServiceManager.enqueueRequest(call, new RetryRegisterAction(viewModel, providerType, bluecardInfo, mobileNo), new OtpResultCallback(viewModel, bluecardInfo), new RegisterErrorCallback(viewModel));

    }

    /** Repeats the registration request with the same input. */
    final class RetryAction extends Lambda implements Function0 {

        public final Context context;
        public final String mobileNumber;
        public final String password;

        RetryAction(Context context, String mobileNumber, String password) {
            super(0);
            this.context = context;
            this.mobileNumber = mobileNumber;
            this.password = password;
        }

        @Override
        public Object invoke() {
            register(context, mobileNumber, password);
            return Unit.INSTANCE;
        }
    }

    /**
     * Posts a registration failure to errorEvent, which the fragment shows after dismissing the
     * loading dialog.
     */
    final class RegisterFailedAction extends Lambda implements Function1 {

        RegisterFailedAction() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            BaseError error = (BaseError) obj;
            errorEvent.postValue(error);
            return Unit.INSTANCE;
        }
    }
}
