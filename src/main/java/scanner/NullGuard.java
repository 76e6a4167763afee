/*
 * Throws ClassCastException for any non-null value and simply returns for null.
 */
package scanner;

public final class NullGuard {
    public static void requireNull(Object value) {
        if (value != null) {
            throw new ClassCastException();
        }
    }
}
