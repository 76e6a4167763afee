package com.or.cafe_amazon.feature.coupon;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import androidx.recyclerview.widget.RecyclerView;

import be.CateringData;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.or.cafe_amazon.MainApplication;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import r1.LocaleHelper;
import stubs.server.Backend;

/**
 * Test support for the member screens (coupons, stamps, lucky draw): starts the server stand-in,
 * points the app at it, signs the seed member in through the server's login endpoint and stores
 * the tokens the way the app keeps them, with the app in English.
 */
public final class Member {
    public static final String MOBILE = "0812345678";
    public static final String PASSWORD = "Passw0rd!";

    private Member() {
    }

    public static Backend signedIn() throws IOException {
        Backend backend = Backend.start();
        System.setProperty("app.api.url", backend.baseUrl());
        System.setProperty("app.common.url", backend.baseUrl());
        LocaleHelper.setLanguage(RuntimeEnvironment.getApplication(), "en");
        JsonObject data = post(backend, "Api/v1/Authentication/Login",
                "{\"mobileNo\":\"" + MOBILE + "\",\"password\":\"" + PASSWORD + "\"}");
        MainApplication.getApplicationComponent().tokenDaoProvider.get().insert(
                new CateringData(1, data.get("accessToken").getAsString(), data.get("refreshToken").getAsString()));
        return backend;
    }

    /** Calls the server as the stored member (or anonymously before sign-in); returns the envelope's data. */
    public static JsonObject post(Backend backend, String path, String json) throws IOException {
        CateringData token = MainApplication.getApplicationComponent().tokenDaoProvider.get().getToken();
        Request.Builder request = new Request.Builder().url(backend.baseUrl() + path)
                .post(RequestBody.create(json, MediaType.get("application/json")));
        if (token != null) {
            request.header("Authorization", "Bearer " + token.accessToken);
        }
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject().getAsJsonObject("data");
        }
    }

    /**
     * Runs the main looper while the server answers, until the condition holds (about 5 s at most).
     * The looper's clock moves on by a frame each round, so posted layout passes run too.
     */
    public static boolean await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }

    /**
     * The texts of every row of the list, each bound by the list's own adapter the way it would be
     * shown when scrolled to (rows below the screen are not laid out, so they are bound here).
     */
    public static List<String> rows(RecyclerView list) {
        List<String> out = new ArrayList<>();
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            out.addAll(texts(holder.itemView));
        }
        return out;
    }

    /** The texts of the shown TextViews (buttons included) under the view. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.add(String.valueOf(((TextView) view).getText()));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
