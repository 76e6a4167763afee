package start;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import app.network.UserSession;
import be.CateringData;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.or.cafe_amazon.MainApplication;
import com.or.cafe_amazon.R;
import com.or.cafe_amazon.feature.main.MainActivity;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import preference.LiveDataHolder;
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

    /** The user info the server reports for the stored token. */
    public static JsonObject userInfo(Backend backend) throws IOException {
        String token = MainApplication.getApplicationComponent().tokenDaoProvider.get().getToken().accessToken;
        return call(new Request.Builder().url(backend.baseUrl() + "api/v1/account/userinfo")
                .header("Authorization", "Bearer " + token).build());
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

    /** Runs the main looper while the server answers, until the condition holds (or about 5 s pass). */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
