package app.camera.ui;

import android.util.Size;

import app.imaging.bitmap.DensityUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
public final class ScreenSizeProvider extends Lambda<Size> implements Function0<Size> {

    public static final ScreenSizeProvider INSTANCE = new ScreenSizeProvider();

    @Override
    public final Size invoke() {
        return new Size(DensityUtils.getScreenSize().x, DensityUtils.getScreenSize().y);
    }

    public ScreenSizeProvider() {
        super(0);
    }
}
