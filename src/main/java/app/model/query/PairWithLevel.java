/*
 * Pairs two scan bands with an optional scan candidate as a bound, giving value equality over all
 * three fields, any of which may be null.
 */
package app.model.query;

import app.barcode.ScanBand;
import app.barcode.ScanCandidate;
import java.util.Objects;

public final class PairWithLevel {
    public final ScanBand from;
    public final ScanBand to;
    public final ScanCandidate bound;

    @Override
    public String toString() {
        // The bound is printed by its position only, or as null when absent.
        return "[ " +
                from +
                " , " +
                to +
                " : " +
                (bound == null ? "null" : bound.position) +
                " ]";
    }

    public PairWithLevel(ScanBand from, ScanBand to, ScanCandidate bound) {
        this.from = from;
        this.to = to;
        this.bound = bound;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof PairWithLevel)) {
            return false;
        }

        PairWithLevel other = (PairWithLevel) o;

        return Objects.equals(from, other.from) &&
                Objects.equals(to, other.to) &&
                Objects.equals(bound, other.bound);
    }

    @Override public int hashCode() {
        // XOR of the three hashes is symmetric, so swapping from and to yields the same hash;
        // equals still tells such pairs apart.
        return Objects.hashCode(from) ^
                Objects.hashCode(to) ^
                Objects.hashCode(bound);
    }
}
