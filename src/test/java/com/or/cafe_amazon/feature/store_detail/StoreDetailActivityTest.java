package com.or.cafe_amazon.feature.store_detail;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import app.store.detail.StoreDetailFragment;
import app.storelist.StoreListFragmentTest;
import com.google.gson.Gson;
import com.or.cafe_amazon.MainApplication;
import com.or.cafe_amazon.R;
import com.or.cafe_amazon.model.store.Store;

import preference.UserPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.Backend;

@RunWith(RobolectricTestRunner.class)
public class StoreDetailActivityTest {

    private Backend backend;

    @Before
    public void startServer() {
        backend = Backend.start();
        System.setProperty("app.api.url", backend.baseUrl());
        System.setProperty("app.common.url", backend.baseUrl());
    }

    @After
    public void stopServer() {
        backend.stop();
    }

    @Test
    public void theInfoScreenShowsTheStoresDetails() throws InterruptedException {
        // The store list saved the user's location before it offered the info button.
        UserPrefs prefs = MainApplication.getApplicationComponent().preferenceUtilProvider.get();
        prefs.setLatitude("13.744");
        prefs.setLongitude("100.53");
        // The list hands over the row's store; only its id is needed for the fetch.
        Store store = new Gson().fromJson("{\"storeId\":1}", Store.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreDetailActivity.class).putExtra("store", store);
        StoreDetailActivity activity = Robolectric.buildActivity(StoreDetailActivity.class, intent).setup().get();
        StoreDetailFragment info = (StoreDetailFragment) activity.getSupportFragmentManager().findFragmentById(R.id.contentContainer);
        TextView name = info.getBinding().tvStoreName;
        TextView code = info.getBinding().tvStoreCode;
        TextView phone = info.getBinding().tvStoreMobileNo;
        assertTrue(StoreListFragmentTest.await(() -> code.getText().toString().contains("BKK001")));
        assertTrue(name.getText().toString().equals("Cafe Siam") || name.getText().toString().equals("คาเฟ่ สยาม"));
        assertTrue(phone.getText().toString().contains("021110001"));
    }
}
