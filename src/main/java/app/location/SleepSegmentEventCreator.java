/*
 * Rebuilds a SleepSegmentEvent from a Parcel of numbered fields: two longs in fields 1 and 2, then
 * three ints in fields 3 to 5. The outer header gives the end position, and each field header is
 * dispatched on its low 16 bits. Missing fields stay 0, repeated fields overwrite, and unknown
 * fields are skipped. finishHeader receives the same end before the values are passed in
 * field-number order.
 */
package app.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.SleepSegmentEvent;

import parcelreader.ParcelFieldReader;

public final class SleepSegmentEventCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelFieldReader.readHeader(parcel);
        long firstLong = 0;
        long secondLong = 0;
        int firstInt = 0;
        int secondInt = 0;
        int thirdInt = 0;
        while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch(65535 & header) {
                case 1: {
                    firstLong = ParcelFieldReader.readLong(parcel, header);
                    continue;
                }
                case 2: {
                    secondLong = ParcelFieldReader.readLong(parcel, header);
                    continue;
                }
                case 3: {
                    firstInt = ParcelFieldReader.readInt(parcel, header);
                    continue;
                }
                case 4: {
                    secondInt = ParcelFieldReader.readInt(parcel, header);
                    continue;
                }
                case 5: {
                    thirdInt = ParcelFieldReader.readInt(parcel, header);
                    continue;
                }
                default: {
                    ParcelFieldReader.skipUnknownField(parcel, header);
                    continue;
                }
            }
        }

        ParcelFieldReader.finishHeader(parcel, end);
        // The constructor takes the two longs first and then the three ints, matching fields 1 to
        // 5.
        return new SleepSegmentEvent(firstLong, secondLong, firstInt, secondInt, thirdInt);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new SleepSegmentEvent[size];
    }
}
