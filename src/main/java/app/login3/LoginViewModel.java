/*
 * Signs the user in as a guest by sending a skip-login request tagged with a language taken from
 * the hosting activity's locale. The constructor pulls the API client, request handler, token
 * store and preferences from the application component. On success the returned token data is
 * stored, the guest flag is set, and navigateToMain receives the main screen class. Failures go to
 * errorEvent.
 */
package app.login3;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;

import app.dao.TokenDao;
import app.network.ApiRequestHandler;
import app.permission.BaseActivity;
import app.permission.BaseViewModel;

import com.or.cafe_amazon.MainApplication;
import com.or.cafe_amazon.feature.main.MainActivity;

import java.util.HashMap;

import network.ApiClient2;

import preference.UserPrefs;

import kotlin.Unit;

import di.AppComponent;

import app.home.NetworkUtilKt;

import be.CateringData;

public final class LoginViewModel extends BaseViewModel {

    public UserPrefs preferenceUtil;

    public ApiRequestHandler apiServiceManager;

    public ApiClient2 commonApi;

    public TokenDao tokenDao;

    public final MutableLiveData<Class<? extends AppCompatActivity>> navigateToMain = new MutableLiveData<>();

    public final MutableLiveData<Boolean> isLoading = new MutableLiveData<>();

    public LoginViewModel() {
        super();
        AppComponent appComponent = (AppComponent) MainApplication.getApplicationComponent();
        commonApi = appComponent.commonApiProvider.get();
        apiServiceManager = appComponent.apiServiceManagerProvider.get();
        tokenDao = appComponent.tokenDaoProvider.get();
        preferenceUtil = appComponent.preferenceUtilProvider.get();
    }

    public final void loginWithLanguage(Context context) {
        BaseActivity baseActivity = context instanceof BaseActivity ? (BaseActivity) context : null;
        // A context that is not a BaseActivity leaves lang null, which then falls through to
        // "en-US".
        String lang = baseActivity != null ? NetworkUtilKt.ifNullOrEmptyDefault(baseActivity.getLocale().toString(), null, 1) : null;
        // Only a locale whose string is exactly "th" maps to "th-TH". A locale string of "th_TH"
        // does not match and gets "en-US".
        if(!"th".equals(lang)){
            lang = "en-US";
        } else {
            lang = "th-TH";
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("language", lang);

        // The retry callback calls this method again, so it re-reads the locale and builds a fresh
        // request map.
        apiServiceManager.enqueueRequest(
                commonApi.createService().skipLogin(map),
                () -> {
                    // retry: run the same login again
                    loginWithLanguage(context);
                    return Unit.INSTANCE;
                }, apiResponse -> {
                    // A null response or null data ends quietly, with no navigation and no error
                    // posted.
                    if(apiResponse == null) return Unit.INSTANCE;
                    CateringData data = (CateringData) apiResponse.data;
                    if(data == null) return Unit.INSTANCE;
                    // The token is saved before navigation is posted, so the main screen finds it
                    // stored.
                    tokenDao.insert(data);
                    preferenceUtil.setGuest(true);
                    navigateToMain.postValue(MainActivity.class);
                    return Unit.INSTANCE;
                }, baseError -> {
                    errorEvent.postValue(baseError);
                    return Unit.INSTANCE;
                }
        );
    }
}
