package app.order.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import v.e_2;

/**
 * Reads extras.element at invoke time, not at construction, so it uses the extras text as saveCart
 * finished building it.
 */
public final class AppendExtrasAction extends Lambda implements Function0<Unit> {
    public final Ref.ObjectRef<String> prefixDetail;
    public final Ref.ObjectRef<String> extras;

    @Override
    public Unit invoke() {
        Ref.ObjectRef<String> objectRef = this.prefixDetail;
        objectRef.element = e_2.n(objectRef.element, extras.element);
        return Unit.INSTANCE;
    }

    public AppendExtrasAction(Ref.ObjectRef<String> prefixDetail, Ref.ObjectRef<String> extras) {
        super(0);
        this.prefixDetail = prefixDetail;
        this.extras = extras;
    }
}
