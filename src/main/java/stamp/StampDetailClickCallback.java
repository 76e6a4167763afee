/*
 * Adapts a promotion row tap to the Kotlin no-argument function type that
 * setDebouncedClickListener takes. invoke forwards the captured stampId to the captured listener.
 */
package stamp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StampDetailClickCallback extends Lambda<Unit> implements Function0<Unit> {
    public final StampDetailAdapter.OnDetailStampClickListener $listener;
    public final Integer $stampId;

    public StampDetailClickCallback(final StampDetailAdapter.OnDetailStampClickListener listener,
                                    final Integer stampId) {
        // Arity 0 matches Function0.
        super(0);
        $listener = listener;
        $stampId = stampId;
    }

    @Override
    public Unit invoke() {
        $listener.onStampClick($stampId);
        return Unit.INSTANCE;
    }
}
