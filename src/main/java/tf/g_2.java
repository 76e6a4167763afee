/*
 * Fixes the context to rf.g_2.G. The constructor rejects a non-null argument whose c() differs,
 * and c() returns only that value.
 */
package tf;

public abstract class g_2 extends a_2 {

    public g_2(rf.d_2<Object> continuation) {
        super(continuation);
        if (continuation != null && continuation.c() != rf.g_2.G) {
            throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext".toString());
        }
    }

    @Override
    public rf.f_2 c() {
        return rf.g_2.G;
    }
}
