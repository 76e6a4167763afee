/*
 * Shared no-op error callback: invoke accepts a BaseError, ignores it and returns Unit, so
 * INSTANCE can be passed wherever an error handler that does nothing is needed.
 */
package app.home;

import com.or.cafe_amazon.model.base.BaseError;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ResultHolder extends Lambda<Unit> implements Function1<BaseError, Unit> {
    public static final ResultHolder INSTANCE = new ResultHolder();

    public ResultHolder() {
        super(1);
    }

    @Override
    public final Unit invoke(BaseError error) {
        return Unit.INSTANCE;
    }
}
