/*
 * Rebuilds a GetServiceRequest from a parcel of numbered fields. It reads headers until the end
 * position given by readHeaderEnd and dispatches on the low 16 bits of each header to fill one
 * local per field. Unknown ids are skipped. It then checks the final position and builds the
 * request from the locals. Missing fields keep null, 0 or false.
 */
package app.service.parcel;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.safeparcel.ParcelFieldReader;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.GetServiceRequest;

public final class GetServiceRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelFieldReader.readHeaderEnd(parcel);
        int version = 0;
        int serviceId = 0;
        int clientVersion = 0;
        int clientRequestCode = 0;
        int unusedCounter = 0;
        Scope[] scopes = null;
        Bundle bundle = null;
        Account account = null;
        Feature[] defaultFeatures = null;
        Feature[] apiFeatures = null;
        boolean connectionInfoSupported = false;
        boolean secondaryFlag = false;
        String callingPackage = null;
        String attributionTag = null;
        IBinder binder = null;
        // The loop stops once the data position reaches end. Fields can arrive in any order, and a
        // repeated id keeps the last value read.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Ids 1 to 8 and 10 to 15 are read; id 9 has no case and, like any id above 15, goes
            // to skipField.
            switch (65535 & header) {
                case 1:
                    version = ParcelFieldReader.readInt(parcel, header);
                    break;
                case 2:
                    serviceId = ParcelFieldReader.readInt(parcel, header);
                    break;
                case 3:
                    clientVersion = ParcelFieldReader.readInt(parcel, header);
                    break;
                case 4:
                    callingPackage = ParcelFieldReader.readString(parcel, header);
                    break;
                case 5:
                    // The binder is read as a raw IBinder, while scopes, the account and both
                    // feature arrays are rebuilt through the CREATOR of their own type.
                    binder = ParcelFieldReader.readBinder(parcel, header);
                    break;
                case 6:
                    scopes = ParcelFieldReader.readTypedArray(parcel, header, Scope.CREATOR);
                    break;
                case 7:
                    bundle = ParcelFieldReader.readBundle(parcel, header);
                    break;
                case 8:
                    account = ParcelFieldReader.readParcelable(parcel, header, Account.CREATOR);
                    break;
                case 10:
                    defaultFeatures = ParcelFieldReader.readTypedArray(parcel, header, Feature.CREATOR);
                    break;
                case 11:
                    apiFeatures = ParcelFieldReader.readTypedArray(parcel, header, Feature.CREATOR);
                    break;
                case 12:
                    connectionInfoSupported = ParcelFieldReader.readBoolean(parcel, header);
                    break;
                case 13:
                    clientRequestCode = ParcelFieldReader.readInt(parcel, header);
                    break;
                case 14:
                    secondaryFlag = ParcelFieldReader.readBoolean(parcel, header);
                    break;
                case 15:
                    attributionTag = ParcelFieldReader.readString(parcel, header);
                    break;
                default:
                    ParcelFieldReader.skipField(parcel, header);
                    break;
            }
        }
        ParcelFieldReader.checkAtEnd(parcel, end);
        // Arguments are passed in field-id order, 1 to 15 with 9 absent.
        return new GetServiceRequest(version, serviceId, clientVersion, callingPackage, binder, scopes, bundle, account, defaultFeatures, apiFeatures, connectionInfoSupported, clientRequestCode, secondaryFlag, attributionTag);
    }

    @Override
    public final Object[] newArray(int size) {
        return new GetServiceRequest[size];
    }
}
