package com.google.maps.android.clustering.algo;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for android-maps-utils NonHierarchicalDistanceBasedAlgorithm, the library's greedy
 * grouping without its quad tree: items are taken in the order they were added; an item not yet
 * taken starts a cluster at its own position holding every item within 100 dp of it (a square in
 * world coordinates at the whole-number zoom); an item already in a cluster moves to the new one
 * only if it is nearer to it.
 */
public class NonHierarchicalDistanceBasedAlgorithm<T extends ClusterItem> implements Algorithm<T> {
    private static final int MAX_DISTANCE_AT_ZOOM = 100;

    private final Set<T> items = new LinkedHashSet<>();

    public NonHierarchicalDistanceBasedAlgorithm() {
    }

    @Override
    public boolean addItem(T item) {
        synchronized (items) {
            return items.add(item);
        }
    }

    @Override
    public boolean addItems(Collection<T> newItems) {
        synchronized (items) {
            return items.addAll(newItems);
        }
    }

    @Override
    public void clearItems() {
        synchronized (items) {
            items.clear();
        }
    }

    @Override
    public Collection<T> getItems() {
        synchronized (items) {
            return new ArrayList<>(items);
        }
    }

    @Override
    public Set<? extends Cluster<T>> getClusters(float zoom) {
        int discreteZoom = (int) zoom;
        double span = MAX_DISTANCE_AT_ZOOM / Math.pow(2, discreteZoom) / 256;
        List<T> candidates = new ArrayList<>(getItems());
        Map<T, double[]> points = new HashMap<>();
        for (T item : candidates) points.put(item, project(item.getPosition()));

        Set<T> visited = new HashSet<>();
        Set<Cluster<T>> results = new LinkedHashSet<>();
        Map<T, Double> distanceToCluster = new HashMap<>();
        Map<T, StaticCluster<T>> itemToCluster = new HashMap<>();
        for (T candidate : candidates) {
            if (visited.contains(candidate)) continue;
            double[] origin = points.get(candidate);
            List<T> near = new ArrayList<>();
            for (T other : candidates) {
                double[] p = points.get(other);
                if (Math.abs(p[0] - origin[0]) <= span && Math.abs(p[1] - origin[1]) <= span) near.add(other);
            }
            if (near.size() == 1) {
                StaticCluster<T> single = new StaticCluster<>(candidate.getPosition());
                single.add(candidate);
                results.add(single);
                visited.add(candidate);
                distanceToCluster.put(candidate, 0d);
                continue;
            }
            StaticCluster<T> cluster = new StaticCluster<>(candidate.getPosition());
            results.add(cluster);
            for (T item : near) {
                Double existing = distanceToCluster.get(item);
                double[] p = points.get(item);
                double distance = (p[0] - origin[0]) * (p[0] - origin[0]) + (p[1] - origin[1]) * (p[1] - origin[1]);
                if (existing != null) {
                    if (existing < distance) continue;
                    StaticCluster<T> previous = itemToCluster.get(item);
                    if (previous != null) previous.remove(item);
                }
                distanceToCluster.put(item, distance);
                cluster.add(item);
                itemToCluster.put(item, cluster);
            }
            visited.addAll(near);
        }
        return results;
    }

    /** Spherical Mercator on a 1x1 world: x and y in [0, 1]. */
    private static double[] project(LatLng latLng) {
        double x = latLng.longitude / 360 + .5;
        double siny = Math.sin(Math.toRadians(latLng.latitude));
        double y = 0.5 * Math.log((1 + siny) / (1 - siny)) / -(2 * Math.PI) + .5;
        return new double[]{x, y};
    }
}
