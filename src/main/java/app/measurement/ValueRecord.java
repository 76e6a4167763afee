/*
 * Mutable record of a count, payload and timestamp tied to one required source. The constructor
 * rejects a null source with NullPointerException, so source is set on every instance.
 */
package app.measurement;

public final class ValueRecord {
    public final com.google.android.gms.internal.measurement.s1_2 source;
    public int count;
    public Object payload;
    public long timestamp;

    public ValueRecord(com.google.android.gms.internal.measurement.s1_2 source) {
        super();
        if (source == null) {
            throw new NullPointerException();
        }
        else {
            this.source = source;
        }
    }
}
