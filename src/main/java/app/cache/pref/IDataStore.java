/*
 * Defines a cross-process key-value store API over Android Binder and both of its ends: the Stub
 * base class, which a server subclasses to implement the methods, and the Proxy2 client, which
 * turns each call into a Binder transaction. A call on Proxy2 writes an interface token and its
 * arguments into a Parcel, sends it under a fixed transaction code, and reads back an exception
 * marker and any result. Stub.onTransact reads those same fields in the same order, calls the
 * matching method on itself, and writes the reply. The two sides share only the descriptor string,
 * the code numbers 1 to 22 and the field order per code, so any change to one side must be
 * mirrored in the other.
 */
package app.cache.pref;

import android.database.CursorWindow;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;
import java.util.Map;

import app.common.util.StringDecoder;

/**
 * Every method takes a storage name first; all but getWindow, putMap, putBundle, clear,
 * registerCallback and unregisterCallback then take a key. Each method declares RemoteException
 * because, through Proxy2, it runs as a Binder call that can fail in transport or report a failure
 * raised on the remote side.
 */
public interface IDataStore extends IInterface {
    String getString(String storage, String key, String defValue) throws RemoteException;
    List<String> getStringList(String storage, String key) throws RemoteException;
    int getInt(String storage, String key, int defValue) throws RemoteException;
    long getLong(String storage, String key, long defValue) throws RemoteException;
    float getFloat(String storage, String key, float defValue) throws RemoteException;
    boolean getBoolean(String storage, String key, boolean defValue) throws RemoteException;
    void putString(String storage, String key, String value) throws RemoteException;
    void putInt(String storage, String key, int value) throws RemoteException;
    void putLong(String storage, String key, long value) throws RemoteException;
    void putFloat(String storage, String key, float value) throws RemoteException;
    void putBoolean(String storage, String key, boolean value) throws RemoteException;
    void putStringList(String storage, String key, List<String> value) throws RemoteException;
    void remove(String storage, String key) throws RemoteException;
    void putMap(String storage, Map values) throws RemoteException;
    void putBundle(String storage, Bundle values) throws RemoteException;
    void clear(String storage) throws RemoteException;
    boolean contains(String storage, String key) throws RemoteException;
    /**
     * The listener methods pass an AdCloseListener as its Binder object rather than as data, so
     * the receiving process gets a handle it can call back on.
     */
    void registerKeyListener(String storage, String key, AdCloseListener listener) throws RemoteException;
    void registerCallback(String storage, AdCloseListener listener) throws RemoteException;
    void registerValueListener(String storage, String key, AdCloseListener listener) throws RemoteException;
    void unregisterCallback(String storage, AdCloseListener listener) throws RemoteException;
    /**
     * May return null; the transaction for this method carries a presence flag so that null can be
     * told apart from an empty window.
     */
    CursorWindow getWindow(String storage) throws RemoteException;

    /**
     * Server-side base class: a subclass supplies the IDataStore methods, and incoming
     * transactions are routed to them by onTransact. It is also a Binder, so an instance can be
     * handed out directly as the service's IBinder.
     */
    abstract class Stub extends Binder implements IDataStore {
        public Stub() {
            // Registering this object under the descriptor lets queryLocalInterface in asInterface
            // find it when caller and service share a process, so calls skip parceling entirely.
            attachInterface(this, StringDecoder.decode("DhheewUOB1wlAQAEXCFDEgJYJwgFGkswC08jeicCEhlpJwICD0omPgkLSzAJMRhcMw=="));
        }

        /**
         * Turns a raw IBinder into an IDataStore. It returns null for a null binder, returns the
         * same object when it is a local IDataStore, and otherwise wraps the binder in a Proxy2.
         */
        public static IDataStore asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface(StringDecoder.decode("DhheewUOB1wlAQAEXCFDEgJYJwgFGkswC08jeicCEhlpJwICD0omPgkLSzAJMRhcMw=="));
            // The instanceof check guards against a local object registered under the same
            // descriptor that does not implement this interface; such a binder falls through to a
            // proxy instead.
            if ((localInterface != null) && localInterface instanceof IDataStore) {
                return (IDataStore) localInterface;
            }
            // Reached for remote binders, and for local ones registered under another descriptor
            // or whose registered object is not an IDataStore.
            return new Proxy2(binder);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Recomputed on every call; this value must equal the token that Proxy2 writes, or
            // enforceInterface rejects the call.
            String token = StringDecoder.decode("DhheewUOB1wlAQAEXCFDEgJYJwgFGkswC08jeicCEhlpJwICD0omPgkLSzAJMRhcMw==");
            switch (code) {
                // System-defined code asking for the interface descriptor; it carries no token, so
                // nothing is enforced before replying.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(token);
                    return true;
                }
                // Code 1, getWindow. The reply is a 1 followed by the window, or a lone 0 for
                // null; Proxy2.getWindow reads the flag before deciding whether to unparcel.
                case 1: {
                    // Checks that the caller wrote the matching interface token at the start of
                    // the parcel; on a mismatch the Parcel throws and no argument is read.
                    data.enforceInterface(token);
                    String _arg0 = data.readString();
                    CursorWindow _result = this.getWindow(_arg0);
                    reply.writeNoException();
                    if (_result != null) {
                        reply.writeInt(1);
                        // Flag value 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE, marking the
                        // window as a return value rather than an argument.
                        _result.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                // Code 2, getString. The incoming default is read into the third slot, and that
                // variable is then overwritten with the result, so the reply carries whatever
                // string the implementation returned, including null.
                case 2: {
                    data.enforceInterface(token);
                    String _arg0 = data.readString();
                    String _arg1 = data.readString();
                    String _arg2 = data.readString();
                    _arg2 = this.getString(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    reply.writeString(_arg2);
                    return true;
                }
                // Code 3, getStringList. writeStringList also encodes a null list, which
                // createStringArrayList on the client side turns back into null.
                case 3: {
                    data.enforceInterface(token);
                    String _arg0 = data.readString();
                    String _arg1 = data.readString();
                    List<String> _result = this.getStringList(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeStringList(_result);
                    return true;
                }
                // Code 4, getInt. The client's default travels to the implementation, and the
                // reply holds only the returned int; for example, a default of 5 comes back as 5
                // only if the implementation returns it.
                case 4: {
                    data.enforceInterface(token);
                    String _arg0 = data.readString();
                    String _arg1 = data.readString();
                    int _arg2 = data.readInt();
                    _arg2 = this.getInt(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    reply.writeInt(_arg2);
                    return true;
                }
                // Code 5, getLong; it has the same shape as getInt but with 64-bit reads and
                // writes.
                case 5: {
                    data.enforceInterface(token);
                    String _arg0 = data.readString();
                    String _arg1 = data.readString();
                    long _arg2 = data.readLong();
                    _arg2 = this.getLong(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    reply.writeLong(_arg2);
                    return true;
                }
                // Code 6, getFloat, laid out the same way with float fields.
                case 6: {
                    data.enforceInterface(token);
                    String _arg0 = data.readString();
                    String _arg1 = data.readString();
                    float _arg2 = data.readFloat();
                    _arg2 = this.getFloat(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    reply.writeFloat(_arg2);
                    return true;
                }
                // Code 7, getBoolean. Booleans travel as ints: any nonzero value reads as true,
                // and the reply writes 1 or 0.
                case 7: {
                    data.enforceInterface(token);
                    String _arg0 = data.readString();
                    String _arg1 = data.readString();
                    boolean _arg2 = data.readInt() != 0;
                    _arg2 = this.getBoolean(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    reply.writeInt(_arg2 ? 1 : 0);
                    return true;
                }
                // Codes 8 to 12 are the typed puts. Each reads storage, key and value, and replies
                // with only the no-exception marker, so the client still blocks until the write
                // call has returned.
                case 8: {
                    data.enforceInterface(token);
                    String _arg0 = data.readString();
                    String _arg1 = data.readString();
                    String _arg2 = data.readString();
                    this.putString(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    return true;
                }
                case 9: {
                    data.enforceInterface(token);
                    String _arg0 = data.readString();
                    String _arg1 = data.readString();
                    int _arg2 = data.readInt();
                    this.putInt(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    return true;
                }
                case 10: {
                    data.enforceInterface(token);
                    String _arg0 = data.readString();
                    String _arg1 = data.readString();
                    long _arg2 = data.readLong();
                    this.putLong(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    return true;
                }
                case 11: {
                    data.enforceInterface(token);
                    String _arg0 = data.readString();
                    String _arg1 = data.readString();
                    float _arg2 = data.readFloat();
                    this.putFloat(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    return true;
                }
                case 12: {
                    data.enforceInterface(token);
                    String _arg0 = data.readString();
                    String _arg1 = data.readString();
                    // Same int encoding as getBoolean: the client writes 1 or 0, and any nonzero
                    // int is taken as true.
                    boolean _arg2 = data.readInt() != 0;
                    this.putBoolean(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    return true;
                }
                // Code 13, putStringList. createStringArrayList mirrors the client's
                // writeStringList and yields null when a null list was sent.
                case 13: {
                    data.enforceInterface(token);
                    String _arg0 = data.readString();
                    String _arg1 = data.readString();
                    List<String> _arg2 = data.createStringArrayList();
                    this.putStringList(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    return true;
                }
                // Code 14, remove; only the storage and key are sent.
                case 14: {
                    data.enforceInterface(token);
                    String _arg0 = data.readString();
                    String _arg1 = data.readString();
                    this.remove(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                // Code 15, putMap. The untyped map is rebuilt with this class's class loader, so
                // any custom Parcelable values inside must be loadable by that loader.
                case 15: {
                    data.enforceInterface(token);
                    String _arg0 = data.readString();
                    Map _arg1 = data.readHashMap(getClass().getClassLoader());
                    this.putMap(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case 16: {
                    data.enforceInterface(token);
                    String _arg0 = data.readString();
                    Bundle _arg1;
                    // Bundle uses the same presence flag as CursorWindow: 0 means the client
                    // passed null, and any other value means a Bundle follows in the parcel.
                    if ((0 != data.readInt())) {
                        _arg1 = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    this.putBundle(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                // Code 17, clear, which takes only the storage name.
                case 17: {
                    data.enforceInterface(token);
                    String _arg0 = data.readString();
                    this.clear(_arg0);
                    reply.writeNoException();
                    return true;
                }
                // Code 18, contains; the boolean result goes back as 1 or 0.
                case 18: {
                    data.enforceInterface(token);
                    String _arg0 = data.readString();
                    String _arg1 = data.readString();
                    boolean _result = this.contains(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                // Codes 19 to 22 carry a listener. The Binder read here is wrapped by
                // AdCloseListener.Stub.asInterface before being passed on, so the implementation
                // receives an AdCloseListener and not a raw IBinder.
                case 19: {
                    data.enforceInterface(token);
                    String _arg0 = data.readString();
                    String _arg1 = data.readString();
                    AdCloseListener _arg2 = AdCloseListener.Stub.asInterface(data.readStrongBinder());
                    this.registerKeyListener(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    return true;
                }
                // Code 20, registerCallback; it is keyed by storage only, with no key argument.
                case 20: {
                    data.enforceInterface(token);
                    String _arg0 = data.readString();
                    AdCloseListener _arg1 = AdCloseListener.Stub.asInterface(data.readStrongBinder());
                    this.registerCallback(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                // Code 21, registerValueListener; it has the same argument layout as code 19 but
                // dispatches to a different method.
                case 21: {
                    data.enforceInterface(token);
                    String _arg0 = data.readString();
                    String _arg1 = data.readString();
                    AdCloseListener _arg2 = AdCloseListener.Stub.asInterface(data.readStrongBinder());
                    this.registerValueListener(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    return true;
                }
                // Code 22, unregisterCallback. A remote implementation receives whatever
                // asInterface builds from the listener's binder, so it may need to compare binders
                // rather than wrapper objects to find an earlier registration.
                case 22: {
                    data.enforceInterface(token);
                    String _arg0 = data.readString();
                    AdCloseListener _arg1 = AdCloseListener.Stub.asInterface(data.readStrongBinder());
                    this.unregisterCallback(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
            }
            // Codes not listed above go to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Client-side implementation that forwards every call to a Binder, usually in another
         * process. Each method obtains a request and a reply Parcel, writes the token and
         * arguments, calls transact with flags 0 so the call blocks until the reply arrives,
         * rethrows any remote failure, reads the result and recycles both parcels in a finally
         * block.
         */
        public static final class Proxy2 implements IDataStore {
            /**
             * The Binder every call is sent through; it is set once by the constructor and
             * returned from asBinder.
             */
            public IBinder remote;

            public Proxy2(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }

            @Override
            public final void putStringList(String storage, String key, List<String> value) throws RemoteException {
                // Pooled parcels; the finally block returns both to the pool even when transact or
                // readException throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    // The descriptor token must come first, because the stub calls
                    // enforceInterface before it reads any argument.
                    _data.writeInterfaceToken(StringDecoder.decode("DhheewUOB1wlAQAEXCFDEgJYJwgFGkswC08jeicCEhlpJwICD0omPgkLSzAJMRhcMw=="));
                    _data.writeString(storage);
                    _data.writeString(key);
                    _data.writeStringList(value);
                    // Code 13 must match case 13 in onTransact; a mismatched code would run a
                    // different method with misread arguments.
                    this.remote.transact(13, _data, _reply, 0);
                    // Reads the exception marker the stub writes with writeNoException, and
                    // rethrows here if the remote side reported a failure instead.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public final int getInt(String storage, String key, int defValue) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(StringDecoder.decode("DhheewUOB1wlAQAEXCFDEgJYJwgFGkswC08jeicCEhlpJwICD0omPgkLSzAJMRhcMw=="));
                    _data.writeString(storage);
                    _data.writeString(key);
                    _data.writeInt(defValue);
                    this.remote.transact(4, _data, _reply, 0);
                    _reply.readException();
                    // This int is written last by the stub, after the no-exception marker, so it
                    // must be read only after readException.
                    defValue = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return defValue;
            }

            @Override
            public final void putBundle(String storage, Bundle values) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(StringDecoder.decode("DhheewUOB1wlAQAEXCFDEgJYJwgFGkswC08jeicCEhlpJwICD0omPgkLSzAJMRhcMw=="));
                    _data.writeString(storage);
                    if ((values != null)) {
                        _data.writeInt(1);
                        // Flag 0 means an ordinary argument write, as opposed to the return-value
                        // flag the stub uses for CursorWindow.
                        values.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    this.remote.transact(16, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public final float getFloat(String storage, String key, float defValue) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(StringDecoder.decode("DhheewUOB1wlAQAEXCFDEgJYJwgFGkswC08jeicCEhlpJwICD0omPgkLSzAJMRhcMw=="));
                    _data.writeString(storage);
                    _data.writeString(key);
                    _data.writeFloat(defValue);
                    this.remote.transact(6, _data, _reply, 0);
                    _reply.readException();
                    defValue = _reply.readFloat();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return defValue;
            }

            @Override
            public final String getString(String storage, String key, String defValue) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(StringDecoder.decode("DhheewUOB1wlAQAEXCFDEgJYJwgFGkswC08jeicCEhlpJwICD0omPgkLSzAJMRhcMw=="));
                    _data.writeString(storage);
                    _data.writeString(key);
                    _data.writeString(defValue);
                    this.remote.transact(2, _data, _reply, 0);
                    _reply.readException();
                    defValue = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return defValue;
            }

            @Override
            public final void putMap(String storage, Map values) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(StringDecoder.decode("DhheewUOB1wlAQAEXCFDEgJYJwgFGkswC08jeicCEhlpJwICD0omPgkLSzAJMRhcMw=="));
                    _data.writeString(storage);
                    _data.writeMap(values);
                    this.remote.transact(15, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public final void registerCallback(String storage, AdCloseListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(StringDecoder.decode("DhheewUOB1wlAQAEXCFDEgJYJwgFGkswC08jeicCEhlpJwICD0omPgkLSzAJMRhcMw=="));
                    _data.writeString(storage);
                    // A null listener becomes a null binder, so the receiving side gets whatever
                    // AdCloseListener.Stub.asInterface yields for null.
                    _data.writeStrongBinder(((listener != null)) ? listener.asBinder() : null);
                    this.remote.transact(20, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public final long getLong(String storage, String key, long defValue) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(StringDecoder.decode("DhheewUOB1wlAQAEXCFDEgJYJwgFGkswC08jeicCEhlpJwICD0omPgkLSzAJMRhcMw=="));
                    _data.writeString(storage);
                    _data.writeString(key);
                    _data.writeLong(defValue);
                    this.remote.transact(5, _data, _reply, 0);
                    _reply.readException();
                    defValue = _reply.readLong();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return defValue;
            }

            @Override
            public final void registerValueListener(String storage, String key, AdCloseListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(StringDecoder.decode("DhheewUOB1wlAQAEXCFDEgJYJwgFGkswC08jeicCEhlpJwICD0omPgkLSzAJMRhcMw=="));
                    _data.writeString(storage);
                    _data.writeString(key);
                    _data.writeStrongBinder(((listener != null)) ? listener.asBinder() : null);
                    this.remote.transact(21, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public final void unregisterCallback(String storage, AdCloseListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(StringDecoder.decode("DhheewUOB1wlAQAEXCFDEgJYJwgFGkswC08jeicCEhlpJwICD0omPgkLSzAJMRhcMw=="));
                    _data.writeString(storage);
                    _data.writeStrongBinder(((listener != null)) ? listener.asBinder() : null);
                    this.remote.transact(22, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public final boolean contains(String storage, String key) throws RemoteException {
                boolean _result = false;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(StringDecoder.decode("DhheewUOB1wlAQAEXCFDEgJYJwgFGkswC08jeicCEhlpJwICD0omPgkLSzAJMRhcMw=="));
                    _data.writeString(storage);
                    _data.writeString(key);
                    this.remote.transact(18, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public final CursorWindow getWindow(String storage) throws RemoteException {
                CursorWindow _result;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(StringDecoder.decode("DhheewUOB1wlAQAEXCFDEgJYJwgFGkswC08jeicCEhlpJwICD0omPgkLSzAJMRhcMw=="));
                    _data.writeString(storage);
                    this.remote.transact(1, _data, _reply, 0);
                    _reply.readException();
                    // Reads the presence flag the stub wrote; 0 yields null without touching the
                    // rest of the reply.
                    if ((0 != _reply.readInt())) {
                        // The window is rebuilt from the reply before the finally block recycles
                        // that parcel.
                        _result = CursorWindow.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public final boolean getBoolean(String storage, String key, boolean defValue) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(StringDecoder.decode("DhheewUOB1wlAQAEXCFDEgJYJwgFGkswC08jeicCEhlpJwICD0omPgkLSzAJMRhcMw=="));
                    _data.writeString(storage);
                    _data.writeString(key);
                    _data.writeInt(((defValue)) ? 1 : 0);
                    this.remote.transact(7, _data, _reply, 0);
                    _reply.readException();
                    defValue = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return defValue;
            }

            @Override
            public final void putFloat(String storage, String key, float value) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(StringDecoder.decode("DhheewUOB1wlAQAEXCFDEgJYJwgFGkswC08jeicCEhlpJwICD0omPgkLSzAJMRhcMw=="));
                    _data.writeString(storage);
                    _data.writeString(key);
                    _data.writeFloat(value);
                    this.remote.transact(11, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public final void putInt(String storage, String key, int value) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(StringDecoder.decode("DhheewUOB1wlAQAEXCFDEgJYJwgFGkswC08jeicCEhlpJwICD0omPgkLSzAJMRhcMw=="));
                    _data.writeString(storage);
                    _data.writeString(key);
                    _data.writeInt(value);
                    this.remote.transact(9, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public final void putLong(String storage, String key, long value) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(StringDecoder.decode("DhheewUOB1wlAQAEXCFDEgJYJwgFGkswC08jeicCEhlpJwICD0omPgkLSzAJMRhcMw=="));
                    _data.writeString(storage);
                    _data.writeString(key);
                    _data.writeLong(value);
                    this.remote.transact(10, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public final List<String> getStringList(String storage, String key) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(StringDecoder.decode("DhheewUOB1wlAQAEXCFDEgJYJwgFGkswC08jeicCEhlpJwICD0omPgkLSzAJMRhcMw=="));
                    _data.writeString(storage);
                    _data.writeString(key);
                    this.remote.transact(3, _data, _reply, 0);
                    _reply.readException();
                    // Returning inside try is safe here because the list is fully built from the
                    // reply before finally recycles the parcel.
                    return _reply.createStringArrayList();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public final void putBoolean(String storage, String key, boolean value) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(StringDecoder.decode("DhheewUOB1wlAQAEXCFDEgJYJwgFGkswC08jeicCEhlpJwICD0omPgkLSzAJMRhcMw=="));
                    _data.writeString(storage);
                    _data.writeString(key);
                    _data.writeInt(((value)) ? 1 : 0);
                    this.remote.transact(12, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public final void remove(String storage, String key) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(StringDecoder.decode("DhheewUOB1wlAQAEXCFDEgJYJwgFGkswC08jeicCEhlpJwICD0omPgkLSzAJMRhcMw=="));
                    _data.writeString(storage);
                    _data.writeString(key);
                    this.remote.transact(14, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public final void registerKeyListener(String storage, String key, AdCloseListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(StringDecoder.decode("DhheewUOB1wlAQAEXCFDEgJYJwgFGkswC08jeicCEhlpJwICD0omPgkLSzAJMRhcMw=="));
                    _data.writeString(storage);
                    _data.writeString(key);
                    _data.writeStrongBinder(((listener != null)) ? listener.asBinder() : null);
                    this.remote.transact(19, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public final void clear(String storage) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(StringDecoder.decode("DhheewUOB1wlAQAEXCFDEgJYJwgFGkswC08jeicCEhlpJwICD0omPgkLSzAJMRhcMw=="));
                    _data.writeString(storage);
                    this.remote.transact(17, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public final void putString(String storage, String key, String value) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(StringDecoder.decode("DhheewUOB1wlAQAEXCFDEgJYJwgFGkswC08jeicCEhlpJwICD0omPgkLSzAJMRhcMw=="));
                    _data.writeString(storage);
                    _data.writeString(key);
                    _data.writeString(value);
                    this.remote.transact(8, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
