/*
 * Runs when the user confirms removing a credit card: it puts the shared loading dialog on screen
 * in the fragment's child fragment manager, then asks the fragment's view model to delete the card
 * by its id. The dialog stays up until a PaymentObserver sees the reloaded list, or an error, and
 * dismisses it.
 */
package app.payment;

import androidx.appcompat.widget.w0_2;
import androidx.fragment.app.FragmentManager;

import com.or.cafe_amazon.model.payment.CreditCard;

import app.dialog.DecideDialog;
import app.dialog.LoadingDialogManager;
import app.dialog.ProgressDialog;

import kotlin.Unit;

public final class CardRemoveConfirmListener extends DecideDialog.DecideListener {

    public final PaymentMethodFragment fragment;
    public final CreditCard card;

    @Override
    public void onConfirm() {
        FragmentManager parentFragmentManager = this.fragment.getChildFragmentManager();
        if (parentFragmentManager != null) {
            ProgressDialog $this$openDialog$iv = LoadingDialogManager.loadingDialog;
            Unit opened;
            // No shared dialog means opened stays null, and a new one is built below. If a dialog
            // exists but is already added, it is dismissed through the manager and shown again.
            if ($this$openDialog$iv == null) {
                opened = null;
            } else {
                if (!$this$openDialog$iv.isAdded()) {
                    $this$openDialog$iv.show(parentFragmentManager, "Loading");
                } else {
                    LoadingDialogManager $this$openDialog$iv2 = LoadingDialogManager.INSTANCE;
                    $this$openDialog$iv2.dismiss();
                    $this$openDialog$iv2.show(parentFragmentManager, null);
                }
                opened = Unit.INSTANCE;
            }
            // Store the new dialog in LoadingDialogManager.loadingDialog so the observers can find
            // and dismiss it later.
            if (opened == null) {
                ProgressDialog progressDialog2 = new ProgressDialog();
                w0_2.a("content", null, progressDialog2);
                LoadingDialogManager.loadingDialog = progressDialog2;
                progressDialog2.show(parentFragmentManager, "Loading");
            }
        }
        PaymentMethodFragment fragment = this.fragment;
        int stable = PaymentMethodFragment.STABLE;
        PaymentMethodViewModel viewModel = fragment.getViewModel();
        // The delete is sent even if the fragment manager was null and no dialog was shown. The id
        // comes from the card captured when this listener was built.
        viewModel.deleteCreditCard(this.card.creditCardId);
    }

    public CardRemoveConfirmListener(PaymentMethodFragment paymentMethodFragment, CreditCard creditCard) {
        super();
        this.fragment = paymentMethodFragment;
        this.card = creditCard;
    }
}
