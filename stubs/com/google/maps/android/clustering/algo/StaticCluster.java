package com.google.maps.android.clustering.algo;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Stand-in for android-maps-utils StaticCluster: a cluster at a fixed centre with a list of
 * items. Equal when centre and items are equal.
 */
public class StaticCluster<T extends ClusterItem> implements Cluster<T> {
    private final LatLng center;
    private final List<T> items = new ArrayList<>();

    public StaticCluster(LatLng center) {
        this.center = center;
    }

    public boolean add(T item) {
        return items.add(item);
    }

    public boolean remove(T item) {
        return items.remove(item);
    }

    @Override
    public LatLng getPosition() {
        return center;
    }

    @Override
    public Collection<T> getItems() {
        return items;
    }

    @Override
    public int getSize() {
        return items.size();
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof StaticCluster)) return false;
        StaticCluster<?> that = (StaticCluster<?>) other;
        return center.equals(that.center) && items.equals(that.items);
    }

    /**
     * The hash is centre hash times 31 plus items hash, whereas the library adds the two hashes;
     * equal clusters still hash alike.
     */
    @Override
    public int hashCode() {
        return (center.hashCode() * 31) + items.hashCode();
    }

    @Override
    public String toString() {
        return "StaticCluster{center=" + center + ", items.size=" + items.size() + "}";
    }
}
