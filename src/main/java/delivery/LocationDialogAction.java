package delivery;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.dialog.DecideDialog;

import pf.Unit;

import v.Intrinsics;

import xf.Function1;

import yf.Lambda;

/**
 * Failure callback for the location request. It shows the prompt that offers to open location
 * settings.
 */
public final class LocationDialogAction extends Lambda implements Function1 {
    public final DeliveryAddressFragment fragment;

    @Override
    public final Object invoke(Object obj) {
        String message = (String) obj;
        Fragment locationDialog = this.fragment.requestLocationDialog;
        if (locationDialog != null) {
            // The dialog is shown only if it is not already added, because adding the same
            // fragment twice throws. onResume can trigger this repeatedly.
            if (!locationDialog.isAdded()) {
                DialogFragment dialogFragment = this.fragment.requestLocationDialog;
                if (dialogFragment != null) {
                    dialogFragment.g(false);
                    DeliveryAddressFragment owner = this.fragment;
                    DecideDialog decideDialog = owner.requestLocationDialog;
                    if (decideDialog != null) {
                        FragmentManager childFragmentManager = owner.getChildFragmentManager();
                        Intrinsics.f(childFragmentManager, "childFragmentManager");
                        decideDialog.h(childFragmentManager, null);
                    } else {
                        Intrinsics.p("requestLocationDialog");
                        throw null;
                    }
                } else {
                    Intrinsics.p("requestLocationDialog");
                    throw null;
                }
            }
            return Unit.a;
        }
        // requestLocationDialog is created in setupUI, so a call before that point throws here.
        Intrinsics.p("requestLocationDialog");
        throw null;
    }

    public LocationDialogAction(DeliveryAddressFragment deliveryAddressFragment) {
        super(1);
        this.fragment = deliveryAddressFragment;
    }
}
