package app.cache.ipc;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Finds a named service binder: each registered provider is asked in turn, and the first binder
 * found is turned into the service interface. Null when no provider knows the name.
 */
public final class ServiceFetcher {

    /** Answers the binder of the services it hosts, null for any other name. */
    public interface BinderProvider {
        IBinder getBinder(Context context, String name);
    }

    /** Turns a binder into the service interface (a Stub's asInterface). */
    public interface AsInterface {
        IInterface asInterface(IBinder binder);
    }

    private static final CopyOnWriteArrayList<BinderProvider> providers = new CopyOnWriteArrayList<>();

    private ServiceFetcher() {
    }

    public static void registerProvider(BinderProvider provider) {
        providers.addIfAbsent(provider);
    }

    public static IInterface getService(Context context, String name, AsInterface asInterface) {
        for (BinderProvider provider : providers) {
            IBinder binder = provider.getBinder(context, name);
            if (binder != null) {
                return asInterface.asInterface(binder);
            }
        }
        return null;
    }
}
