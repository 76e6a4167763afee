/*
 * A shared callback that does nothing, passed by clearLocalData to the hub's stopConnection.
 * Invoking it only returns Unit.
 */
package app.account;

public final class ClearCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final ClearCallback INSTANCE = new ClearCallback();

    public ClearCallback() {
        super(0);
    }

    @Override // xf.a_2
    public Object invoke() {
        return kotlin.Unit.INSTANCE;
    }
}
