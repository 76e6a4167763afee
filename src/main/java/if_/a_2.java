package if_;

import af.d_2;
import af.e_2;
import af.f_2;

import df.b_2;

public final class a_2 extends d_2 {
    public final e_2 G;
    public final b_2<? super bf.a_2> H;
    public final df.a_2 I;

    /**
     * The executor parameter is typed d_2, so the cast in f always holds.
     */
    public a_2(d_2 executor, b_2 consumer, df.a_2 action) {
        this.G = executor;
        this.H = consumer;
        this.I = action;
    }

    @Override // af.d_2
    public void f(f_2 subscriber) {
        ((d_2) this.G).e(new gf.d_2(subscriber, this.H, this.I));
    }
}
