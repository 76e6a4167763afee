/*
 * Rebuilds a BitmapTeleporter from a Parcel of numbered fields: a version code in field 1, a
 * ParcelFileDescriptor in field 2, and an int type in field 3. The outer header gives the end
 * position, and each field header is dispatched on its low 16 bits. Absent fields stay 0 or null,
 * and unknown fields are skipped. finishHeader receives the same end before construction.
 */
package app.parcel;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.common.data.BitmapTeleporter;

import parcelreader.ParcelFieldReader;

public final class BitmapTeleporterCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelFieldReader.readHeader(parcel);
        int versionCode = 0;
        ParcelFileDescriptor descriptor = null;
        int type = 0;
        while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch(65535 & header) {
                case 1: {
                    versionCode = ParcelFieldReader.readInt(parcel, header);
                    continue;
                }
                case 2: {
                    // The descriptor is read with the platform's ParcelFileDescriptor.CREATOR and
                    // stays null when field 2 is absent.
                    descriptor = ParcelFieldReader.readParcelable(parcel, header, ParcelFileDescriptor.CREATOR);
                    continue;
                }
                case 3: {
                    type = ParcelFieldReader.readInt(parcel, header);
                    continue;
                }
                default: {
                    ParcelFieldReader.skipUnknownField(parcel, header);
                    continue;
                }
            }
        }

        ParcelFieldReader.finishHeader(parcel, end);
        return new BitmapTeleporter(versionCode, descriptor, type);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new BitmapTeleporter[size];
    }
}
