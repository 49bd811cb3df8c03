package app.cache.pages.parser;

import AdBannerAdapter.config.pages.AdSettings;

import app.common.util.StringDecoder;

public class Settings2 {

    public static final String first = StringDecoder.get("");
    public static final String second = StringDecoder.get("");
    public static final String third = StringDecoder.get("");
    public static final String fourth = StringDecoder.get("");

    public static String decrypt(String url_old) {
        return AdSettings.decrypt(first, fourth, url_old);
    }

    public static long firstTimeout() {
        return AdSettings.readLong(first, second, (long) 12);
    }


    public static long secondTimeout() {
        return AdSettings.readLong(first, third, (long) 12);
    }

}
