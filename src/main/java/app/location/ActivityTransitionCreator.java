/*
 * Rebuilds a zzbx from a Parcel of numbered fields, all four of which are ints. The outer header
 * gives the end position, and the loop dispatches each field header on its low 16 bits. Missing
 * fields stay 0, repeated ones overwrite, and unknown ones are skipped. finishHeader then receives
 * the same end before the object is constructed.
 */
package app.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.zzbx;

import parcelreader.ParcelFieldReader;

public final class ActivityTransitionCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelFieldReader.readHeader(parcel);
        int thirdInt = 0;
        int fourthInt = 0;
        int firstInt = 0;
        int secondInt = 0;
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
                    thirdInt = ParcelFieldReader.readInt(parcel, header);
                    continue;
                }
                case 4: {
                    fourthInt = ParcelFieldReader.readInt(parcel, header);
                    continue;
                }
                default: {
                    ParcelFieldReader.skipUnknownField(parcel, header);
                    continue;
                }
            }
        }

        ParcelFieldReader.finishHeader(parcel, end);
        // Arguments follow field-number order (fields 1, 2, 3, 4), not the order in which the
        // locals are declared.
        return new zzbx(firstInt, secondInt, thirdInt, fourthInt);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new zzbx[size];
    }
}
