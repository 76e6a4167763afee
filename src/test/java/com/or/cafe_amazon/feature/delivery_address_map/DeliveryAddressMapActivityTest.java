/*
 * Covers the map picker that places a delivery address, with a signed-in member and a fixed device
 * location. The first test walks the whole path: the list, a new-address detail screen, a marker
 * click that opens DeliveryAddressMapActivity, a camera move and confirm, then the picker's result
 * handed back to the detail screen and the coordinates the server stored. The second test opens
 * the picker alone, types a search and taps the single result. Screens are chained by building
 * each next activity from the Intent that Robolectric recorded.
 */
package com.or.cafe_amazon.feature.delivery_address_map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.delivery.DeliveryAddressMapFragment;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.or.cafe_amazon.MainApplication;
import com.or.cafe_amazon.R;
import com.or.cafe_amazon.feature.delivery_address.DeliveryAddressActivity;
import com.or.cafe_amazon.feature.delivery_address_detail.DeliveryAddressDetailActivity;

import feature.delivery.DeliveryAddressDetailFragment;

import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import start.Member;
import stubs.server.Backend;

@RunWith(RobolectricTestRunner.class)
public class DeliveryAddressMapActivityTest {

    private Backend backend;

    /** The member is signed in and the device is at 13.744, 100.53. */
    @Before
    public void signInAtALocation() throws Exception {
        backend = Member.signedIn();
        Member.locatedAt(13.744, 100.53);
    }

    @After
    public void stopServer() {
        backend.stop();
    }

    /** The member's addresses as the server keeps them. */
    private JsonArray serverAddresses() throws Exception {
        // Uses the token the app stored at sign-in, so this direct query is made as the same
        // member the screens act for.
        String token = MainApplication.getApplicationComponent().tokenDaoProvider.get().getToken().accessToken;
        Request request = new Request.Builder().url(backend.baseUrl() + "Api/v1/Delivery/List")
                .header("Authorization", "Bearer " + token).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject().getAsJsonArray("data");
        }
    }

    @Test
    public void aNewAddressIsPlacedWhereTheMapIsMovedTo() throws Exception {
        DeliveryAddressActivity addresses = Robolectric.buildActivity(DeliveryAddressActivity.class).setup().get();
        RecyclerView list = addresses.findViewById(R.id.rvDeliveryAddress);
        assertTrue(Member.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1));
        // Measures and lays out the list at a fixed size so that its rows are created as child
        // views before getChildAt is used.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 3000);
        // The last row is the add entry, so this opens a blank detail screen.
        list.getChildAt(list.getChildCount() - 1).performClick();
        Intent next = shadowOf(addresses).getNextStartedActivity();
        DeliveryAddressDetailActivity detail = Robolectric.buildActivity(DeliveryAddressDetailActivity.class, next).setup().get();

        // The pin on the detail screen's map opens the picker at the address.
        DeliveryAddressDetailFragment form = (DeliveryAddressDetailFragment) detail.getSupportFragmentManager().findFragmentById(R.id.contentContainer);
        assertTrue(Member.await(() -> form.getGoogleMap() != null && !form.getGoogleMap().getMarkers().isEmpty()));
        // Clicking the first pin on the detail map is what starts the picker; the assert below
        // checks the Intent it recorded.
        form.getGoogleMap().performMarkerClick(form.getGoogleMap().getMarkers().get(0));
        Intent pick = shadowOf(detail).getNextStartedActivity();
        assertEquals(DeliveryAddressMapActivity.class.getName(), pick.getComponent().getClassName());

        DeliveryAddressMapActivity picker = Robolectric.buildActivity(DeliveryAddressMapActivity.class, pick).setup().get();
        DeliveryAddressMapFragment map = (DeliveryAddressMapFragment) picker.getSupportFragmentManager().findFragmentById(R.id.contentContainer);
        // Waits until the picker's camera starts at the device latitude, so the move below is a
        // real change away from the starting point. The comparison is exact equality on a double.
        assertTrue(Member.await(() -> map.googleMap != null && map.googleMap.getCameraPosition().target.latitude == 13.744));
        // The user drags the map to another spot and confirms it.
        map.googleMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(13.7466, 100.5393)));
        picker.findViewById(R.id.btnConfirm).performClick();
        assertTrue(Member.await(picker::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());

        // Robolectric does not pass results between activities, so the picker's result Intent is
        // delivered to the detail screen by hand before saving.
        shadowOf(detail).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        ((EditText) detail.findViewById(R.id.etTitle)).setText("Office");
        detail.findViewById(R.id.btnSave).performClick();
        assertTrue(Member.await(detail::isFinishing));
        JsonArray saved = serverAddresses();
        // Two entries: the member's existing address and the new one, second. Its latitude and
        // longitude must match the camera target within 1e-6.
        assertEquals(2, saved.size());
        assertEquals("Office", saved.get(1).getAsJsonObject().get("name").getAsString());
        assertEquals(13.7466, saved.get(1).getAsJsonObject().get("latitude").getAsDouble(), 1e-6);
        assertEquals(100.5393, saved.get(1).getAsJsonObject().get("longitude").getAsDouble(), 1e-6);
    }

    @Test
    public void aSearchedPlaceIsListedAndATapMovesTheMapThere() throws Exception {
        DeliveryAddressMapActivity picker = Robolectric.buildActivity(DeliveryAddressMapActivity.class).setup().get();
        DeliveryAddressMapFragment map = (DeliveryAddressMapFragment) picker.getSupportFragmentManager().findFragmentById(R.id.contentContainer);
        assertTrue(Member.await(() -> map.googleMap != null));

        ((EditText) picker.findViewById(R.id.etSearch)).setText("siam");
        RecyclerView results = picker.findViewById(R.id.rvSearchResults);
        // Exactly one row comes back for this query, and its two texts are the place name followed
        // by the longer description.
        assertTrue(Member.await(() -> results.getChildCount() == 1));
        assertEquals(List.of("Siam Paragon", "Siam Paragon, Pathum Wan, Bangkok"), Member.texts(results.getChildAt(0)));

        results.getChildAt(0).performClick();
        // Tapping the result must move the camera to that place's coordinates, compared with exact
        // LatLng equality.
        assertTrue(Member.await(() -> map.googleMap.getCameraPosition().target.equals(new LatLng(13.7462, 100.5347))));
    }
}
