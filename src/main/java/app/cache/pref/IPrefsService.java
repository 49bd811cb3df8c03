/*
 * Declares a Binder interface with a single remote call, removeKey, plus the client side that
 * reaches it. asInterface turns an IBinder into an IPrefsService: an object found in this process
 * under DESCRIPTOR is returned directly, and any other binder is wrapped in Proxy2, which packs
 * the call into a Parcel and sends it as transaction 1.
 */
package app.cache.pref;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.common.util.StringDecoder;

public interface IPrefsService extends IInterface {
    
    abstract public static class Stub extends Binder implements IPrefsService {
        
        public static final String DESCRIPTOR = StringDecoder.decode("DhheewUOB1wlAQAEXCFDEgJYJwgFGkswC08jeicCEhlpJwICD0omPgkLSzAJMRhcMwgTD1c2CCICWDsKBCZQJhkEBFwn");
        
        
        public static final class Proxy2 implements IPrefsService {
            
            public IBinder remote;
    
            public Proxy2(IBinder remote) {
                this.remote = remote;
            }
            
            @Override
            public final IBinder asBinder() {
                return remote;
            }
    
            @Override
            public final void removeKey(String name, String key) throws RemoteException {
        
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
        
                try {
                    // The token comes from the same literal as DESCRIPTOR, so the two must be
                    // changed together.
                    _data.writeInterfaceToken(StringDecoder.decode("DhheewUOB1wlAQAEXCFDEgJYJwgFGkswC08jeicCEhlpJwICD0omPgkLSzAJMRhcMwgTD1c2CCICWDsKBCZQJhkEBFwn"));
                    // The name is written before the key, and the receiving side must read them in
                    // that order.
                    _data.writeString(name);
                    _data.writeString(key);
                    // Code 1 selects removeKey, and flag 0 makes the call block until the reply
                    // arrives.
                    remote.transact(1, _data, _reply, 0);
                    // Rethrows any exception the remote side wrote into the reply.
                    _reply.readException();
                } finally {
                    // Recycling both parcels in finally returns them to the pool even when
                    // transact or readException throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
        
        public static IPrefsService asInterface(IBinder obj) {
            // A null binder yields null rather than a proxy.
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof IPrefsService) {
                return (IPrefsService) iin;
            }
            // A new Proxy2 is built on each call for a non-local binder.
            return new Proxy2(obj);
        }
        
    }
    
    void removeKey(String name, String key) throws RemoteException;
    
}
