/*
 * Wraps a card listener as a no-argument Kotlin function so a row tap can fire its add-card
 * callback; invoke forwards the call and returns Unit.
 */
package payment.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AddCardAction extends Lambda implements Function0 {
    public final CreditCardAdapter.CreditCardListener listener;

    public AddCardAction(CreditCardAdapter.CreditCardListener creditCardListener) {
        super(0);
        this.listener = creditCardListener;
    }

    @Override
    public Object invoke() {
        this.listener.onAddCard();
        return Unit.INSTANCE;
    }
}
