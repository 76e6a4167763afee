/*
 * Rebuilds a PlaceReport from a parcel of numbered fields. It reads headers up to the end
 * position, keeps ids 1 to 4, skips the rest, checks that it stopped at the end and then calls the
 * constructor.
 */
package app.places.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.safeparcel.ParcelFieldReader;

import com.google.android.gms.location.places.PlaceReport;

public final class PlaceReportCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelFieldReader.readHeaderEnd(parcel);
        String placeId = null;
        int versionCode = 0;
        String tag = null;
        String source = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The field id is the low 16 bits of the header. Fields may come in any order, a
            // repeated id overwrites the earlier value, and a missing id keeps its null or 0
            // default.
            int fieldId = 65535 & header;
            if (fieldId == 1) {
                versionCode = ParcelFieldReader.readInt(parcel, header);
            } else if (fieldId == 2) {
                placeId = ParcelFieldReader.readString(parcel, header);
            } else if (fieldId == 3) {
                tag = ParcelFieldReader.readString(parcel, header);
            } else if (fieldId != 4) {
                ParcelFieldReader.skipField(parcel, header);
            } else {
                source = ParcelFieldReader.readString(parcel, header);
            }
        }
        ParcelFieldReader.checkAtEnd(parcel, end);
        return new PlaceReport(versionCode, placeId, tag, source);
    }

    @Override
    public final Object[] newArray(int size) {
        return new PlaceReport[size];
    }
}
