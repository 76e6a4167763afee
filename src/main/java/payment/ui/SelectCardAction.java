/*
 * Captures whether the card was selected when its row was bound and reports the opposite change on
 * invoke: onCardDeselected for a selected card, onCardSelected otherwise. The flag is fixed at
 * bind, so the reported change follows the state shown at that bind.
 */
package payment.ui;

import com.or.cafe_amazon.model.payment.CreditCard;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SelectCardAction extends Lambda implements Function0 {
    public final boolean $isSelected;
    public final CreditCardAdapter.CreditCardListener listener;
    public final CreditCard creditCard;

    public SelectCardAction(boolean $isSelected, CreditCardAdapter.CreditCardListener creditCardListener, CreditCard creditCard) {
        super(0);
        this.$isSelected = $isSelected;
        this.listener = creditCardListener;
        this.creditCard = creditCard;
    }

    @Override
    public Object invoke() {
        if (this.$isSelected) {
            this.listener.onCardDeselected(this.creditCard);
        } else {
            this.listener.onCardSelected(this.creditCard);
        }
        return Unit.INSTANCE;
    }
}
