/*
 * Captures a listener and one card, so a tap on the remove icon reports that card through
 * onCardRemoved; invoke returns Unit to fit a Kotlin no-argument function.
 */
package payment.ui;

import com.or.cafe_amazon.model.payment.CreditCard;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RemoveCardAction extends Lambda implements Function0 {
    public final CreditCardAdapter.CreditCardListener listener;
    public final CreditCard creditCard;

    public RemoveCardAction(CreditCardAdapter.CreditCardListener listener, CreditCard creditCard) {
        super(0);
        this.listener = listener;
        this.creditCard = creditCard;
    }

    @Override
    public Object invoke() {
        this.listener.onCardRemoved(this.creditCard);
        return Unit.INSTANCE;
    }
}
