/*
 * Generic single-method source of a value of type T.
 */
package app.measurement;

public abstract interface ValueSupplier<T> {
    public abstract T get();
}
