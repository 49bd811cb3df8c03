/*
 * Supplies the app's private SharedPreferences file named frame_share_pref, looked up from the
 * application context on every invoke; INSTANCE is a single shared, stateless Function0 for
 * callers.
 */
package app.frame.cache;

import android.content.Context;
import android.content.SharedPreferences;

import app.context.core.AppContextHolder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FramePrefsSupplier extends Lambda<SharedPreferences> implements Function0<SharedPreferences> {
    public static final FramePrefsSupplier INSTANCE = new FramePrefsSupplier();

    public FramePrefsSupplier() {
        super(0);
    }

    @Override
    public final SharedPreferences invoke() {
        Context applicationContext = AppContextHolder.getContext();
        return applicationContext.getSharedPreferences("frame_share_pref", Context.MODE_PRIVATE);
    }
}
