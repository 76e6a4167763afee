/*
 * A no-argument callback that appends the extras holder's text to the shared prefixDetail holder;
 * extras is read when invoked, so text set after construction is included.
 */
package app.order.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import kotlin.jvm.internal.Intrinsics;

public final class AppendExtrasAction extends Lambda<Unit> implements Function0<Unit> {
    public final Ref.ObjectRef<String> prefixDetail;
    public final Ref.ObjectRef<String> extras;

    @Override
    public Unit invoke() {
        Ref.ObjectRef<String> objectRef = this.prefixDetail;
        objectRef.element = Intrinsics.stringPlus(objectRef.element, extras.element);
        return Unit.INSTANCE;
    }

    public AppendExtrasAction(Ref.ObjectRef<String> prefixDetail, Ref.ObjectRef<String> extras) {
        super(0);
        this.prefixDetail = prefixDetail;
        this.extras = extras;
    }
}
