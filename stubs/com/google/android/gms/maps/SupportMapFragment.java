package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Maps SDK SupportMapFragment: a Fragment whose view is an empty FrameLayout
 * standing for the map. It owns one GoogleMap for its whole life. getMapAsync queues the
 * callback; once the view exists the queued callbacks get the map, posted to the main looper,
 * and the map then counts as loaded (see GoogleMap.setOnMapLoadedCallback).
 */
public class SupportMapFragment extends Fragment {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<OnMapReadyCallback> pendingCallbacks = new ArrayList<>();
    private GoogleMap map;
    private boolean viewReady;

    public SupportMapFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout mapView = new FrameLayout(inflater.getContext());
        if (map == null) {
            map = new GoogleMap(mapView);
        } else {
            map.setMapView(mapView);
        }
        viewReady = true;
        if (!pendingCallbacks.isEmpty()) handler.post(this::deliverMap);
        return mapView;
    }

    @Override
    public void onDestroyView() {
        viewReady = false;
        super.onDestroyView();
    }

    /**
     * @throws IllegalStateException when called off the main thread
     */
    public void getMapAsync(OnMapReadyCallback callback) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("getMapAsync() must be called on the main thread");
        }
        if (callback == null) throw new NullPointerException("callback must not be null.");
        pendingCallbacks.add(callback);
        if (viewReady) handler.post(this::deliverMap);
    }

    private void deliverMap() {
        if (!viewReady || pendingCallbacks.isEmpty()) return;
        List<OnMapReadyCallback> callbacks = new ArrayList<>(pendingCallbacks);
        pendingCallbacks.clear();
        for (OnMapReadyCallback callback : callbacks) {
            callback.onMapReady(map);
        }
        map.onLoaded();
    }
}
