/*
 * Random-access List that can report its mutability, be switched to immutable, and yield a mutable
 * copy with a chosen capacity.
 */
package app.measurement;

import java.util.List;
import java.util.RandomAccess;

public abstract interface MutableList<E>
extends List<E>,
RandomAccess {
    public abstract boolean isMutable();

    public abstract void makeImmutable();

    public abstract MutableList<E> mutableCopyWithCapacity(int capacity);
}
