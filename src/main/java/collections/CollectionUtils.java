/*
 * Adds every element of an iterable to a collection and reports whether that collection changed.
 */
package collections;

import java.util.Collection;

public class CollectionUtils extends CollectionUtilsBase {
    public static final <T> boolean addAll(Collection<? super T> $this$addAll, Iterable<? extends T> elements) {
        // Collections take the bulk addAll path; other iterables are added one by one, giving true
        // if any single add changed the target.
        if (elements instanceof Collection) {
            return $this$addAll.addAll((Collection) elements);
        }
        boolean result = false;
        for (T item : elements) {
            if ($this$addAll.add(item)) {
                result = true;
            }
        }
        return result;
    }
}
