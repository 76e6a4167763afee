/*
 * Forwards a request failure, cast to BaseError, to the view model's errorEvent; postValue lets
 * the callback run on any thread while observers receive the error on the main thread.
 */
package bluecard.register;

import com.or.cafe_amazon.model.base.BaseError;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RegisterErrorCallback extends Lambda implements Function1 {
    public final RegisterWithBluecardViewModel owner;

    public RegisterErrorCallback(RegisterWithBluecardViewModel owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public Object invoke(Object obj) {
        owner.errorEvent.postValue((BaseError) obj);
        return Unit.INSTANCE;
    }
}
