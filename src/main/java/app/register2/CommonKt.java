/*
 * Holds unrelated static helpers. Some adapt Kotlin runtime pieces: starting a coroutine and
 * routing its failures, handling uncaught coroutine exceptions, building read-only sets, boxing
 * primitive classes, comparing characters and checking a radix. Others find the okio segment that
 * holds a byte offset, or get ViewModels scoped to a fragment or an activity. The rest is
 * arithmetic on binary polynomials stored as arrays of long: multiply and squareExpand produce an
 * unreduced eight-word result, reduce folds it back to four words, and multiplyReduced, square and
 * squareRepeated chain these steps.
 */
package app.register2;

import androidx.appcompat.widget.StringBuilders;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import bluecard.register.PriceFormatter;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import app.home.NetworkUtilKt;

import okio.SegmentedByteString;

import kotlin.collections.ArraysKt;
import kotlin.collections.EmptySet;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.internal.DispatchedContinuationKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.internal.CoroutineExceptionHandlerImpl_commonKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.jvm.internal.ClassReference;

import kotlinx.coroutines.CoroutineExceptionHandler;

import kotlin.internal.PlatformImplementationsKt;

import kotlin.ranges.IntRange;

import kotlin.reflect.KClass;

import kotlin.Unit;

public class CommonKt {

    /**
     * Hands the exception to continuation as a failed result, then lets the same throwable reach
     * the caller. The throw inside try is caught only so it can pass through rethrow, which lets a
     * checked Throwable escape undeclared.
     */
    public static final void rethrowToContinuation(Continuation continuation, Throwable exception) {
        try
        {
            continuation.resumeWith(kotlin.ResultKt.createFailure(exception));
            throw exception;
        }
        catch(Throwable thrown) { throw rethrow(thrown); }
    }

    /**
     * Returns the modelClass ViewModel held in the fragment's own store. It is created on the
     * first request, and later requests get the same instance while the store lives.
     */
    public static ViewModel fragmentViewModel(Fragment fragment, Class modelClass, ViewModelProvider.Factory factory, int i)
    {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        ViewModelProvider vm = new ViewModelProvider(fragment);
        return vm.get(modelClass);
    }

    /**
     * Same lookup scoped to the activity, so fragments of one activity that ask for the same class
     * share one instance.
     */
    public static ViewModel activityViewModel(FragmentActivity activity, Class modelClass, ViewModelProvider.Factory factory, int i)
    {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        ViewModelProvider vm = new ViewModelProvider(activity);
        return vm.get(modelClass);
    }

    /**
     * Uses a CoroutineExceptionHandler from context when there is one. If there is none, or if the
     * handler itself throws, the exception goes to the global uncaught handling.
     */
    public static final void handleUncaughtException(CoroutineContext context, Throwable exception) {
        try
        {
            CoroutineExceptionHandler handler = context.get(CoroutineExceptionHandler.Key);
            if(handler != null)
            {
                handler.handleException(context, exception);
                return;
            }
        }
        catch(Throwable handlerException)
        {
            // A handler that rethrows the exception it was given needs no wrapping. Otherwise the
            // handler's failure wraps the original, which is kept as suppressed.
            if(exception != handlerException)
            {
                RuntimeException runtimeexception = new RuntimeException("Exception while trying to handle coroutine exception", handlerException);
                addSuppressed(runtimeexception, exception);
                exception = runtimeexception;
            }
            CoroutineExceptionHandlerImpl_commonKt.handleUncaughtCoroutineException(context, exception);
            return;
        }
        CoroutineExceptionHandlerImpl_commonKt.handleUncaughtCoroutineException(context, exception);
    }

    // Carry-less multiplication of two four-word binary polynomials into an eight-word product.
    public static void multiply(long a[], long b[], long out[])
    {
        // out must have eight words and start zeroed, because multiplyChunk XORs into it rather
        // than assigning.
        long aSplit[] = new long[4];
        long bSplit[] = new long[4];
        splitElement(a, aSplit);
        splitElement(b, bSplit);
        multiplyChunk(aSplit[0], bSplit[0], out, 0);
        multiplyChunk(aSplit[1], bSplit[1], out, 1);
        multiplyChunk(aSplit[2], bSplit[2], out, 2);
        multiplyChunk(aSplit[3], bSplit[3], out, 3);
        {
            int i = 5;
            do
            {
                // Running XOR from the top: out[i] ^= out[i-1] for i from 5 down to 1. The left
                // index is evaluated before --i, so only the right-hand read uses i - 1.
                if(i <= 0)
                    break;
                out[i] = out[i] ^ out[--i];
            } while(true);
        }
        {
            multiplyChunk(aSplit[0] ^ aSplit[1], bSplit[0] ^ bSplit[1], out, 1);
            multiplyChunk(aSplit[2] ^ aSplit[3], bSplit[2] ^ bSplit[3], out, 3);
            int i = 7;
            do
            {
                // Same pattern two apart: out[i] ^= out[i-2] for i from 7 down to 2. The first
                // pass is out[7] ^= out[5].
                if(i <= 1)
                    break;
                out[i] = out[i] ^ out[--i - 1];
            } while(true);
        }
        {
            long a01 = aSplit[0] ^ aSplit[2];
            long a11 = aSplit[1] ^ aSplit[3];
            long b01 = bSplit[0] ^ bSplit[2];
            long b11 = bSplit[1] ^ bSplit[3];
            multiplyChunk(a01 ^ a11, b01 ^ b11, out, 3);
            // Three words are needed because two-word products at offsets 0 and 1 touch indices 0
            // to 2.
            long l[] = new long[3];
            multiplyChunk(a01, b01, l, 0);
            multiplyChunk(a11, b11, l, 1);
            long lm0 = l[0];
            long lm1 = l[1];
            long lm2 = l[2];
            out[2] = out[2] ^ lm0;
            out[3] = (out[3] ^ lm0) ^ lm1;
            out[4] = (out[4] ^ lm1) ^ lm2;
            out[5] = out[5] ^ lm2;
        }
        {
            long o0 = out[0];
            long o1 = out[1];
            long o2 = out[2];
            long o3 = out[3];
            long o4 = out[4];
            long o5 = out[5];
            long o6 = out[6];
            long o7 = out[7];
            // Until here each word holds 60 bits at a 60-bit stride; these shifts repack them at a
            // 64-bit stride. For example, bit 0 of o1 stands for bit 60, so o1 << 60 moves its low
            // 4 bits into word 0 and o1 >>> 4 keeps the rest.
            out[0] = o0 ^ (o1 << 60);
            out[1] = (o1 >>> 4) ^ (o2 << 56);
            out[2] = (o2 >>> 8) ^ (o3 << 52);
            out[3] = (o3 >>> 12) ^ (o4 << 48);
            out[4] = (o4 >>> 16) ^ (o5 << 44);
            out[5] = (o5 >>> 20) ^ (o6 << 40);
            out[6] = (o6 >>> 24) ^ (o7 << 36);
            out[7] = o7 >>> 28;
        }
    }

    /**
     * Finds the segment that holds byte offset i by binary search for i + 1 over the first
     * segments.length entries of the okio directory.
     */
    public static final int findIndex(SegmentedByteString bytes, int i)
    {
        int ai[] = bytes.getDirectory$okio();
        int j = i + 1;
        int k = 0;
        int l = bytes.getSegments$okio().length;
        {
            Intrinsics.checkNotNullParameter(ai, "$this$binarySearch");
            int i1 = l - 1;
            do
            {
                if(k > i1)
                    break;
                int l1;
                int j1 = ai[l1 = k + i1 >>> 1];
                if(j1 < j)
                {
                    k = l1 + 1;
                    continue;
                }
                if(j1 > j)
                {
                    i1 = l1 - 1;
                    continue;
                }
                k = l1;
                break;
            } while(true);
            // l becomes -k - 1 whether or not a match was found, so the return gives k: the
            // match's index, or else the insertion point. Example: with entries 10, 25, 40 and i =
            // 10, the search for 11 misses and returns 1; with i = 9 it finds 10 and returns 0.
            l = -k - 1;
        }
        {
            return l < 0 ? ~l : l;
        }
    }

    /**
     * No arguments give EmptySet, one gives an immutable singleton, and more give a LinkedHashSet
     * in argument order with duplicates dropped; setOf("a", "b", "a") yields [a, b].
     */
    public static final <T> Set<T> setOf(T... elements)
    {
        Set set;
        if(elements.length > 0)
        {
            switch(elements.length)
            {
            case 0:
                set = EmptySet.INSTANCE;
                break;

            case 1:
                set = CommonKt.singletonSet(elements[0]);
                break;

            default:
                set = new LinkedHashSet(NetworkUtilKt.growCapacity(elements.length));
                ArraysKt.toCollection(elements, set);
                break;
            }
        }
        else
        {
            set = EmptySet.INSTANCE;
        }
        return set;
    }

    /**
     * Creates the coroutine for block and receiver, wraps it with the interceptor from
     * completion's context, and resumes it with Unit. A throwable raised while starting goes to
     * completion as a failure and is then rethrown.
     */
    public static void startCoroutine(Function2 block, Object receiver, Continuation completion, Function1 onError, int defmask0)
    {
        try
        {
            DispatchedContinuationKt.resumeCancellableWith(IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(block, receiver, completion)), Unit.INSTANCE, null);
            return;
        }
        catch(Throwable e)
        {
            CommonKt.rethrowToContinuation(completion, e);
        }
        return;
    }

    /**
     * d may be the same array as a or b, because each index is read before it is written;
     * multiplyAddTo relies on this.
     */
    public static void xorInto(long a[], long b[], long d[])
    {
        d[0] = a[0] ^ b[0];
        d[1] = a[1] ^ b[1];
        d[2] = a[2] ^ b[2];
        d[3] = a[3] ^ b[3];
        d[4] = a[4] ^ b[4];
        d[5] = a[5] ^ b[5];
        d[6] = a[6] ^ b[6];
        d[7] = a[7] ^ b[7];
    }

    public static final void addSuppressed(Throwable receiver, Throwable exception)
    {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        Intrinsics.checkNotNullParameter(exception, "exception");
        // Skips self-suppression, which Throwable.addSuppressed rejects with an
        // IllegalArgumentException.
        if(receiver != exception)
        {
            PlatformImplementationsKt.IMPLEMENTATIONS.addSuppressed(receiver, exception);
        }
    }

    public static final int checkRadix(int radix)
    {
        int i = 36;

        // A radix of 16 comes back unchanged, while 1 or 37 throws an IllegalArgumentException
        // that names the radix and the range 2..36.
        if(!(2 <= radix && radix <= i))
        {
            StringBuilder builder = StringBuilders.start("radix ", radix, " was not in valid range ");
            IntRange range = new IntRange(2, i);
            builder.append(range);
            IllegalArgumentException illegalargumentexception = new IllegalArgumentException(builder.toString());
            throw illegalargumentexception;
        }
        {
            return radix;
        }
    }

    public static final boolean charEquals(char receiver, char other, boolean ignoreCase)
    {
        if(receiver == other)
            return true;
        // With ignoreCase, the upper-case forms are compared, and then their lower-case forms,
        // which also matches letters whose upper cases differ but whose lower cases agree. 'a' and
        // 'A' match only with ignoreCase.
        if(!ignoreCase)
        {
            return false;
        }
        else {
            char receiverUpper = Character.toUpperCase(receiver);
            char otherUpper = Character.toUpperCase(other);
            return receiverUpper == otherUpper || Character.toLowerCase(receiverUpper) == Character.toLowerCase(otherUpper);
        }
    }

    public static final <T> Class<T> toBoxedClass(KClass<T> kClass)
    {
        Intrinsics.checkNotNullParameter(kClass, "<this>");
        // The cast requires kClass to be a ClassReference. Non-primitive classes return unchanged,
        // and primitives map to their wrappers, so int becomes Integer.
        Class type = ((ClassReference) kClass).getJClass();
        if(!type.isPrimitive())
        {
            return type;
        }
        switch(type.getName())
        {
        case "double":
            type = Double.class;
            break;
        case "int":
            type = Integer.class;
            break;
        case "byte":
            type = Byte.class;
            break;
        case "char":
            type = Character.class;
            break;
        case "long":
            type = Long.class;
            break;
        case "void":
            type = Void.class;
            break;
        case "boolean":
            type = Boolean.class;
            break;
        case "float":
            type = Float.class;
            break;
        case "short":
            type = Short.class;
            break;
        default:
            break;
        }
        return type;
    }

    // Splits four 64-bit words into 60-bit chunks.
    public static void splitElement(long a[], long parts[])
    {
        // Chunks start at bits 0, 60, 120 and 180, and the first three are masked to 60 bits.
        long a0 = a[0];
        long a1 = a[1];
        long a2 = a[2];
        long a3 = a[3];
        parts[0] = a0 & 0xfffffffffffffffL;
        parts[1] = ((a0 >>> 60) ^ (a1 << 4)) & 0xfffffffffffffffL;
        parts[2] = ((a1 >>> 56) ^ (a2 << 8)) & 0xfffffffffffffffL;
        // Left unmasked: when a[3] fits in 47 bits, as reduce leaves it, this chunk spans 12 + 47
        // = 59 bits.
        parts[3] = (a2 >>> 52) ^ (a3 << 12);
    }

    public static void multiplyChunk(long xChunk, long ySpread, long zs[], int zsOff)
    {
        long u[] = new long[8];
        // u[k] is the carry-less product of ySpread and k for k from 0 to 7, built from shifts and
        // XORs; for example, u[3] = (y << 1) ^ y.
        u[1] = ySpread;
        u[2] = u[1] << 1;
        u[3] = u[2] ^ ySpread;
        u[4] = u[2] << 1;
        u[5] = u[4] ^ ySpread;
        u[6] = u[3] << 1;
        u[7] = u[6] ^ ySpread;
        // xChunk is consumed six bits at a time as two 3-bit table lookups; the lowest six bits
        // are handled before the loop.
        int v0 = (int)xChunk;
        long z = u[v0 & 7];
        z ^= u[v0 >>> 3 & 7] << 3;
        long zz = 0L;
        int j = 54;
        // j runs 54, 48, and so on down to 6. Bits pushed past the top of z by w << j are caught
        // in zz by w >>> -j, because Java masks a long's shift count to six bits: at j = 54 this
        // is w >>> 10.
        do
        {
            v0 = (int)(xChunk >>> j);
            long w = u[v0 & 7] ^ u[v0 >>> 3 & 7] << 3;
            z ^= w << j;
            zz ^= w >>> -j;
        } while((j -= 6) > 0);
        zs[zsOff] ^= 0xfffffffffffffffL & z;
        // The second word gets the top 4 bits of z plus zz shifted up 4. The last term ANDs xChunk
        // with a fixed mask only when bit 59 of ySpread is set, since ySpread << 4 >> 63 is then
        // all ones and otherwise zero.
        zs[zsOff + 1] ^= (z >>> 60) ^ ((zz ^ ((xChunk & 0x820820820820820L & ySpread << 4 >> 63) >>> 5)) << 4);
    }

    // Squares by spreading the bits of each word into two words.
    public static void squareExpand(long x[], long xx[])
    {
        long x0 = x[0];
        // Cross terms of a square cancel in pairs under XOR, so no multiplication is needed and
        // words 0 to 2 each fill two words of xx.
        org.bouncycastle.math.raw.Interleave.expand64To128(x0, xx, 0);
        long x1 = x[1];
        org.bouncycastle.math.raw.Interleave.expand64To128(x1, xx, 2);
        long x2 = x[2];
        org.bouncycastle.math.raw.Interleave.expand64To128(x2, xx, 4);
        long x3 = x[3];
        xx[6] = org.bouncycastle.math.raw.Interleave.expand32to64((int)x3);
        // Only 16 bits are expanded from the top half, which covers bits 32 to 46 of a 47-bit top
        // word. The mask stops the int's sign from spreading into the long.
        xx[7] = org.bouncycastle.math.raw.Interleave.expand16to32((int)(x3 >>> 32)) & 0xffffffffL;
    }

    public static final boolean isBlankChar(char receiver)
    {
        // Also accepts Unicode space separators that isWhitespace excludes, such as the no-break
        // space U+00A0.
        return Character.isWhitespace(receiver) || Character.isSpaceChar(receiver);
    }

    public static void multiplyReduced(long a[], long b[], long r[])
    {
        // The eight-word product lives in a temporary array, and only the reduced four words reach
        // r.
        long aa[] = new long[8];
        multiply(a, b, aa);
        reduce(aa, r);
    }

    public static void multiplyAddTo(long a[], long b[], long r[])
    {
        // r must have eight words and receives the unreduced product by XOR. Because reduction is
        // linear, several products can be summed this way and reduced once.
        long aa[] = new long[8];
        multiply(a, b, aa);
        xorInto(r, aa, r);
    }

    // Reduces an eight-word product back to four words.
    public static void reduce(long xx[], long z[])
    {
        // All eight words are read into locals before z is written, so z may be the same array as
        // xx.
        long x0 = xx[0];
        long x1 = xx[1];
        long x2 = xx[2];
        long x3 = xx[3];
        long x4 = xx[4];
        long x5 = xx[5];
        long x6 = xx[6];
        long x7 = xx[7];
        // Folds x7 down through x4 into the lower words, starting from the top; each result feeds
        // the next fold.
        long t = x6 ^ (x7 >>> 17);
        long u = x5 ^ (x7 << 47) ^ (t >>> 17);
        long v = x4 ^ (x7 >>> 47) ^ (t << 47) ^ (u >>> 17);
        long w = x3 ^ (x7 << 17) ^ (t >>> 47) ^ (u << 47) ^ (v >>> 17);
        // wu holds the bits of w above its low 47. They fold back into z[0] and, 30 bits higher,
        // into z[2], while z[3] keeps only the low 47 bits.
        long wu = w >>> 47;
        z[0] = x0 ^ (v << 17) ^ wu;
        z[1] = x1 ^ (u << 17) ^ (v >>> 47);
        z[2] = (x2 ^ (t << 17) ^ (u >>> 47) ^ (v << 47)) ^ (wu << 30);
        z[3] = w & 0x7fffffffffffL;
    }

    public static final <T> Set<T> singletonSet(T element)
    {
        // The singleton is immutable, so callers cannot add to it.
        Set set = Collections.singleton(element);
        Intrinsics.checkNotNullExpressionValue(set, "singleton(element)");
        return set;
    }

    public static void square(long a[], long r[])
    {
        long aa[] = new long[8];
        squareExpand(a, aa);
        reduce(aa, r);
    }

    public static void squareRepeated(long a[], int count, long r[])
    {
        long aa[] = new long[8];
        squareExpand(a, aa);
        reduce(aa, r);
        // Squares count times; a count of 0 or less still squares once. Example: a count of 3
        // squares once before the loop and twice inside it, then stops when --count reaches 0.
        if(--count > 0)
        {
            do
            {
                squareExpand(r, aa);
                reduce(aa, r);
            } while(--count > 0);
        }
    }

    // Throws the given throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable exception) throws T
    {
        // T is erased, so the cast is unchecked and the exception is thrown unchanged. The
        // declared RuntimeException return lets callers write throw rethrow(e).
        throw (T) exception;
    }
}
