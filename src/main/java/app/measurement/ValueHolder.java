/*
 * Gives access to a Config and reports whether the holder is ready.
 */
package app.measurement;

public abstract interface ValueHolder {
    public abstract Config getConfig();

    public abstract boolean isReady();
}
