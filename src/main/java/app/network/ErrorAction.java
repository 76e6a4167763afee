/*
 * Adapts ResponseCallback's typed onError to the untyped Function1 that the error handler takes:
 * invoke casts its argument to BaseError, forwards it and returns Unit, so a non-BaseError
 * argument fails the cast.
 */
package app.network;

import com.or.cafe_amazon.model.base.BaseError;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class ErrorAction extends Lambda implements Function1 {

    public final Function1<BaseError, Unit> responseError;

    @Override
    public Object invoke(Object obj) {
        responseError.invoke((BaseError) obj);
        return Unit.INSTANCE;
    }

    public ErrorAction(Function1<? super BaseError, Unit> responseError)
    {
        super(1);
        this.responseError = (Function1<BaseError, Unit>) responseError;
    }
}
