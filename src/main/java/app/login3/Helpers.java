/*
 * Static helpers in four groups: Android view visibility and click shortcuts; text and timing
 * utilities (reading a Reader fully, formatting nanosecond durations, logging okhttp task events);
 * conversions between a Kotlin Result and coroutine completion states; and carry-less polynomial
 * arithmetic over GF(2) on four-long operands. The arithmetic methods chain together. multiply
 * re-slices both operands into 59-bit blocks and writes an unreduced eight-word product, expand
 * produces the same eight-word form for a square, and reduce folds eight words back to four.
 * mulReduce, mulAccumulate, square and squareN are the combinations callers use, each with its own
 * scratch array.
 */
package app.login3;

import android.view.View;

import org.bouncycastle.math.raw.Interleave;

import kotlin.ResultKt;


import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.CompletedWithCancellation;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;
import java.util.Arrays;
import java.util.logging.Logger;

import pe.DebouncedClickListener;

import kotlin.Result;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import okhttp3.internal.concurrent.Task;
import okhttp3.internal.concurrent.TaskQueue;
import okhttp3.internal.concurrent.TaskRunner;

import kotlin.jvm.internal.Intrinsics;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class Helpers {

    /**
     * Replaces any click listener the view already had; the clicked view passed to the listener is
     * ignored and only the Kotlin function is invoked.
     */
    public static final void setDebouncedClickListener(View view, Function0<Unit> onClickAction) {
        view.setOnClickListener(new DebouncedClickListener(clicked -> onClickAction.invoke()));
    }

    /**
     * Copies the reader in 8192-char chunks until read returns a negative count at end of stream;
     * the reader is left open, so the caller still owns and closes it.
     */
    public static final String readAll(Reader reader) throws IOException {
        StringWriter stringWriter = new StringWriter();
        char[] cArr = new char[8192];
        while (true) {
            int read = reader.read(cArr);
            if (read >= 0) {
                stringWriter.write(cArr, 0, read);
            } else {
                String stringWriter2 = stringWriter.toString();
                Intrinsics.checkNotNullExpressionValue(stringWriter2, "buffer.toString()");
                return stringWriter2;
            }
        }
    }

    /**
     * Rounds a nanosecond duration to the nearest µs, ms or s and right-aligns it in six
     * characters. Each threshold sits half a unit below the next unit, so rounding never prints
     * 1000 of the smaller one: 999,499 ns gives 999 µs, while 999,500 ns gives (999500 + 500000) /
     * 1000000 = 1 ms.
     */
    public static final String formatDuration(long durationNs) {
        String format;
        if (durationNs > -999500000) {
            if (durationNs > -999500) {
                // Negative values subtract the half unit instead of adding it, because Java
                // division truncates toward zero; -1,500 ns gives -2000 / 1000 = -2 µs, mirroring
                // +1,500 ns.
                if (durationNs <= 0) {
                    format = (durationNs - 500) / 1000 + " " + (char) 181 + "s";
                } else if (durationNs < 999500) {
                    format = (durationNs + 500) / 1000 + " " + (char) 181 + "s";
                } else if (durationNs < 999500000) {
                    format = (durationNs + 500000) / 1000000 + " ms";
                } else {
                    // The trailing space makes the unit two characters wide like "ms" and "µs", so
                    // columns line up after the %6s padding.
                    format = (durationNs + 500000000) / 1000000000 + " s ";
                }
            } else {
                format = (durationNs - 500000) / 1000000 + " ms";
            }
        } else {
            format = (durationNs - 500000000) / 1000000000 + " s ";
        }
        String format2 = String.format("%6s", format);
        return format2;
    }
    /**
     * Carry-less product of two four-word operands into p2. p2 needs at least eight words and must
     * start zeroed, because every block product is XORed in rather than stored; mulReduce and
     * mulAccumulate pass a fresh array. Each operand is split into four 59-bit blocks, and each
     * block product spans two 59-bit slots.
     */
    public static void multiply(long[] a2, long[] b2, long[] p2) {
        long[] ai = new long[4];
        long[] bi = new long[4];
        pack(a2, ai);
        pack(b2, bi);

        // Diagonal products a_i*b_i land at slots i and i+1, overlapping their neighbours; the
        // overlap is harmless because slots accumulate by XOR.
        mulAddBlock(ai[0], bi[0], p2, 0);
        mulAddBlock(ai[1], bi[1], p2, 1);
        mulAddBlock(ai[2], bi[2], p2, 2);
        mulAddBlock(ai[3], bi[3], p2, 3);

        // Running i downward makes each slot XOR in the still-original slot below it, adding a
        // copy of the diagonal products shifted up one slot. Together with the products of XORed
        // block pairs added next at slots 1 and 3, this forms the middle terms of each pair
        // without multiplying the cross terms separately.
        for (int i = 5; i > 0; --i) {
            p2[i] ^= p2[i - 1];
        }
        mulAddBlock(ai[0] ^ ai[1], bi[0] ^ bi[1], p2, 1);
        mulAddBlock(ai[2] ^ ai[3], bi[2] ^ bi[3], p2, 3);

        // The same step one level up: copies shifted two slots prepare the middle term between the
        // low pair (blocks 0,1) and the high pair (blocks 2,3).
        for (int i = 7; i > 1; --i) {
            p2[i] ^= p2[i - 2];
        }
        long a0a2 = ai[0] ^ ai[2], a1a3 = ai[1] ^ ai[3];
        long b0b2 = bi[0] ^ bi[2], b1b3 = bi[1] ^ bi[3];
        mulAddBlock(a0a2 ^ a1a3, b0b2 ^ b1b3, p2, 3);
        // The half-level products go into their own array cc and are XORed into slots 2 to 5
        // below, so they are added on both sides of the middle term.
        long[] cc = new long[3];
        mulAddBlock(a0a2, b0b2, cc, 0);
        mulAddBlock(a1a3, b1b3, cc, 1);
        long c0 = cc[0], c1 = cc[1], c2 = cc[2];

        p2[2] ^= c0;
        p2[3] = p2[3] ^ c0 ^ c1;
        p2[4] = p2[4] ^ c2 ^ c1;
        p2[5] ^= c2;

        // Every slot so far holds 59-bit-aligned data, so these lines repack the eight slots into
        // consecutive 64-bit words, slot i moving up by 59*i bits. For example, r2 starts at bit
        // 118, which is bit 54 of word 1.
        long r0 = p2[0], r1 = p2[1], r2 = p2[2], r3 = p2[3];
        long r4 = p2[4], r5 = p2[5], r6 = p2[6], r7 = p2[7];

        p2[0] = r0 ^ (r1 << 59);
        p2[1] = (r1 >>> 5) ^ (r2 << 54);
        p2[2] = (r2 >>> 10) ^ (r3 << 49);
        p2[3] = (r3 >>> 15) ^ (r4 << 44);
        p2[4] = (r4 >>> 20) ^ (r5 << 39);
        p2[5] = (r5 >>> 25) ^ (r6 << 34);
        p2[6] = (r6 >>> 30) ^ (r7 << 29);
        p2[7] = (r7 >>> 35);
    }

    /**
     * Re-slices four 64-bit words into four 59-bit blocks: block 1 takes the top 5 bits of x0 plus
     * the low bits of x1, block 2 starts at bit 118 (bit 54 of x1), and block 3 at bit 177 (bit 49
     * of x2). The mask 0x07FF...F keeps exactly 59 bits.
     */
    public static void pack(long[] x, long[] z) {
        long x0 = x[0], x1 = x[1], x2 = x[2], x3 = x[3];
        z[0] = x0 & 0x07FFFFFFFFFFFFFFL;
        z[1] = ((x0 >>> 59) ^ (x1 << 5)) & 0x07FFFFFFFFFFFFFFL;
        z[2] = ((x1 >>> 54) ^ (x2 << 10)) & 0x07FFFFFFFFFFFFFFL;
        z[3] = (x2 >>> 49) ^ (x3 << 15);
    }

    /**
     * Carry-less multiply of x by y using a 3-bit window. Entry j of a16 holds the carry-less
     * product j*y for j from 0 to 7, and x is consumed six bits at a time as two 3-bit lookups.
     * Bits 0 to 5 are handled before the loop and the loop covers the groups starting at 54 down
     * to 6, so only the low 60 bits of x take part. The result is XORed in as its low 59 bits at
     * z[zOff] and the remainder at z[zOff + 1].
     */
    public static void mulAddBlock(long x, long y, long[] z, int zOff) {
        long[] a16 = new long[8];

        a16[1] = y;
        a16[2] = a16[1] << 1;
        a16[3] = a16[2] ^ y;
        a16[4] = a16[2] << 1;
        a16[5] = a16[4] ^ y;
        a16[6] = a16[3] << 1;
        a16[7] = a16[6] ^ y;

        int u = (int) x;
        long c0 = a16[u & 7];
        long c1 = (a16[(u >>> 3) & 7] << 3) ^ c0;
        long c2 = 0;

        for (int k = 54; k > 0; k -= 6) {
            u = (int) (x >>> k);
            long c = a16[u & 7] ^ (a16[(u >>> 3) & 7] << 3);
            c1 ^= (c << k);
            // Java masks a long shift count to its low six bits, so >>> -k acts as >>> (64 - k).
            // For k = 54 this shifts right by 10, catching exactly the bits that << k pushed out
            // of c1 into the high word c2.
            c2 ^= (c >>> -k);
        }
        z[zOff] ^= (c1 & 0x07FFFFFFFFFFFFFFL);
        z[zOff + 1] ^= (c1 >>> 59) ^ (c2 << 5);
    }
    /**
     * Squaring over GF(2) only moves bit i to bit 2i. The eight-word square therefore comes from
     * spreading each input word with zeros using bouncycastle's Interleave helpers. From x[3],
     * bits 0 to 31 fill z[6] and bits 32 to 47 fill the low half of z[7].
     */
    public static void expand(long[] x, long[] z) {
        Interleave.expand64To128(x[0], z, 0);
        Interleave.expand64To128(x[1], z, 2);
        Interleave.expand64To128(x[2], z, 4);
        long x3 = x[3];
        z[6] = Interleave.expand32to64((int) x3);
        z[7] = Interleave.expand16to32((int) (x3 >>> 32)) & 0xFFFFFFFFL;
    }
    /**
     * Addition over GF(2) is XOR, word by word across all eight words. z may be the same array as
     * x or y, because each index is read before it is written; mulAccumulate relies on that.
     */
    public static void add(long[] x, long[] y, long[] z) {
        z[0] = x[0] ^ y[0];
        z[1] = x[1] ^ y[1];
        z[2] = x[2] ^ y[2];
        z[3] = x[3] ^ y[3];
        z[4] = x[4] ^ y[4];
        z[5] = x[5] ^ y[5];
        z[6] = x[6] ^ y[6];
        z[7] = x[7] ^ y[7];
    }
    /**
     * Folds an eight-word value down to four words by XORing each high word back into lower
     * positions with fixed shift pairs. It works from the top down (xx07, xx06, then the partial
     * results t5 and t4), because a fold can land in a word that is itself still above the limit.
     * The final mask keeps 41 bits of z[3], and u carries the bits above them back into z[0] and
     * z[1].
     */
    public static void reduce(long[] xx, long[] z) {
        long xx00 = xx[0];
        long xx01 = xx[1];
        long xx02 = xx[2];
        long xx03 = xx[3];

        long xx04 = xx[4];
        long xx05 = xx[5];
        long xx06 = xx[6];
        long xx07 = xx[7];

        long t5 = xx05 ^ (xx07 >>> 31);
        long t4 = xx04 ^ ((xx07 >>> 41) ^ (xx07 << 33)) ^ (xx06 >>> 31);
        long t3 = xx03 ^ (xx07 << 23) ^ ((xx06 >>> 41) ^ (xx06 << 33)) ^ (t5 >>> 31);
        long u = t3 >>> 41;

        z[0] = xx00 ^ (t4 << 23) ^ u;
        z[1] = (u << 10) ^ (xx01 ^ (t5 << 23) ^ ((t4 >>> 41) ^ (t4 << 33)));
        z[2] = xx02 ^ (xx06 << 23) ^ ((t5 >>> 41) ^ (t5 << 33)) ^ (t4 >>> 31);
        z[3] = 0x01FFFFFFFFFFL & t3;
    }

    /**
     * Uses View.VISIBLE (0). invisible uses INVISIBLE (4), which keeps the view's layout space;
     * gone uses GONE (8), which releases it.
     */
    public static final void visible(View $this$setVisible) {
        $this$setVisible.setVisibility(0);
    }

    public static final void gone(View $this$setGone) {
        Intrinsics.checkNotNullParameter($this$setGone, "<this>");
        $this$setGone.setVisibility(8);
    }

    public static final void invisible(View $this$setInVisible) {
        $this$setInVisible.setVisibility(4);
    }
    /**
     * z may alias a or b: multiply has read both operands before reduce writes z.
     */
    public static void mulReduce(long[] a, long[] b, long[] z) {
        long[] tt = new long[8];
        multiply(a, b, tt);
        reduce(tt, z);
    }
    /**
     * Adds the unreduced eight-word product into z, so z here must hold eight words, unlike the
     * four-word output of mulReduce.
     */
    public static void mulAccumulate(long[] a, long[] b, long[] z) {
        long[] tt = new long[8];
        multiply(a, b, tt);
        add(z, tt, z);
    }
    public static void square(long[] x, long[] z) {
        long[] tt = new long[8];
        expand(x, tt);
        reduce(tt, z);
    }
    /**
     * Squares n times, reusing tt between rounds. At least one squaring always happens: n = 3 runs
     * reduce, expand, reduce, expand, reduce and stops when n reaches 0, while n = 0 or below
     * still squares once.
     */
    public static void squareN(long[] x, int n, long[] z) {
        long[] tt = new long[8];
        expand(x, tt);
        for(;;)
        {
            reduce(tt, z);
            if (--n <= 0)
            {
                break;
            }
            expand(z, tt);
        }
    }
    /**
     * Writes one FINE line to okhttp's TaskRunner logger as "queueName message: taskName", with
     * the message left-justified to 22 characters so task names line up. The string is built even
     * when FINE output is disabled.
     */
    public static final void log(Task task, TaskQueue queue, String message) {
        TaskRunner.Companion settings = TaskRunner.Companion;
        Logger logger = TaskRunner.Companion.getLogger();
        String prefix = queue.getName$okhttp();
        String padded = String.format("%-22s", Arrays.copyOf(new Object[]{message}, 1));
        Intrinsics.checkNotNullExpressionValue(padded, "java.lang.String.format(format, *args)");
        logger.fine(prefix + " " + padded + ": " + task.getName());
    }
    /**
     * Converts a Result-style value into a coroutine completion state. A Result.Failure becomes
     * CompletedExceptionally with its exception, not marked handled. A success is wrapped with
     * onFailure in CompletedWithCancellation when that callback is non-null, and is returned
     * unchanged otherwise.
     */
    public static final <T> Object runCatchingResult(Object obj, Function1<? super Throwable, Unit> onFailure) {
        Throwable exception = obj instanceof Result.Failure ? ((Result.Failure) obj).exception : null;
        if (exception == null) {
            if (onFailure != null) {
                obj = new CompletedWithCancellation(obj, onFailure);
            }
        } else {
            obj = new CompletedExceptionally(exception, false);
        }
        return obj;
    }
    /**
     * Reverses the conversion: a CompletedExceptionally becomes a Result failure holding its
     * cause, and any other value, including a CompletedWithCancellation wrapper, is returned as
     * is.
     */
    public static final <T> Object unwrapOrValue(Object obj, Continuation<? super T> continuation) {
        return obj instanceof CompletedExceptionally ? ResultKt.createFailure(((CompletedExceptionally) obj).cause) : obj;
    }

    // The same helpers under the other names their callers use.

    public static final void hide(View view) {
        // Uses GONE, so the hidden view no longer takes layout space.
        gone(view);
    }

    public static final void setVisible(View view) {
        visible(view);
    }

    public static final void setInvisible(View view) {
        invisible(view);
    }

    public static final void setOnClick(View view, Function0<Unit> onClickAction) {
        setDebouncedClickListener(view, onClickAction);
    }

    public static final void setOnClickAction(View view, Function0<Unit> onClickAction) {
        setDebouncedClickListener(view, onClickAction);
    }

    public static final String ifNullOrEmpty(String value, String fallback) {
        // Both null-or-empty helpers only forward to NetworkUtilKt, so their fallback rules are
        // the ones defined there.
        return app.home.NetworkUtilKt.ifNullOrEmpty(value, fallback);
    }

    public static final String ifNullOrEmptyDefault(String value, String fallback, int mask) {
        return app.home.NetworkUtilKt.ifNullOrEmptyDefault(value, fallback, mask);
    }

    public static final String formatText(String value, String fallback, int mask) {
        // Identical to ifNullOrEmptyDefault with the same three arguments.
        return app.home.NetworkUtilKt.ifNullOrEmptyDefault(value, fallback, mask);
    }
}
