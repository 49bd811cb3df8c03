package app.ads.sync.config;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.adid.helper.FileUtils;
import app.store.sync.CloudConfigStore;
import app.store.sync.prefs.UnregisteredConfig;
import app.common.util.StringDecoder;

@SuppressLint("LongLogTag")
public class AdPlacementLimitConfig extends UnregisteredConfig {

    public static final String TAG = StringDecoder
            .decode("KR9VPkMnA1UhCBM6VTQOBAdcOxkoDno5AhQO");
    public static final String FILE_NAME = StringDecoder
            .decode("BDVJCgE=");
    public static final String CONFIG_NAME = StringDecoder
            .decode("BDVJCgE+CRclHw4a");

    public static final String ENABLED_KEY = StringDecoder
            .decode("BARYNwEE");

    public static final String KEY_NAME = StringDecoder
            .decode("AA5pOh4IHlA6AygO");
    public static final String KEY_ITEMS = StringDecoder
            .decode("EQZYNggMD1chJAU=");

    public static volatile AdPlacementLimitConfig instance = null;
    public ConcurrentHashMap<String, HashMap<String, Integer>> cache
            = new ConcurrentHashMap<>();
    // Context used for loading the configuration file.

    public Context appContext;

    public AdPlacementLimitConfig(Context context) {
        super(context, CONFIG_NAME);
        appContext = context;
        loadIfEnabled();
    }

    public static void registerCloudListener(@NonNull CloudConfigStore.CloudFileListener listener) {
        CloudConfigStore.addFileListener(listener, CONFIG_NAME);
    }

    public static AdPlacementLimitConfig getInstance(Context context) {
        if (instance == null) {
            synchronized (AdPlacementLimitConfig.class) {
                if (instance == null) {
                    instance = new AdPlacementLimitConfig(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public final void parseConfig() {
        String configStr = readConfig();
        if (TextUtils.isEmpty(configStr)) {
            return;
        }
        try {
            JSONArray jsonArray = new JSONArray(configStr);
            if (jsonArray.length() == 0) {
                return;
            }
            this.cache.clear();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                if (jsonObject.has(KEY_NAME)) {
                    String name = jsonObject.getString(KEY_NAME);
                    if (TextUtils.isEmpty(name) || !jsonObject.has(KEY_ITEMS)) {
                        continue;
                    }
                    HashMap<String, Integer> map = new HashMap<>();
                    final JSONObject jsonObjItems = jsonObject.getJSONObject(KEY_ITEMS);
                    Iterator<String> it = jsonObjItems.keys();
                    while (it.hasNext()) {
                        String k = it.next();
                        map.put(k, jsonObjItems.getInt(k));
                    }
                    if (map.size() > 0) {
                        this.cache.put(name, map);
                    }
                }
            }
        } catch (JSONException ignored) {
        }
    }

    public String readConfig() {
        return readConfigText(appContext);
    }

    public void loadIfEnabled() {
        if (this.isEnabled()) {
            parseConfig();
        }
    }

    public final String readConfigText(Context context) {
        String stringConfig = null;
        try {
            stringConfig = FileUtils.readFile(context, FILE_NAME);
        } catch (IllegalStateException e) {
            Log.v(TAG,
                    StringDecoder.decode(""));
        }
        if (TextUtils.isEmpty(stringConfig)) {
            try {
                stringConfig = readStream(context.getAssets().open(FILE_NAME));
            } catch (IOException e) {
            }
        }
        return stringConfig;
    }

    public final String readStream(InputStream inputStream) throws IOException {
        StringBuilder builder = new StringBuilder();
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
        for (String line = reader.readLine(); line != null; line = reader.readLine()) {
            builder.append(line);
        }
        try {
            reader.close();
        } catch (IOException e) {
        }
        try {
            inputStream.close();
        } catch (IOException e) {
        }
        return builder.toString();
    }

    public boolean isEnabled() {
        return (getInt(ENABLED_KEY, 0) == 1);
    }

    public int getLimit(String category, String placementKey) {
        if (!isEnabled()
                || TextUtils.isEmpty(category)
                || TextUtils.isEmpty(placementKey)) {
            return 0;
        }
        return (cache != null && cache.size() > 0 && cache.get(category) != null
                && cache.get(category).get(placementKey) != null) ?
                cache.get(category).get(placementKey) : 0;
    }
}
