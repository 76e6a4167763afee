/*
 * Growable list of booleans backed by a primitive array, where size counts live elements and
 * values.length is the spare-inclusive capacity. Every mutator first calls ensureMutable, then
 * edits the array in place or swaps in a larger copy. Index checks go through checkIndex, which
 * builds its message with outOfBoundsMessage. addAll and equals take a direct array path when the
 * other side is also a BooleanArrayList, and otherwise defer to the inherited versions.
 */
package app.measurement;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

public final class BooleanArrayList
extends AbstractProtoList<Boolean>
implements GrowableList<Boolean>,
RandomAccess {
    /**
     * Backing store; only indices below size hold elements, and the slots after them are spare
     * capacity.
     */
    public boolean[] values;
    /**
     * Number of live elements; the mutators keep it at or below values.length.
     */
    public int size;

    static {
        new BooleanArrayList(new boolean[0], 0).mutable = false;
    }

    public BooleanArrayList() {
        // Starts empty with room for ten elements before the first growth.
        this(new boolean[10], 0);
    }

    /**
     * Adopts the given array directly rather than copying it, so later writes to that array show
     * up in this list; size says how many leading entries count.
     */
    public BooleanArrayList(boolean[] values, int size) {
        this.values = values;
        this.size = size;
    }

    @Override
    public final MutableList mutableCopyWithCapacity(int capacity) {
        // A capacity below size would cut off live elements, so it is rejected; Arrays.copyOf pads
        // any extra slots with false.
        if (capacity < this.size) {
            throw new IllegalArgumentException();
        }
        return new BooleanArrayList(Arrays.copyOf(this.values, capacity), this.size);
    }

    @Override
    public final void add(int index, Object object) {
        boolean value = (Boolean)object;
        this.ensureMutable();
        // An index equal to size appends at the end; anything outside 0..size throws with the
        // Index/Size message.
        if (index >= 0 && index <= this.size) {
            // There is room, so the tail shifts right by one in place to open the slot at index.
            if (this.size < this.values.length) {
                System.arraycopy(this.values, index, this.values, index + 1, this.size - index);
            } else {
                // Full, so capacity grows to size*3/2+1 (size 10 gives 16, size 0 gives 1), and
                // the head and tail are copied around the gap in one pass.
                boolean[] newValues = new boolean[this.size * 3 / 2 + 1];
                System.arraycopy(this.values, 0, newValues, 0, index);
                System.arraycopy(this.values, index, newValues, index + 1, this.size - index);
                this.values = newValues;
            }
            this.values[index] = value;
            ++this.size;
            ++super.modCount;
            return;
        }
        throw new IndexOutOfBoundsException(this.outOfBoundsMessage(index));
    }

    @Override
    public final boolean add(Object object) {
        this.addBoolean((Boolean)object);
        return true;
    }

    @Override
    public final boolean addAll(Collection<? extends Boolean> collection) {
        this.ensureMutable();
        Charset charset = Internal.charset;
        if (collection == null) {
            throw new NullPointerException();
        }
        // Other collection types go through the inherited element-by-element add.
        if (!(collection instanceof BooleanArrayList)) {
            return super.addAll(collection);
        }
        BooleanArrayList booleanArrayList = (BooleanArrayList)collection;
        // An empty source leaves the list unchanged and reports false.
        if (booleanArrayList.size == 0) {
            return false;
        }
        // Written as a subtraction so the combined size cannot overflow int; a sum that would pass
        // Integer.MAX_VALUE is reported as OutOfMemoryError.
        if (Integer.MAX_VALUE - this.size >= booleanArrayList.size) {
            int newSize = this.size + booleanArrayList.size;
            if (newSize > this.values.length) {
                // Grows to exactly the combined size, with no extra headroom.
                this.values = Arrays.copyOf(this.values, newSize);
            }
            System.arraycopy(booleanArrayList.values, 0, this.values, this.size, booleanArrayList.size);
            this.size = newSize;
            ++super.modCount;
            return true;
        }
        throw new OutOfMemoryError();
    }

    public final void addBoolean(boolean value) {
        this.ensureMutable();
        // Same growth rule as add at an index, so a zero-length array still grows to capacity 1.
        if (this.size == this.values.length) {
            boolean[] newValues = new boolean[this.size * 3 / 2 + 1];
            System.arraycopy(this.values, 0, newValues, 0, this.size);
            this.values = newValues;
        }
        this.values[this.size++] = value;
    }

    @Override
    public final void removeRange(int fromIndex, int toIndex) {
        this.ensureMutable();
        if (toIndex < fromIndex) {
            throw new IndexOutOfBoundsException("toIndex < fromIndex");
        }
        // Moves the elements from toIndex onward down to fromIndex; e.g. size 5 with range [1,3)
        // moves indices 3 and 4 to 1 and 2, and size becomes 3.
        System.arraycopy(this.values, toIndex, this.values, fromIndex, this.size - toIndex);
        this.size -= toIndex - fromIndex;
        ++super.modCount;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Other list types are compared by the inherited element-wise equals.
        if (!(object instanceof BooleanArrayList)) {
            return super.equals(object);
        }
        BooleanArrayList booleanArrayList = (BooleanArrayList)object;
        if (this.size != booleanArrayList.size) {
            return false;
        }
        boolean[] otherValues = booleanArrayList.values;
        for (int i = 0; i < this.size; ++i) {
            if (this.values[i] == otherValues[i]) continue;
            return false;
        }
        return true;
    }

    public final Object get(int index) {
        this.checkIndex(index);
        return this.values[index];
    }

    public final int hashCode() {
        // Same 31-multiplier scheme as List.hashCode, with each element hashed by
        // Internal.hashBoolean; an empty list hashes to 1.
        int hash = 1;
        for (int i = 0; i < this.size; ++i) {
            hash = hash * 31 + Internal.hashBoolean(this.values[i]);
        }
        return hash;
    }

    public final int indexOf(Object object) {
        // A null or non-Boolean argument can never match, so the search is skipped.
        if (!(object instanceof Boolean)) {
            return -1;
        }
        boolean value = (Boolean)object;
        int count = this.size;
        for (int i = 0; i < count; ++i) {
            if (this.values[i] != value) continue;
            return i;
        }
        return -1;
    }

    public final boolean contains(Object object) {
        return this.indexOf(object) != -1;
    }

    public final int size() {
        return this.size;
    }

    @Override
    public final Object remove(int index) {
        this.ensureMutable();
        this.checkIndex(index);
        boolean removed = this.values[index];
        // Removing the last element needs no shift; only size drops.
        if (index < this.size - 1) {
            System.arraycopy(this.values, index + 1, this.values, index, this.size - index - 1);
        }
        --this.size;
        ++super.modCount;
        return removed;
    }

    @Override
    public final Object set(int index, Object object) {
        boolean value = (Boolean)object;
        this.ensureMutable();
        this.checkIndex(index);
        boolean previous = this.values[index];
        this.values[index] = value;
        return previous;
    }

    public final void checkIndex(int index) {
        if (index < 0 || index >= this.size) {
            throw new IndexOutOfBoundsException(this.outOfBoundsMessage(index));
        }
    }

    /**
     * E.g. index 7 on a list of size 3 gives "Index:7, Size:3".
     */
    public final String outOfBoundsMessage(int index) {
        int currentSize = this.size;
        StringBuilder stringBuilder = new StringBuilder(35);
        stringBuilder.append("Index:");
        stringBuilder.append(index);
        stringBuilder.append(", Size:");
        stringBuilder.append(currentSize);
        return stringBuilder.toString();
    }
}
