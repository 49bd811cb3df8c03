package app.camera.ui;

import android.util.Size;

import app.camera.util.SystemUtils;

import runtime.jvm.functions.Callback2;
import kotlin.jvm.internal.Lambda;
public final class ScreenSizeProvider extends Lambda<Size> implements Callback2<Size> {

    public static final ScreenSizeProvider INSTANCE = new ScreenSizeProvider();

    @Override
    public final Size invoke() {
        return new Size(SystemUtils.getScreenSize().x, SystemUtils.getScreenSize().y);
    }

    public ScreenSizeProvider() {
        super(0);
    }
}
