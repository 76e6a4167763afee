package app.parcel;

import android.database.CursorWindow;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.data.DataHolder;

import parcelreader.ParcelFieldReader;

public final class DataHolderCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelFieldReader.readHeader(parcel);
        int statusCode = 0;
        Bundle metadata = null;
        CursorWindow[] windows = null;
        String[] columns = null;
        int versionCode = 0;
        while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch(65535 & header) {
                case 1: {
                    columns = ParcelFieldReader.readStringArray(parcel, header);
                    continue;
                }
                case 2: {
                    windows = ParcelFieldReader.readTypedArray(parcel, header, CursorWindow.CREATOR);
                    continue;
                }
                case 3: {
                    statusCode = ParcelFieldReader.readInt(parcel, header);
                    continue;
                }
                case 4: {
                    metadata = ParcelFieldReader.readBundle(parcel, header);
                    continue;
                }
                // The version code sits at field number 1000, far from 1 to 4. The switch still
                // reaches it by matching the low 16 bits exactly.
                case 1000: {
                    versionCode = ParcelFieldReader.readInt(parcel, header);
                    continue;
                }
                default: {
                    ParcelFieldReader.skipUnknownField(parcel, header);
                    continue;
                }
            }
        }

        ParcelFieldReader.finishHeader(parcel, end);
        DataHolder holder = new DataHolder(versionCode, columns, windows, statusCode, metadata);
        // Map each column name to its index
        holder.I = new Bundle();
        // Walks H from index 0 upward and exits through the break once the index reaches its
        // length. If a name appears twice, the later index overwrites the earlier one in the
        // Bundle.
        for(int index = 0; true; ++index) {
            String[] columnNames = holder.H;
            if(index >= columnNames.length) {
                break;
            }

            holder.I.putInt(columnNames[index], index);
        }

        // Record the row offset at which each window starts
        holder.M = new int[holder.J.length];
        int rowCount = 0;
        for(int index = 0; index < holder.J.length; ++index) {
            holder.M[index] = rowCount;
            // offset counts the rows of this window that the running total already covers, so
            // those rows are not added twice. For example, a window starting at 0 with 10 rows
            // gives M[0] = 0 and a total of 10. A next window starting at 8 with 5 rows gives M[1]
            // = 10 and offset 2, so the total becomes 10 + 5 - 2 = 13.
            int offset = rowCount - holder.J[index].getStartPosition();
            rowCount += holder.J[index].getNumRows() - offset;
        }

        return holder;
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new DataHolder[size];
    }
}
