/*
 * Kotlin zero-argument function that returns the current display size from CameraUtil as a Size,
 * read afresh on each invoke, with one getDisplaySize call for each dimension.
 */
package app.camera.camera2;

import android.util.Size;

import app.camera.util.CameraUtil;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SizeSupplier extends Lambda<Size> implements Function0<Size> {
    public static final SizeSupplier INSTANCE = new SizeSupplier();

    @Override
    public final Size invoke() {
        return new Size(CameraUtil.getDisplaySize().x, CameraUtil.getDisplaySize().y);
    }

    public SizeSupplier() {
        super(0);
    }
}
