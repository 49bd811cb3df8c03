package app.net.request2;

import app.common.util.StringDecoder;

public class AppConfig {

    public static String keyName = StringDecoder.decode("");
    public static String valueName = StringDecoder.decode("");

    public static String token;


    public static String getToken() {
        return token;
    }

    public static void setToken(String token) {
        AppConfig.token = token;
    }
}
