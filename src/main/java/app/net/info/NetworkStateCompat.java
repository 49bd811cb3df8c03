package app.net.info;

import android.content.Context;

@Deprecated
public class NetworkStateCompat {

    public static boolean isNetworkAvailable(Context context) {
        return NetworkUtils.isNetworkAvailable(context);
    }
}
