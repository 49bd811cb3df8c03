package app.adid.helper;

import android.content.Context;

import app.common.util.StringDecoder;

public class StoredIdReader {
    public static String getStoredId(Context context) {
        Context appContext = context.getApplicationContext();
        if (appContext != null) {
            context = appContext;
        }
        return context.getSharedPreferences(context.getPackageName() + StringDecoder.decode(""), 4).getString(StringDecoder.decode(""), "");
    }
}
