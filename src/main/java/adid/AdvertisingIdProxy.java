/*
 * Client-side Binder proxy. Each call writes the service's interface token into a new Parcel and
 * sends it through transactRemote with a fixed transaction code: 1 for the ID, 2 for the boolean
 * query. It then reads one value from the reply and recycles it.
 */
package adid;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdvertisingIdProxy implements AdvertisingIdInterface, IInterface {
    public final IBinder binder;

    public AdvertisingIdProxy(IBinder iBinder) {
        this.binder = iBinder;
    }

    @Override
    public IBinder asBinder() { return this.binder; }

    /**
     * Makes a synchronous call (flags 0) and rethrows any exception the remote side wrote into the
     * reply. The request parcel is always recycled here, so callers must not touch it afterwards.
     * On success the caller owns the reply and must recycle it; on failure it is recycled before
     * rethrowing.
     */
    public final Parcel transactRemote(int code, Parcel parcel) throws RemoteException {
        IBinder iBinder = this.binder;
        Parcel reply = Parcel.obtain();
        try {
            iBinder.transact(code, parcel, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException | RemoteException e) {
            reply.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
    }

    @Override
    public final String getId() throws RemoteException {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        Parcel reply = transactRemote(1, data);
        String id = reply.readString();
        reply.recycle();
        return id;
    }

    @Override
    public final boolean queryLimitState(boolean flag) throws RemoteException {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        int marker = ParcelHelper.marker;
        data.writeInt(1);
        Parcel reply = transactRemote(2, data);
        boolean result = reply.readInt() != 0;
        reply.recycle();
        return result;
    }
}
