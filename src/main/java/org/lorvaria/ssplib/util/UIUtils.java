package org.lorvaria.ssplib.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class UIUtils {
    public static int mWidth;
    public static int mHeight;
    public static final UIUtils INSTANCE;

    public final int getMHeight$ssplib_1_6_6_glide4xRelease() {
        return mHeight;
    }

    public final void setMHeight$ssplib_1_6_6_glide4xRelease(int height) {
        mHeight = height;
    }

    public final int getMWidth$ssplib_1_6_6_glide4xRelease() {
        return mWidth;
    }

    public final void setMWidth$ssplib_1_6_6_glide4xRelease(int width) {
        mWidth = width;
    }

    static {
        INSTANCE = new UIUtils();
    }

    public final void initDisplayMetrics(Context context) {
        DisplayMetrics displayMetrics;
        Resources resources = context.getResources();
        displayMetrics = resources.getDisplayMetrics();
        mWidth = displayMetrics.widthPixels;
        mHeight = displayMetrics.heightPixels;
    }
}
