package app.cache.pref;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.CursorWindow;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteCallbackList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The preferences store that {@link RemotePrefs} reaches over {@link IDataStore}: each storage
 * name is a SharedPreferences file of the hosting process.
 */
public class SharedPrefsService extends IDataStore.Stub {

    /** Set once the store is created in this process, so callers here may read the files directly. */
    public static volatile boolean isLocal;

    public final Context context;
    private final Map<String, RemoteCallbackList<AdCloseListener>> listeners = new HashMap<>();

    public SharedPrefsService(Context context) {
        this.context = context;
        isLocal = true;
    }

    private SharedPreferences prefs(String storage) {
        return context.getSharedPreferences(storage, Context.MODE_PRIVATE);
    }

    @Override
    public String getString(String storage, String key, String defValue) {
        return prefs(storage).getString(key, defValue);
    }

    /** Lists are kept as string sets, as MultiProcessPrefs reads them back; null when absent or empty. */
    @Override
    public List<String> getStringList(String storage, String key) {
        Set<String> set = prefs(storage).getStringSet(key, null);
        return set == null || set.isEmpty() ? null : new ArrayList<>(set);
    }

    @Override
    public int getInt(String storage, String key, int defValue) {
        return prefs(storage).getInt(key, defValue);
    }

    @Override
    public long getLong(String storage, String key, long defValue) {
        return prefs(storage).getLong(key, defValue);
    }

    @Override
    public float getFloat(String storage, String key, float defValue) {
        return prefs(storage).getFloat(key, defValue);
    }

    @Override
    public boolean getBoolean(String storage, String key, boolean defValue) {
        return prefs(storage).getBoolean(key, defValue);
    }

    @Override
    public void putString(String storage, String key, String value) {
        prefs(storage).edit().putString(key, value).apply();
    }

    @Override
    public void putInt(String storage, String key, int value) {
        prefs(storage).edit().putInt(key, value).apply();
    }

    @Override
    public void putLong(String storage, String key, long value) {
        prefs(storage).edit().putLong(key, value).apply();
    }

    @Override
    public void putFloat(String storage, String key, float value) {
        prefs(storage).edit().putFloat(key, value).apply();
    }

    @Override
    public void putBoolean(String storage, String key, boolean value) {
        prefs(storage).edit().putBoolean(key, value).apply();
    }

    @Override
    public void putStringList(String storage, String key, List<String> value) {
        prefs(storage).edit().putStringSet(key, value == null ? null : new HashSet<>(value)).apply();
    }

    @Override
    public void remove(String storage, String key) {
        prefs(storage).edit().remove(key).apply();
    }

    @Override
    public void putMap(String storage, Map values) {
        if (values == null) {
            return;
        }
        SharedPreferences.Editor editor = prefs(storage).edit();
        for (Object entry : values.entrySet()) {
            Map.Entry<?, ?> e = (Map.Entry<?, ?>) entry;
            put(editor, String.valueOf(e.getKey()), e.getValue());
        }
        editor.apply();
    }

    @Override
    public void putBundle(String storage, Bundle values) {
        if (values == null) {
            return;
        }
        SharedPreferences.Editor editor = prefs(storage).edit();
        for (String key : values.keySet()) {
            put(editor, key, values.get(key));
        }
        editor.apply();
    }

    @SuppressWarnings("unchecked")
    private static void put(SharedPreferences.Editor editor, String key, Object value) {
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Set) {
            editor.putStringSet(key, (Set<String>) value);
        } else if (value instanceof List) {
            editor.putStringSet(key, new HashSet<>((List<String>) value));
        }
    }

    @Override
    public void clear(String storage) {
        prefs(storage).edit().clear().apply();
    }

    @Override
    public boolean contains(String storage, String key) {
        return prefs(storage).contains(key);
    }

    private RemoteCallbackList<AdCloseListener> listenersOf(String storage) {
        synchronized (listeners) {
            RemoteCallbackList<AdCloseListener> list = listeners.get(storage);
            if (list == null) {
                list = new RemoteCallbackList<>();
                listeners.put(storage, list);
            }
            return list;
        }
    }

    @Override
    public void registerKeyListener(String storage, String key, AdCloseListener listener) {
        listenersOf(storage).register(listener, key);
    }

    @Override
    public void registerCallback(String storage, AdCloseListener listener) {
        listenersOf(storage).register(listener);
    }

    @Override
    public void registerValueListener(String storage, String key, AdCloseListener listener) {
        listenersOf(storage).register(listener, key);
    }

    @Override
    public void unregisterCallback(String storage, AdCloseListener listener) {
        listenersOf(storage).unregister(listener);
    }

    /**
     * The whole file as one parcelled Bundle in row 0, column 0, which is how RemotePrefs.getAll
     * reads it back.
     */
    @Override
    public CursorWindow getWindow(String storage) {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, ?> e : prefs(storage).getAll().entrySet()) {
            Object v = e.getValue();
            if (v instanceof String) {
                bundle.putString(e.getKey(), (String) v);
            } else if (v instanceof Integer) {
                bundle.putInt(e.getKey(), (Integer) v);
            } else if (v instanceof Long) {
                bundle.putLong(e.getKey(), (Long) v);
            } else if (v instanceof Float) {
                bundle.putFloat(e.getKey(), (Float) v);
            } else if (v instanceof Boolean) {
                bundle.putBoolean(e.getKey(), (Boolean) v);
            } else if (v instanceof Set) {
                bundle.putStringArrayList(e.getKey(), new ArrayList<>((Set<String>) v));
            }
        }
        Parcel parcel = Parcel.obtain();
        try {
            bundle.writeToParcel(parcel, 0);
            byte[] bytes = parcel.marshall();
            CursorWindow window = new CursorWindow(storage);
            window.setNumColumns(1);
            window.allocRow();
            window.putBlob(bytes, 0, 0);
            return window;
        } finally {
            parcel.recycle();
        }
    }
}
