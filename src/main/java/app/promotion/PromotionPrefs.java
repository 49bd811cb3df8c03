/*
 * Persists a request timestamp per key and a last-seen version number in one private
 * SharedPreferences file, reached through the application context holder. Writes use apply, so
 * they are asynchronous.
 */
package app.promotion;

import android.content.Context;
import app.context.core.AppContextHolder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PromotionPrefs {
    public static final Store INSTANCE = new Store(null);

    public static final class Store {
        public Store(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        // default-argument bridge: bit 2 set means the time was omitted and "now" is used
        public static void saveTime$default(Store store, String str, long j, int i, Object obj) {
            if ((i & 2) != 0) {
                j = System.currentTimeMillis();
            }
            store.saveTime(str, j);
        }

        /**
         * Stored under the key plus "_r_t", so saveTime("feed", t) writes "feed_r_t", the same
         * name getLastTime reads.
         */
        public final void saveTime(String str, long j) {
            Intrinsics.checkNotNullParameter(str, "key");
            AppContextHolder.getContext().getSharedPreferences("promotion_share_pref", Context.MODE_PRIVATE).edit().putLong(Intrinsics.stringPlus(str, "_r_t"), j).apply();
        }

        public final void saveLastVersion(int i) {
            AppContextHolder.getContext().getSharedPreferences("promotion_share_pref", Context.MODE_PRIVATE).edit().putInt("last_version", i).apply();
        }

        public final long getLastTime(String str) {
            Intrinsics.checkNotNullParameter(str, "key");
            // Returns 0 when nothing has been saved for the key.
            return AppContextHolder.getContext().getSharedPreferences("promotion_share_pref", Context.MODE_PRIVATE).getLong(Intrinsics.stringPlus(str, "_r_t"), 0);
        }

        public final int getLastVersion() {
            // Returns 0 until saveLastVersion has been called.
            return AppContextHolder.getContext().getSharedPreferences("promotion_share_pref", Context.MODE_PRIVATE).getInt("last_version", 0);
        }

        public Store() {
        }
    }
}
