/*
 * Receives the adapter's row events and keeps the fragment's paymentRequest in step with the one
 * chosen method. Selecting a card, a plain method or a QR code overwrites the request's method id
 * and image. It then clears the selection shown in two of the other rows through the fragment's
 * reset helpers. Removing a card opens a confirm dialog whose CardRemoveConfirmListener performs
 * the delete. Adding a card opens the card screen through the fragment's launcher.
 */
package app.payment;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import app.coupon.BundleUtils;

import kotlin.jvm.internal.Intrinsics;

import com.or.cafe_amazon.R;
import com.or.cafe_amazon.feature.payment_credit.PaymentCreditActivity;
import com.or.cafe_amazon.model.payment.CreditCard;
import com.or.cafe_amazon.model.payment.PaymentMethod;
import com.or.cafe_amazon.model.payment.RequestPayment;

import app.dialog.DecideDialog;

import payment.ui.PaymentMethodAdapter;

public final class PaymentMethodListener implements PaymentMethodAdapter.PaymentMethodListener {

    public final PaymentMethodFragment fragment;

    @Override
    public final void onCardDeselected(CreditCard card) {
        PaymentMethodFragment paymentMethodFragment = this.fragment;
        RequestPayment requestPayment = paymentMethodFragment.paymentRequest;
        requestPayment.paymentMethodId = null;
        requestPayment.creditCard = null;
        requestPayment.image = null;
        PaymentMethodFragment.refreshQrCodeItem(paymentMethodFragment);
        PaymentMethodFragment.refreshBlueConnectItem(this.fragment);
    }

    @Override
    public final void onCardRemoved(CreditCard card) {
        PaymentMethodFragment this$0 = this.fragment;

        int stable = PaymentMethodFragment.STABLE;
        String string = this$0.getString(R.string.payment_management_remove_title);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.payme…_management_remove_title)");
        String string2 = this$0.getString(R.string.payment_management_remove_content);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.payme…anagement_remove_content)");
        CardRemoveConfirmListener confirmListener = new CardRemoveConfirmListener(this$0, card);
        DecideDialog decideDialog = new DecideDialog();
        // The listener is a static field on DecideDialog, so it must be set before the dialog is
        // shown. The dialog built last decides which card is deleted.
        DecideDialog.listener = confirmListener;
        Bundle bundle = BundleUtils.createBundle("icon", R.drawable.ic_popup_question, "title", string);
        bundle.putString("content", string2);
        bundle.putString("footer", null);
        bundle.putString("action_label", null);
        decideDialog.setArguments(bundle);
        FragmentManager childFragmentManager = this$0.getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
        // Shown in the child fragment manager, the same one CardRemoveConfirmListener uses for the
        // loading dialog.
        decideDialog.show(childFragmentManager, null);
    }

    @Override
    public final void onAddCard() {
        PaymentMethodFragment fragment = this.fragment;
        Intent intent = new Intent(fragment.requireContext(), (Class<?>) PaymentCreditActivity.class);
        fragment.addCardLauncher.launch(intent, null);
    }

    @Override
    public final void onCardSelected(CreditCard card) {
        PaymentMethodFragment paymentMethodFragment = this.fragment;
        RequestPayment requestPayment = paymentMethodFragment.paymentRequest;
        requestPayment.paymentMethodId = card.paymentMethodId;
        requestPayment.creditCard = card;
        requestPayment.image = card.image;
        PaymentMethodFragment.refreshQrCodeItem(paymentMethodFragment);
        PaymentMethodFragment.refreshBlueConnectItem(this.fragment);
    }

    @Override
    public final void onMethodChecked(PaymentMethod method) {
        PaymentMethodFragment paymentMethodFragment = this.fragment;
        RequestPayment requestPayment = paymentMethodFragment.paymentRequest;
        requestPayment.paymentMethodId = method.paymentMethodId;
        requestPayment.image = method.image;
        PaymentMethodFragment.clearCreditCardSelection(paymentMethodFragment);
        PaymentMethodFragment.refreshQrCodeItem(this.fragment);
    }

    @Override
    public final void onMethodUnchecked(PaymentMethod method) {
        PaymentMethodFragment paymentMethodFragment = this.fragment;
        RequestPayment requestPayment = paymentMethodFragment.paymentRequest;
        requestPayment.paymentMethodId = null;
        requestPayment.image = null;
        PaymentMethodFragment.clearCreditCardSelection(paymentMethodFragment);
        PaymentMethodFragment.refreshQrCodeItem(this.fragment);
    }

    @Override
    public final void onQrCodeChecked(PaymentMethod method) {
        PaymentMethodFragment paymentMethodFragment = this.fragment;
        RequestPayment requestPayment = paymentMethodFragment.paymentRequest;
        requestPayment.paymentMethodId = method.paymentMethodId;
        requestPayment.image = method.image;
        PaymentMethodFragment.clearCreditCardSelection(paymentMethodFragment);
        PaymentMethodFragment.refreshBlueConnectItem(this.fragment);
    }

    @Override
    public final void onQrCodeUnchecked(PaymentMethod method) {
        PaymentMethodFragment paymentMethodFragment = this.fragment;
        RequestPayment requestPayment = paymentMethodFragment.paymentRequest;
        requestPayment.paymentMethodId = null;
        requestPayment.image = null;
        PaymentMethodFragment.clearCreditCardSelection(paymentMethodFragment);
        PaymentMethodFragment.refreshBlueConnectItem(this.fragment);
    }

    public PaymentMethodListener(PaymentMethodFragment paymentMethodFragment) {
        this.fragment = paymentMethodFragment;
    }
}
