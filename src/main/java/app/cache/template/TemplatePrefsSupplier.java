/*
 * Supplies the app-private `SharedPreferences` named `template_share_pref`, using the context held
 * by `AppContextHolder`; being a no-argument Kotlin function, it can be invoked lazily when first
 * needed.
 */
package app.cache.template;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TemplatePrefsSupplier extends Lambda<SharedPreferences> implements Function0<SharedPreferences> {
    public static final TemplatePrefsSupplier INSTANCE = new TemplatePrefsSupplier();

    @Override // kotlin.jvm.functions.Function0
    public final SharedPreferences invoke() {
        // The lookup runs on each call, and `MODE_PRIVATE` limits the file to this app.
        return app.context.core.AppContextHolder.getContext().getSharedPreferences("template_share_pref", Context.MODE_PRIVATE);
    }

    public TemplatePrefsSupplier() {
        super(0);
    }
}
