/*
 * Supplies ApiErrorHandler instances for ApiRequestHandler's Lazy presenter. Each invoke builds a
 * new handler, and the stateless INSTANCE is shared.
 */
package app.network;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ErrorPresenterFactory extends Lambda implements Function0 {
    public static final ErrorPresenterFactory INSTANCE = new ErrorPresenterFactory();

    @Override
    public Object invoke() {
        return new ApiErrorHandler();
    }

    public ErrorPresenterFactory()
    {
        super(0);
    }
}
