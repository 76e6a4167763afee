/*
 * Binder interface for a remote advertising ID service: one call returns the ID string, the other
 * a boolean.
 */
package adid;

import android.os.IInterface;
import android.os.RemoteException;

public interface AdvertisingIdInterface extends IInterface {
    public abstract String getId() throws RemoteException;
    public abstract boolean queryLimitState(boolean flag) throws RemoteException;
}
