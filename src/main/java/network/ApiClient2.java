/*
 * Builds the Retrofit proxy for AppService on an OkHttp client whose interceptor sends each
 * request through addHeaders. The base URL comes from the app.common.url system property or a
 * fallback, and Gson converts bodies. HeaderInterceptor2 holds this client and calls the static
 * addHeaders for every request, so createService and addHeaders work together through it.
 */
package network;

import com.google.gson.Gson;

import retrofit2.Retrofit;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;

public final class ApiClient2 {

    public final AppService createService() {
        Retrofit.Builder retrofit = new Retrofit.Builder();
        // Retrofit requires the base URL to end with a slash, so an overriding property value must
        // end with one too.
        retrofit.baseUrl(System.getProperty("app.common.url", "https://api.example/"));
        if (kotlin.jvm.internal.Intrinsics.areEqual("release", "release")) {
            okhttp3.OkHttpClient.Builder okHttpClient = new okhttp3.OkHttpClient.Builder();
            okHttpClient.addInterceptor(new HeaderInterceptor2(this));
            TimeUnit unit = TimeUnit.SECONDS;
            // Both timeouts are 300 seconds, which is five minutes.
            okHttpClient.connectTimeout(300L, unit);
            okHttpClient.readTimeout(300, unit);
            okHttpClient.retryOnConnectionFailure(true);
            retrofit.client(okHttpClient.build());
        } else {
            okhttp3.OkHttpClient.Builder okHttpClient2 = new okhttp3.OkHttpClient.Builder();
            okHttpClient2.addInterceptor(new HeaderInterceptor(this));
            // This branch uses the plain HeaderInterceptor and also logs full request and response
            // bodies.
            okhttp3.logging.HttpLoggingInterceptor loggingInterceptor = new okhttp3.logging.HttpLoggingInterceptor();
            loggingInterceptor.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.BODY);
            okHttpClient2.addInterceptor(loggingInterceptor);
            TimeUnit unit2 = TimeUnit.SECONDS;
            okHttpClient2.connectTimeout(300L, unit2);
            okHttpClient2.readTimeout(300, unit2);
            okHttpClient2.retryOnConnectionFailure(true);
            retrofit.client(okHttpClient2.build());
        }
        Gson gson = new Gson();
        retrofit.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create(gson));
        // The returned proxy turns each AppService method call into an HTTP request sent through
        // the client set above.
        Object create = retrofit.build().create(AppService.class);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(create, "retrofit.create(AppService::class.java)");
        return (AppService) create;
    }

    public static final Response addHeaders(ApiClient2 apiClient, Interceptor.Chain chain) throws java.io.IOException {
        Objects.requireNonNull(apiClient);
        Request originalRequest = chain.request();
        Objects.requireNonNull(originalRequest);
        // The builder starts as a copy of the incoming request. addHeader appends, so a header
        // that is already present gets a second value rather than being replaced.
        Request.Builder builder = new Request.Builder(originalRequest);
        builder.addHeader("Platform", "Android");
        builder.addHeader("AppVersion", "1.8.7");
        // The current nanoTime is sent as a decimal string, for example 123456789012 becomes
        // "123456789012".
        String requestId = String.valueOf(System.nanoTime());
        builder.addHeader("X-Request-Id", requestId);
        builder.addHeader("CurrentLanguage", "th-TH");
        builder.addHeader("PackageName", "com.example.app");
        builder.addHeader("Cache-Control", "no-cache");
        Request request = builder.build();
        // Hands the rebuilt request to the rest of the chain and returns whatever response comes
        // back.
        return chain.proceed(request);
    }
}
