package com.google.maps.android.clustering;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.clustering.algo.Algorithm;
import com.google.maps.android.clustering.algo.NonHierarchicalDistanceBasedAlgorithm;
import com.google.maps.android.clustering.algo.PreCachingAlgorithmDecorator;
import com.google.maps.android.clustering.view.ClusterRenderer;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

import java.util.Set;

/**
 * Stand-in for android-maps-utils ClusterManager: keeps the items in an Algorithm and, on
 * cluster(), groups them for the map's current zoom and hands the groups to the ClusterRenderer,
 * which puts markers on the GoogleMap. Unlike the library, cluster() works synchronously on the
 * calling thread. Set as the map's marker-click listener it routes taps on its markers to the
 * OnClusterClickListener / OnClusterItemClickListener; set as the camera-idle listener it
 * reclusters when the zoom has changed.
 */
public class ClusterManager<T extends ClusterItem> implements GoogleMap.OnCameraIdleListener, GoogleMap.OnMarkerClickListener {

    public interface OnClusterClickListener<T extends ClusterItem> {
        /** Returns true when the tap is handled. */
        boolean onClusterClick(Cluster<T> cluster);
    }

    public interface OnClusterItemClickListener<T extends ClusterItem> {
        /** Returns true when the tap is handled. */
        boolean onClusterItemClick(T item);
    }

    private final GoogleMap map;
    private Algorithm<T> algorithm;
    private ClusterRenderer<T> renderer;
    private OnClusterClickListener<T> onClusterClickListener;
    private OnClusterItemClickListener<T> onClusterItemClickListener;
    private float clusteredZoom = Float.NaN;

    public ClusterManager(Context context, GoogleMap map) {
        this.map = map;
        this.algorithm = new PreCachingAlgorithmDecorator<>(new NonHierarchicalDistanceBasedAlgorithm<T>());
        this.renderer = new DefaultClusterRenderer<>(context, map, this);
        this.renderer.onAdd();
    }

    public Algorithm<T> getAlgorithm() {
        return algorithm;
    }

    /** Replaces the algorithm, moving the items over to it, and reclusters. */
    public void setAlgorithm(Algorithm<T> algorithm) {
        if (algorithm == null) throw new IllegalArgumentException("algorithm can't be null");
        Algorithm<T> old = this.algorithm;
        this.algorithm = algorithm;
        if (old != null && old != algorithm) algorithm.addItems(old.getItems());
        cluster();
    }

    public ClusterRenderer<T> getRenderer() {
        return renderer;
    }

    /** Replaces the renderer (whose markers leave the map) and reclusters. */
    public void setRenderer(ClusterRenderer<T> renderer) {
        if (this.renderer != null) this.renderer.onRemove();
        this.renderer = renderer;
        renderer.onAdd();
        cluster();
    }

    public boolean addItem(T item) {
        return algorithm.addItem(item);
    }

    public void clearItems() {
        algorithm.clearItems();
    }

    /** Groups the items for the map's current zoom and renders the groups. */
    public void cluster() {
        float zoom = map.getCameraPosition().zoom;
        clusteredZoom = zoom;
        Set<? extends Cluster<T>> clusters = algorithm.getClusters(zoom);
        renderer.onClustersChanged(clusters);
    }

    public void setOnClusterClickListener(OnClusterClickListener<T> listener) {
        this.onClusterClickListener = listener;
    }

    public void setOnClusterItemClickListener(OnClusterItemClickListener<T> listener) {
        this.onClusterItemClickListener = listener;
    }

    @Override
    public void onCameraIdle() {
        if (map.getCameraPosition().zoom != clusteredZoom) cluster();
    }

    /** A tap on one of the renderer's markers goes to the matching click listener. */
    @Override
    public boolean onMarkerClick(Marker marker) {
        if (!(renderer instanceof DefaultClusterRenderer)) return false;
        DefaultClusterRenderer<T> defaultRenderer = (DefaultClusterRenderer<T>) renderer;
        Cluster<T> cluster = defaultRenderer.getCluster(marker);
        if (cluster != null) {
            return onClusterClickListener != null && onClusterClickListener.onClusterClick(cluster);
        }
        T item = defaultRenderer.getClusterItem(marker);
        if (item != null) {
            return onClusterItemClickListener != null && onClusterItemClickListener.onClusterItemClick(item);
        }
        return false;
    }
}
