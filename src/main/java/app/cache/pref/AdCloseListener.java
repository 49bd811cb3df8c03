package app.cache.pref;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * A listener that the preferences store holds for a caller, possibly in another process; it
 * crosses the process boundary as a binder.
 */
public interface AdCloseListener extends IInterface {

    abstract class Stub extends Binder implements AdCloseListener {

        public static final String DESCRIPTOR = "app.cache.pref.AdCloseListener";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * The local listener when the binder lives in this process, else a proxy over the binder;
         * null for a null binder.
         */
        public static AdCloseListener asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof AdCloseListener) {
                return (AdCloseListener) local;
            }
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static final class Proxy implements AdCloseListener {

            public final IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }
}
