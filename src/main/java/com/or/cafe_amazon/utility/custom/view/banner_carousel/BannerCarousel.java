/*
 * A FrameLayout that inflates a banner layout, binds its indicator row and snapping RecyclerView
 * into binding, and draws one indicator dot per banner with the dot at currentPage highlighted.
 * Auto-scrolling posts autoScrollRunnable to the root view after autoScrollDelay. Touches and
 * visibility changes stop and restart that post, and because startAutoScroll removes any pending
 * post first, repeated starts don't stack.
 */
package com.or.cafe_amazon.utility.custom.view.banner_carousel;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.v0_2;
import androidx.viewpager2.widget.d_2;

import app.banner2.BannerAdapter;
import app.widget.ImageViewsKt;
import androidx.viewbinding.ViewBindings;
import app.login3.Helpers;

import com.github.rubensousa.gravitysnaphelper.GravitySnapRecyclerView;
import com.or.cafe_amazon.R;
import com.or.cafe_amazon.model.banner.Banner;

import java.util.List;

public final class BannerCarousel extends FrameLayout {
    public static final int DEFAULT_POSITION = 0;
    public d_2 binding;
    public BannerAdapter adapter;
    public List<Banner> banners;
    public int currentPage = DEFAULT_POSITION;
    /**
     * Delay in milliseconds before the posted runnable runs.
     */
    public int autoScrollDelay = 10000;//10 seconds
    /**
     * The same instance must be used for posting and removal, because removeCallbacks matches by
     * reference.
     */
    public final Runnable autoScrollRunnable = new v0_2(this);

    public interface OnBannerClickListener {
        void onBannerClick(@NonNull Banner banner);
    }

    public BannerCarousel(@NonNull Context context, @NonNull AttributeSet attrs) {
        super(context, attrs);

        // Inflated with attachToRoot false and then added explicitly, so the inflated layout is
        // this view's single child.
        var rootView = LayoutInflater.from(context).inflate(R.layout.banner_carousel, this, false);
        this.addView(rootView);

        // missingId always names the view currently being looked up, so the exception reports the
        // first required view that is absent.
        int missingId = R.id.pagerIndicator;
        var pagerIndicator = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.pagerIndicator);
        if (pagerIndicator != null) {
            missingId = R.id.rvBanner;
            var rvBanner = (GravitySnapRecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvBanner);
            if (rvBanner != null) {
                binding = new d_2((LinearLayout) rootView, pagerIndicator, rvBanner);
                return;
            }
        }
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void updateIndicators() {
        try {
            ((LinearLayout) binding.I).removeAllViews();
            // Dots appear only for two or more banners. Zero, one or a null list hides the row,
            // and the row is cleared before either branch runs.
            if ((banners == null ? 0 : banners.size()) > 1) {
                var dotCount = (banners == null ? 0 : banners.size());
                // convert dp into px
                var dotMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, Resources.getSystem().getDisplayMetrics());
                for (int i = 0; i < dotCount; i++) {
                    ImageView dot = new ImageView(getContext());
                    ImageViewsKt.loadResource(dot, R.drawable.shape_slide_indicator);
                    // -2 is WRAP_CONTENT for both width and height.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
                    params.setMargins(dotMargin, 0, dotMargin, 0);
                    ((LinearLayout) binding.I).addView(dot, params);
                }

                // getChildAt returns null when currentPage is outside the dot range, so no dot is
                // highlighted instead of the call failing. currentPage must be set before calling.
                View child = ((LinearLayout) binding.I).getChildAt(currentPage);

                var photo = child instanceof ImageView ? (ImageView) child : null;
                if (photo != null) {
                    ImageViewsKt.loadResource(photo, R.drawable.shape_slide_indicator_selected);
                }

                Helpers.visible((LinearLayout) binding.I);
            } else {
                Helpers.invisible((LinearLayout) binding.I);
            }

        } catch (IllegalArgumentException exception) {
            // indicators are left as they are
        }

    }

    public final void startAutoScroll() {
        stopAutoScroll();
        // Posting and removal both go through getRootView, so the two calls target the same view's
        // queue.
        getRootView().postDelayed(autoScrollRunnable, autoScrollDelay);
    }

    public final void stopAutoScroll() {
        getRootView().removeCallbacks(autoScrollRunnable);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // A touch-down pauses scrolling, and every move, up or cancel reschedules it, so the delay
        // counts from the last of those events. Interception itself is left to the superclass.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                stopAutoScroll();
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                startAutoScroll();
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        // Any state other than VISIBLE, including INVISIBLE and GONE, stops scrolling. Becoming
        // visible again restarts it with a full delay.
        if (visibility != View.VISIBLE) {
            stopAutoScroll();
        } else {
            startAutoScroll();
        }
        super.onVisibilityChanged(changedView, visibility);
    }
}
