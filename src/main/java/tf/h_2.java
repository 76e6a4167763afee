/*
 * Adds a stored arity to c_2, returned from b(). toString keeps the inherited text when f() is
 * non-null, and otherwise renders through p_2.a.a.
 */
package tf;

import yf.p_2;

public abstract class h_2 extends c_2 implements yf.e_2<Object> {

    private final int arity;

    public h_2(int arity, rf.d_2<Object> continuation) {
        super(continuation);
        this.arity = arity;
    }

    @Override
    public int b() {
        return this.arity;
    }

    public String toString() {
        if (f() != null) {
            return super.toString();
        }
        String rendered = p_2.a.a(this);
        v.e_2.f(rendered, "renderLambdaToString(this)");
        return rendered;
    }
}
