package com.google.android.gms.maps.model;

import android.os.RemoteException;

/** Stand-in for the Maps SDK RuntimeRemoteException: a RemoteException rethrown unchecked. */
public final class RuntimeRemoteException extends RuntimeException {
    public RuntimeRemoteException(RemoteException e) {
        super(e);
    }
}
