package app.ads.core.impl.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public class ScreenDisplayUtils {
    public static float getScreenWidthDp(Context context) {
        float scale = context.getResources().getDisplayMetrics().density;
        scale = scale <= 0 ? 1 : scale;
        return context.getResources().getDisplayMetrics().widthPixels / scale;
    }

    public static void removeFromParent(final View v) {
        if (v != null) {
            final ViewParent vp = v.getParent();
            if (vp instanceof ViewGroup) {
                ((ViewGroup) vp).removeView(v);
            }
        }
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dp2px(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    public static float getScreenHeightDp(Context context) {
        float scale = context.getResources().getDisplayMetrics().density;
        scale = scale <= 0 ? 1 : scale;
        return context.getResources().getDisplayMetrics().heightPixels / scale;
    }
}
