/*
 * Rebuilds a SleepSegmentRequest from a Parcel of numbered fields: a typed list of zzbx in field 1
 * and an int in field 2. The outer header gives the end position, each field header is dispatched
 * on its low 16 bits, unknown fields are skipped, and finishHeader receives the same end before
 * construction.
 */
package app.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.SleepSegmentRequest;
import com.google.android.gms.location.zzbx;

import parcelreader.ParcelFieldReader;

import java.util.ArrayList;

public final class SleepSegmentRequestCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelFieldReader.readHeader(parcel);
        // Stays null if field 1 never appears. In that case the constructor receives null rather
        // than an empty list.
        ArrayList entries = null;
        int value = 0;
        while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch(65535 & header) {
                case 1: {
                    // Each element is built with zzbx.CREATOR, so the list's wire format is
                    // whatever that creator expects.
                    entries = ParcelFieldReader.readTypedList(parcel, header, zzbx.CREATOR);
                    continue;
                }
                case 2: {
                    value = ParcelFieldReader.readInt(parcel, header);
                    continue;
                }
                default: {
                    ParcelFieldReader.skipUnknownField(parcel, header);
                    continue;
                }
            }
        }

        ParcelFieldReader.finishHeader(parcel, end);
        return new SleepSegmentRequest(entries, value);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new SleepSegmentRequest[size];
    }
}
