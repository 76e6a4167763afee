/*
 * Callback that shows the fragment's request-location dialog; PermissionRequestAction passes it to
 * LocationHelper alongside the location receiver. It takes a String argument. It shows the dialog
 * through the child FragmentManager as non-cancellable, and does nothing when the dialog is
 * already attached.
 */
package delivery;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.dialog.DecideDialog;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class LocationDialogAction extends Lambda implements Function1 {
    public final DeliveryAddressFragment fragment;

    @Override
    public final Object invoke(Object obj) {
        String message = (String) obj;
        // Throws the uninitialized-property error if setupUI hasn't built the dialog yet.
        Fragment locationDialog = this.fragment.requestLocationDialog;
        if (locationDialog != null) {
            // An attached dialog is left alone, because showing the same DialogFragment a second
            // time while added throws.
            if (!locationDialog.isAdded()) {
                DialogFragment dialogFragment = this.fragment.requestLocationDialog;
                if (dialogFragment != null) {
                    // Back presses and outside taps can't dismiss it, so only the dialog's own
                    // buttons close it; confirming opens location settings.
                    dialogFragment.setCancelable(false);
                    DeliveryAddressFragment owner = this.fragment;
                    DecideDialog decideDialog = owner.requestLocationDialog;
                    if (decideDialog != null) {
                        FragmentManager childFragmentManager = owner.getChildFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                        decideDialog.show(childFragmentManager, null);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("requestLocationDialog");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("requestLocationDialog");
                    throw null;
                }
            }
            // Returning Unit is the Function1 result even when the dialog was already showing.
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("requestLocationDialog");
        throw null;
    }

    public LocationDialogAction(DeliveryAddressFragment deliveryAddressFragment) {
        super(1);
        this.fragment = deliveryAddressFragment;
    }
}
