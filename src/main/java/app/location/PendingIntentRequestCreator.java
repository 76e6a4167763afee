/*
 * Rebuilds a zzbq from a Parcel of numbered fields: a string list in field 1, a PendingIntent in
 * field 2, and a string tag in field 3. The outer header gives the end position, and each field
 * header is dispatched on its low 16 bits. Unknown fields are skipped, and finishHeader receives
 * the same end before the three values go to the constructor.
 */
package app.location;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.zzbq;

import parcelreader.ParcelFieldReader;

import java.util.ArrayList;

public final class PendingIntentRequestCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelFieldReader.readHeader(parcel);
        ArrayList<String> requestIds = null;
        // Unlike the list and the intent, which stay null when their fields are missing, tag
        // starts as a non-null String.
        String tag = "";
        PendingIntent intent = null;
        while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch(65535 & header) {
                case 1: {
                    requestIds = ParcelFieldReader.readStringList(parcel, header);
                    continue;
                }
                case 2: {
                    // The PendingIntent is read with the platform's PendingIntent.CREATOR. The
                    // constructor argument order (list, intent, tag) matches the field numbers.
                    intent = ParcelFieldReader.readParcelable(parcel, header, PendingIntent.CREATOR);
                    continue;
                }
                case 3: {
                    tag = ParcelFieldReader.readString(parcel, header);
                    continue;
                }
                default: {
                    ParcelFieldReader.skipUnknownField(parcel, header);
                    continue;
                }
            }
        }

        ParcelFieldReader.finishHeader(parcel, end);
        return new zzbq(requestIds, intent, tag);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new zzbq[size];
    }
}
