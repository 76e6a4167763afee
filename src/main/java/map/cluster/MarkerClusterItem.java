/*
 * Holds one map point for the clustering library: a fixed position and snippet, an always-empty
 * title, and value equality over position and snippet. Two items at the same spot with the same
 * snippet therefore compare equal and hash alike.
 */
package map.cluster;

import com.google.maps.android.clustering.ClusterItem;

import com.google.android.gms.maps.model.LatLng;

import kotlin.jvm.internal.Intrinsics;

public final class MarkerClusterItem implements ClusterItem {

    public final LatLng position;
    public final String snippet;

    public MarkerClusterItem(
            LatLng latLng,
            String snippet
    ) {
        this.position = latLng;
        this.snippet = snippet;
    }

    @Override
    public LatLng getPosition() {
        return position;
    }

    @Override
    public String getTitle() {
        // The title is always empty; only position and snippet vary between items.
        return "";
    }

    @Override
    public String getSnippet() {
        return snippet;

    }

    @Override
    public String toString() {
        return "MarkerClusterItem(latLng=" + position + ", snippet=" + snippet + ')';
    }

    @Override
    public int hashCode() {
        // Both fields must be non-null here, since hashCode is called on each and a null throws
        // NullPointerException. equals, by contrast, compares through the null-tolerant areEqual.
        int result = position.hashCode();
        result = (result * 31) + snippet.hashCode();
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof MarkerClusterItem))
            return false;

        MarkerClusterItem that = (MarkerClusterItem) other;

        if (!Intrinsics.areEqual(position, that.position)) return false;
        if (!Intrinsics.areEqual(snippet, that.snippet)) return false;

        return true;
    }
}
