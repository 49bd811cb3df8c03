package app.net.request2;

import android.util.Log;

import app.common.util.StringDecoder;

public class WeatherApiConfig {

    public static String keyName = StringDecoder.decode("");
    public static String valueName = StringDecoder.decode("");

    public static String token;

    /** Paths of the weather and city queries under the server's base URL. */
    public static String weatherPath = StringDecoder.decode("");
    public static String cityPath = StringDecoder.decode("");

    /** The weather server, as the weather provider is initialised with it. */
    public static String baseUrl = "";


    public static String getToken() {
        return token;
    }

    public static void setToken(String token) {
        WeatherApiConfig.token = token;
    }

    public static String getBaseUrl() {
        return baseUrl;
    }

    public static void setBaseUrl(String baseUrl) {
        WeatherApiConfig.baseUrl = baseUrl;
    }

    public static void log(String msg) {
        Log.d("AppConfig", msg);
    }
}
