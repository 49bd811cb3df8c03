package app.cache.pages.parser;

import app.settings.store.AssetHelper;

import app.common.util.StringDecoder;

public class Settings2 {

    public static final String first = StringDecoder.get("");
    public static final String second = StringDecoder.get("");
    public static final String third = StringDecoder.get("");
    public static final String fourth = StringDecoder.get("");

    public static String decrypt(String url_old) {
        return AssetHelper.getString(first, fourth, url_old);
    }

    public static long firstTimeout() {
        return AssetHelper.getLong(first, second, (long) 12);
    }


    public static long secondTimeout() {
        return AssetHelper.getLong(first, third, (long) 12);
    }

}
