package app.ads.config;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;

import app.common.util.StringDecoder;
import app.store.sync.prefs.UnregisteredConfig;

@SuppressLint("LongLogTag")
public class ConfigCache extends UnregisteredConfig
{

    public static volatile ConfigCache sInstance;

    public static final String CACHE_KEY;

    public static final String ENABLED_KEY;

    public HashMap<String,String> cache;

    static {
        // Some strings are decoded at class load without keeping the result.
        StringDecoder.decode("");
        StringDecoder.decode("");
        CACHE_KEY = StringDecoder.decode("");
        ENABLED_KEY = StringDecoder.decode("");
        StringDecoder.decode("");
    }

    public ConfigCache(Context context) {
        super(context, StringDecoder.decode(""));
    }

    public static ConfigCache getInstance(Context context) {
        if (sInstance == null) {
            synchronized (ConfigCache.class) {
                if (sInstance == null) {
                    sInstance = new ConfigCache(context.getApplicationContext());
                }
            }
        }
        return sInstance;
    }
    public final String readCacheString() {
        return getString(CACHE_KEY, "");
    }

    public final synchronized void parseCache() {
        try {
            String json = readCacheString();
            if (TextUtils.isEmpty(json)) {
                return;
            }
            if (cache==null){
                cache = new HashMap<String,String>();
            }
            JSONArray arr = new JSONArray(json);
            for (int i = 0; i < arr.length(); i++) {
                JSONArray item = arr.getJSONArray(i);
                cache.put(item.getString(0),item.getString(1));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public synchronized String getValue(String key) {
        if (!isEnabled()){
            return null;
        }

        if (this.cache==null || this.cache.size()<=0){
            this.parseCache();
        }

        if (this.cache!=null && this.cache.size()>0){
            String value = this.cache.get(key);
            return value;
        }

        return null;
    }

    public boolean isEnabled() {
        return getInt(ENABLED_KEY, 0) == 1;
    }
}
