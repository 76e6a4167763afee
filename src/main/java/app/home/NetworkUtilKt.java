/*
 * Static helpers of several kinds: okio wrappers for sinks, sources and sockets; IPv6 parsing and
 * canonical host text; arithmetic on two-long binary field elements; string fallbacks and
 * formatting; map capacity sizing; rethrowing of fatal errors; and click-listener forwarding.
 * toCanonicalHost relies on parseIpv6Address for any host that contains a colon. In the field
 * helpers, multiplyField and squareField produce a four-long unreduced result, and reduceField
 * folds it back to two longs. multiplyReduce, squareReduce and squareRepeated chain those two
 * steps.
 */
package app.home;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.internal.DispatchedContinuation;
import okio.Buffer;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.RealBufferedSink;
import okio.RealBufferedSource;
import okio.Sink;
import okio.Source;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.IDN;
import java.net.InetAddress;
import java.net.Socket;
import java.util.Arrays;
import java.util.Collections;
import java.util.Locale;
import java.util.Map;
import java.util.logging.Logger;

public class NetworkUtilKt {
   /**
    * One-call wrapper around okio's RealBufferedSink; toBufferedSource, socketSink and
    * socketSource are wrappers of the same kind.
    */
   public static final BufferedSink toBufferedSink(Sink sink) {
      return new RealBufferedSink(sink);
   }

   public static final BufferedSource toBufferedSource(Source source) {
      return new RealBufferedSource(source);
   }

   /**
    * Parses input[pos, limit) as IPv6 text and returns null when it is malformed. b is the next
    * byte to write, compress is the byte index where the zeros of "::" go, and groupOffset marks
    * where the current group's digits begin.
    */
   public static final InetAddress parseIpv6Address(String input, int pos, int limit) {
      try {
         byte[] address = new byte[16];
         int compress = -1;
         int groupOffset = -1;
         int b = 0;
         while (pos < limit) {
            // A ninth group would overflow the 16 bytes, so the input is rejected.
            if (b == 16) {
               return null;
            }
            int afterColons = pos + 2;
            if (afterColons <= limit && kotlin.text.StringsKt.startsWith(input, "::", pos, false)) {
               if (compress != -1) {
                  return null;
               }
               // "::" is counted as one zero group before compress is recorded, so it always
               // stands for at least one group; for "1::2", b goes from 2 to 4 and compress is 4.
               b += 2;
               if (afterColons == limit) {
                  compress = b;
                  break;
               }
               compress = b;
               groupOffset = afterColons;
            } else {
               // After the first group, every group must follow a single ':'. A '.' starts an IPv4
               // tail, and any other character rejects the input.
               if (b != 0) {
                  if (!kotlin.text.StringsKt.startsWith(input, ":", pos, false)) {
                     if (kotlin.text.StringsKt.startsWith(input, ".", pos, false)) {
                        // The last group is an embedded IPv4 address.
                        int ipv4Start = b - 2;
                        int ipv4Pos = ipv4Start;
                        boolean ipv4Valid;
                        // The group just parsed as hex is read again from groupOffset as dotted
                        // decimal, and its octets overwrite the two bytes the hex pass stored.
                        // Exactly four octets must follow, or the input is rejected.
                        while (true) {
                           octet: {
                              if (groupOffset < limit) {
                                 if (ipv4Pos == 16) {
                                    ipv4Valid = false;
                                    break;
                                 }
                                 if (ipv4Pos != ipv4Start) {
                                    if (input.charAt(groupOffset) != '.') {
                                       ipv4Valid = false;
                                       break;
                                    }
                                    groupOffset++;
                                 }
                                 int octetValue = 0;
                                 int octetEnd;
                                 for (octetEnd = groupOffset; octetEnd < limit; octetEnd++) {
                                    char c = input.charAt(octetEnd);
                                    if (c < '0' || c > '9') {
                                       break;
                                    }
                                    // A leading zero ends the octet as invalid, so "01" fails
                                    // while "0" is accepted.
                                    if (octetValue == 0 && groupOffset != octetEnd) {
                                       break octet;
                                    }
                                    octetValue = octetValue * 10 + c - 48;
                                    if (octetValue > 255) {
                                       break octet;
                                    }
                                 }
                                 if (octetEnd - groupOffset != 0) {
                                    address[ipv4Pos] = (byte) octetValue;
                                    ipv4Pos++;
                                    groupOffset = octetEnd;
                                    continue;
                                 }
                              } else if (ipv4Pos == ipv4Start + 4) {
                                 ipv4Valid = true;
                                 break;
                              }
                           }
                           ipv4Valid = false;
                           break;
                        }
                        if (!ipv4Valid) {
                           return null;
                        }
                        b += 2;
                        break;
                     }
                     return null;
                  }
                  pos++;
               }
               groupOffset = pos;
            }
            pos = groupOffset;
            int value = 0;
            for (; pos < limit; pos++) {
               // parseHexDigit returns -1 for a non-hex character, which ends the group at that
               // point.
               int hexDigit = okhttp3.internal.Util.parseHexDigit(input.charAt(pos));
               if (hexDigit == -1) {
                  break;
               }
               value = (value << 4) + hexDigit;
            }
            int groupLength = pos - groupOffset;
            // A group must have one to four hex digits, so ":" followed straight by ":" or "12345"
            // returns null.
            if (groupLength == 0 || groupLength > 4) {
               return null;
            }
            address[b++] = (byte) (value >>> 8 & 0xff);
            address[b++] = (byte) (value & 0xff);
         }
         // Fewer than 16 bytes with no "::" is rejected. Otherwise the bytes after compress move
         // to the end and the gap is zero-filled; for "1::2" (b 6, compress 4), bytes 4 and 5 move
         // to 14 and 15, and bytes 4 to 13 become zero.
         if (b != 16) {
            if (compress == -1) {
               return null;
            }
            int compressedLength = b - compress;
            System.arraycopy(address, compress, address, 16 - compressedLength, compressedLength);
            Arrays.fill(address, compress, 16 - b + compress, (byte) 0);
         }
         // For 16 bytes that form an IPv4-mapped address, getByAddress returns an Inet4Address,
         // which is why toCanonicalHost also accepts a 4-byte result.
         return InetAddress.getByAddress(address);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * True only when the error has a cause and its own message contains "getsockname failed"; a
    * null message gives false.
    */
   public static final boolean isGetsocknameError(AssertionError error) {
      Throwable cause = error.getCause();
      boolean getsocknameFailed = false;
      if (cause != null) {
         String message = error.getMessage();
         if (message != null ? kotlin.text.StringsKt.contains(message, "getsockname failed", false) : false) {
            getsocknameFailed = true;
         }
      }
      return getsocknameFailed;
   }

   public static final Sink socketSink(Socket socket) throws IOException {
      return okio.Okio.sink(socket);
   }

   public static final Source socketSource(Socket socket) throws IOException {
      return okio.Okio.source(socket);
   }

   /**
    * A host containing ':' is treated as IPv6 and written in canonical form. Any other host is
    * converted to lowercase ASCII and checked for forbidden characters. Invalid input returns
    * null.
    */
   public static final String toCanonicalHost(String host) {
      int longestRunOffset = -1;
      if (kotlin.text.StringsKt.contains(host, ":", false)) {
         InetAddress inetAddress;
         if (kotlin.text.StringsKt.startsWith(host, "[", false) && kotlin.text.StringsKt.endsWith(host, "]", false)) {
            // Brackets are dropped by parsing only the range between them.
            inetAddress = parseIpv6Address(host, 1, host.length() - 1);
         } else {
            inetAddress = parseIpv6Address(host, 0, host.length());
         }
         if (inetAddress != null) {
            byte[] address = inetAddress.getAddress();
            if (address.length == 16) {
               // Find the longest run of zero groups, written as "::".
               int longestRunLength = 0;
               int runEnd;
               for (int runStart = 0; runStart < address.length; runStart = runEnd + 2) {
                  for (runEnd = runStart; runEnd < 16 && address[runEnd] == 0 && address[runEnd + 1] == 0; runEnd += 2) {
                  }
                  int runLength = runEnd - runStart;
                  // Lengths are in bytes, so 4 means at least two zero groups, and the strict >
                  // keeps the first of two equal runs. For 1:0:0:2:0:0:0:3, the run at byte 8
                  // (length 6) beats the run at byte 2, which gives "1:0:0:2::3".
                  if (runLength > longestRunLength && runLength >= 4) {
                     longestRunOffset = runStart;
                     longestRunLength = runLength;
                  }
               }

               Buffer result = new Buffer();
               int i = 0;
               while (i < address.length) {
                  // A run that reaches byte 16 needs a second colon, so an all-zero address prints
                  // as "::".
                  if (i == longestRunOffset) {
                     result.writeByte(58);
                     i += longestRunLength;
                     if (i == 16) {
                        result.writeByte(58);
                     }
                     continue;
                  }
                  if (i > 0) {
                     result.writeByte(58);
                  }
                  byte high = address[i];
                  byte[] emptyBytes = okhttp3.internal.Util.EMPTY_BYTE_ARRAY;
                  // okio writes lowercase hex with no leading zeros, so the group 0x00AB prints as
                  // "ab".
                  result.writeHexadecimalUnsignedLong((high & 0xff) << 8 | address[i + 1] & 0xff);
                  i += 2;
               }
               return result.readUtf8();
            }
            // An IPv4-mapped input came back as a 4-byte address and is returned in dotted form.
            if (address.length != 4) {
               throw new AssertionError("Invalid IPv6 address: '" + host + "'");
            }
            return inetAddress.getHostAddress();
         }
         return null;
      }
      try {
         // IDN.toASCII throws IllegalArgumentException for an invalid label; the catch below turns
         // that into a null result.
         String ascii = IDN.toASCII(host);
         Locale locale = Locale.US;
         String result = ascii.toLowerCase(locale);
         if (result.length() == 0) {
            return null;
         }
         boolean containsInvalid = false;
         int length = result.length();
         for (int i = 0; i < length; i++) {
            char c = result.charAt(i);
            // Control characters, non-ASCII characters and the URL delimiters in the string make
            // the host invalid.
            if (c <= 31 || c >= 127 || kotlin.text.StringsKt.indexOf(" #%/:?@[\\]", c, 0, false) != -1) {
               containsInvalid = true;
               break;
            }
         }
         if (containsInvalid) {
            return null;
         }
         return result;
      } catch (IllegalArgumentException e) {
      }
      return null;
   }

   /**
    * Each slot is read before it is written, so z may be the same array as x or y.
    */
   public static void xorElements(long[] x, long[] y, long[] z) {
      z[0] = x[0] ^ y[0];
      z[1] = x[1] ^ y[1];
      z[2] = x[2] ^ y[2];
      z[3] = x[3] ^ y[3];
   }

   public static final String simpleClassName(Object value) {
      return value.getClass().getSimpleName();
   }

   public static final String identityHashHex(Object value) {
      return Integer.toHexString(System.identityHashCode(value));
   }

   // Karatsuba-style carry-less multiplication of two field elements.
   public static void multiplyField(long[] x, long[] y, long[] zz) {
      // Each operand is split into two 57-bit halves (bits 0 to 56 and 57 to 113), so input bits
      // above 113 are dropped.
      long x0 = x[0];
      long x1 = (x[1] << 7 ^ x0 >>> 57) & 0x1ffffffffffffffL;
      long x0Masked = x0 & 0x1ffffffffffffffL;
      long y0 = y[0];
      long y1 = (y[1] << 7 ^ y0 >>> 57) & 0x1ffffffffffffffL;
      long y0Masked = 0x1ffffffffffffffL & y0;
      long[] products = new long[6];
      multiplyHalf(x0Masked, y0Masked, products, 0);
      multiplyHalf(x1, y1, products, 2);
      // Karatsuba step: the third product, of the XORed halves, gives the middle term with three
      // half multiplications instead of four.
      multiplyHalf(x0Masked ^ x1, y0Masked ^ y1, products, 4);
      long middle = products[1] ^ products[2];
      long z0 = products[0];
      long z3 = products[3];
      long z1 = products[4] ^ z0 ^ middle;
      long z2 = middle ^ (products[5] ^ z3);
      // The three products are recombined at 57-bit offsets into four 64-bit words, giving an
      // unreduced product that reduceField then folds.
      zz[0] = z0 ^ z1 << 57;
      zz[1] = z1 >>> 7 ^ z2 << 50;
      zz[2] = z2 >>> 14 ^ z3 << 43;
      zz[3] = z3 >>> 21;
   }

   /**
    * Carry-less product of two 57-bit values, stored as the low 57 bits in z[zOff] and the rest in
    * z[zOff + 1]. table[i] holds the carry-less product of i and y for every 3-bit value i.
    */
   public static void multiplyHalf(long x, long y, long[] z, int zOff) {
      long[] table = new long[8];
      table[1] = y;
      table[2] = table[1] << 1;
      table[3] = table[2] ^ y;
      table[4] = table[2] << 1;
      table[5] = table[4] ^ y;
      table[6] = table[3] << 1;
      table[7] = table[6] ^ y;
      // The low 3 bits of x are handled first; the rest is taken in 9-bit chunks at shifts 48, 39,
      // 30, 21, 12 and 3.
      long low = table[(int) x & 7];
      long high = 0L;
      int shift = 48;
      do {
         int bits = (int) (x >>> shift);
         long product = table[bits & 7] ^ table[bits >>> 3 & 7] << 3 ^ table[bits >>> 6 & 7] << 6;
         low ^= product << shift;
         // Java masks the shift distance to 6 bits, so >>> -shift means >>> (64 - shift) and moves
         // the bits that overflow low into high.
         high ^= product >>> -shift;
         shift -= 9;
      } while (shift > 0);
      z[zOff] = 0x1ffffffffffffffL & low;
      // A chunk's top bit times y's bit 56 lands on bit 64 of product and is lost. The mask picks
      // x bits 11, 20, 29, 38, 47 and 56, adds those bits back into high when bit 56 of y is set,
      // then re-splits the result at 57 bits.
      z[zOff + 1] = ((x & 0x100804020100800L & y << 7 >> 63) >>> 8 ^ high) << 7 ^ low >>> 57;
   }

   /**
    * Carry-less squaring moves bit i to bit 2i, which expand64To128 does for each word, giving
    * four unreduced longs.
    */
   public static void squareField(long[] x, long[] zz) {
      org.bouncycastle.math.raw.Interleave.expand64To128(x[0], zz, 0);
      org.bouncycastle.math.raw.Interleave.expand64To128(x[1], zz, 2);
   }

   /**
    * Returns a HashMap capacity that holds expectedSize entries without resizing; a negative size
    * is returned unchanged.
    */
   public static final int growCapacity(int expectedSize) {
      if (expectedSize >= 0) {
         if (expectedSize < 3) {
            expectedSize++;
         } else if (expectedSize < 1073741824) {
            // For 12, the result is 12 / 0.75 + 1 = 17.
            expectedSize = (int) (expectedSize / 0.75F + 1.0F);
         } else {
            expectedSize = Integer.MAX_VALUE;
         }
      }
      return expectedSize;
   }

   public static void multiplyReduce(long[] x, long[] y, long[] z) {
      long[] product = new long[4];
      multiplyField(x, y, product);
      reduceField(product, z);
   }

   /**
    * zz must hold four longs: the unreduced product is XORed into zz[0] to zz[3], and no reduction
    * is done here.
    */
   public static void multiplyAddReduce(long[] x, long[] y, long[] zz) {
      long[] product = new long[4];
      multiplyField(x, y, product);
      xorElements(zz, product, zz);
   }

   /**
    * Whitespace-only text counts as empty, so ("  ", "x") gives "x". A null fallback gives "", so
    * the result is never null.
    */
   public static final String ifNullOrEmpty(String value, String fallback) {
      if (value == null || kotlin.text.StringsKt.isBlank(value)) {
         if (fallback == null) {
            value = "";
         } else {
            value = fallback;
         }
      }
      return value;
   }

   public static String ifNullOrEmptyDefault(String value, String fallback, int mask) {
      // When mask bit 0 is set, the fallback is replaced by "".
      return ifNullOrEmpty(value, (mask & 1) != 0 ? "" : fallback);
   }

   /**
    * Folds the four-long product into two longs: the bits above 113 are shifted down and XORed
    * back at offsets of 15 and 24, then at 40 and 49.
    */
   public static void reduceField(long[] xx, long[] z) {
      long x0 = xx[0];
      long x1 = xx[1];
      long x2 = xx[2];
      long x3 = xx[3];
      long folded2 = x2 ^ (x3 >>> 40 ^ x3 >>> 49);
      long folded1 = x1 ^ (x3 << 15 ^ x3 << 24) ^ (folded2 >>> 40 ^ folded2 >>> 49);
      long carry = folded1 >>> 49;
      z[0] = x0 ^ (folded2 << 15 ^ folded2 << 24) ^ carry ^ carry << 9;
      // z[1] keeps 49 bits; the carry above them was already folded into z[0] at shifts 0 and 9.
      z[1] = 0x1ffffffffffffL & folded1;
   }

   /**
    * Null passes through as null, so removeDashes(null) does not throw.
    */
   public static final String removeDashes(String value) {
      return value == null ? null : kotlin.text.StringsKt.replace(value, "-", "", false);
   }

   public static void squareReduce(long[] x, long[] z) {
      long[] square = new long[4];
      squareField(x, square);
      reduceField(square, z);
   }

   /**
    * Squares at least once even when times is 0 or negative; times 3 runs square and reduce three
    * times, with z holding each result.
    */
   public static void squareRepeated(long[] x, int times, long[] z) {
      long[] square = new long[4];
      squareField(x, square);
      while (true) {
         reduceField(square, z);
         if (--times <= 0) {
            return;
         }
         squareField(z, square);
      }
   }

   /**
    * Rethrows only errors the program cannot go on from; any other throwable returns normally, so
    * the caller can handle it.
    */
   public static void rethrowIfFatal(Throwable throwable) {
      if (throwable instanceof VirtualMachineError) {
         throw (VirtualMachineError) throwable;
      }
      if (throwable instanceof ThreadDeath) {
         throw (ThreadDeath) throwable;
      }
      if (throwable instanceof LinkageError) {
         throw (LinkageError) throwable;
      }
   }

   /**
    * A DispatchedContinuation supplies its own text. Any other continuation gives its toString
    * plus "@" and its identity hash in hex, and if toString throws, the class name is used in
    * place of toString.
    */
   public static final String toLogString(Continuation<?> continuation) {
      String result;
      if (continuation instanceof DispatchedContinuation) {
         result = continuation.toString();
      } else {
         Object outcome;
         try {
            outcome = continuation + "@" + identityHashHex(continuation);
         } catch (Throwable e) {
            outcome = kotlin.ResultKt.createFailure(e);
         }
         result = (String) (outcome instanceof kotlin.Result.Failure
               ? continuation.getClass().getName() + "@" + identityHashHex(continuation)
               : outcome);
      }
      return result;
   }

   /**
    * Null or blank gives "-". Otherwise the dashes are removed and a '-' is inserted after the 3rd
    * and after the 6th character.
    */
   public static final String formatDashedCode(String code) {
      boolean blank = code == null || kotlin.text.StringsKt.isBlank(code);
      String formatted = "-";
      if (!blank) {
         try {
            String digits = removeDashes(code);
            String source = digits == null ? "" : digits;
            // "1234567890" becomes "123-456-7890". With 5 characters, the second insert is past
            // the end and throws, so the result stays "-".
            formatted = new StringBuilder(source).insert(3, "-").insert(7, "-").toString();
         } catch (Exception e) {
         }
      }
      return formatted;
   }

   /**
    * Takes the first entry in the map's iteration order into an immutable single-entry map; an
    * empty map makes next() throw NoSuchElementException.
    */
   public static final <K, V> Map<K, V> firstEntryMap(Map<? extends K, ? extends V> map) {
      Map.Entry<? extends K, ? extends V> entry = map.entrySet().iterator().next();
      Map<K, V> singleton = Collections.singletonMap(entry.getKey(), entry.getValue());
      return singleton;
   }

   // Rethrows any throwable without declaring checked exceptions.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast is unchecked, so checked exceptions get through without a throws clause. Callers
      // write "throw sneakyThrow(t)" only so the compiler sees the branch end.
      throw (T) thrown;
   }

   // The same helpers under the other names their callers use.

   public static final String orDefault(String value, String fallback) {
      // These overloads only delegate; a change in behaviour belongs in ifNullOrEmpty or
      // ifNullOrEmptyDefault.
      return ifNullOrEmpty(value, fallback);
   }

   public static final String orDefault(String value, String fallback, int mask) {
      return ifNullOrEmptyDefault(value, fallback, mask);
   }

   public static final String ifNullOrEmptyStringDefault(String value, String fallback, int mask) {
      return ifNullOrEmptyDefault(value, fallback, mask);
   }

   public static final String notBeNull(String value, String fallback, int mask) {
      return ifNullOrEmptyDefault(value, fallback, mask);
   }

   public static final void setDebouncedClickListener(android.view.View view, kotlin.jvm.functions.Function0<kotlin.Unit> onClick) {
      // Both click helpers forward to the same Helpers method, so they behave the same way.
      app.login3.Helpers.setDebouncedClickListener(view, onClick);
   }

   public static final void setOnSafeClick(android.view.View view, kotlin.jvm.functions.Function0<kotlin.Unit> onClick) {
      app.login3.Helpers.setDebouncedClickListener(view, onClick);
   }
}
