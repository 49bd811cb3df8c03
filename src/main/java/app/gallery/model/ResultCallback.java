/*
 * Delivers picked paths with a mode and a finish flag. DefaultImpls fills in finish when the
 * caller leaves it out.
 */
package app.gallery.model;

import android.content.Context;
import android.os.Parcelable;

import java.util.List;

public interface ResultCallback extends Parcelable {
    void onResult(Context context, List<String> paths,
                  int mode, boolean finish);

    final class DefaultImpls {
        // Applies the default value of "finish" when bit 8 of the mask is set.
        public static void onResult$default(ResultCallback callback, Context context, List list, int mode,
                boolean finish, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onResult");
            }
            // With mask 8, finish becomes false whatever was passed; with mask 0, the given finish
            // passes through. A non-null handler throws instead.
            callback.onResult(context, list, mode, (mask & 8) != 0 ? false : finish);
        }
    }
}
