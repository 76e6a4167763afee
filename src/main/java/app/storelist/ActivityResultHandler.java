/*
 * Activity-result callback whose behaviour is picked by index: 0 reacts to a launched screen
 * closing, and any other index shows the shared loading dialog and then starts a location
 * permission request. In case 0 an OK result (-1) posts STORE_RESULT_OK to
 * LiveDataHolder.resultEvent and, in delivery mode, forwards OK to the host activity and finishes
 * it. Code 903 is forwarded the same way, and every other code is ignored. The loading dialog
 * lives in the static LoadingDialogManager.loadingDialog slot, which other store-list callbacks
 * dismiss and clear.
 */
package app.storelist;

import android.app.Activity;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentManager;

import status.ResultCodes;
import app.dialog.LoadingDialogManager;
import app.dialog.ProgressDialog;
import app.cafe.model.TravelMode;
import preference.LiveDataHolder;

import kotlin.Unit;

import java.io.Serializable;

public final class ActivityResultHandler implements ActivityResultCallback {
    public final int index;
    public final StoreListFragment fragment;

    public ActivityResultHandler(StoreListFragment fragment, int i) {
        this.index = i;
        this.fragment = fragment;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        switch (this.index) {
            case 0: {
                ActivityResult result = (ActivityResult) obj;
                int resultCode = result.getResultCode();
                Activity activity;
                // -1 is Activity.RESULT_OK; any other code goes down the 903 path or returns.
                if (resultCode != -1) {
                    // 903 is only passed on to the host activity in delivery mode
                    if (resultCode != 903) {
                        return;
                    }
                    Bundle arguments = fragment.getArguments();
                    Serializable serializable;
                    if (arguments == null) {
                        serializable = null;
                    } else {
                        // The travel mode here comes from the fragment's arguments, while the OK
                        // branch reads the fragment.travelMode field instead.
                        serializable = arguments.getSerializable("travel_mode");
                    }
                    // A missing bundle and a value that is not a TravelMode both become null,
                    // which is not Delivery, so the result is dropped.
                    if ((serializable instanceof TravelMode ? (TravelMode) serializable : null) != TravelMode.Delivery) {
                        return;
                    }
                    Activity hostActivity = fragment.getActivity();
                    if (hostActivity != null) {
                        hostActivity.setResult(903);
                    }
                    // The activity is fetched again for finish(); if the fragment has detached in
                    // between, nothing is finished.
                    activity = fragment.getActivity();
                    if (activity == null) {
                        return;
                    }
                } else {
                    // Posted on every OK result, before the delivery check, so observers hear
                    // about it in every travel mode.
                    LiveDataHolder.resultEvent.postValue(ResultCodes.STORE_RESULT_OK);
                    if (fragment.travelMode != TravelMode.Delivery) {
                        return;
                    }
                    Activity hostActivity = fragment.getActivity();
                    if (hostActivity != null) {
                        hostActivity.setResult(-1);
                    }
                    activity = fragment.getActivity();
                    if (activity == null) {
                        return;
                    }
                }
                // Reached only after a result code was set on the host, so that code is what the
                // host returns to whatever started it.
                activity.finish();
                return;
            }
            default: {
                // The shared LoadingDialogManager slot holds at most one dialog. An existing dialog
                // whose isAdded() is false is shown again. One whose isAdded() is true gets
                // dismiss() and is replaced by a fresh dialog. An empty slot gets a new one.
                FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                if (childFragmentManager != null) {
                    ProgressDialog loadingDialog = LoadingDialogManager.loadingDialog;
                    Unit shown;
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
                            Bundle bundle = new Bundle();
                            bundle.putString("content", null);
                            progressDialog.setArguments(bundle);
                            LoadingDialogManager.loadingDialog = progressDialog;
                            progressDialog.show(childFragmentManager, "Loading");
                        }
                        shown = Unit.INSTANCE;
                    }
                    // shown stays null only when the slot was empty; the replace path and the
                    // empty path both build the dialog with a null "content" argument under the
                    // "Loading" tag.
                    if (shown == null) {
                        ProgressDialog progressDialog = new ProgressDialog();
                        Bundle bundle = new Bundle();
                        bundle.putString("content", null);
                        progressDialog.setArguments(bundle);
                        LoadingDialogManager.loadingDialog = progressDialog;
                        progressDialog.show(childFragmentManager, "Loading");
                    }
                }
                // Runs whether or not a dialog was shown; the dialog stays up until
                // LocationDialogAction or ViewModelObserver's list or error case dismisses it and
                // clears the slot.
                fragment.requestLocationPermission();
                return;
            }
        }
    }
}
