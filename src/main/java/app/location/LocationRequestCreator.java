/*
 * Rebuilds a zzbo from a Parcel of numbered fields: two ints in fields 1 and 2 and two longs in
 * fields 3 and 4. The outer header gives the end position, and each field header is dispatched on
 * its low 16 bits. Unknown fields are skipped, and a repeated field overwrites the earlier value.
 * finishHeader receives the same end before construction.
 */
package app.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.zzbo;

import parcelreader.ParcelFieldReader;

public final class LocationRequestCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelFieldReader.readHeader(parcel);
        // Defaults used when a field is absent: both longs start at -1 and both ints at 1, not 0.
        // A parcel with no fields at all therefore yields zzbo(1, 1, -1, -1).
        long firstLong = -1L;
        long secondLong = -1L;
        int firstInt = 1;
        int secondInt = 1;
        while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch(65535 & header) {
                case 1: {
                    firstInt = ParcelFieldReader.readInt(parcel, header);
                    continue;
                }
                case 2: {
                    secondInt = ParcelFieldReader.readInt(parcel, header);
                    continue;
                }
                case 3: {
                    firstLong = ParcelFieldReader.readLong(parcel, header);
                    continue;
                }
                case 4: {
                    secondLong = ParcelFieldReader.readLong(parcel, header);
                    continue;
                }
                default: {
                    ParcelFieldReader.skipUnknownField(parcel, header);
                    continue;
                }
            }
        }

        ParcelFieldReader.finishHeader(parcel, end);
        // Arguments follow field-number order: ints 1 and 2, then longs 3 and 4.
        return new zzbo(firstInt, secondInt, firstLong, secondLong);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new zzbo[size];
    }
}
