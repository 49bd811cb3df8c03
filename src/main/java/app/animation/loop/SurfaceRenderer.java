package app.animation.loop;

import android.view.SurfaceHolder;

import app.context.core.AppContextHolder;

import app.imaging.bitmap.DensityUtils;

/**
 * Base for renderers that draw onto a {@link SurfaceHolder}.
 * Subclasses react to the surface callbacks and to visibility changes.
 */
public abstract class SurfaceRenderer implements Recyclable {
    public final SurfaceHolder surfaceHolder;

    public final float screenWidth;

    public final float screenHeight;

    public SurfaceRenderer(SurfaceHolder holder) {
        surfaceHolder = holder;
        screenWidth = DensityUtils.getScreenWidth(AppContextHolder.getContext());
        screenHeight = DensityUtils.getScreenHeight(AppContextHolder.getContext());
    }

    public final SurfaceHolder getHolder() {
        return surfaceHolder;
    }

    public final float getScreenHeight() {
        return screenHeight;
    }

    public final float getScreenWidth() {
        return screenWidth;
    }

    public void reset() {}

    public abstract void surfaceCreated(SurfaceHolder holder);

    public abstract void surfaceDestroyed(SurfaceHolder holder);

    public abstract void onSurfaceChanged(SurfaceHolder holder);

    public abstract void onVisibilityChanged(boolean visible);

}
