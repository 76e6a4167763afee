/*
 * Extends SupportMapFragment with a transparent, full-size layer over the map view that notifies
 * touchListener when a finger goes down or up on the map. The layer only observes events: it
 * passes each one on to FrameLayout's normal dispatch, so gestures still reach the map beneath it.
 */
package com.or.cafe_amazon.utility.custom.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.SupportMapFragment;
import com.or.cafe_amazon.R;

public final class CustomMapFragment extends SupportMapFragment {
    /**
     * Set by the owning screen; while it is null, touches are not reported.
     */
    public MapTouchListener touchListener;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = super.onCreateView(layoutInflater, viewGroup, bundle);
        Context requireContext = requireContext();
        // Transparent overlay that reports touches on the map to the listener
        FrameLayout touchInterceptLayout = new TouchInterceptLayout(requireContext);
        touchInterceptLayout.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.transparent));
        ((ViewGroup) view).addView((View) touchInterceptLayout, (ViewGroup.LayoutParams) new ViewGroup.LayoutParams(-1, -1));
        return view;
    }


    public interface MapTouchListener {
        void onMapTouch();
    }

    public final class TouchInterceptLayout extends FrameLayout {
        @Override
        public boolean dispatchTouchEvent(MotionEvent motionEvent) {
            // Raw action code checked against 0 (ACTION_DOWN) and 1 (ACTION_UP): one tap calls
            // onMapTouch twice, once per edge, while move and cancel events call it never.
            int actionMasked = motionEvent.getAction();
            if (actionMasked != 0) {
                if (actionMasked == 1) {
                    MapTouchListener mapTouchListener = CustomMapFragment.this.touchListener;
                    if (mapTouchListener != null) {
                        mapTouchListener.onMapTouch();
                    }
                }
            } else {
                MapTouchListener mapTouchListener2 = CustomMapFragment.this.touchListener;
                if (mapTouchListener2 != null) {
                    mapTouchListener2.onMapTouch();
                }
            }
            return super.dispatchTouchEvent(motionEvent);
        }

        public TouchInterceptLayout(Context context) {
            super(context);
        }
    }
}
