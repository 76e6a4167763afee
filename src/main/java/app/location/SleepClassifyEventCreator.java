/*
 * Rebuilds a SleepClassifyEvent from a Parcel of numbered fields. Fields 1 to 7 and field 9 are
 * ints, and field 8 is the only boolean. The outer header gives the end position, and the loop
 * dispatches each field header on its low 16 bits to the matching ParcelFieldReader call. Absent
 * fields stay 0 or false, repeated fields overwrite the earlier value, and unknown fields are
 * skipped. finishHeader then receives the same end, and the nine values are passed in field-number
 * order.
 */
package app.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.SleepClassifyEvent;

import parcelreader.ParcelFieldReader;

public final class SleepClassifyEventCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelFieldReader.readHeader(parcel);
        int first = 0;
        int second = 0;
        int third = 0;
        int fourth = 0;
        int fifth = 0;
        int sixth = 0;
        int seventh = 0;
        // Field 8 is read with readBoolean, not readInt. The local is named flag and not eighth
        // because it alone holds a boolean.
        boolean flag = false;
        int ninth = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch (65535 & header) {
                case 1: {
                    first = ParcelFieldReader.readInt(parcel, header);
                    continue;
                }
                case 2: {
                    second = ParcelFieldReader.readInt(parcel, header);
                    continue;
                }
                case 3: {
                    third = ParcelFieldReader.readInt(parcel, header);
                    continue;
                }
                case 4: {
                    fourth = ParcelFieldReader.readInt(parcel, header);
                    continue;
                }
                case 5: {
                    fifth = ParcelFieldReader.readInt(parcel, header);
                    continue;
                }
                case 6: {
                    sixth = ParcelFieldReader.readInt(parcel, header);
                    continue;
                }
                case 7: {
                    seventh = ParcelFieldReader.readInt(parcel, header);
                    continue;
                }
                case 8: {
                    flag = ParcelFieldReader.readBoolean(parcel, header);
                    continue;
                }
                case 9: {
                    ninth = ParcelFieldReader.readInt(parcel, header);
                    continue;
                }
                default: {
                    // Skipping keeps the loop aligned with the next header when the parcel carries
                    // field numbers above 9.
                    ParcelFieldReader.skipUnknownField(parcel, header);
                    continue;
                }
            }
        }
        ParcelFieldReader.finishHeader(parcel, end);
        // The positional order here must match the field numbers 1 to 9 one for one. Swapping any
        // two locals would silently exchange their values, because all of them except flag are
        // ints.
        return new SleepClassifyEvent(first, second, third, fourth, fifth, sixth, seventh, flag, ninth);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int n) {
        return new SleepClassifyEvent[n];
    }
}
