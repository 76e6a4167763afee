package com.google.maps.android.clustering.algo;

import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;

import java.util.Collection;
import java.util.Set;

/** Stand-in for android-maps-utils Algorithm: holds items and groups them for a zoom level. */
public interface Algorithm<T extends ClusterItem> {
    /** Returns true when the item was not held yet. */
    boolean addItem(T item);

    /** Returns true when any item was not held yet. */
    boolean addItems(Collection<T> items);

    void clearItems();

    Collection<T> getItems();

    Set<? extends Cluster<T>> getClusters(float zoom);
}
