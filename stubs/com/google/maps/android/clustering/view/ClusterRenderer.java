package com.google.maps.android.clustering.view;

import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;

import java.util.Set;

/** Stand-in for android-maps-utils ClusterRenderer: draws the clusters a ClusterManager computes. */
public interface ClusterRenderer<T extends ClusterItem> {
    /** Replaces what is drawn with these clusters. */
    void onClustersChanged(Set<? extends Cluster<T>> clusters);

    /** Called when the renderer is set on a ClusterManager. */
    void onAdd();

    /** Called when the renderer is replaced; takes its markers off the map. */
    void onRemove();
}
