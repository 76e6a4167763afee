package network;

import d9.j_2;

import fi.a0_2;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import pg.c0_2;
import pg.h0_2;
import pg.x_2;

public final class ApiClient2 {

    public final AppService createService() {
        a0_2.b_2 retrofit = new a0_2.b_2();
        retrofit.a("https://api.example/");
        if (v.e_2.b("release", "release")) {
            pg.a0_2.a_2 okHttpClient = new pg.a0_2.a_2();
            okHttpClient.c.add(new HeaderInterceptor2(this));
            TimeUnit unit = TimeUnit.SECONDS;
            // 300 seconds is five minutes; the other branch repeats these values, so change both
            // together.
            okHttpClient.a(300L, unit);
            okHttpClient.b(300, unit);
            okHttpClient.f = true;
            retrofit.b = new pg.a0_2(okHttpClient);
        } else {
            pg.a0_2.a_2 okHttpClient2 = new pg.a0_2.a_2();
            okHttpClient2.c.add(new HeaderInterceptor(this));
            ch.a_2 loggingInterceptor = new ch.a_2(null, 1);
            loggingInterceptor.b = ch.a_2.a_3.BODY;
            okHttpClient2.c.add(loggingInterceptor);
            TimeUnit unit2 = TimeUnit.SECONDS;
            okHttpClient2.a(300L, unit2);
            okHttpClient2.b(300, unit2);
            okHttpClient2.f = true;
            retrofit.b = new pg.a0_2(okHttpClient2);
        }
        j_2 gson = new j_2();
        retrofit.d.add(new gi.a_2(gson));
        Object create = retrofit.b().b(AppService.class);
        v.e_2.f(create, "retrofit.create(AppService::class.java)");
        return (AppService) create;
    }

    public static final h0_2 addHeaders(ApiClient2 apiClient, x_2.a_2 chain) {
        // apiClient is only null-checked here; none of its state is read.
        Objects.requireNonNull(apiClient);
        c0_2 originalRequest = chain.d();
        Objects.requireNonNull(originalRequest);
        c0_2.a_2 builder = new c0_2.a_2(originalRequest);
        builder.a("Platform", "Android");
        // These values are fixed strings, not read from the build or device settings.
        builder.a("AppVersion", "1.8.7");
        // nanoTime has an arbitrary origin, so this id can repeat across processes or devices.
        String requestId = String.valueOf(System.nanoTime());
        builder.a("X-Request-Id", requestId);
        builder.a("CurrentLanguage", "th-TH");
        builder.a("PackageName", "com.example.app");
        builder.a("Cache-Control", "no-cache");
        c0_2 request = builder.b();
        return chain.a(request);
    }
}
