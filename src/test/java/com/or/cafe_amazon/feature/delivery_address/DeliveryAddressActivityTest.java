/*
 * Exercises the delivery address list and its detail screen end to end against a stub backend.
 * Results are checked by querying the server over HTTP, not by reading views. Setup starts the
 * server, fixes the device location, logs in through the real login endpoint and stores the
 * returned tokens in the app's token store. Tests reach the detail screen by clicking in the list,
 * taking the Intent that Robolectric recorded and building DeliveryAddressDetailActivity from it.
 * The member starts with one saved address, named Home: adding leaves two, and deleting leaves
 * none.
 */
package com.or.cafe_amazon.feature.delivery_address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.DecideDialog;
import be.CateringData;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.or.cafe_amazon.MainApplication;
import com.or.cafe_amazon.R;
import com.or.cafe_amazon.feature.delivery_address_detail.DeliveryAddressDetailActivity;
import feature.delivery.DeliveryAddressDetailFragment;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import start.Member;
import stubs.server.Backend;

@RunWith(RobolectricTestRunner.class)
public class DeliveryAddressActivityTest {

    private Backend backend;
    /**
     * Access token from the setup login. call adds it as a bearer header only once it is set, so
     * the login request itself goes out without one.
     */
    private String token;

    @Before
    public void startServerAndSignIn() throws Exception {
        backend = Member.server();
        Member.locatedAt(13.744, 100.53);

        JsonObject login = call("POST", "Api/v1/Authentication/Login", "{\"mobileNo\":\"0812345678\",\"password\":\"Passw0rd!\"}");
        JsonObject data = login.getAsJsonObject("data");
        token = data.get("accessToken").getAsString();
        // Puts both tokens from the login answer into the app's own token store, so the screens
        // under test act for the same member this test queries as.
        MainApplication.getApplicationComponent().tokenDaoProvider.get()
                .insert(new CateringData(1, token, data.get("refreshToken").getAsString()));
    }

    @After
    public void stopServer() {
        backend.stop();
    }

    /**
     * Sends one request and parses the body as a JSON object. A null json sets no method, so the
     * builder's default GET is used; that is how serverAddresses reads the list. The response is
     * closed by try-with-resources once its body is read.
     */
    private JsonObject call(String method, String path, String json) throws Exception {
        Request.Builder request = new Request.Builder().url(backend.baseUrl() + path);
        if (token != null) request.header("Authorization", "Bearer " + token);
        if (json != null) request.method(method, RequestBody.create(json, MediaType.get("application/json")));
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    /** The member's addresses as the server keeps them. */
    private JsonArray serverAddresses() throws Exception {
        return call("GET", "Api/v1/Delivery/List", null).getAsJsonArray("data");
    }

    /** Waits until the server keeps this many of the member's addresses. */
    private boolean serverHolds(int count) throws InterruptedException {
        // An exception while querying counts as "not yet", so a failed request keeps polling
        // instead of failing the test at once.
        return Member.await(() -> {
            try {
                return serverAddresses().size() == count;
            } catch (Exception e) {
                return false;
            }
        });
    }

    /** Opens the member's "Home" address for editing from the list, once its name has arrived. */
    private DeliveryAddressDetailActivity editHome() throws InterruptedException {
        // A one-element array lets openList hand back the list activity as well as the
        // RecyclerView, because openDetail needs that activity to read its started Intent.
        Activity[] host = new Activity[1];
        // Clicks the first edit button found in the laid-out list, which belongs to the only saved
        // address.
        Member.laidOut(openList(host)).findViewById(R.id.btnEdit).performClick();
        DeliveryAddressDetailActivity detail = openDetail(host[0]);
        EditText title = detail.findViewById(R.id.etTitle);
        // The name arrives from the server after the screen opens. Tests that then change the
        // field wait for it first, so the loaded value does not replace their text.
        assertTrue(Member.await(() -> "Home".equals(title.getText().toString())));
        return detail;
    }

    private RecyclerView openList(Activity[] out) throws InterruptedException {
        DeliveryAddressActivity activity = Robolectric.buildActivity(DeliveryAddressActivity.class).setup().get();
        out[0] = activity;
        RecyclerView list = activity.findViewById(R.id.rvDeliveryAddress);
        // More than one item is required because the list holds the saved address plus a trailing
        // add entry. The text check waits until the row is bound, not only counted.
        assertTrue(Member.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1
                && Member.texts(Member.laidOut(list)).contains("Home")));
        return list;
    }

    private DeliveryAddressDetailActivity openDetail(Activity from) throws InterruptedException {
        Intent next = shadowOf(from).getNextStartedActivity();
        // Fails at once if the click started a screen other than the detail activity.
        assertEquals(DeliveryAddressDetailActivity.class.getName(), next.getComponent().getClassName());
        DeliveryAddressDetailActivity detail = Robolectric.buildActivity(DeliveryAddressDetailActivity.class, next).setup().get();
        // Runs the tasks posted during setup so that the detail fragment's views exist before the
        // test touches them.
        shadowOf(Looper.getMainLooper()).idle();
        return detail;
    }

    @Test
    public void theListShowsTheMembersAddresses() throws Exception {
        RecyclerView list = openList(new Activity[1]);
        // The row must show the full address text that the server keeps for the member.
        assertTrue(Member.texts(Member.laidOut(list)).contains("99 Rama IV Rd, Pathum Wan, Bangkok 10330"));
    }

    @Test
    public void addingAnAddressMakesTheServerStoreIt() throws Exception {
        Activity[] host = new Activity[1];
        RecyclerView list = openList(host);
        Member.laidOut(list);
        // The last row is the add entry, so this opens the detail screen with no existing address.
        list.getChildAt(list.getChildCount() - 1).performClick();
        DeliveryAddressDetailActivity detail = openDetail(host[0]);

        ((EditText) detail.findViewById(R.id.etTitle)).setText("Office");
        ((EditText) detail.findViewById(R.id.etRemark)).setText("Floor 3");
        detail.findViewById(R.id.btnSave).performClick();
        // Two entries means the original and the new address; the list endpoint returns the new
        // one second, at index 1.
        assertTrue(serverHolds(2));
        JsonObject added = serverAddresses().get(1).getAsJsonObject();
        assertEquals("Office", added.get("name").getAsString());
        assertEquals("Floor 3", added.get("remark").getAsString());
        // The new address takes the device location set in setup, compared within 1e-6 degrees.
        assertEquals(13.744, added.get("latitude").getAsDouble(), 1e-6);
    }

    @Test
    public void deletingAnAddressRemovesItFromTheServer() throws Exception {
        DeliveryAddressDetailActivity detail = editHome();

        detail.findViewById(R.id.btnDelete).performClick();
        // Lets the confirmation dialog fragment be added before the search below looks for it.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment confirm = null;
        // The DecideDialog is a child of one of the activity's fragments, so the child manager of
        // each top-level fragment is scanned. If several match, the last one found is used.
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            for (Fragment child : f.getChildFragmentManager().getFragments()) {
                if (child instanceof DecideDialog) confirm = (DialogFragment) child;
            }
        }
        assertNotNull(confirm);
        confirm.getDialog().findViewById(R.id.btnConfirm).performClick();
        assertTrue(serverHolds(0));
    }

    @Test
    public void editingAnAddressSavesItsNewNameOnTheServer() throws Exception {
        DeliveryAddressDetailActivity detail = editHome();
        EditText title = detail.findViewById(R.id.etTitle);

        title.setText("Parents");
        detail.findViewById(R.id.btnSave).performClick();
        assertTrue(Member.await(detail::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        // Only the name was changed, so the remark loaded from the server must come back
        // unchanged.
        assertEquals("Parents", serverAddresses().get(0).getAsJsonObject().get("name").getAsString());
        assertEquals("Ring the bell", serverAddresses().get(0).getAsJsonObject().get("remark").getAsString());
    }

    @Test
    public void anAddressWithoutANameCannotBeSaved() throws Exception {
        DeliveryAddressDetailActivity detail = editHome();
        EditText title = detail.findViewById(R.id.etTitle);

        // A name of only spaces counts as no name: the warning shows and saving is disabled
        // without any click.
        title.setText("  ");
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tvWarning).getVisibility());
        assertFalse(detail.findViewById(R.id.btnSave).isEnabled());
    }

    @Test
    public void theMapShowsTheAddressAgainAfterTheScreenIsMadeAgain() throws Exception {
        Activity[] host = new Activity[1];
        Member.laidOut(openList(host)).findViewById(R.id.btnEdit).performClick();
        // Kept as a controller so the detail screen can be recreated the way a configuration
        // change would.
        ActivityController<DeliveryAddressDetailActivity> screen =
                Robolectric.buildActivity(DeliveryAddressDetailActivity.class, shadowOf(host[0]).getNextStartedActivity()).setup();
        screen.recreate();
        // The fragment is looked up again on each poll because recreate replaces the activity and
        // its fragments. Exactly one marker means the address pin was placed once on the new map.
        assertTrue(Member.await(() -> {
            DeliveryAddressDetailFragment detail = (DeliveryAddressDetailFragment)
                    screen.get().getSupportFragmentManager().findFragmentById(R.id.contentContainer);
            return detail.getGoogleMap() != null && detail.getGoogleMap().getMarkers().size() == 1;
        }));
    }
}
