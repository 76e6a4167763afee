/*
 * Extends a_2 with a stored rf.f_2 context and a lazily filled value G. j() looks up the element
 * keyed rf.e_2.a_2.G in the context and caches what its b returns for this, or caches this itself
 * when no such element exists. i() hands a cached value other than this back to that element
 * through E, then sets G to b_2.G.
 */
package tf;

public abstract class c_2 extends a_2 {

    private final rf.f_2 _context;

    public transient rf.d_2<Object> G;

    public c_2(rf.d_2<Object> continuation) {
        // The context is taken from the argument's c(), or is null when no argument is given.
        this(continuation, continuation != null ? continuation.c() : null);
    }

    @Override
    public rf.f_2 c() {
        rf.f_2 context = this._context;
        v.e_2.e(context);
        return context;
    }

    public final rf.d_2<Object> j() {
        rf.d_2<Object> delegate = this.G;
        if (delegate == null) {
            rf.f_2 context = this._context;
            v.e_2.e(context);
            rf.e_2 interceptor = (rf.e_2) context.get(rf.e_2.a_2.G);
            if (interceptor == null) {
                delegate = this;
            } else {
                delegate = interceptor.b(this);
            }
            this.G = delegate;
        }
        return delegate;
    }

    @Override
    public void i() {
        rf.d_2<Object> delegate = this.G;
        if (!(delegate == null || delegate == this)) {
            rf.f_2 context = this._context;
            v.e_2.e(context);
            rf.f_2.b_2 element = context.get(rf.e_2.a_2.G);
            v.e_2.e(element);
            ((rf.e_2) element).E(delegate);
        }
        this.G = b_2.G;
    }

    public c_2(rf.d_2<Object> continuation, rf.f_2 context) {
        super(continuation);
        this._context = context;
    }
}
