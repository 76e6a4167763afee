/*
 * Drives the splash screen's startup checks and reports each outcome through LiveData.
 * checkVersion fetches app info, saves each provider record, and passes the production version
 * record with the store link to handleVersion, which posts updateUrlEvent for a forced update or
 * moves on to checkPdpa. checkPdpa goes to navigateNext, or posts pdpaEvent when the PDPA is
 * unread; acceptPdpa goes to navigateNext on success. navigateNext posts MainActivity or
 * WelcomeActivity to destinationEvent. Failures post to the inherited errorEvent. All posting uses
 * postValue, which is callable from any thread.
 */
package app.splash;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;

import com.or.cafe_amazon.MainApplication;
import com.or.cafe_amazon.feature.main.MainActivity;
import com.or.cafe_amazon.feature.welcome.WelcomeActivity;
import com.or.cafe_amazon.model.authentication.AppVersion;
import com.or.cafe_amazon.model.authentication.AppVersionData;
import com.or.cafe_amazon.model.authentication.AppVersionPlatform;
import com.or.cafe_amazon.model.base.BaseError;
import com.or.cafe_amazon.model.pdpa.PDPAPayload;

import app.network.ApiRequestHandler;
import app.dao.OrderItemDao;
import app.dao.TokenDao;
import app.permission.BaseViewModel;
import di.AppComponent;
import auth.AppInfoResponse;
import profile.ProfileResult;
import be.CateringData;
import kotlin.text.StringsKt;
import network.ApiClient;
import network.ApiClient2;
import kotlin.Unit;
import preference.UserPrefs;
import retrofit2.Call;
import response.ApiResponse;
import com.securepreferences.SecurePreferences;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;

public final class SplashViewModel extends BaseViewModel {
    public ApiClient2 commonApi;
    public ApiClient baseApi;

    /**
     * Update links handed to updateUrlEvent; which one is used depends on env in
     * CheckVersionSuccess.
     */
    public final String alphaUrl = "https://play.google.com/apps/internaltest/ALPHA_TEST_ID";
    public final String betaUrl = "https://play.google.com/apps/internaltest/BETA_TEST_ID";
    public final String storeUrl = "https://play.google.com/store/apps/details?id=APP_PACKAGE_ID";

    /**
     * Posts the chosen update link when handleVersion finds a forced update newer than 146.
     */
    public final MutableLiveData<String> updateUrlEvent = new MutableLiveData<>();
    /**
     * Posts the activity class to open next; only navigateNext sets it.
     */
    public final MutableLiveData<Class<? extends AppCompatActivity>> destinationEvent = new MutableLiveData<>();

    public ApiRequestHandler apiServiceManager;
    /**
     * Posts the PDPA payload when the server reports it unread.
     */
    public final MutableLiveData<PDPAPayload> pdpaEvent = new MutableLiveData<>();

    public OrderItemDao providerInfoDao;
    public TokenDao tokenDao;

    public UserPrefs preferenceUtil;

    /**
     * Takes its collaborators from the application component's providers; the component must be an
     * AppComponent, or the cast throws ClassCastException.
     */
    public SplashViewModel() {
        Object componentObject = MainApplication.getApplicationComponent();
        AppComponent appComponent = (AppComponent) componentObject;

        commonApi = appComponent.commonApiProvider.get();
        baseApi = appComponent.baseApiProvider.get();
        apiServiceManager = appComponent.apiServiceManagerProvider.get();
        tokenDao = appComponent.tokenDaoProvider.get();
        providerInfoDao = appComponent.providerInfoDaoProvider.get();
        preferenceUtil = appComponent.preferenceUtilProvider.get();
    }

    public final void checkVersion() {
        Call<ApiResponse<AppInfoResponse>> apiCall = commonApi.createService().getAppInfo();
        // The three callbacks go to apiServiceManager: the retry one re-runs checkVersion, success
        // handles the response, and error posts to errorEvent.
        apiServiceManager.enqueueRequest(
                apiCall,
                new CheckVersionRetry(),
                new CheckVersionSuccess(),
                new CheckVersionError());
    }

    public final void checkPdpa() {
        // The id saved from an earlier PDPA response is sent back; before any response it may be
        // null, and HashMap stores the null as is.
        String mfecId = preferenceUtil.prefs.getString("mfec_id", null);
        HashMap<String, Object> params = new HashMap<>();
        params.put("mfecId", mfecId);
        Call<ApiResponse<PDPAPayload>> apiCall = baseApi.createAppService().readPdpa(params);
        apiServiceManager.enqueueRequest(
                apiCall,
                new CheckPdpaRetry(),
                new CheckPdpaSuccess(),
                new CheckPdpaError());
    }

    public final void acceptPdpa() {
        String mfecId = preferenceUtil.prefs.getString("mfec_id", null);
        HashMap<String, Object> params = new HashMap<>();
        params.put("mfecId", mfecId);
        Call<ApiResponse<Unit>> apiCall = baseApi.createAppService().acceptPdpa(params);
        // Reuses the login-named callbacks: retry re-runs acceptPdpa, and success goes to
        // navigateNext whatever the body holds.
        apiServiceManager.enqueueRequest(
                apiCall,
                new CheckLoginRetry(),
                new CheckLoginSuccess(),
                new CheckLoginError());
    }

    public final void handleVersion(AppVersionData platform, String targetUrl) {
        // A null platform counts as no forced update.
        Boolean forceUpdate = platform != null && platform.forceUpdate;
        // Both conditions are needed: forceUpdate true with version 147 posts the link, while
        // version 146 or forceUpdate false goes on to checkPdpa.
        if (forceUpdate && platform.version > 146) {
            updateUrlEvent.postValue(targetUrl);
        } else {
            checkPdpa();
        }
    }

    public final void navigateNext() {
        CateringData token = tokenDao.getToken();
        // Logged in only when a token exists with a non-blank access token; an access token of "
        // " counts as logged out and leads to WelcomeActivity.
        boolean loggedIn = false;
        if (token != null) {
            String accessToken = token.accessToken;
            if (accessToken != null) {
                loggedIn = !StringsKt.isBlank(accessToken);
            }
        }

        destinationEvent.postValue(loggedIn ? MainActivity.class : WelcomeActivity.class);
    }

    class CheckVersionRetry extends Lambda implements Function0 {
        CheckVersionRetry() {
            super(0);
        }

        public Object invoke() {
            // Retry re-runs the whole version request.
            checkVersion();
            return Unit.INSTANCE;
        }
    }

    class CheckVersionSuccess extends Lambda implements Function1 {
        CheckVersionSuccess() {
            super(1);
        }

        public Object invoke(Object obj) {
            ApiResponse<AppInfoResponse> response = (ApiResponse<AppInfoResponse>) obj;
            AppInfoResponse payload = response == null ? null : response.data;

            AppVersionPlatform platform = null;
            AppVersion thisAppVersion;
            // A null response, payload, app version or platform leaves platform null, which
            // handleVersion treats as no forced update, so the flow goes on to checkPdpa.
            if (payload == null) {
                thisAppVersion = null;
            } else {
                thisAppVersion = payload.appVersion;
            }
            if (thisAppVersion != null) {
                platform = thisAppVersion.platform;
            }
            Iterable<ProfileResult> item;
            if (payload == null) {
                item = null;
            } else {
                item = payload.providerInfos;
            }
            // Every provider record in the response is saved before the version is checked; a null
            // list saves nothing.
            if (item != null) {
                Iterator iterator = item.iterator();
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    ProfileResult it = (ProfileResult) next;
                    providerInfoDao.save(it);
                }
            }

            // environment of this build
            String env = "store";
            AppVersionData thisPlatform = null;
            String url = "";

            Objects.requireNonNull(SplashViewModel.this);
            // With env set to "store" this first branch is taken: the production record and
            // storeUrl go to handleVersion.
            boolean matches = Intrinsics.areEqual(env, "store");
            if (matches) {
                if (platform != null) {
                    thisPlatform = platform.production;
                }
                url = storeUrl;
                handleVersion(thisPlatform, url);
            } else {
                matches = Intrinsics.areEqual(env, "beta");
                if (matches) {
                    if (platform != null) {
                        thisPlatform = platform.production;
                    }
                    url = betaUrl;
                    handleVersion(thisPlatform, url);
                } else {
                    matches = Intrinsics.areEqual(env, "alpha");
                    if (matches) {
                        if (platform != null) {
                            thisPlatform = platform.beta;
                        }
                        url = alphaUrl;
                        handleVersion(thisPlatform, url);
                    } else {
                        navigateNext();
                    }
                }
            }
            return Unit.INSTANCE;
        }
    }

    class CheckVersionError extends Lambda implements Function1 {
        CheckVersionError() {
            super(1);
        }

        public Object invoke(Object obj) {
            BaseError error = (BaseError) obj;
            // postValue lets the error reach observers even if this callback runs off the main
            // thread.
            errorEvent.postValue(error);
            return Unit.INSTANCE;
        }
    }

    class CheckPdpaRetry extends Lambda implements Function0 {
        CheckPdpaRetry() {
            super(0);
        }

        public Object invoke() {
            // Retry re-runs checkPdpa, which reads the stored id again.
            checkPdpa();
            return Unit.INSTANCE;
        }
    }

    class CheckPdpaSuccess extends Lambda implements Function1 {
        CheckPdpaSuccess() {
            super(1);
        }

        public Object invoke(Object obj) {
            ApiResponse<PDPAPayload> response = (ApiResponse<PDPAPayload>) obj;
            PDPAPayload payload = response == null ? null : response.data;
            // A missing payload counts as read, so a null response goes straight to navigateNext.
            boolean readable = payload == null ? true : payload.read;

            String mfecId = payload != null ? payload.mfecId : null;
            // The returned id overwrites the stored one before branching, so acceptPdpa sends this
            // id; a null payload stores null.
            SecurePreferences.Editor editor = SplashViewModel.this.getPreferenceUtil().prefs.edit();
            editor.putString("mfec_id", mfecId);
            editor.apply();
            if (readable) {
                navigateNext();
            } else {
                // Unread: the payload is posted for the screen to act on, and navigateNext is not
                // called on this path.
                pdpaEvent.postValue(payload);
            }
            return Unit.INSTANCE;
        }
    }

    class CheckPdpaError extends Lambda implements Function1 {
        CheckPdpaError() {
            super(1);
        }

        public Object invoke(Object obj) {
            BaseError error = (BaseError) obj;
            // Same handling as the version check: the error goes to errorEvent, and the flow stops
            // there.
            errorEvent.postValue(error);
            return Unit.INSTANCE;
        }
    }

    class CheckLoginRetry extends Lambda implements Function0 {
        CheckLoginRetry() {
            super(0);
        }

        public Object invoke() {
            acceptPdpa();
            return Unit.INSTANCE;
        }
    }

    class CheckLoginSuccess extends Lambda implements Function1 {
        CheckLoginSuccess() {
            super(1);
        }

        public Object invoke(Object obj) {
            ApiResponse<Object> response = (ApiResponse<Object>) obj;
            // The response body is not read; any success moves on.
            navigateNext();
            return Unit.INSTANCE;
        }
    }

    class CheckLoginError extends Lambda implements Function1 {
        CheckLoginError() {
            super(1);
        }

        public Object invoke(Object obj) {
            BaseError error = (BaseError) obj;
            // A failed accept also ends at errorEvent; navigateNext is not called.
            errorEvent.postValue(error);
            return Unit.INSTANCE;
        }
    }

    public final ApiRequestHandler getApiServiceManager() {
        return this.apiServiceManager;
    }

    public final UserPrefs getPreferenceUtil() {
        return this.preferenceUtil;
    }
}
