package start;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.dialog.PdpaDialog;
import app.network.UserSession;
import be.CateringData;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.or.cafe_amazon.MainApplication;
import com.or.cafe_amazon.R;
import com.or.cafe_amazon.feature.main.MainActivity;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import preference.LiveDataHolder;
import r1.LocaleHelper;
import status.ResultCodes;

import stubs.server.Backend;

/** For tests: the seeded member signed in through the server stand-in, and what the server reports of them. */
public final class Member {
    public static final String MOBILE = "0812345678";
    public static final String PASSWORD = "Passw0rd!";

    private Member() {
    }

    /**
     * Signs in through the server's login endpoint and stores the tokens it hands out, as the sign-in screens do.
     * The app's process-wide state starts over: no session user, the home tab chosen.
     */
    public static void signIn(Backend backend) throws IOException {
        LiveDataHolder.statusCode.setValue(ResultCodes.HOME);
        UserSession.currentUser = null;
        JsonObject body = new JsonObject();
        body.addProperty("mobileNo", MOBILE);
        body.addProperty("password", PASSWORD);
        JsonObject data = call(new Request.Builder().url(backend.baseUrl() + "api/v1/authentication/login")
                .post(RequestBody.create(body.toString(), MediaType.get("application/json"))).build());
        MainApplication.getApplicationComponent().tokenDaoProvider.get().insert(new CateringData(1,
                data.get("accessToken").getAsString(), data.get("refreshToken").getAsString()));
    }

    /** Enters as a guest through the server's skip-login endpoint and keeps its token, as the welcome screen's skip does. */
    public static void guest(Backend backend) throws IOException {
        LiveDataHolder.statusCode.setValue(ResultCodes.HOME);
        UserSession.currentUser = null;
        JsonObject data = post(backend, "api/v1/authentication/skip", "{\"language\":\"en-US\"}");
        MainApplication.getApplicationComponent().tokenDaoProvider.get().insert(new CateringData(1,
                data.get("accessToken").getAsString(), data.get("refreshToken").getAsString()));
        MainApplication.getApplicationComponent().preferenceUtilProvider.get().setGuest(true);
    }

    /** Signs the member in and deletes their account at the server, as the settings screen does; the app keeps no sign-in. */
    public static void deleted(Backend backend) throws IOException {
        signIn(backend);
        String token = MainApplication.getApplicationComponent().tokenDaoProvider.get().getToken().accessToken;
        new OkHttpClient().newCall(new Request.Builder().url(backend.baseUrl() + "api/v1/authentication/deleteaccount")
                .header("Authorization", "Bearer " + token).build()).execute().close();
        MainApplication.getApplicationComponent().tokenDaoProvider.get().clear();
    }

    /** The user info the server reports for the stored token. */
    public static JsonObject userInfo(Backend backend) throws IOException {
        String token = MainApplication.getApplicationComponent().tokenDaoProvider.get().getToken().accessToken;
        return call(new Request.Builder().url(backend.baseUrl() + "api/v1/account/userinfo")
                .header("Authorization", "Bearer " + token).build());
    }

    /**
     * Starts the server stand-in, points the app at it and signs the member in, with the app in English
     * (the member screens' tests: coupons, stamps, lucky draw).
     */
    public static Backend signedIn() throws IOException {
        Backend backend = server();
        LocaleHelper.setLanguage(RuntimeEnvironment.getApplication(), "en");
        signIn(backend);
        return backend;
    }

    /**
     * Starts the server stand-in and points the app's API clients at it (they are built lazily, after this). The
     * process-wide state that earlier tests' screens left (the shared status code, the loading dialog) starts over:
     * the home tab chosen, no dialog.
     */
    public static Backend server() {
        LiveDataHolder.statusCode.setValue(ResultCodes.HOME);
        app.dialog.LoadingDialogManager.loadingDialog = null;
        Backend backend = Backend.start();
        System.setProperty("app.api.url", backend.baseUrl());
        System.setProperty("app.common.url", backend.baseUrl());
        return backend;
    }

    /** The device reports this position, with the location permissions granted. */
    public static void locatedAt(double latitude, double longitude) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        here.setTime(System.currentTimeMillis());
        shadowOf(manager).simulateLocation(here);
    }

    /** Calls the server as the stored member (or anonymously before sign-in); returns the envelope's data. */
    public static JsonObject post(Backend backend, String path, String json) throws IOException {
        CateringData token = MainApplication.getApplicationComponent().tokenDaoProvider.get().getToken();
        Request.Builder request = new Request.Builder().url(backend.baseUrl() + path)
                .post(RequestBody.create(json, MediaType.get("application/json")));
        if (token != null) {
            request.header("Authorization", "Bearer " + token.accessToken);
        }
        return call(request.build());
    }

    private static JsonObject call(Request request) throws IOException {
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject().getAsJsonObject("data");
        }
    }

    /** The main screen's page the user sees: the resumed fragment whose view the main pager holds. */
    public static Fragment mainPage(MainActivity main) {
        ViewPager2 pager = main.findViewById(R.id.viewPager);
        for (Fragment page : main.getSupportFragmentManager().getFragments()) {
            View view = page.getView();
            if (page.isResumed() && view != null && view.getParent() != null && view.getParent().getParent() != null
                    && view.getParent().getParent().getParent() == pager) {
                return page;
            }
        }
        return null;
    }

    /**
     * Runs the main looper while the server answers, until the condition holds (about 15 s at most).
     * The looper's clock moves on by a frame each round, so posted layout passes run too.
     */
    public static boolean await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }

    /** Runs the main looper while the server answers, until the supplier finds something (about 15 s at most); null if not. */
    public static <T> T awaitValue(Supplier<T> found) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = found.get();
            if (value != null) {
                return value;
            }
            Thread.sleep(50);
        }
        return null;
    }

    /**
     * Runs the main looper while the server answers, until the screen opens another one (returned) or shows a dialog
     * of the given type (null returned); a consent asked on the way is agreed to, as a first start does.
     */
    public static Intent nextScreen(Activity screen, Class<? extends DialogFragment> dialogType) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next != null || (dialogType != null && dialog((FragmentActivity) screen, dialogType) != null)) {
                return next;
            }
            Dialog consent = dialog((FragmentActivity) screen, PdpaDialog.class);
            if (consent != null) {
                consent.findViewById(R.id.btnAction).performClick();
            }
            Thread.sleep(50);
        }
        throw new AssertionError("nothing happened on " + screen.getClass().getSimpleName());
    }

    /** Opens the screen the intent names, checking it is the expected one. */
    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static void type(Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    /** The shown dialog of that type, on the screen or in one of its fragments; null if none. */
    public static Dialog dialog(FragmentActivity screen, Class<? extends DialogFragment> type) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
                if (type.isInstance(child) && ((DialogFragment) child).getDialog() != null) {
                    return ((DialogFragment) child).getDialog();
                }
            }
            if (type.isInstance(fragment) && ((DialogFragment) fragment).getDialog() != null) {
                return ((DialogFragment) fragment).getDialog();
            }
        }
        return null;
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

    /** The list laid out on a tall screen, so that its rows are made. */
    public static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 3000);
        return list;
    }

    /** The laid-out row of the list that shows this text, or null. */
    public static View row(RecyclerView list, String text) {
        laidOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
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
