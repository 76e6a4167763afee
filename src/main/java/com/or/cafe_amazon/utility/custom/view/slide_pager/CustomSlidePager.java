/*
 * A FrameLayout that inflates a slide pager layout, binds its indicator row and RecyclerView, and
 * attaches a PagerSnapHelper so scrolling settles on one page. updateIndicators redraws one dot
 * per image and highlights currentPage. startAutoScroll schedules a single step on the main
 * looper: after 10 seconds the list scrolls to the next page, or wraps to 0, and the dots are
 * redrawn. The runnable and handler are kept in static HandlerHolder fields, so they are shared by
 * all instances and each call overwrites them. currentPage is public and is read but never written
 * here, so it must be kept in step with the shown page from outside.
 */
package com.or.cafe_amazon.utility.custom.view.slide_pager;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.v0_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.viewpager2.widget.d_2;

import app.widget.ImageViewsKt;
import preference.HandlerHolder;
import app.store.gallery.SlideImageAdapter;
import androidx.viewbinding.ViewBindings;
import app.login3.Helpers;

import com.or.cafe_amazon.R;
import com.or.cafe_amazon.model.base.BaseImage;

import java.util.List;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class CustomSlidePager extends FrameLayout {

    public static final int DEFAULT_POSITION = 0;
    public SlideImageAdapter adapter;
    public int currentPage = DEFAULT_POSITION;
    public List<BaseImage> images;
    public d_2 binding;

    public interface OnImageClickListener {
        void onImageClick(@NonNull BaseImage image);
    }

    public CustomSlidePager(@NonNull Context context, @NonNull AttributeSet attrs) {
        super(context, attrs);

        var rootView = LayoutInflater.from(context).inflate(R.layout.custom_slide_pager, this, false);
        this.addView(rootView);

        // missingId tracks the lookup in progress, so the exception names the first required view
        // that is absent.
        int missingId = R.id.pagerIndicator;
        var pagerIndicator = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.pagerIndicator);
        if (pagerIndicator != null) {
            missingId = R.id.rvCustomSlidePager;
            var rvCustomSlidePager = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvCustomSlidePager);
            if (rvCustomSlidePager != null) {
                binding = new d_2((FrameLayout) rootView, pagerIndicator, rvCustomSlidePager);
                // The snap helper is attached once, here in the constructor, and only after both
                // views are found.
                var mGravitySnapHelper = new PagerSnapHelper();
                mGravitySnapHelper.attachToRecyclerView((RecyclerView) binding.J);
                return;
            }
        }
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Unlike the banner carousel, the row is made visible before the dots are added, and no
     * exception is caught here.
     */
    public final void updateIndicators() {
        ((LinearLayout) binding.I).removeAllViews();
        if ((images == null ? 0 : images.size()) > 1) {
            Helpers.visible((LinearLayout) binding.I);
            var dotCount = (images == null ? 0 : images.size());
            // convert dp into px
            var dotMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, Resources.getSystem().getDisplayMetrics());
            for (int i = 0; i < dotCount; i++) {
                ImageView dot = new ImageView(getContext());
                ImageViewsKt.loadResource(dot, R.drawable.shape_slide_indicator);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
                params.setMargins(dotMargin, 0, dotMargin, 0);
                ((LinearLayout) binding.I).addView(dot, params);
            }

            // A currentPage past the last dot yields null, so nothing is highlighted.
            View child = ((LinearLayout) binding.I).getChildAt(currentPage);

            var photo = child instanceof ImageView ? (ImageView) child : null;
            if (photo != null) {
                ImageViewsKt.loadResource(photo, R.drawable.shape_slide_indicator_selected);
            }
        } else {
            Helpers.invisible((LinearLayout) binding.I);
        }
    }

    public final void startAutoScroll() {
        // 10000 milliseconds, that is 10 seconds, before the single scroll step runs.
        Integer delay = 10000;
        // moves to the next page, wrapping to the first after the last one
        Function0<Unit> callback = () -> {
            // With 5 items, currentPage 4 scrolls to 0 and currentPage 2 scrolls to 3. adapter
            // must be set before the callback runs.
            if (currentPage == adapter.getItemCount() - 1) {
                ((RecyclerView) binding.J).smoothScrollToPosition(0);
            } else {
                ((RecyclerView) binding.J).smoothScrollToPosition(currentPage + 1);
            }
            // The dots are redrawn from currentPage, which this callback doesn't change, so the
            // highlight follows whatever value was set elsewhere.
            updateIndicators();
            return Unit.INSTANCE;
        };
        // delay is never null here, so this is always 10000 widened to long.
        long delayMillis = delay == null ? 0L : delay.intValue();
        HandlerHolder.runnable = new v0_2(callback);
        // A new Handler is created for each call and replaces the shared one. postDelayed runs the
        // runnable once, so each further step needs another call.
        Handler handler = HandlerHolder.handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(HandlerHolder.runnable, delayMillis);
    }
}
