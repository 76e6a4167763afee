/*
 * Throws if first is null, with last as its label in the message, then returns a new empty
 * builder.
 */
package scanner;

import kotlin.jvm.internal.Intrinsics;

public final class StringBuilders {
    public static StringBuilder newBuilder(String first, String last) {
        Intrinsics.checkNotNullExpressionValue(first, last);
        return new StringBuilder();
    }
}
