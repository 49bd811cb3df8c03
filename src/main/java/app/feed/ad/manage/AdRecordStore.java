/*
 * Counts how often each promotion id was shown, in the private "feed_sp" preferences under
 * keyPrefix plus the id.
 */
package app.feed.ad.manage;

import android.content.Context;
import android.content.SharedPreferences;

public class AdRecordStore {

    public static String keyPrefix = "h_m_pro_id_";

    /**
     * An id never recorded reads as 0.
     */
    public static int getShownCount(Context context, int id) {
        return context.getSharedPreferences("feed_sp", Context.MODE_PRIVATE).getInt(keyPrefix + id, 0);
    }

    public static void recordShown(Context context, int id) {
        final SharedPreferences sp = context.getSharedPreferences("feed_sp", Context.MODE_PRIVATE);
        final String key = keyPrefix + id;
        int count = sp.getInt(key, 0);
        count++;
        // apply writes asynchronously.
        sp.edit().putInt(key, count).apply();
    }
}
