/*
 * Holds a list of level-tagged pairs with a count and an active flag; equality and hashing use
 * only the items and the flag, so groups differing just in count compare equal.
 */
package app.model.query;

import java.util.ArrayList;
import java.util.List;

public final class Group2 {
    public final List<PairWithLevel> items;
    public final int count;
    public final boolean active;
    @Override
    public String toString() {
        return "{ " + items + " }";
    }
    public Group2(List<PairWithLevel> items, int count, boolean active) {
        // Copies the list, so later changes to the caller's list do not alter this group.
        this.items = new ArrayList<PairWithLevel>(items);
        this.count = count;
        this.active = active;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Group2)) {
            return false;
        }
        Group2 other = (Group2) o;
        return items.equals(other.items) &&
                active == other.active;
    }

    @Override public int hashCode() {
        return items.hashCode() ^ ((Boolean) active).hashCode();
    }
}
