/*
 * Declares two yes/no queries: whether something is available and whether it is supported.
 */
package app.measurement;

public abstract interface Checkable {
    public abstract boolean isAvailable();

    public abstract boolean isSupported();
}
