/*
 * Type factory that serves only requested types assignable to G. For those it returns an adapter
 * that writes through H unchanged and checks each value read through H against the requested raw
 * type.
 */
package g9;

import d9.b0_2;
import d9.c0_2;
import d9.y_2;

public class t_2 implements c0_2 {
    public final Class G;
    public final b0_2 H;



    public t_2(Class baseType, b0_2 delegateAdapter) {
        this.G = baseType;
        this.H = delegateAdapter;
    }



    @Override
    public <T2> b0_2<T2> b(d9.j_2 parser, j9.a_2<T2> typeToken) {
        Class<? super T2> rawType = typeToken.a;
        // Types that are not assignable to G get null rather than an adapter.
        if(!G.isAssignableFrom(rawType)) return null;

        return (b0_2<T2>) new b0_2<Object>() {
            @Override
            public void b(k9.c_2 out, Object value) {
                t_2.this.H.b(out, value);
            }

            @Override
            public Object a(k9.a_2 in) {
                Object delegate = t_2.this.H.a(in);
                if(delegate==null) return null;

                // A null read passes through, while a non-null value of another class throws y_2
                // naming both classes.
                if(!rawType.isInstance(delegate)) throw new y_2("Expected a "+rawType.getName()+" but was "+delegate.getClass().getName());
                return delegate;
            }
        };
    }

    @Override
    public String toString() {
        return "Factory[typeHierarchy="+G.getName()+",adapter="+H+"]";
    }
}
