/*
 * A Config that is also Cloneable and hands back a Copyable from copy().
 */
package app.measurement;

public abstract interface Copyable
extends Config,
Cloneable {
    public abstract Copyable copy();
}
