package com.google.maps.android.clustering.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.SparseArray;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for android-maps-utils DefaultClusterRenderer. Each render (synchronous, no animation)
 * draws a cluster of at least 4 items as one marker with a numbered circle icon and every smaller
 * cluster as one marker per item. Markers for items and clusters that were already drawn are kept
 * and passed to onClusterItemUpdated / onClusterUpdated; new ones go through
 * onBeforeClusterItemRendered / onBeforeClusterRendered before being added; markers no longer
 * needed are removed. getCluster / getClusterItem map a marker back for click routing.
 */
public class DefaultClusterRenderer<T extends ClusterItem> implements ClusterRenderer<T> {
    private static final int[] BUCKETS = {10, 20, 50, 100, 200, 500, 1000};
    private static final int MIN_CLUSTER_SIZE = 4;

    private final GoogleMap map;
    private final float density;
    private final SparseArray<BitmapDescriptor> icons = new SparseArray<>();
    private Map<T, Marker> itemMarkers = new HashMap<>();
    private Map<Cluster<T>, Marker> clusterMarkers = new HashMap<>();
    private Map<Marker, T> markerToItem = new HashMap<>();
    private Map<Marker, Cluster<T>> markerToCluster = new HashMap<>();

    public DefaultClusterRenderer(Context context, GoogleMap map, ClusterManager<T> clusterManager) {
        this.map = map;
        this.density = context.getResources().getDisplayMetrics().density;
    }

    @Override
    public void onAdd() {
    }

    @Override
    public void onRemove() {
        removeAll(itemMarkers.values());
        removeAll(clusterMarkers.values());
        itemMarkers = new HashMap<>();
        clusterMarkers = new HashMap<>();
        markerToItem = new HashMap<>();
        markerToCluster = new HashMap<>();
    }

    @Override
    public void onClustersChanged(Set<? extends Cluster<T>> clusters) {
        Set<Marker> onMap = new HashSet<>(map.getMarkers());
        Map<T, Marker> newItemMarkers = new HashMap<>();
        Map<Cluster<T>, Marker> newClusterMarkers = new HashMap<>();
        for (Cluster<T> cluster : clusters) {
            if (shouldRenderAsCluster(cluster)) {
                Marker marker = clusterMarkers.remove(cluster);
                if (marker != null && onMap.contains(marker)) {
                    onClusterUpdated(cluster, marker);
                } else {
                    MarkerOptions options = new MarkerOptions().position(cluster.getPosition());
                    onBeforeClusterRendered(cluster, options);
                    marker = map.addMarker(options);
                }
                newClusterMarkers.put(cluster, marker);
            } else {
                for (T item : cluster.getItems()) {
                    Marker marker = itemMarkers.remove(item);
                    if (marker != null && onMap.contains(marker)) {
                        onClusterItemUpdated(item, marker);
                    } else {
                        MarkerOptions options = new MarkerOptions().position(item.getPosition());
                        onBeforeClusterItemRendered(item, options);
                        marker = map.addMarker(options);
                    }
                    newItemMarkers.put(item, marker);
                }
            }
        }
        removeAll(itemMarkers.values());
        removeAll(clusterMarkers.values());
        itemMarkers = newItemMarkers;
        clusterMarkers = newClusterMarkers;
        markerToItem = new HashMap<>();
        for (Map.Entry<T, Marker> entry : newItemMarkers.entrySet()) markerToItem.put(entry.getValue(), entry.getKey());
        markerToCluster = new HashMap<>();
        for (Map.Entry<Cluster<T>, Marker> entry : newClusterMarkers.entrySet()) markerToCluster.put(entry.getValue(), entry.getKey());
    }

    /** The item drawn by this marker, or null. */
    public T getClusterItem(Marker marker) {
        return markerToItem.get(marker);
    }

    /** The cluster drawn by this marker, or null. */
    public Cluster<T> getCluster(Marker marker) {
        return markerToCluster.get(marker);
    }

    /** Clusters of at least 4 items are drawn as one marker. */
    protected boolean shouldRenderAsCluster(Cluster<T> cluster) {
        return cluster.getSize() >= MIN_CLUSTER_SIZE;
    }

    /** Before a new item marker is added: by default title and snippet come from the item. */
    protected void onBeforeClusterItemRendered(T item, MarkerOptions markerOptions) {
        if (item.getTitle() != null && item.getSnippet() != null) {
            markerOptions.title(item.getTitle());
            markerOptions.snippet(item.getSnippet());
        } else if (item.getSnippet() != null) {
            markerOptions.title(item.getSnippet());
        } else if (item.getTitle() != null) {
            markerOptions.title(item.getTitle());
        }
    }

    /** An item marker kept from the last render: by default position, title and snippet follow the item. */
    protected void onClusterItemUpdated(T item, Marker marker) {
        if (item.getTitle() != null && item.getSnippet() != null) {
            marker.setTitle(item.getTitle());
            marker.setSnippet(item.getSnippet());
        } else if (item.getSnippet() != null) {
            marker.setTitle(item.getSnippet());
        } else if (item.getTitle() != null) {
            marker.setTitle(item.getTitle());
        }
        marker.setPosition(item.getPosition());
    }

    /** Before a new cluster marker is added: by default its icon is getDescriptorForCluster. */
    protected void onBeforeClusterRendered(Cluster<T> cluster, MarkerOptions markerOptions) {
        markerOptions.icon(getDescriptorForCluster(cluster));
    }

    /** A cluster marker kept from the last render: by default its icon is set again. */
    protected void onClusterUpdated(Cluster<T> cluster, Marker marker) {
        marker.setIcon(getDescriptorForCluster(cluster));
    }

    /**
     * A coloured circle showing the cluster's size bucket ("7", "10+", "50+", ...), cached per
     * bucket.
     */
    protected BitmapDescriptor getDescriptorForCluster(Cluster<T> cluster) {
        int bucket = getBucket(cluster);
        BitmapDescriptor descriptor = icons.get(bucket);
        if (descriptor == null) {
            int size = Math.max(1, Math.round(40 * density));
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(getColor(bucket));
            canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
            paint.setColor(Color.WHITE);
            paint.setTextSize(14 * density);
            paint.setTextAlign(Paint.Align.CENTER);
            String text = bucket < BUCKETS[0] ? String.valueOf(bucket) : bucket + "+";
            canvas.drawText(text, size / 2f, size / 2f + 5 * density, paint);
            descriptor = BitmapDescriptorFactory.fromBitmap(bitmap);
            icons.put(bucket, descriptor);
        }
        return descriptor;
    }

    private int getBucket(Cluster<T> cluster) {
        int size = cluster.getSize();
        if (size <= BUCKETS[0]) return size;
        for (int i = 0; i < BUCKETS.length - 1; i++) {
            if (size < BUCKETS[i + 1]) return BUCKETS[i];
        }
        return BUCKETS[BUCKETS.length - 1];
    }

    private int getColor(int clusterSize) {
        float hueRange = 220f;
        float sizeRange = 300f;
        float normalized = Math.min(clusterSize, sizeRange);
        float hue = (sizeRange - normalized) * (sizeRange - normalized) / (sizeRange * sizeRange) * hueRange;
        return Color.HSVToColor(new float[]{hue, 1f, .6f});
    }

    private static void removeAll(Iterable<Marker> markers) {
        for (Marker marker : markers) marker.remove();
    }
}
