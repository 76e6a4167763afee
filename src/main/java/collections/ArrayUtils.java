/*
 * Static helpers over arrays in the manner of Kotlin's array extensions, each taking the array as
 * its first argument. A null array makes each of them throw NullPointerException.
 */
package collections;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ArrayUtils extends ArrayUtilsBase {
    public static final <T> boolean contains(T[] $this$contains, T element) {
        // Null is matched with ==, and other values with Intrinsics.areEqual. For example, ["a",
        // null] finds null at index 1, so the result is true.
        int index = -1;
        if (element == null) {
            int length = $this$contains.length;
            for (int i = 0; i < length; i++) {
                if ($this$contains[i] == null) {
                    index = i;
                    break;
                }
            }
        } else {
            int length2 = $this$contains.length;
            for (int i2 = 0; i2 < length2; i2++) {
                if (Intrinsics.areEqual(element, $this$contains[i2])) {
                    index = i2;
                    break;
                }
            }
        }
        return index >= 0;
    }

    public static final <T> List<T> toList(T[] $this$asList) {
        // Size 0 returns the shared EmptyList and size 1 a single-element list from listOf. Larger
        // arrays are copied into a new ArrayList through ArrayAsCollection.
        switch ($this$asList.length) {
            case 0:
                return EmptyList.INSTANCE;
            case 1:
                return CollectionsKt.listOf($this$asList[0]);
            default:
                return new ArrayList<>(new ArrayAsCollection($this$asList, false));
        }
    }

    public static final <T> T firstOrNull(T[] $this$firstOrNull) {
        // Null is returned both for an empty array and when the first element itself is null.
        if ($this$firstOrNull.length == 0) {
            return null;
        }
        return $this$firstOrNull[0];
    }

    public static final <T> int lastIndex(T[] $this$lastIndex) {
        // An empty array yields -1.
        return $this$lastIndex.length - 1;
    }

    public static final int indexOf(byte[] $this$indexOf, byte b) {
        int length = $this$indexOf.length;
        // Returns the first match, so indexOf({3, 7, 7}, 7) is 1; no match gives -1.
        for (int i = 0; i < length; i++) {
            if (b == $this$indexOf[i]) {
                return i;
            }
        }
        return -1;
    }

    public static final char single(char[] $this$single) {
        // Exactly one element is required: an empty array throws NoSuchElementException, and two
        // or more throw IllegalArgumentException.
        switch ($this$single.length) {
            case 0:
                throw new NoSuchElementException("Array is empty.");
            case 1:
                return $this$single[0];
            default:
                throw new IllegalArgumentException("Array has more than one element.");
        }
    }

    public static final <T, C extends Collection<? super T>> C toCollection(T[] $this$toCollection, C destination) {
        // Adds in array order and returns the same destination it was given.
        for (T t : $this$toCollection) {
            destination.add(t);
        }
        return destination;
    }
}
