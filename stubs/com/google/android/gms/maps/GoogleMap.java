package com.google.android.gms.maps;

import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the Maps SDK GoogleMap. Nothing is drawn: the map keeps its markers, camera
 * position, padding, UI settings and listeners as state, and calls the listeners the way the SDK
 * does.
 * <ul>
 * <li>moveCamera applies the update and calls onCameraMoveStarted(REASON_DEVELOPER_ANIMATION),
 * onCameraMove and onCameraIdle at once.</li>
 * <li>animateCamera applies the update and calls onCameraMoveStarted and onCameraMove at once;
 * the end of the animation (CancelableCallback.onFinish, then onCameraIdle) is posted to the main
 * looper, whatever the duration. A camera change made before that post runs cancels the animation
 * (CancelableCallback.onCancel) instead.</li>
 * <li>The map-loaded callback runs once, posted after the map has been handed to its
 * OnMapReadyCallbacks (or posted at once when set on a loaded map).</li>
 * <li>Taps come from tests: {@link #performMarkerClick} and {@link #performMapClick}.</li>
 * </ul>
 * newLatLngBounds needs the map size: that of the view the SupportMapFragment shows, or the
 * screen size while that view has not been laid out.
 */
public final class GoogleMap {

    /** Ends a camera animation. */
    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnCameraMoveListener {
        void onCameraMove();
    }

    public interface OnCameraMoveStartedListener {
        int REASON_GESTURE = 1;
        int REASON_API_ANIMATION = 2;
        int REASON_DEVELOPER_ANIMATION = 3;

        void onCameraMoveStarted(int reason);
    }

    public interface OnMarkerClickListener {
        /** Returns true when the tap is handled, which skips the default camera move. */
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final int[] padding = new int[4];
    private int nextMarkerId;
    private View mapView;
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0.0d, 0.0d), CameraUpdate.MIN_ZOOM, 0f, 0f);
    private boolean loaded;
    private Animation animation;

    private OnMapLoadedCallback onMapLoadedCallback;
    private OnCameraIdleListener onCameraIdleListener;
    private OnCameraMoveListener onCameraMoveListener;
    private OnCameraMoveStartedListener onCameraMoveStartedListener;
    private OnMarkerClickListener onMarkerClickListener;
    private OnMapClickListener onMapClickListener;

    /** A running camera animation; its end is posted to the main looper. */
    private final class Animation implements Runnable {
        final CancelableCallback callback;

        Animation(CancelableCallback callback) {
            this.callback = callback;
        }

        @Override
        public void run() {
            if (animation != this) return;
            animation = null;
            if (callback != null) callback.onFinish();
            if (onCameraIdleListener != null) onCameraIdleListener.onCameraIdle();
        }
    }

    GoogleMap(View mapView) {
        this.mapView = mapView;
    }

    void setMapView(View mapView) {
        this.mapView = mapView;
    }

    /** Marks the map as loaded and posts the map-loaded callback, if one is waiting. */
    void onLoaded() {
        if (loaded) return;
        loaded = true;
        postMapLoaded();
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void moveCamera(CameraUpdate update) {
        cancelAnimation();
        cameraPosition = apply(update);
        notifyMoved();
        if (onCameraIdleListener != null) onCameraIdleListener.onCameraIdle();
    }

    /**
     * @throws IllegalArgumentException when durationMs is not positive
     */
    public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        if (durationMs <= 0) throw new IllegalArgumentException("durationMs must be positive");
        CameraPosition target = apply(update);
        cancelAnimation();
        cameraPosition = target;
        Animation started = new Animation(callback);
        animation = started;
        notifyMoved();
        handler.post(started);
    }

    public Marker addMarker(MarkerOptions options) {
        if (options == null) throw new NullPointerException("MarkerOptions must not be null.");
        if (options.getPosition() == null) throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        Marker marker = new Marker("m" + nextMarkerId++, options, markers);
        markers.add(marker);
        return marker;
    }

    /** Removes every marker. */
    public void clear() {
        markers.clear();
    }

    public void setPadding(int left, int top, int right, int bottom) {
        padding[0] = left;
        padding[1] = top;
        padding[2] = right;
        padding[3] = bottom;
    }

    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        this.onMapLoadedCallback = callback;
        if (loaded) postMapLoaded();
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        this.onCameraIdleListener = listener;
    }

    public void setOnCameraMoveListener(OnCameraMoveListener listener) {
        this.onCameraMoveListener = listener;
    }

    public void setOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) {
        this.onCameraMoveStartedListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        this.onMarkerClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        this.onMapClickListener = listener;
    }

    /**
     * Stand-in only, for tests: the markers now on the map, oldest first.
     */
    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(new ArrayList<>(markers));
    }

    /**
     * Stand-in only, for tests: a tap on a marker. The marker-click listener gets it first; when
     * there is none or it returns false, the camera animates to the marker, as in the SDK.
     *
     * @return whether the listener handled the tap
     */
    public boolean performMarkerClick(Marker marker) {
        if (onMarkerClickListener != null && onMarkerClickListener.onMarkerClick(marker)) return true;
        animateCamera(CameraUpdateFactory.newLatLng(marker.getPosition()), 250, null);
        return false;
    }

    /** Stand-in only, for tests: a tap on the map at point. */
    public void performMapClick(LatLng point) {
        if (onMapClickListener != null) onMapClickListener.onMapClick(point);
    }

    private CameraPosition apply(CameraUpdate update) {
        if (update == null) throw new NullPointerException("CameraUpdate must not be null.");
        Resources resources = mapView != null ? mapView.getResources() : Resources.getSystem();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        int width = mapView != null ? mapView.getWidth() : 0;
        int height = mapView != null ? mapView.getHeight() : 0;
        if (width <= 0 || height <= 0) {
            width = metrics.widthPixels;
            height = metrics.heightPixels;
        }
        return update.applyTo(cameraPosition, width, height, metrics.density, padding);
    }

    private void cancelAnimation() {
        Animation running = animation;
        if (running == null) return;
        animation = null;
        handler.removeCallbacks(running);
        if (running.callback != null) running.callback.onCancel();
    }

    private void notifyMoved() {
        if (onCameraMoveStartedListener != null) {
            onCameraMoveStartedListener.onCameraMoveStarted(OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
        }
        if (onCameraMoveListener != null) onCameraMoveListener.onCameraMove();
    }

    private void postMapLoaded() {
        handler.post(() -> {
            OnMapLoadedCallback callback = onMapLoadedCallback;
            if (callback == null) return;
            onMapLoadedCallback = null;
            callback.onMapLoaded();
        });
    }
}
