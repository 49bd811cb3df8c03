package app.statusbar.core;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

/**
 * Collects the colours and icon styles of an activity's status and navigation bars and writes
 * them to its window on {@link #apply()}. Colours are resource ids.
 */
public final class StatusBarStyler {
    private final Activity activity;
    private int statusBarColorRes;
    private int navigationBarColorRes;
    private boolean lightStatusBar;
    private boolean lightNavigationBar;
    private HideFlags hideFlags;
    private Boolean fitsSystemWindows;
    private boolean fullScreen;

    private StatusBarStyler(Activity activity) {
        this.activity = activity;
    }

    public static StatusBarStyler from(Activity activity) {
        return new StatusBarStyler(activity);
    }

    public static StatusBarStyler of(Activity activity) {
        return from(activity);
    }

    /**
     * Height of the status bar in pixels, from the framework dimen, or 0 when the system has none.
     */
    public static int getStatusBarHeight(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }

    /** Gives the status-bar spacer of a layout drawn under the status bar that bar's height. */
    public static void setupStatusBar(Activity activity, View spacer) {
        if (spacer == null) {
            return;
        }
        android.view.ViewGroup.LayoutParams params = spacer.getLayoutParams();
        params.height = getStatusBarHeight(activity);
        spacer.setLayoutParams(params);
    }

    public StatusBarStyler setStatusBarColor(int colorRes) {
        this.statusBarColorRes = colorRes;
        return this;
    }

    public StatusBarStyler setNavigationBarColor(int colorRes) {
        this.navigationBarColorRes = colorRes;
        return this;
    }

    /** Light bar: dark icons on the status bar. */
    public StatusBarStyler setLightStatusBar(boolean light) {
        this.lightStatusBar = light;
        return this;
    }

    public StatusBarStyler setLightStatusIcons(boolean light) {
        return setLightStatusBar(light);
    }

    /** Light bar: dark icons on the navigation bar. */
    public StatusBarStyler setNavigationLightBar(boolean light) {
        this.lightNavigationBar = light;
        return this;
    }

    public StatusBarStyler setLightNavigationIcons(boolean light) {
        return setNavigationLightBar(light);
    }

    /** Whether the content view keeps clear of the system bars; unset leaves the layout's own value. */
    public StatusBarStyler fitsSystemWindows(boolean fits) {
        this.fitsSystemWindows = fits;
        return this;
    }

    /** Full screen: the content is laid out behind the status and navigation bars. */
    public StatusBarStyler setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
        return this;
    }

    public StatusBarStyler setHideFlags(HideFlags flags) {
        this.hideFlags = flags;
        return this;
    }

    public void apply() {
        Window window = activity.getWindow();
        if (window == null) {
            return;
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (statusBarColorRes != 0) {
            window.setStatusBarColor(ContextCompat.getColor(activity, statusBarColorRes));
        }
        if (navigationBarColorRes != 0) {
            window.setNavigationBarColor(ContextCompat.getColor(activity, navigationBarColorRes));
        }
        View decorView = window.getDecorView();
        if (fitsSystemWindows != null) {
            android.view.ViewGroup content = decorView.findViewById(android.R.id.content);
            View root = content == null ? null : content.getChildAt(0);
            if (root != null) {
                root.setFitsSystemWindows(fitsSystemWindows);
            }
        }
        int visibility = decorView.getSystemUiVisibility();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            visibility = lightStatusBar
                    ? visibility | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    : visibility & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            visibility = lightNavigationBar
                    ? visibility | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                    : visibility & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        }
        if (fullScreen) {
            visibility |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        }
        if (hideFlags == HideFlags.FLAG_HIDE_BAR) {
            visibility |= View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        } else if (hideFlags == HideFlags.FLAG_HIDE_STATUS_BAR) {
            visibility |= View.SYSTEM_UI_FLAG_FULLSCREEN;
        }
        decorView.setSystemUiVisibility(visibility);
    }
}
