/*
 * Rebuilds a ConnectionTelemetryConfiguration from a parcel of numbered fields. It walks field
 * headers until the end position, stores ids 1 to 5 in locals, skips any other id, verifies the
 * position with checkAtEnd and passes the locals to the constructor.
 */
package app.service.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.safeparcel.ParcelFieldReader;

import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;
import com.google.android.gms.common.internal.RootTelemetryConfiguration;

public final class ConnectionTelemetryConfigCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelFieldReader.readHeaderEnd(parcel);
        int[] methodKeyAllowlist = null;
        RootTelemetryConfiguration rootTelemetryConfiguration = null;
        boolean invocationTelemetryEnabled = false;
        boolean timingTelemetryEnabled = false;
        int maxInvocationsInBatch = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header pick the field. Order in the parcel does not matter,
            // and a later copy of an id replaces an earlier one.
            int fieldId = 65535 & header;
            if (fieldId == 1) {
                rootTelemetryConfiguration = ParcelFieldReader.readParcelable(parcel, header, RootTelemetryConfiguration.CREATOR);
            } else if (fieldId == 2) {
                invocationTelemetryEnabled = ParcelFieldReader.readBoolean(parcel, header);
            } else if (fieldId == 3) {
                timingTelemetryEnabled = ParcelFieldReader.readBoolean(parcel, header);
            } else if (fieldId == 4) {
                methodKeyAllowlist = ParcelFieldReader.readIntArray(parcel, header);
            } else if (fieldId != 5) {
                ParcelFieldReader.skipField(parcel, header);
            } else {
                maxInvocationsInBatch = ParcelFieldReader.readInt(parcel, header);
            }
        }
        // Fields never seen keep null, false or 0.
        ParcelFieldReader.checkAtEnd(parcel, end);
        return new ConnectionTelemetryConfiguration(rootTelemetryConfiguration, invocationTelemetryEnabled, timingTelemetryEnabled, methodKeyAllowlist, maxInvocationsInBatch);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ConnectionTelemetryConfiguration[size];
    }
}
