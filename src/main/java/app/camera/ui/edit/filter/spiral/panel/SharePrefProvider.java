/*
 * Opens the app-private preferences file spiral_share_pref through the application context held by
 * AppContextHolder.
 */
package app.camera.ui.edit.filter.spiral.panel;

import android.content.Context;
import android.content.SharedPreferences;

import app.context.core.AppContextHolder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SharePrefProvider extends Lambda<SharedPreferences> implements Function0<SharedPreferences> {
    public static final SharePrefProvider INSTANCE = new SharePrefProvider();

    public SharePrefProvider() {
        super(0);
    }

    @Override
    public final SharedPreferences invoke() {
        // Android caches preferences by file name, so repeated calls return the same object and
        // share its edits.
        return AppContextHolder.getContext().getSharedPreferences("spiral_share_pref", Context.MODE_PRIVATE);
    }
}
