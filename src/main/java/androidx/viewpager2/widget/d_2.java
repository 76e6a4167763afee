package androidx.viewpager2.widget;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.rubensousa.gravitysnaphelper.GravitySnapRecyclerView;

/**
 * The app's view bindings of five small layouts, merged into one class under this library package
 * (the callers name it so). Each layout has a root and two views, kept in H, I and J:
 * <ul>
 *   <li>{@code fragment_home}: H root FrameLayout, I progress, J recyclerView (HomeFragment);</li>
 *   <li>{@code item_store_available}: H root LinearLayout, I tvDay, J tvDescription
 *       (AvailableDayAdapter);</li>
 *   <li>{@code custom_slide_pager}: H root FrameLayout, I pagerIndicator, J rvCustomSlidePager
 *       (CustomSlidePager);</li>
 *   <li>{@code banner_carousel}: H root LinearLayout, I pagerIndicator, J rvBanner
 *       (BannerCarousel);</li>
 *   <li>{@code activity_web_viewer}: H root ConstraintLayout, I progress, J webView
 *       (WebViewerActivity).</li>
 * </ul>
 * The constructor used tells the layouts apart; callers cast H, I and J to the view types above.
 */
public final class d_2 implements ViewBinding {
    public final View H;
    public final View I;
    public final View J;

    /** fragment_home: the home feed with its loading spinner. */
    public d_2(FrameLayout root, ProgressBar progress, RecyclerView recyclerView) {
        this.H = root;
        this.I = progress;
        this.J = recyclerView;
    }

    /** item_store_available: one opening-hours row of a store, day and hours. */
    public d_2(LinearLayout root, TextView tvDay, TextView tvDescription) {
        this.H = root;
        this.I = tvDay;
        this.J = tvDescription;
    }

    /** custom_slide_pager: the store photo slider with its dot indicator. */
    public d_2(FrameLayout root, LinearLayout pagerIndicator, RecyclerView rvCustomSlidePager) {
        this.H = root;
        this.I = pagerIndicator;
        this.J = rvCustomSlidePager;
    }

    /** banner_carousel: the home banner carousel with its dot indicator. */
    public d_2(LinearLayout root, LinearLayout pagerIndicator, GravitySnapRecyclerView rvBanner) {
        this.H = root;
        this.I = pagerIndicator;
        this.J = rvBanner;
    }

    /** activity_web_viewer: the portal page, H root ConstraintLayout, I progress, J webView (WebViewerActivity). */
    public d_2(ConstraintLayout root, ProgressBar progress, WebView webView) {
        this.H = root;
        this.I = progress;
        this.J = webView;
    }

    @Override
    public View getRoot() {
        return H;
    }
}
