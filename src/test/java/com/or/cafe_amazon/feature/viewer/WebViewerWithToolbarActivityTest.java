/*
 * Checks that a link banner opens the toolbar web viewer with the banner's title and loads its
 * `actionContent` address. The banner is built by hand and passed in the intent, so no server is
 * used.
 */
package com.or.cafe_amazon.feature.viewer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.or.cafe_amazon.R;
import com.or.cafe_amazon.model.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebViewerWithToolbarActivityTest {

    @Test
    public void aLinkBannerShowsItsTitleAndLoadsItsPage() {
        // Both language titles are set, so the check holds whichever language the app picks.
        Banner banner = new Banner();
        banner.titleEn = "Privacy";
        banner.titleTh = "Privacy TH";
        // This address is only checked as the last loaded URL; no server is started for it.
        banner.actionContent = "http://127.0.0.1/pages/privacy";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewerWithToolbarActivity.class).putExtra("banner", banner);

        WebViewerWithToolbarActivity activity = Robolectric.buildActivity(WebViewerWithToolbarActivity.class, intent).setup().get();

        // The expected title comes from `banner.getTitle(activity)`, so the test does not fix a
        // language itself.
        assertEquals(banner.getTitle(activity), ((TextView) activity.findViewById(R.id.tvToolbarTitle)).getText().toString());
        WebView page = activity.findViewById(R.id.webView);
        assertEquals("http://127.0.0.1/pages/privacy", shadowOf(page).getLastLoadedUrl());
    }
}
