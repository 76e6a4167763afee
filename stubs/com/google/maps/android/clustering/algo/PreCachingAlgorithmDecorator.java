package com.google.maps.android.clustering.algo;

import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for android-maps-utils PreCachingAlgorithmDecorator: passes everything to the wrapped
 * algorithm and caches its clusters for the last 5 whole-number zoom levels; any change to the
 * items empties the cache. Unlike the library it does not precompute neighbouring zooms.
 */
public class PreCachingAlgorithmDecorator<T extends ClusterItem> implements Algorithm<T> {
    private final Algorithm<T> algorithm;
    private final Map<Integer, Set<? extends Cluster<T>>> cache = new LinkedHashMap<Integer, Set<? extends Cluster<T>>>(8, 0.75f, true) {
        @Override
        protected boolean removeEldestEntry(Map.Entry<Integer, Set<? extends Cluster<T>>> eldest) {
            return size() > 5;
        }
    };

    public PreCachingAlgorithmDecorator(Algorithm<T> algorithm) {
        this.algorithm = algorithm;
    }

    @Override
    public boolean addItem(T item) {
        boolean added = algorithm.addItem(item);
        if (added) clearCache();
        return added;
    }

    @Override
    public boolean addItems(Collection<T> items) {
        boolean added = algorithm.addItems(items);
        if (added) clearCache();
        return added;
    }

    @Override
    public void clearItems() {
        algorithm.clearItems();
        clearCache();
    }

    @Override
    public Collection<T> getItems() {
        return algorithm.getItems();
    }

    @Override
    public Set<? extends Cluster<T>> getClusters(float zoom) {
        int discreteZoom = (int) zoom;
        synchronized (cache) {
            Set<? extends Cluster<T>> clusters = cache.get(discreteZoom);
            if (clusters == null) {
                clusters = algorithm.getClusters(discreteZoom);
                cache.put(discreteZoom, clusters);
            }
            return clusters;
        }
    }

    private void clearCache() {
        synchronized (cache) {
            cache.clear();
        }
    }
}
