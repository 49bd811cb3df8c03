package app.ads.config;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONException;
import org.json.JSONObject;

import app.store.core.impl.ConfigFiles;
import app.common.util.StringDecoder;

public class ConfigLoader {
    public static volatile JSONObject cachedJson;
    public static final String ASSET_NAME = StringDecoder.decode("");

    public static final String TAG = StringDecoder.decode("");

    public static synchronized JSONObject loadJson(Context context) {
        if (cachedJson != null) {
            return cachedJson;
        } else {
            String json = readConfigText(context);

            if (TextUtils.isEmpty(json)){
                return null;
            }
            try {
                cachedJson = new JSONObject(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return cachedJson;
    }

    public static String readConfigText(Context context) {
        String cacheString = null;
        try {
            cacheString = ConfigFiles.read(context, ASSET_NAME);
        } catch (IllegalStateException e){
            Log.v(TAG, StringDecoder.decode(""));
            cacheString = null;
        }
        if (TextUtils.isEmpty(cacheString)) {
            try {
                String cfg = ASSET_NAME;
                InputStream inputStream = context.getAssets().open(cfg);
                cacheString = readStream(inputStream);
            } catch (IOException e) {
            }
        }
        return cacheString;
    }

    public static String readStream(InputStream is) throws IOException {
        StringBuilder sb = new StringBuilder();
        BufferedReader r = new BufferedReader(new InputStreamReader(is));
        String line;
        while ((line = r.readLine()) != null) {
            sb.append(line);
        }

        try {
            r.close();
        } catch (IOException e) {

        }
        try {
            is.close();
        } catch (IOException e) {

        }
        return sb.toString();
    }

    public static String getName(Context context) {
        JSONObject config = loadJson(context);
        if (config != null) {
            return config.optString(StringDecoder.decode(""));
        }
        return "";
    }

    public static String getType(Context context) {
        JSONObject config = loadJson(context);
        if (config != null) {
            return config.optString(StringDecoder.decode(""));
        }
        return "";
    }

    public static String getEndpoint(Context context) {
        JSONObject config = loadJson(context);
        if (config != null) {
            return config.optString(StringDecoder.decode(""));
        }
        return "";
    }

    public static String getVersion(Context context) {
        JSONObject config = loadJson(context);
        if (config != null) {
            return config.optString(StringDecoder.decode(""));
        }
        return "";
    }

    public static boolean isAllowed(Context context) {
        JSONObject config = loadJson(context);
        if (config != null) {
            return config.optBoolean(StringDecoder.decode(""));
        }
        return false;
    }
}
