/*
 * A no-argument callback that appends the captured drink type text to the shared prefixDetail
 * holder when invoked, so the caller sees the longer string through the holder after the call.
 */
package app.order.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import kotlin.jvm.internal.Intrinsics;

public final class AppendDrinkTypeAction extends Lambda<Unit> implements Function0<Unit> {
    public final Ref.ObjectRef<String> prefixDetail;
    public final String drinkType;

    @Override
    public Unit invoke() {
        Ref.ObjectRef<String> objectRef = this.prefixDetail;
        objectRef.element = Intrinsics.stringPlus(objectRef.element, drinkType);
        return Unit.INSTANCE;
    }

    public AppendDrinkTypeAction(Ref.ObjectRef<String> prefixDetail, String drinkType) {
        super(0);
        this.prefixDetail = prefixDetail;
        this.drinkType = drinkType;
    }
}
