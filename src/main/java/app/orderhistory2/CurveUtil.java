package app.orderhistory2;

import curve.CurveInfo;
import curve.CurveRegistry;
import curve.CurveWrapper;
import curve.NamedCurveEntry;
import curveindex.CurveIndex;
import curvelist.CurveList;
import curvemap.CurveMap;
import curvename.CurveNames;
import curvespec.CurveSpecs;
import curvetable.CurveTables;
import login.CurveParams;
import login.ECPointHolder;
import app.register.EcUtil;
import hex.HexDigits;
import kotlin.Lazy;
import kotlin.SynchronizedLazyImpl;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import oid.ObjectIdentifier;
import spec.DomainParameters;
import text.StringUtil;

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
        return new SynchronizedLazyImpl<>(initializer, null, 2);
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
        char[] cArr = {HexDigits.digits[(hexDigits >> 4) & 15], HexDigits.digits[hexDigits & 15]};
        return new String(cArr);
    }

    // Looks the name up in each curve table in turn, then as an object identifier
    public static DomainParameters findCurve(String str) {
        // The first source that matches wins, so the order of these lookups decides precedence
        // when names collide. Name lookups use the upper-cased string.
        String upperCase = StringUtil.toUpperCase(str);
        NamedCurveEntry namedCurveEntry = (NamedCurveEntry) CurveTables.byName.get(upperCase);
        CurveInfo curveInfo = namedCurveEntry == null ? null : namedCurveEntry.getCurveInfo();
        if (curveInfo == null) {
            try {
                // Strings that are not object identifiers make this constructor throw
                // IllegalArgumentException, which is swallowed so the search goes on.
                ObjectIdentifier objectIdentifier = new ObjectIdentifier(str);
                NamedCurveEntry namedCurveEntry2 = (NamedCurveEntry) CurveTables.byOid.get(objectIdentifier);
                curveInfo = namedCurveEntry2 == null ? null : namedCurveEntry2.getCurveInfo();
            } catch (IllegalArgumentException unused) {
            }
            if (curveInfo == null) {
                String upperCase2 = StringUtil.toUpperCase(str);
                ObjectIdentifier objectIdentifier2 = (ObjectIdentifier) CurveRegistry.oidByName.get(upperCase2);
                NamedCurveEntry namedCurveEntry3 = objectIdentifier2 == null ? null : (NamedCurveEntry) CurveRegistry.entryByOid.get(objectIdentifier2);
                curveInfo = namedCurveEntry3 == null ? null : namedCurveEntry3.getCurveInfo();
                if (curveInfo == null) {
                    String upperCase3 = StringUtil.toUpperCase(str);
                    ObjectIdentifier objectIdentifier3 = (ObjectIdentifier) CurveSpecs.oidByName.get(upperCase3);
                    curveInfo = objectIdentifier3 == null ? null : CurveSpecs.buildCurveInfo(objectIdentifier3);
                }
                if (curveInfo == null) {
                    Hashtable hashtable = CurveNames.namesTable;
                    // Only ASCII a–z is upper-cased; other characters stay as they are, and a new
                    // string is built only if something changed. Example: "ab1" becomes "AB1".
                    char[] charArray = str.toCharArray();
                    boolean changed = false;
                    for (int i = 0; i != charArray.length; i++) {
                        char c = charArray[i];
                        if ('a' <= c && 'z' >= c) {
                            charArray[i] = (char) ((c - 'a') + 65);
                            changed = true;
                        }
                    }
                    ObjectIdentifier objectIdentifier4 = (ObjectIdentifier) hashtable.get(changed ? new String(charArray) : str);
                    curveInfo = objectIdentifier4 != null ? CurveSpecs.buildCurveInfo(objectIdentifier4) : null;
                }
                if (curveInfo == null) {
                    String upperCase4 = StringUtil.toUpperCase(str);
                    ObjectIdentifier objectIdentifier5 = (ObjectIdentifier) CurveList.oidByName.get(upperCase4);
                    NamedCurveEntry namedCurveEntry5 = objectIdentifier5 == null ? null : (NamedCurveEntry) CurveList.entryByOid.get(objectIdentifier5);
                    curveInfo = namedCurveEntry5 == null ? null : namedCurveEntry5.getCurveInfo();
                }
                if (curveInfo == null) {
                    String upperCase5 = StringUtil.toUpperCase(str);
                    ObjectIdentifier objectIdentifier6 = (ObjectIdentifier) CurveMap.oidByName.get(upperCase5);
                    NamedCurveEntry namedCurveEntry6 = objectIdentifier6 == null ? null : (NamedCurveEntry) CurveMap.entryByOid.get(objectIdentifier6);
                    curveInfo = namedCurveEntry6 == null ? null : namedCurveEntry6.getCurveInfo();
                }
                if (curveInfo == null) {
                    String upperCase6 = StringUtil.toUpperCase(str);
                    ObjectIdentifier objectIdentifier7 = (ObjectIdentifier) CurveIndex.oidByName.get(upperCase6);
                    NamedCurveEntry namedCurveEntry7 = objectIdentifier7 == null ? null : (NamedCurveEntry) CurveIndex.entryByOid.get(objectIdentifier7);
                    curveInfo = namedCurveEntry7 == null ? null : namedCurveEntry7.getCurveInfo();
                }
                if (curveInfo == null) {
                    try {
                        curveInfo = EcUtil.findByOid(new ObjectIdentifier(str));
                    } catch (IllegalArgumentException unused2) {
                    }
                }
            }
        }
        // Returns null when no source knows the name.
        if (curveInfo == null) {
            return null;
        }
        CurveParams curveParams = curveInfo.params;
        CurveWrapper curveWrapper = curveInfo.wrapper;
        ECPointHolder normalize;
        // The generator point is decoded and normalized once per wrapper. Locking the wrapper
        // stops concurrent callers from decoding it twice.
        synchronized (curveWrapper) {
            if (curveWrapper.point == null) {
                curveWrapper.point = curveWrapper.curve.decodePoint(curveWrapper.generator.bytes).normalize();
            }
            normalize = curveWrapper.point;
        }
        // The caller's string is kept as the name, so results for the same curve can carry
        // different spellings.
        return new DomainParameters(str, curveParams, normalize, curveInfo.order, curveInfo.cofactor, curveInfo.seed);
    }
}
