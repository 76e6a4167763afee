package app.account;

/**
 * Single shared no-op callback, passed to the hub's stopConnection when local data is cleared.
 */
public final class ClearCallback extends yf.i_2 implements xf.a_2 {
    public static final ClearCallback INSTANCE = new ClearCallback();

    public ClearCallback() {
        super(0);
    }

    @Override // xf.a_2
    public Object invoke() {
        return pf.m_2.a;
    }
}
