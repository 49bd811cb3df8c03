/*
 * Gives typed access to named preference files held behind an IDataStore binder service, with a
 * lazily built SharedPrefsService singleton acting as that service. getService asks ServiceFetcher
 * for a binder under a fixed decoded name and wraps it with IDataStore.Stub.asInterface, while
 * binderProvider, installed by registerProvider, maps that same name to the singleton. Readers try
 * the service first, and on a null service, a RemoteException or a SecurityException they read the
 * file directly with MODE_MULTI_PROCESS. The typed writers have no local fallback and return true
 * only when the service call completed.
 */
package app.cache.pref;

import android.content.Context;
import android.database.CursorWindow;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.cache.ipc.ServiceFetcher;
import app.common.util.StringDecoder;

public final class RemotePrefs {
    
    
    /**
     * Set once by getSharedPrefsService; volatile so a thread that sees it non-null also sees the
     * fully built service.
     */
    public static volatile SharedPrefsService instance;
    
    
    /**
     * Returns a binder only for the service name getService asks for, and null for any other name.
     */
    public static final ServiceFetcher.BinderProvider binderProvider = new ServiceFetcher.BinderProvider() {
        
        
        @Override
        public final IBinder getBinder(final Context context, final String name) {
            if (StringDecoder.decode("PhlRNB8EDmYlHwQM").equals(name)) {
                return getInstance(context);
            }
            
            return null;
        }
        
    };
    
    public static final SharedPrefsService getSharedPrefsService(Context context) {
        // Double-checked locking on the volatile field; the second check inside the lock
        // stops two threads each building a service.
        if (instance == null) {
            synchronized (RemotePrefs.class) {
                if (instance == null) {
                    // Holding the application context keeps the long-lived singleton from
                    // retaining the caller's context; the passed context is used only if there is
                    // no application context.
                    Context app = context.getApplicationContext();
                    instance = new SharedPrefsService(app != null ? app : context);
                }
            }
        }
        return instance;
    }
    
    /**
     * Same as getSharedPrefsService; binderProvider calls it under this name.
     */
    public static SharedPrefsService getInstance(Context context) {
        return getSharedPrefsService(context);
    }
    
    /**
     * May return null, and each caller in this class checks for that before use.
     */
    public static IDataStore getService(Context context) {
        return (IDataStore) ServiceFetcher.getService(context,
            StringDecoder.decode("PhlRNB8EDmYlHwQM"),
            new ServiceFetcher.AsInterface() {
                @Override
                public final IInterface asInterface(IBinder binder) {
                    return IDataStore.Stub.asInterface(binder);
                }
            });
    }
    
    
    // Looks the service up a second time if the first lookup returned null.
    public static IDataStore getWriteService(Context context) {
        IDataStore service = getService(context);
        return service != null ? service : getService(context);
    }
    
    
    // ---------------------------------------------------------------------------------------------
    // boolean
    // ---------------------------------------------------------------------------------------------
    public static boolean getBoolean3(Context context, String prefName, String key, boolean defaultValue) {
        try {
            IDataStore service = getService(context);
            if (service != null) {
                return service.getBoolean(prefName, key, defaultValue);
            }
        } catch (RemoteException | SecurityException ignore) {
        }
        
        // This fallback runs when the service is null or the call threw RemoteException or
        // SecurityException; any other exception propagates to the caller.
        return MultiProcessPrefs.getPrefs(context, prefName).getBoolean(key, defaultValue);
    }
    
    /**
     * Unlike the readers, the writers catch only RemoteException, so a SecurityException reaches
     * the caller; false means the service was missing or the call failed, and nothing is written
     * locally instead.
     */
    public static boolean putBoolean(Context context, String prefName, String key, boolean value) {
        try {
            IDataStore service = getWriteService(context);
            if (service != null) {
                service.putBoolean(prefName, key, value);
                return true;
            }
        } catch (RemoteException ignore) {
        }
        
        return false;
    }
    
    @Deprecated
    public static void putBooleanCompat(Context context, String prefName, String key,
        boolean value) {
        // Deprecated variant that drops the success flag; the same holds for the other Compat
        // methods.
        putBoolean(context, prefName, key, value);
    }
    
    
    // ---------------------------------------------------------------------------------------------
    // float
    // ---------------------------------------------------------------------------------------------
    
    public static float getFloat(Context context, String prefName, String key, float defaultValue) {
        try {
            IDataStore service = getService(context);
            if (service != null) {
                return service.getFloat(prefName, key, defaultValue);
            }
        } catch (RemoteException | SecurityException ignore) {
        }
        
        return MultiProcessPrefs.getPrefs(context, prefName).getFloat(key, defaultValue);
    }
    
    public static boolean putFloat(Context context, String prefName, String key, float value) {
        try {
            IDataStore service = getWriteService(context);
            if (service != null) {
                service.putFloat(prefName, key, value);
                return true;
            }
        } catch (RemoteException ignore) {
        }
        
        return false;
    }
    
    
    // ---------------------------------------------------------------------------------------------
    // long
    // ---------------------------------------------------------------------------------------------
    public static long getLong(Context context, String prefName, String key, long defaultValue) {
        try {
            IDataStore service = getService(context);
            if (service != null) {
                return service.getLong(prefName, key, defaultValue);
            }
        } catch (RemoteException | SecurityException ignore) {
        }
        
        // MODE_MULTI_PROCESS makes getSharedPreferences recheck the file, so this path can see
        // values another process wrote, unlike PrefUtils.getPrefs.
        return MultiProcessPrefs.getPrefs(context, prefName).getLong(key, defaultValue);
    }
    
    public static boolean putLong(Context context, String prefName, String key, long value) {
        try {
            IDataStore service = getWriteService(context);
            if (service != null) {
                service.putLong(prefName, key, value);
                return true;
            }
        } catch (RemoteException ignore) {
        }
        
        return false;
    }
    
    
    @Deprecated
    public static void putLongCompat(Context context, String prefName, String key,
        long value) {
        putLong(context, prefName, key, value);
    }
    
    // ---------------------------------------------------------------------------------------------
    // int
    // ---------------------------------------------------------------------------------------------
    public static int getInt(Context context, String prefName, String key, int defaultValue) {
        try {
            IDataStore service = getService(context);
            if (service != null) {
                return service.getInt(prefName, key, defaultValue);
            }
        } catch (RemoteException | SecurityException ignore) {
        }
        
        return MultiProcessPrefs.getPrefs(context, prefName).getInt(key, defaultValue);
    }
    
    public static boolean putInt(Context context, String prefName, String key, int value) {
        try {
            IDataStore service = getWriteService(context);
            if (service != null) {
                service.putInt(prefName, key, value);
                return true;
            }
        } catch (RemoteException ignore) {
        }
        
        return false;
    }
    
    
    @Deprecated
    public static void putIntCompat(Context context, String prefName, String key, int value) {
        putInt(context, prefName, key, value);
    }
    
    // ---------------------------------------------------------------------------------------------
    // string
    // ---------------------------------------------------------------------------------------------
    public static String getString(Context context, String prefName, String key, String defaultValue) {
        try {
            IDataStore service = getService(context);
            if (service != null) {
                return service.getString(prefName, key, defaultValue);
            }
        } catch (RemoteException | SecurityException ignore) {
        }
        
        // On this path a missing key yields defaultValue.
        return MultiProcessPrefs.getPrefs(context, prefName).getString(key, defaultValue);
    }
    
    public static boolean putString(Context context, String prefName, String key, String value) {
        try {
            IDataStore service = getWriteService(context);
            if (service != null) {
                service.putString(prefName, key, value);
                return true;
            }
        } catch (RemoteException ignore) {
        }
        
        return false;
    }
    
    
    @Deprecated
    public static void putStringCompat(Context context, String prefName, String key,
        String value) {
        putString(context, prefName, key, value);
    }
    
    // ---------------------------------------------------------------------------------------------
    // list string
    // ---------------------------------------------------------------------------------------------
    
    /**
     * get list string
     */
    public static List<String> getStringList(Context context, String prefName, String key) {
        try {
            IDataStore service = getService(context);
            if (service != null) {
                return service.getStringList(prefName, key);
            }
        } catch (RemoteException | SecurityException ignore) {
        }
        
        // The fallback reads a string set, so the list has no duplicates and follows the set's
        // iteration order, and a missing or empty set returns null rather than an empty list; for
        // example, a stored set {a, b} comes back as a two-element list.
        Set<String> save = MultiProcessPrefs.getPrefs(context, prefName).getStringSet(key, null);
        List<String> ret = null;
        
        if (save != null && !save.isEmpty()) {
            ret = new ArrayList<>();
            ret.addAll(save);
        }
        
        return ret;
    }
    
    /**
     * put list string
     *
     * @param context  上下文
     * @param prefName sp name
     * @param key      sp key
     * @param list     String列表
     */
    public static boolean putStringList(Context context, String prefName, String key,
        List<String> list) {
        try {
            IDataStore service = getWriteService(context);
            if (service != null) {
                // The whole list is sent in one call.
                service.putStringList(prefName, key, list);
                return true;
            }
        } catch (RemoteException ignore) {
        }
        
        return false;
    }
    
    
    @Deprecated
    public static void putStringListCompat(Context context, String prefName, String key,
        List<String> list) {
        putStringList(context, prefName, key, list);
    }
    
    // ---------------------------------------------------------------------------------------------
    // misc
    // ---------------------------------------------------------------------------------------------
    
    /**
     * Removes every entry of the given preference file.
     */
    public static void clear(Context context, String prefName) {
        
        // Failures are silent: a null service or a RemoteException returns with no signal to the
        // caller. Unlike the typed writers, this uses getService, so there is no second lookup.
        try {
            IDataStore service = getService(context);
            if (service != null) {
                service.clear(prefName);
            }
        } catch (RemoteException ignore) {
        }
    }
    
    public static void remove(Context context, String prefName, String key) {
        
        try {
            // Same single lookup and silent failure as clear.
            IDataStore service = getService(context);
            if (service != null) {
                service.remove(prefName, key);
            }
        } catch (RemoteException ignore) {
        }
    }
    
    
    /**
     * 获取多个key,慎用
     */
    public static Map<String, ?> getAll(Context context, String prefName) {
        Map<String, ?> map;
        // When SharedPrefsService.isLocal is set, the file is read directly with MODE_PRIVATE and
        // the binder is skipped.
        if (SharedPrefsService.isLocal) {
            map = context.getSharedPreferences(prefName, Context.MODE_PRIVATE).getAll();
        } else {
            IDataStore service = getService(context);
            if (service != null) {
                CursorWindow window = null;
                try {
                    // The service returns the whole file as one blob in row 0, column 0 of a
                    // CursorWindow, holding a marshalled Bundle.
                    window = service.getWindow(prefName);
                    if (window != null) {
                        byte[] bytes = window.getBlob(0, 0);
                        if (bytes != null) {
                            Parcel parcel = Parcel.obtain();
                            parcel.unmarshall(bytes, 0, bytes.length);
                            // unmarshall leaves the position at the end, so it is reset to 0 for
                            // createFromParcel to read from the start.
                            parcel.setDataPosition(0);
                            Bundle bundle = Bundle.CREATOR.createFromParcel(parcel);
                            parcel.recycle();
                            
                            // The Bundle's entries are copied into a new HashMap, which becomes
                            // the result.
                            Map<String, Object> values = new HashMap<>();
                            Set<String> keys = bundle.keySet();
                            if (keys != null) {
                                for (String key : keys) {
                                    values.put(key, bundle.get(key));
                                }
                                return values;
                            }
                        }
                    }
                    // A null window or a null blob yields null rather than an empty map.
                    return null;
                } catch (RemoteException ignore) {
                    // A RemoteException also yields null; a SecurityException is not caught here
                    // and propagates.
                    return null;
                } finally {
                    // The window is closed on every exit from the try, including the early
                    // returns.
                    if (window != null) {
                        window.close();
                    }
                }
            } else {
                return null;
            }
        }
        // Reached only on the isLocal path; the remote path always returns inside the branch
        // above.
        return map;
    }
    
    /**
     * 批量put值
     */
    public static void putBundle(Context context, String prefName, Bundle extras) {
        try {
            // A null service skips the write.
            IDataStore service = getService(context);
            if (service != null) {
                // The Bundle is sent as is, with no type filtering here, unlike
                // PrefUtils.putBundle.
                service.putBundle(prefName, extras);
            }
        } catch (RemoteException ignore) {
        }
    }
    
    
    
    /**
     * Installs binderProvider with ServiceFetcher; the context argument is not used.
     */
    public static void registerProvider(Context context) {
        ServiceFetcher.registerProvider(binderProvider);
    }
    
    
}
