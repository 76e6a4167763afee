/*
 * Rebuilds an ActivityRecognitionResult from a Parcel laid out as numbered fields.
 * createFromParcel first reads the outer header, which gives the position where this object's data
 * ends. It then reads one field header at a time, dispatches on the field number to a
 * ParcelFieldReader call, and keeps each value in a local. Fields may come in any order, and a
 * repeated field overwrites the earlier value. Fields that never appear keep their null or zero
 * defaults. When the loop reaches the end position, finishHeader is called with that same end, and
 * the locals go to the constructor.
 */
package app.location;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.ActivityRecognitionResult;
import com.google.android.gms.location.DetectedActivity;

import parcelreader.ParcelFieldReader;

import java.util.ArrayList;

public final class ActivityRecognitionResultCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelFieldReader.readHeader(parcel);
        long firstLong = 0;
        long secondLong = 0;
        ArrayList activities = null;
        Bundle extras = null;
        int intValue = 0;
        while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Only the low 16 bits choose the case; for example, a header whose low 16 bits are 5
            // reads the Bundle. The full header, upper bits included, is still passed to the
            // reader unchanged.
            switch(65535 & header) {
                case 1: {
                    activities = ParcelFieldReader.readTypedList(parcel, header, DetectedActivity.CREATOR);
                    continue;
                }
                case 2: {
                    firstLong = ParcelFieldReader.readLong(parcel, header);
                    continue;
                }
                case 3: {
                    secondLong = ParcelFieldReader.readLong(parcel, header);
                    continue;
                }
                case 4: {
                    intValue = ParcelFieldReader.readInt(parcel, header);
                    continue;
                }
                case 5: {
                    extras = ParcelFieldReader.readBundle(parcel, header);
                    continue;
                }
                default: {
                    // Unknown field numbers are skipped rather than rejected, so the loop stays
                    // positioned at the next field header.
                    ParcelFieldReader.skipUnknownField(parcel, header);
                    continue;
                }
            }
        }

        ParcelFieldReader.finishHeader(parcel, end);
        return new ActivityRecognitionResult(activities, firstLong, secondLong, intValue, extras);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new ActivityRecognitionResult[size];
    }
}
