package app.camera.ui;

import android.util.Size;

import app.camera.util.SystemUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
public final class ScreenSizeProvider extends Lambda<Size> implements Function0<Size> {

    public static final ScreenSizeProvider INSTANCE = new ScreenSizeProvider();

    @Override
    public final Size invoke() {
        return new Size(SystemUtils.getScreenSize().x, SystemUtils.getScreenSize().y);
    }

    public ScreenSizeProvider() {
        super(0);
    }
}
