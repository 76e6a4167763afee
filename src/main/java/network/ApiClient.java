/*
 * Builds one Retrofit instance for the backend and hands out AppService proxies from it. The
 * constructor takes the context and token storage from the application component, configures Gson
 * dates, picks the base URL, and builds an OkHttp client whose interceptor calls
 * addHeadersAndProceed on every request. That static method reads the cached token, UI language
 * and device details at request time. Changes to any of them therefore apply to the next call
 * without rebuilding the client.
 */
package network;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.or.cafe_amazon.MainApplication;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import retrofit2.Retrofit;

import app.dao.TokenDao;

import app.home.NetworkUtilKt;

import app.permission.BaseActivity;

import be.CateringData;

import retrofit2.converter.gson.GsonConverterFactory;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.logging.HttpLoggingInterceptor;

import preference.StringUtils;

import di.AppComponent;

import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class ApiClient {

    /**
     * This is read on every request. Only a BaseActivity context yields a language; any other
     * context falls back to en-US.
     */
    public Context context;
    public TokenDao tokenDao;

    public Gson gson;
    public final Retrofit retrofit;

    /**
     * Rebuilds the whole header set for each request. The token, language, Android ID and device
     * name are looked up every time rather than stored.
     */
    public static final Response addHeadersAndProceed(ApiClient apiClient, Interceptor.Chain chain) throws java.io.IOException {
        Request request = chain.request();
        String authKey = null;

        TokenDao tokenDao = apiClient.tokenDao;
        CateringData cachedToken = tokenDao.getToken();

        if (cachedToken != null) {
            // With no cached token, authKey stays null. String.valueOf below then sends the
            // four-letter text null as the authorization value.
            authKey = cachedToken.accessToken;
        }
        Object currentActivity = apiClient.context;

        BaseActivity baseActivity = currentActivity instanceof BaseActivity ? (BaseActivity) currentActivity : null;
        String currentLanguage = null;
        if (baseActivity != null) {
            String newLanguage = baseActivity.getCurrentLanguage().toString();
            String ifNullOrEmptyStringDefault = NetworkUtilKt.ifNullOrEmptyStringDefault(newLanguage, null, 1);
            currentLanguage = ifNullOrEmptyStringDefault;
        }
        // Only an exact "th" selects th-TH. A null or empty value, or any other language, gives
        // en-US.
        String languageLocale = Intrinsics.areEqual(currentLanguage, "th") ? "th-TH" : "en-US";

        // Get the device ID
        String deviceId;
        Context context = apiClient.context;

        try {
            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            // A null ANDROID_ID and any exception, such as a null context, both produce the same
            // placeholder text.
            deviceId = androidId != null ? androidId : "Device ID not found.";
        } catch (Exception e) {
            deviceId = "Device ID not found.";
        }

        // Create device name
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;

        String lowerModel = model.toLowerCase(Locale.getDefault());
        String lowerManufacturer = manufacturer.toLowerCase(Locale.getDefault());

        // If model contains manufacturer, only show model
        String deviceName;
        // Example: manufacturer Acme with model "ACME X1" lowercases to a string containing
        // "acme", so only the capitalised model is sent. Model "X1" instead yields the capitalised
        // manufacturer, a space, and "X1".
        if (lowerModel.contains(lowerManufacturer)) {
            deviceName = StringUtils.capitalize(model);
        } else {
            StringBuilder builder = new StringBuilder(StringUtils.capitalize(manufacturer));
            builder.append(" ").append(model);
            deviceName = builder.toString();
        }

        String osVersion = Build.VERSION.RELEASE;

        // addHeader appends, so a header the caller already set under one of these names is sent
        // twice rather than replaced.
        Request.Builder updateHeaders = new Request.Builder(request);
        updateHeaders.addHeader("authorization", String.valueOf(authKey));
        updateHeaders.addHeader("Platform", "Android");
        updateHeaders.addHeader("AppVersion", "1.8.7");
        // nanoTime changes between calls within one process, giving each request a different id;
        // it is not a wall-clock time.
        updateHeaders.addHeader("X-Request-Id", String.valueOf(System.nanoTime()));
        updateHeaders.addHeader("CurrentLanguage", languageLocale);
        updateHeaders.addHeader("DeviceID", deviceId);
        updateHeaders.addHeader("Model", deviceName);
        updateHeaders.addHeader("OSVersion", osVersion);
        updateHeaders.addHeader("PackageName", "com.example.shopapp");
        updateHeaders.addHeader("Cache-Control", "no-cache");
        Request updatedRequest = updateHeaders.build();
        Response executed = chain.proceed(updatedRequest);
        return executed;
    }

    /**
     * Retrofit builds a proxy whose methods turn the AppService annotations into Calls that run
     * over this client's OkHttp and Gson setup.
     */
    public final AppService createAppService() {
        Object create = retrofit.create(AppService.class);
        return (AppService) (create);
    }

    public ApiClient() {
        AppComponent appComponent = (AppComponent) MainApplication.getApplicationComponent();
        this.context = appComponent.contextProvider.get();
        this.tokenDao = appComponent.tokenDaoProvider.get();

        GsonBuilder builder = new GsonBuilder();
        String format = "yyyy-MM-dd HH:mm:ss";
        // Gson both writes and parses Date fields with this pattern. A date string from the server
        // in another format fails to parse.
        builder.setDateFormat(format);
        this.gson = builder.create();

        Retrofit.Builder builder2 = new Retrofit.Builder();
        String urlDebug = "https://api.backend.example/";
        // The app.api.url system property overrides the built-in URL. Retrofit requires the base
        // URL to end with a slash and throws otherwise.
        String url = System.getProperty("app.api.url", urlDebug);
        builder2.baseUrl(url);
        OkHttpClient client;
        if (!Intrinsics.areEqual("release", "release")) {
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            DebugHeaderInterceptor headerInterceptor = new DebugHeaderInterceptor(this);
            clientBuilder.addInterceptor(headerInterceptor);
            HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
            httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            HttpLoggingInterceptor logging = httpLoggingInterceptor;
            // Added after the header interceptor, so the logged requests already carry the added
            // headers, including authorization, along with full bodies.
            clientBuilder.addInterceptor(logging);
            long CLIENT_TIMEOUT = 300L;
            TimeUnit CLIENT_TIMEOUT_UNIT = TimeUnit.SECONDS;
            // Connect and read each wait up to 300 seconds, and failed connections are retried.
            clientBuilder.connectTimeout(CLIENT_TIMEOUT, CLIENT_TIMEOUT_UNIT);
            clientBuilder.readTimeout(CLIENT_TIMEOUT, CLIENT_TIMEOUT_UNIT);
            clientBuilder.retryOnConnectionFailure(true);
            client = clientBuilder.build();
        } else {
            // This client adds only the header interceptor, with no body logging, and uses the
            // same timeouts and retry setting.
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            ReleaseHeaderInterceptor headerInterceptor = new ReleaseHeaderInterceptor(this);
            clientBuilder.addInterceptor(headerInterceptor);
            long CLIENT_TIMEOUT = 300L;
            TimeUnit CLIENT_TIMEOUT_UNIT = TimeUnit.SECONDS;
            clientBuilder.connectTimeout(CLIENT_TIMEOUT, CLIENT_TIMEOUT_UNIT);
            clientBuilder.readTimeout(CLIENT_TIMEOUT, CLIENT_TIMEOUT_UNIT);
            clientBuilder.retryOnConnectionFailure(true);
            client = clientBuilder.build();
        }
        builder2.client(client);
        Gson gson = this.gson;
        // gson was assigned earlier in the constructor; the converter factory needs it before
        // build.
        Objects.requireNonNull(gson, "gson == null");

        GsonConverterFactory factory = GsonConverterFactory.create(gson);
        builder2.addConverterFactory(factory);
        this.retrofit = builder2.build();
    }
}
