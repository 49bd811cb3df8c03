/*
 * Kotlin zero-argument function that builds a new Paint on every invoke; INSTANCE is one shared
 * supplier, and super(0) declares arity zero.
 */
package app.camera.camera2;

import android.graphics.Paint;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PaintSupplier extends Lambda<Paint> implements Function0<Paint> {
    public static final PaintSupplier INSTANCE = new PaintSupplier();

    @Override
    public final Paint invoke() {
        return new Paint();
    }

    public PaintSupplier() {
        super(0);
    }
}
