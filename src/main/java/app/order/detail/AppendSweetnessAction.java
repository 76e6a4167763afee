/*
 * A no-argument callback that appends the sweetness holder's text to the shared prefixDetail
 * holder; sweetness is read at invoke time, not at construction, so later changes are included.
 */
package app.order.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import kotlin.jvm.internal.Intrinsics;

public final class AppendSweetnessAction extends Lambda<Unit> implements Function0<Unit> {
    public final Ref.ObjectRef<String> prefixDetail;
    public final Ref.ObjectRef<String> sweetness;

    @Override
    public Unit invoke() {
        Ref.ObjectRef<String> objectRef = this.prefixDetail;
        objectRef.element = Intrinsics.stringPlus(objectRef.element, sweetness.element);
        return Unit.INSTANCE;
    }

    public AppendSweetnessAction(Ref.ObjectRef<String> prefixDetail, Ref.ObjectRef<String> sweetness) {
        super(0);
        this.prefixDetail = prefixDetail;
        this.sweetness = sweetness;
    }
}
