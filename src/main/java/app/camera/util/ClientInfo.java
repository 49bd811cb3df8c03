package app.camera.util;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.bramerel.edit.free.CameraApp;

import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

import app.adid.helper.PackageUtils;
import app.cache.util.ChannelReader;

public class ClientInfo {

    /**
     * Adds device and app identity fields to an outgoing request body. A missing client id,
     * channel id or locale becomes "" so the key is always present.
     */
    public static void fillClientInfo(JSONObject json) throws JSONException{
        Context context = CameraApp.getGlobalContext();
        String packageName = context.getPackageName();

        json.put("clientId", getClientId(context) != null ? getClientId(context) : "");
        json.put("pid", "35511");
        json.put("channelId", getChannelId(context) != null ? getChannelId(context) : "");
        json.put("versionCode", PackageUtils.getVersionCodeOf(context, packageName));
        json.put("versionName", "1.0.0.101.1004");
        json.put("model", Build.MODEL);
        json.put("locale", getLocale() != null ? getLocale() : "");
        json.put("packageName", packageName);
        // Raw offset in milliseconds, ignoring daylight saving; for example UTC+8 gives 28800000.
        json.put("localZone", TimeZone.getDefault().getRawOffset());
    }

    /**
     * Returns "language_country" such as "en_US", or only the language when no country is set.
     */
    public static String getLocale() {
        Locale locale = AppLocale.getLocale();
        String country = locale.getCountry();
        String language = locale.getLanguage();
        if (!TextUtils.isEmpty(country)) {
            return language + "_" + country;
        }
        return language;
    }

    /**
     * The id this install sends as its client: made once at random and kept in the app's
     * preferences, so it stays the same until the app data is cleared.
     */
    public static synchronized String getClientId(Context context) {
        android.content.SharedPreferences prefs = context.getSharedPreferences("client_info", Context.MODE_PRIVATE);
        String clientId = prefs.getString("client_id", null);
        if (TextUtils.isEmpty(clientId)) {
            clientId = UUID.randomUUID().toString();
            prefs.edit().putString("client_id", clientId).apply();
        }
        return clientId;
    }

    /** The distribution channel the build was made for (manifest meta-data); empty when none. */
    public static String getChannelId(Context context) {
        return ChannelReader.getChannel(context);
    }
}
