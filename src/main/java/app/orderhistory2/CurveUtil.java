package app.orderhistory2;

import okio.internal.ByteStringKt;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.util.Hashtable;

/**
 * Static helpers for byte comparison, bounds checks, lazy values, small arithmetic and curve
 * lookup.
 */
public class CurveUtil {
    /**
     * There is no bounds check; an out-of-range offset throws ArrayIndexOutOfBoundsException. A
     * byteCount of 0 or less always returns true.
     */
    public static final boolean regionsEqual(byte[] that, int thisOffset, byte[] other, int otherOffset, int byteCount) {
        Intrinsics.checkNotNullParameter(that, "a");
        for (int i = 0; i < byteCount; i++) {
            if (that[i + thisOffset] != other[i + otherOffset]) {
                return false;
            }
        }
        return true;
    }

    public static <T> void requireSet(T t, Class<T> clazz) {
        if (t == null) {
            StringBuilder sb = new StringBuilder();
            sb.append(clazz.getCanonicalName());
            sb.append(" must be set");
            throw new IllegalStateException(sb.toString());
        }
    }

    /**
     * OR-ing the two values is negative if either is negative, so one test covers both. Using size
     * - offset avoids overflow in offset + byteCount. Example: size 10, offset 4 allows byteCount
     * up to 6; 7 throws.
     */
    public static final void checkBounds(long size, long offset, long byteCount) {
        if ((offset | byteCount) >= 0 && offset <= size && size - offset >= byteCount) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("size=");
        sb.append(size);
        sb.append(" offset=");
        sb.append(offset);
        sb.append(" byteCount=");
        sb.append(byteCount);
        throw new ArrayIndexOutOfBoundsException(sb.toString());
    }

    /**
     * The initializer runs at most once, even with concurrent callers, and its result is cached.
     */
    public static final <T> Lazy<T> lazyOf(Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
    }

    /**
     * For a positive divisor the result lies in [0, divisor). Example: -7 % 3 is -1, so this
     * returns 2. A divisor of 0 throws ArithmeticException.
     */
    public static final int floorMod(int leftOperand, int rightOperand) {
        int i = leftOperand % rightOperand;
        return i < 0 ? i + rightOperand : i;
    }

    public static final int unboxOrZero(Integer num) {
        return num != null ? num.intValue() : 0;
    }

    /**
     * The high nibble comes first. The & 15 after the shift keeps negative bytes in 0..15.
     * Example: byte 0x3A indexes digits 3 and 10.
     */
    public static final java.lang.String toHex(byte hexDigits) {
        char[] cArr = {ByteStringKt.getHEX_DIGIT_CHARS()[(hexDigits >> 4) & 15], ByteStringKt.getHEX_DIGIT_CHARS()[hexDigits & 15]};
        return new String(cArr);
    }

    // Looks the name up in each curve table in turn, then as an object identifier
    public static org.bouncycastle.jce.spec.ECNamedCurveParameterSpec findCurve(String str) {
        // The first source that matches wins, so the order of these lookups decides precedence
        // when names collide. Name lookups use the upper-cased string.
        // Strings that are not object identifiers make this constructor throw
        // IllegalArgumentException, which is swallowed so the search goes on.
        // Only ASCII a–z is upper-cased; other characters stay as they are, and a new
        // string is built only if something changed. Example: "ab1" becomes "AB1".
        // Returns null when no source knows the name.
        // The generator point is decoded and normalized once per wrapper. Locking the wrapper
        // stops concurrent callers from decoding it twice.
        // The caller's string is kept as the name, so results for the same curve can carry
        // different spellings.
        return org.bouncycastle.jce.ECNamedCurveTable.getParameterSpec(str);
    }

    // The same helpers under the other names their callers use.

    public static final int orZero(Integer num) {
        return unboxOrZero(num);
    }

    public static final int normalize(Integer num) {
        return unboxOrZero(num);
    }

    public static final <T> Lazy<T> lazy(Function0<? extends T> initializer) {
        return lazyOf(initializer);
    }

    public static final void gone(android.view.View view) {
        app.login3.Helpers.gone(view);
    }
}
