/*
 * Resumes a continuation with a value. When the continuation is a c_2, the value takes one of
 * three paths: it goes to continuation.J via o when J.P returns true, it is queued on the thread's
 * event loop when n0 is true, or it runs inline on that loop. Any other continuation is resumed
 * directly with e.
 */
package ig;

import gg.e0_2;
import gg.h1_2;
import gg.k1_2;
import gg.r0_2;
import gg.s_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.concurrent.CancellationException;

public final class d_2 {
    public static final o4.l_2 UNDEFINED = new o4.l_2("UNDEFINED", 3);
    public static final o4.l_2 REUSABLE_CLAIMED = new o4.l_2("REUSABLE_CLAIMED", 3);


    public static final <T> void a(rf.d_2<? super T> resumeAndHandleFailure, Object success, Function1<? super Throwable, Unit> onCancellation) {
        if (resumeAndHandleFailure instanceof c_2) {
            c_2 continuation = (c_2) resumeAndHandleFailure;
            Object state = wd.c_2.s(success, onCancellation);
            // Hand the continuation to its dispatcher when it asks for a dispatch
            if (continuation.J.P(continuation.c())) {
                continuation.L = state;
                continuation.I = 1;
                continuation.J.o(continuation.c(), continuation);
                return;
            }
            h1_2 threadLocalEventLoop = h1_2.a;
            e0_2 eventLoop = h1_2.a();
            // Queue on the already running event loop instead of nesting
            if (eventLoop.n0()) {
                continuation.L = state;
                continuation.I = 1;
                eventLoop.V(continuation);
                return;
            }
            // W(true) and S(true) bracket the inline path, and S runs on both the normal exit and
            // the failure exit.
            eventLoop.W(true);
            try {
                r0_2 job = continuation.c().get(r0_2.b_2.G);
                boolean cancelled = false;
                // If the context's job exists and a() is false, a gg.q_2 state's handler gets the
                // cause, and the continuation resumes with ed.e_2.f(cause) instead of success.
                if (job != null && !job.a()) {
                    CancellationException cause = job.D();
                    if (state instanceof gg.q_2) {
                        ((gg.q_2) state).b.invoke(cause);
                    }
                    continuation.e(ed.e_2.f(cause));
                    cancelled = true;
                }
                if (!cancelled) {
                    rf.d_2 delegate = continuation.K;
                    Object countOrElement = continuation.M;
                    rf.f_2 context = delegate.c();
                    Object oldValue = o_2.c(context, countOrElement);
                    k1_2 undispatchedCompletion = oldValue != o_2.a_5 ? s_2.a(delegate, context, oldValue) : null;
                    try {
                        continuation.K.e(success);
                    } finally {
                        // oldValue is restored only when no undispatched completion was set up or
                        // its U() returns true.
                        if (undispatchedCompletion == null || undispatchedCompletion.U()) {
                            o_2.a(context, oldValue);
                        }
                    }
                }
                // Drain the tasks queued while resuming
                do {
                } while (eventLoop.t0());
            } catch (Throwable e) {
                try {
                    // An exception from resuming goes to h; if h itself throws, S closes the loop
                    // before the rethrow.
                    continuation.h(e, null);
                } catch (Throwable fatal) {
                    eventLoop.S(true);
                    throw fatal;
                }
            }
            eventLoop.S(true);
            return;
        }
        resumeAndHandleFailure.e(success);
    }

    /**
     * Passes null as onCancellation; the given onCancellation and i are ignored.
     */
    public static void b(rf.d_2 resume, Object success, Function1 onCancellation, int i) {
        a(resume, success, null);
    }
}
