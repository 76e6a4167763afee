/*
 * Draws map markers for a cluster manager. Single items get a bitmap made from a bundled drawable,
 * while groups keep the library's cluster icon, which is reapplied whenever a cluster marker
 * updates. createClusterIcon rasterises the drawable on every call using the stored context. A
 * runtime failure there is printed and yields null rather than stopping rendering. During cluster
 * updates only IllegalArgumentException is swallowed; remote errors propagate to the caller.
 */
package map.cluster;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.RemoteException;

import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;

import com.google.maps.android.clustering.view.DefaultClusterRenderer;

import com.google.android.gms.maps.model.MarkerOptions;
import com.or.cafe_amazon.R;

import androidx.core.content.ContextCompat;

import com.google.android.gms.dynamic.IObjectWrapper;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import com.google.android.gms.maps.GoogleMap;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;

public final class MarkerClusterRenderer<T extends ClusterItem> extends DefaultClusterRenderer<T> {
    public final Context context;

    @Override
    public void onBeforeClusterItemRendered(T item, MarkerOptions options) {
        // Runs before each individual item marker is added, so the drawable is rasterised again
        // for every item rather than once. A failure is printed, and the options keep whatever
        // icon they already had.
        try {
            BitmapDescriptor markerDescriptor = createClusterIcon();
            options.icon(markerDescriptor);
        } catch (RuntimeException re) {
            re.printStackTrace();
        }
    }

    @Override
    public void onClusterUpdated(Cluster<T> cluster, Marker marker) {
        try {
            BitmapDescriptor descriptor = getDescriptorForCluster(cluster);
            // Sets the marker icon through the marker's delegate
            try {
                BitmapDescriptor iconWrapper = descriptor;
                // setIcon can throw RuntimeRemoteException. It is rethrown here, and since it is
                // not an IllegalArgumentException it escapes this method.
                marker.setIcon(iconWrapper);
            } catch (RuntimeRemoteException e) {
                throw e;
            }
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        }
    }

    public final BitmapDescriptor createClusterIcon() {
        BitmapDescriptor bitmapDescriptor = null;
        try {
            Drawable clusterIcon = ContextCompat.getDrawable(context, R.drawable.img_marker);
            if (clusterIcon != null) {
                // The bounds must cover the whole bitmap before draw; the default bounds are
                // zero-sized and would paint nothing. A drawable without an intrinsic size reports
                // -1, which makes createBitmap throw; the catch below then returns null.
                clusterIcon.setBounds(0, 0, clusterIcon.getIntrinsicWidth(), clusterIcon.getIntrinsicHeight());
                Bitmap clusterBitmap = Bitmap.createBitmap(
                        clusterIcon.getIntrinsicWidth(),
                        clusterIcon.getIntrinsicHeight(),
                        Bitmap.Config.ARGB_8888
                );

                Canvas canvas = new Canvas(clusterBitmap);
                clusterIcon.draw(canvas);
                bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(clusterBitmap);
            }
        } catch (RuntimeException re) {
            re.printStackTrace();
        }

        return bitmapDescriptor;
    }

    /**
     * The context is kept so createClusterIcon can resolve the drawable; the library renderer
     * receives it as well.
     */
    public MarkerClusterRenderer(Context context, GoogleMap googleMap, ClusterManager<T> cluster) {
        super(context, googleMap, cluster);
        this.context = context;
    }
}
