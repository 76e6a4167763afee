/*
 * One callback object serves the store map fragment's activity results and Google Map events, with
 * kind fixed when it is built. Kind 3 handles the result from the store screen and may pass it up
 * and finish the host activity. Any other kind, on an activity result, shows the shared loading
 * dialog and asks again for location permission. Map load also asks for permission, and marker
 * taps, on plain markers or clustered items, centre the camera on the marker and scroll the store
 * cards to its store.
 */
package app.storemap;

import android.app.Activity;
import android.os.Bundle;
import android.os.RemoteException;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.w0_2;
import androidx.fragment.app.FragmentManager;


import com.or.cafe_amazon.databinding.FragmentStoreMapBinding;
import app.dialog.LoadingDialogManager;
import app.dialog.ProgressDialog;
import app.cafe.model.TravelMode;
import app.orderhistory2.CurveUtil;
import map.cluster.MarkerClusterItem;
import preference.LiveDataHolder;
import status.ResultCodes;

import java.io.Serializable;

/**
 * One class implements every listener interface, and only onActivityResult branches on kind.
 */
public final class ResultHandler implements com.google.android.gms.maps.GoogleMap.OnCameraIdleListener, com.google.android.gms.maps.GoogleMap.OnCameraMoveStartedListener, com.google.android.gms.maps.GoogleMap.OnCameraMoveListener, com.google.android.gms.maps.GoogleMap.OnMapLoadedCallback, com.google.android.gms.maps.GoogleMap.OnMarkerClickListener, ActivityResultCallback, com.google.maps.android.clustering.ClusterManager.OnClusterItemClickListener<MarkerClusterItem> {
    public final int kind;
    public final StoreMapFragment fragment;

    public ResultHandler(StoreMapFragment storeMapFragment, int i) {
        this.kind = i;
        this.fragment = storeMapFragment;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        Activity activity;
        int i = this.kind;
        StoreMapFragment storeMapFragment = this.fragment;
        switch (i) {
            // Result -1 is Activity.RESULT_OK. Any code other than -1 and 903 is ignored.
            case 3:
                ActivityResult activityResult = (ActivityResult) obj;
                int initialIndex = StoreMapFragment.INITIAL_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(storeMapFragment, "this$0");
                int resultCode = activityResult.getResultCode();
                if (resultCode != -1) {
                    if (resultCode != 903) {
                        return;
                    }
                    // For 903, the travel mode is read from the fragment arguments under
                    // travel_mode. A missing bundle, a missing key or another type counts as not
                    // Delivery, and the result is dropped.
                    Bundle arguments = storeMapFragment.getArguments();
                    Serializable serializable = arguments == null ? null : arguments.getSerializable("travel_mode");
                    // For example, with travel_mode Delivery and code 903, the activity gets 903
                    // and finishes. With travel_mode Driving, nothing happens.
                    if ((serializable instanceof TravelMode ? (TravelMode) serializable : null) != TravelMode.Delivery) {
                        return;
                    }
                    // In Delivery mode the 903 code is handed to the host activity, which is then
                    // finished so its caller receives that code.
                    Activity activity2 = storeMapFragment.getActivity();
                    if (activity2 != null) {
                        activity2.setResult(903);
                    }
                    activity = storeMapFragment.getActivity();
                    if (activity == null) {
                        return;
                    }
                } else {
                    // On RESULT_OK, the shared status holder gets STORE_RESULT_OK first, in every
                    // travel mode. Only Delivery mode, read from the travelMode field rather than
                    // the arguments, also sets RESULT_OK and finishes the activity.
                    LiveDataHolder.statusCode.postValue(ResultCodes.STORE_RESULT_OK);
                    if (storeMapFragment.travelMode != TravelMode.Delivery) {
                        return;
                    }
                    Activity activity3 = storeMapFragment.getActivity();
                    if (activity3 != null) {
                        activity3.setResult(-1);
                    }
                    activity = storeMapFragment.getActivity();
                    if (activity == null) {
                        return;
                    }
                }
                activity.finish();
                return;
            default:
                // Every kind except 3 lands here, whatever the result code. The loader is put up
                // before the permission request is made.
                ActivityResult activityResult2 = (ActivityResult) obj;
                int initialIndex2 = StoreMapFragment.INITIAL_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(storeMapFragment, "this$0");
                FragmentManager childFragmentManager = storeMapFragment.getChildFragmentManager();
                if (childFragmentManager != null) {
                    // Show the loading dialog, replacing the current one if it is already showing
                    ProgressDialog loadingDialog = LoadingDialogManager.loadingDialog;
                    kotlin.Unit shown;
                    if (loadingDialog == null) {
                        shown = null;
                    } else {
                        boolean showing = loadingDialog.isAdded();
                        if (!showing) {
                            loadingDialog.show(childFragmentManager, "Loading");
                        } else {
                            if (showing) {
                                loadingDialog.dismiss();
                            }
                            LoadingDialogManager.loadingDialog = null;
                            ProgressDialog progressDialog = new ProgressDialog();
                            w0_2.a("content", null, progressDialog);
                            LoadingDialogManager.loadingDialog = progressDialog;
                            progressDialog.show(childFragmentManager, "Loading");
                        }
                        shown = kotlin.Unit.INSTANCE;
                    }
                    if (shown == null) {
                        ProgressDialog progressDialog = new ProgressDialog();
                        w0_2.a("content", null, progressDialog);
                        LoadingDialogManager.loadingDialog = progressDialog;
                        progressDialog.show(childFragmentManager, "Loading");
                    }
                }
                storeMapFragment.requestLocationPermission();
                return;
        }
    }

    @Override
    public final void onMapLoaded() {
        StoreMapFragment storeMapFragment = this.fragment;
        int initialIndex = StoreMapFragment.INITIAL_INDEX;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(storeMapFragment, "this$0");
        // The permission flow starts from here and from the activity-result branch above, both
        // through requestLocationPermission.
        storeMapFragment.requestLocationPermission();
    }

    @Override
    public final boolean onMarkerClick(com.google.android.gms.maps.model.Marker marker) {
        StoreMapFragment storeMapFragment = this.fragment;
        int initialIndex = StoreMapFragment.INITIAL_INDEX;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(storeMapFragment, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(marker, "marker");
        String id;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            // The snippet is read as text. A RemoteException from the map service is wrapped in
            // RuntimeRemoteException, which is unchecked.
            id = marker.getSnippet();
        } catch (RemoteException e) {
            throw new com.google.android.gms.maps.model.RuntimeRemoteException(e);
        }
        // The marker id holds the store's position in the list
        int position = CurveUtil.unboxOrZero(id == null ? null : kotlin.text.StringsKt.toIntOrNull(id));
        double d = marker.getPosition().latitude;
        double d2 = marker.getPosition().longitude;
        // The camera moves before the list scrolls. Returning true tells the map the tap is
        // handled, so its default centring and info window do not run.
        storeMapFragment.moveCamera(d, d2);
        FragmentStoreMapBinding detailScreenBinding = storeMapFragment.binding;
        if (detailScreenBinding != null) {
            detailScreenBinding.rvStore.scrollToPosition(position);
            return true;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * The map's camera-idle listener (kind 1). The cluster manager is not the map's listener
     * itself, so it is handed the idle here to regroup the markers when the zoom has changed.
     */
    @Override
    public final void onCameraIdle() {
        this.fragment.clusterManager.onCameraIdle();
    }

    /**
     * The map's camera-move-started listener (kind 0). The markers are regrouped only once the
     * camera is idle, so the start of a move changes nothing.
     */
    @Override
    public final void onCameraMoveStarted(int reason) {
    }

    /**
     * The map's camera-move listener (kind 2). As with the start of a move, nothing follows the
     * camera while it moves.
     */
    @Override
    public final void onCameraMove() {
    }

    /**
     * The cluster manager's item-tap listener (kind 5), for a single store marker: as onMarkerClick,
     * the camera moves to the marker and the card list scrolls to its store. The snippet is the
     * 1-based number drawn on the marker, so the card is at that number minus one.
     */
    @Override
    public final boolean onClusterItemClick(MarkerClusterItem item) {
        StoreMapFragment storeMapFragment = this.fragment;
        // For example, snippet "3" gives position 2.
        int position = CurveUtil.unboxOrZero(item.snippet == null ? null : kotlin.text.StringsKt.toIntOrNull(item.snippet)) - 1;
        storeMapFragment.moveCamera(item.position.latitude, item.position.longitude);
        storeMapFragment.binding.rvStore.scrollToPosition(position);
        // Returning true marks the tap as consumed by this listener.
        return true;
    }
}
