package app.camera.util;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.bramerel.edit.free.CameraApp;

import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

import app.cache.pref.PrefsCompat;
import lib.core.util.version.AppVersion;

public class ClientInfo {

    /**
     * Adds device and app identity fields to an outgoing request body. A missing client id,
     * channel id or locale becomes "" so the key is always present.
     */
    public static void fillClientInfo(JSONObject json) throws JSONException{
        Context context = CameraApp.getGlobalContext();
        String packageName = context.getPackageName();

        json.put("clientId", PrefsCompat.getClientId(context) != null ? PrefsCompat.getClientId(context) : "");
        json.put("pid", "35511");
        json.put("channelId", PrefsCompat.getChannelId(context) != null ? PrefsCompat.getChannelId(context) : "");
        json.put("versionCode", AppVersion.getVersionCode(context, packageName));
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

}
