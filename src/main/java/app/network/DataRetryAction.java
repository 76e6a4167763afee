/*
 * Wraps the caller's recallApi as a Function0 for the error handler. Each invoke runs recallApi
 * once and returns Unit, so a retry re-sends the request.
 */
package app.network;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class DataRetryAction extends Lambda implements Function0 {

    public final Function0<Unit> recallApi;

    @Override
    public Object invoke()
    {
        recallApi.invoke();
        return Unit.INSTANCE;
    }

    public DataRetryAction(Function0<Unit> recallApi)
    {
        super(0);
        this.recallApi = recallApi;
    }
}
