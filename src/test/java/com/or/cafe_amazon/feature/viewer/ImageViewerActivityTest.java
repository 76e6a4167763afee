package com.or.cafe_amazon.feature.viewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.or.cafe_amazon.R;
import com.or.cafe_amazon.model.banner.Banner;
import com.or.cafe_amazon.model.banner.BannerRow;
import com.or.cafe_amazon.model.banner.BannerSection;
import network.ApiClient;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import start.Member;
import stubs.server.Backend;

@RunWith(RobolectricTestRunner.class)
public class ImageViewerActivityTest {

    private Backend backend;

    @Before
    public void signIn() throws Exception {
        backend = Member.signedIn();
    }

    @After
    public void stopServer() {
        backend.stop();
    }

    /** The home screen's first full-image banner, as the server lists it. */
    private Banner fullImageBanner() throws Exception {
        for (BannerSection section : new ApiClient().createAppService().getBannerSections().execute().body().data) {
            for (BannerRow row : section.rows) {
                for (Banner banner : row.banners) {
                    // Written as `Integer.valueOf(2).equals(...)` so a banner with a null action
                    // is skipped instead of throwing on unboxing.
                    if (Integer.valueOf(2).equals(banner.action)) {
                        return banner;
                    }
                }
            }
        }
        // Returned when no section holds a matching banner; the test asserts it is not null.
        return null;
    }

    @Test
    public void aFullImageBannerShowsItsTitleAndTheServersImage() throws Exception {
        Banner banner = fullImageBanner();
        assertNotNull(banner);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageViewerActivity.class).putExtra("banner", banner);
        ImageViewerActivity activity = Robolectric.buildActivity(ImageViewerActivity.class, intent).setup().get();

        assertEquals("New menu", ((TextView) activity.findViewById(R.id.tvToolbarTitle)).getText().toString());
        // The content fragment's root view is the `ImageView` itself, hence the cast.
        ImageView image = (ImageView) activity.getSupportFragmentManager().findFragmentById(R.id.contentContainer).requireView();
        // The drawable shown before loading, kept so the next check needs a different one.
        Drawable placeholder = image.getDrawable();
        assertTrue("the banner's image is fetched", fetched("/images/b-full.png"));
        assertTrue("and shown", Member.await(() -> image.getDrawable() != placeholder && image.getDrawable() instanceof BitmapDrawable));
    }

    /**
     * Reads the server's recorded requests in arrival order and stops at the first whose path
     * matches. Each wait lasts up to 5 s; it returns false once no request arrives in that time.
     * Requests read here are removed from the log.
     */
    private boolean fetched(String path) throws InterruptedException {
        RecordedRequest request;
        while ((request = backend.server().takeRequest(5, TimeUnit.SECONDS)) != null) {
            if (path.equals(request.getPath())) {
                return true;
            }
        }
        return false;
    }
}
