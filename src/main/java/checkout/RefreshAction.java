/*
 * Confirm listener for a DecideDialog that only calls CheckoutFragment.resetPromotion on the
 * captured fragment. Unlike the other confirm actions, it shows no loading dialog.
 */
package checkout;

import app.dialog.DecideDialog;

public final class RefreshAction extends DecideDialog.DecideListener {

    public final CheckoutFragment fragment;

    public RefreshAction(CheckoutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {
        CheckoutFragment.resetPromotion(this.fragment);
    }

}
