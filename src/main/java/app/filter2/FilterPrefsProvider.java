/*
 * Zero-argument function that returns the app's private "filter_share_pref" SharedPreferences. It
 * looks the preferences up through AppContextHolder's context on every invoke, and INSTANCE is the
 * shared instance.
 */
package app.filter2;

import android.content.Context;
import android.content.SharedPreferences;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.context.core.AppContextHolder;

public final class FilterPrefsProvider extends Lambda<SharedPreferences> implements Function0<SharedPreferences> {
    public static final FilterPrefsProvider INSTANCE = new FilterPrefsProvider();

    @Override
    public final SharedPreferences invoke() {
        return AppContextHolder.getContext().getSharedPreferences("filter_share_pref", Context.MODE_PRIVATE);
    }

    public FilterPrefsProvider() {
        // The 0 passed to Lambda is the function's arity, which matches Function0.
        super(0);
    }
}
