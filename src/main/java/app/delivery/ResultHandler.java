/*
 * Serves two roles for the delivery map fragment. As an activity-result callback it branches on
 * the type given at construction: type 0 passes a returned result up and may end the host
 * activity, and any other type shows the loading dialog and asks for fine location permission. As
 * a map-loaded callback it ignores type, moves the camera to a preset address and reveals the
 * confirm and current-location buttons. Branches throw an uninitialized-property exception if
 * binding or mapUtil was never set.
 */
package app.delivery;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.or.cafe_amazon.model.delivery.DeliveryAddress;

import app.binding.MainScreenBinding;
import app.dialog.LoadingDialogManager;
import app.dialog.ProgressDialog;
import app.login3.Helpers;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ResultHandler implements ActivityResultCallback<ActivityResult>, GoogleMap.OnMapLoadedCallback {
    /**
     * Selects the onActivityResult branch: 0 for the result pass-through and any other value for
     * the location start. onMapLoaded does not read it.
     */
    public final int type;
    public final DeliveryAddressMapFragment fragment;

    @Override
    public final void onActivityResult(ActivityResult obj) {
        switch (this.type) {
            case 0:
                Fragment fragment = this.fragment;
                ActivityResult activityResult = (ActivityResult) obj;
                int i8 = DeliveryAddressMapFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                int i9 = activityResult.getResultCode();
                // Result codes: -1 (RESULT_OK) sets OK on the host activity and finishes it, and
                // 903 is copied to the host as 903 and also finishes it. Any other code, such as 0
                // for a cancel, leaves the screen open. For example, a child returning 903 makes
                // this activity return 903 to its own caller.
                if (i9 != -1) {
                    if (i9 == 903) {
                        Activity activity = fragment.getActivity();
                        // setResult is called before finish so the code reaches the caller.
                        // getActivity is read again for each step, and a null activity skips that
                        // step.
                        if (activity != null) activity.setResult(903);
                        Activity fragmentActivity = fragment.getActivity();
                        if (fragmentActivity == null) return;
                        fragmentActivity.finish();
                    }
                    return;
                }
                Activity activity2 = fragment.getActivity();
                if (activity2 != null) activity2.setResult(-1);
                Activity fragmentActivity2 = fragment.getActivity();
                if (fragmentActivity2 == null) return;
                fragmentActivity2.finish();
                return;
            default:
                DeliveryAddressMapFragment deliveryAddressMapFragment = this.fragment;
                ActivityResult activityResult2 = (ActivityResult) obj;
                int i10 = DeliveryAddressMapFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(deliveryAddressMapFragment, "this$0");
                FragmentManager childFragmentManager = deliveryAddressMapFragment.getChildFragmentManager();
                // unit stays null only when no shared dialog exists, and that is what sends
                // control to the creation block below.
                if (childFragmentManager != null) {
                    ProgressDialog progressDialog = LoadingDialogManager.loadingDialog;
                    Unit unit = null;
                    if (progressDialog != null) {
                        // A shared dialog whose isAdded() is false is shown again as it is.
                        // Otherwise the old one is dismissed and cleared, and a new instance is
                        // shown under the same "Loading" tag.
                        if (!progressDialog.isAdded()) {
                            progressDialog.show(childFragmentManager, "Loading");
                        } else {
                            if (progressDialog.isAdded()) {
                                progressDialog.dismiss();
                            }
                            LoadingDialogManager.loadingDialog = null;
                            ProgressDialog progressDialog2 = new ProgressDialog();
                            Bundle b8 = new Bundle();
                            b8.putString("content", null);
                            progressDialog2.setArguments(b8);
                            // The new instance is stored in LoadingDialogManager.loadingDialog
                            // before show, so the location callbacks and observers can find and
                            // dismiss it later.
                            LoadingDialogManager.loadingDialog = progressDialog2;
                            progressDialog2.show(childFragmentManager, "Loading");
                        }
                        unit = Unit.INSTANCE;
                    }
                    if (unit == null) {
                        ProgressDialog progressDialog3 = new ProgressDialog();
                        Bundle b9 = new Bundle();
                        b9.putString("content", null);
                        progressDialog3.setArguments(b9);
                        LoadingDialogManager.loadingDialog = progressDialog3;
                        progressDialog3.show(childFragmentManager, "Loading");
                    }
                }
                // Runs even when the child fragment manager was null and no dialog was shown.
                // RequestLocationAction is the action passed for ACCESS_FINE_LOCATION, and its
                // callbacks are what later dismiss the loading dialog.
                deliveryAddressMapFragment.checkPermission("android.permission.ACCESS_FINE_LOCATION", new RequestLocationAction(deliveryAddressMapFragment));
                return;
        }
    }

    /**
     * Once the map has loaded, a preset deliveryAddress, if there is one, centers the camera
     * through mapUtil.moveCamera; with no preset the camera is left as it is. The confirm and
     * current-location buttons are made visible here in both cases.
     */
    @Override
    public final void onMapLoaded() {
        DeliveryAddressMapFragment fragment = this.fragment;
        int i8 = DeliveryAddressMapFragment.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        DeliveryAddress deliveryAddress = fragment.deliveryAddress;
        if (deliveryAddress != null) {
            double d10 = deliveryAddress.latitude;
            double d11 = deliveryAddress.longitude;
            LatLng latLng = new LatLng(d10, d11);
            preference.MapUtils mapUtils = fragment.mapUtil;
            if (mapUtils != null) {
                mapUtils.moveCamera(fragment.googleMap, latLng);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mapUtil");
                throw null;
            }
        }
        MainScreenBinding mainScreenBinding = fragment.binding;
        if (mainScreenBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Button buttonPrimary = (Button) mainScreenBinding.btnConfirm;
        Intrinsics.checkNotNullExpressionValue(buttonPrimary, "binding.btnConfirm");
        Helpers.visible(buttonPrimary);
        MainScreenBinding mainScreenBinding2 = fragment.binding;
        if (mainScreenBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ImageView option = (ImageView) mainScreenBinding2.btnCurrentLocation;
        Intrinsics.checkNotNullExpressionValue(option, "binding.btnCurrentLocation");
        Helpers.visible(option);
    }

    public ResultHandler(DeliveryAddressMapFragment deliveryAddressMapFragment, int i8) {
        this.type = i8;
        this.fragment = deliveryAddressMapFragment;
    }
}
