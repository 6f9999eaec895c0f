package adsinternal;

import android.os.RemoteException;

/**
 * Stand-in for an ads SDK's remote load listener (obfuscated): hears a load's failure or the
 * loaded ad.
 */
public interface LoadListenerProxy {

    void reportFailure(Object errorParcel) throws RemoteException;

    void reportFailureMessage(String message) throws RemoteException;

    void onAdLoaded(MapperWrapper mapper) throws RemoteException;
}
