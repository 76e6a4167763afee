/*
 * Connects a nested CreditCardAdapter to the outer PaymentMethodListener. Add-card and removal
 * events are forwarded unchanged. Selection changes first rewrite the isDefault flags in the
 * holder's card list and refresh its adapter, then get forwarded.
 */
package payment.ui;

import com.or.cafe_amazon.model.payment.CreditCard;

public final class CreditCardListenerBridge implements CreditCardAdapter.CreditCardListener {

    public final PaymentMethodAdapter.PaymentMethodListener listener;
    public final PaymentMethodViewHolder holder;

    public CreditCardListenerBridge(PaymentMethodAdapter.PaymentMethodListener listener, PaymentMethodViewHolder holder) {
        this.listener = listener;
        this.holder = holder;
    }

    @Override
    public void onAddCard() {
        listener.onAddCard();
    }

    @Override
    public void onCardSelected(CreditCard creditCard) {
        PaymentMethodViewHolder holder = this.holder;
        // The list is updated before the listener runs, so the listener sees this card already
        // marked as the only default.
        PaymentMethodViewHolder.updateCardSelection(holder, holder.cards, creditCard, true);
        this.listener.onCardSelected(creditCard);
    }

    @Override
    public void onCardDeselected(CreditCard creditCard) {
        PaymentMethodViewHolder holder = this.holder;
        PaymentMethodViewHolder.updateCardSelection(holder, holder.cards, creditCard, false);
        this.listener.onCardDeselected(creditCard);
    }

    @Override
    public void onCardRemoved(CreditCard creditCard) {
        this.listener.onCardRemoved(creditCard);
    }
}
