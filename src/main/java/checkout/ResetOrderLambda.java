/*
 * A zero-argument Kotlin Function0, with arity declared by super(0). When invoked, it calls
 * CheckoutFragment.openDeliveryAddress on the captured fragment and returns Unit.
 */
package checkout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResetOrderLambda extends Lambda implements Function0 {

    public final CheckoutFragment fragment;

    public ResetOrderLambda(CheckoutFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        CheckoutFragment.openDeliveryAddress(this.fragment);
        return Unit.INSTANCE;
    }
}
