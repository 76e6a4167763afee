/*
 * Static helpers: an int clamp with a fixed upper bound, and a memoize that wraps a supplier at
 * most once.
 */
package app.measurement;

import java.io.Serializable;

public final class Suppliers {
    public static int clamp(int value, int min) {
        // A min above the fixed upper bound 1073741823 would leave no valid range, so it throws
        // instead.
        if (min > 1073741823) {
            throw new IllegalArgumentException(com.google.android.gms.internal.measurement.q0_2.b("min (%s) must be less than or equal to max (%s)",
                    Integer.valueOf(min), Integer.valueOf(1073741823)));
        }

        // E.g. clamp(5, 10) gives 10, and clamp(2000000000, 0) gives 1073741823.
        return Math.min(Math.max(value, min), 1073741823);
    }

    public static <T> ValueSupplier<T> memoize(ValueSupplier<T> supplier) {
        // Suppliers already of either wrapper type are returned as is, so repeated calls do not
        // stack wrappers.
        if (supplier instanceof com.google.android.gms.internal.measurement.t0_2
                || supplier instanceof com.google.android.gms.internal.measurement.r0_2) {
            return supplier;
        }
        else {
            // Serializable suppliers get the r0_2 wrapper and all others the t0_2 wrapper.
            if (supplier instanceof Serializable) {
                return new com.google.android.gms.internal.measurement.r0_2<>(supplier);
            }
            return new com.google.android.gms.internal.measurement.t0_2<>(supplier);
        }
    }
}
