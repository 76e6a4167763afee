/*
 * Handles results from the activities the delivery-address fragment launches, and kind picks the
 * behaviour for each of its two launchers. Kind 0 belongs to detailLauncher: it ends the host
 * activity when the launched screen returns RESULT_OK (-1) or 903, passing that same code up as
 * the activity's result. Kind 1 belongs to mapLauncher: on RESULT_OK it puts up the shared static
 * loading dialog and asks the view model to reload. AddressObserver later dismisses that dialog
 * when either the list or an error arrives.
 */
package delivery;

import android.app.Activity;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentManager;

import app.dialog.LoadingDialogManager;
import app.dialog.ProgressDialog;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class AddressResultHandler implements ActivityResultCallback {
    public final int kind;
    public final DeliveryAddressFragment fragment;

    @Override
    public final void onActivityResult(Object obj) {
        switch (this.kind) {
            case 0:
                DeliveryAddressFragment owner = this.fragment;
                ActivityResult result = (ActivityResult) obj;
                int unusedValue = DeliveryAddressFragment.initialValue;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                int resultCode = result.getResultCode();
                // Any other code, such as a cancel (0), leaves the activity open and does nothing.
                if (resultCode != -1) {
                    if (resultCode == 903) {
                        // getActivity is read again before each step. A detached fragment returns
                        // null there, and that step is then skipped.
                        Activity activity = owner.getActivity();
                        if (activity != null) {
                            activity.setResult(903);
                        }
                        Activity activity2 = owner.getActivity();
                        if (activity2 == null) {
                            return;
                        }
                        activity2.finish();
                        return;
                    }
                    return;
                }
                Activity activity3 = owner.getActivity();
                if (activity3 != null) {
                    activity3.setResult(-1);
                }
                Activity activity4 = owner.getActivity();
                if (activity4 == null) {
                    return;
                }
                activity4.finish();
                return;
            default:
                DeliveryAddressFragment owner2 = this.fragment;
                ActivityResult result2 = (ActivityResult) obj;
                int unusedValue2 = DeliveryAddressFragment.initialValue;
                Intrinsics.checkNotNullParameter(owner2, "this$0");
                if (result2.getResultCode() == -1) {
                    FragmentManager childFragmentManager = owner2.getChildFragmentManager();
                    if (childFragmentManager != null) {
                        // Three cases. An existing dialog that isn't attached is shown as is. An
                        // attached one is dismissed and replaced by a new ProgressDialog. With no
                        // dialog at all, shown stays null and the block below creates one.
                        ProgressDialog loadingDialog = LoadingDialogManager.loadingDialog;
                        Unit shown;
                        if (loadingDialog == null) {
                            shown = null;
                        } else {
                            boolean isShown = loadingDialog.isAdded();
                            if (!isShown) {
                                loadingDialog.show(childFragmentManager, "Loading");
                            } else {
                                if (isShown) {
                                    loadingDialog.dismiss();
                                }
                                LoadingDialogManager.loadingDialog = null;
                                // A fresh instance is shown rather than the one just dismissed,
                                // because showing a DialogFragment that is still added to a
                                // manager throws.
                                ProgressDialog newDialog = new ProgressDialog();
                                Bundle bundle = new Bundle();
                                bundle.putString("content", null);
                                newDialog.setArguments(bundle);
                                LoadingDialogManager.loadingDialog = newDialog;
                                newDialog.show(childFragmentManager, "Loading");
                            }
                            shown = Unit.INSTANCE;
                        }
                        // No dialog existed yet, so create and show a fresh one
                        if (shown == null) {
                            ProgressDialog newDialog2 = new ProgressDialog();
                            Bundle bundle2 = new Bundle();
                            bundle2.putString("content", null);
                            newDialog2.setArguments(bundle2);
                            LoadingDialogManager.loadingDialog = newDialog2;
                            newDialog2.show(childFragmentManager, "Loading");
                        }
                    }
                    // The reload runs even when no child FragmentManager was available, so a
                    // missing dialog doesn't stop the list refresh.
                    owner2.getViewModel().loadAddresses();
                }
                return;
        }
    }

    public AddressResultHandler(DeliveryAddressFragment deliveryAddressFragment, int kind) {
        this.kind = kind;
        this.fragment = deliveryAddressFragment;
    }
}
