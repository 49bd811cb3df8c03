/*
 * Wraps AdTotalControl.isAdEnabled as a no-argument Kotlin function, so callers that expect a
 * Function0 get a boxed Boolean.
 */
package norvenix;

import app.res.drawables.AdTotalControl;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AdEnabledSupplier extends Lambda implements Function0 {
    public static final AdEnabledSupplier INSTANCE = new AdEnabledSupplier();

    public AdEnabledSupplier() {
        super(0);
    }

    @Override
    public Object invoke() {
        // Read fresh on every call, never cached.
        return Boolean.valueOf(check());
    }

    public final boolean check() {
        return AdTotalControl.isAdEnabled();
    }

}
