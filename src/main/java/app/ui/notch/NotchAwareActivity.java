/*
 * Base activity that sets up the window around display cutouts, the content layout, immersive mode
 * and the exit animation. onCreate picks a notch theme before the super call and inflates the
 * layout id from getLayoutResId. It then either styles the bars through setupStatusBar or, when
 * notch handling is on, makes the bars transparent or pushes the content below the status bar.
 * Subclasses steer all of this by overriding the boolean hooks. With the defaults,
 * skipNotchHandling is true, so only setupStatusBar runs and onResume applies no immersive flags.
 */
package app.ui.notch;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import java.lang.reflect.Field;

import app.permission2.AnimIds;
import app.statusbar.core.StatusBarStyler;
import app.ui.core.base.util.NotchUtils;
import app.ui.core.base.util.SystemBarStyler;
import app.page.base.BaseActivity;
import com.normetra.cameraorpcts.R;

public abstract class NotchAwareActivity extends BaseActivity {
    /**
     * Starts false, so applyImmersive does nothing until a subclass sets it.
     */
    public boolean immersiveEnabled = false;
    public boolean animateExit = true;

    @Override
    public void finish() {
        super.finish();
        // The enter animation is 0 and the exit animation comes from AnimIds. Setting animateExit
        // to false leaves the default transition in place.
        if (this.animateExit) {
            overridePendingTransition(0, AnimIds.activity_out);
        }
    }

    @Override
    public SharedPreferences getSharedPreferences(String name, int mode) {
        return getApplicationContext().getSharedPreferences(name, mode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request 9000, result 9001 just closes this activity. Result 9002 also passes 9002
        // back to this activity's caller before closing. Other results are ignored.
        if (requestCode == 9000) {
            if (resultCode != 9001) {
                if (resultCode == 9002) {
                    setResult(9002);
                    finish();
                }
                return;
            }
            finish();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The theme is chosen before super.onCreate and setContentView so the window is built with
        // it. API level 26 gets its own style.
        if (!skipNotchHandling() && isNotchStyleEnabled() && NotchUtils.hasNotch(this)) {
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
                setTheme(R.style.NotchActivityStyle_O);
            } else {
                setTheme(R.style.NotchActivityStyle);
            }
        }
        super.onCreate(savedInstanceState);
        int layoutRes = getLayoutResId();
        // A 0 id skips inflation, leaving the subclass to set its own content.
        if (layoutRes != 0) {
            setContentView(layoutRes);
        }
        if (skipNotchHandling()) {
            setupStatusBar();
        } else if (NotchUtils.hasNotch(this)) {
            if (isNotchStyleEnabled()) {
                SystemBarStyler.setTransparentStatusBar(this);
                SystemBarStyler.setLightStatusBar(this, true);
                SystemBarStyler.setLightNavigationBar(this, true);
                if (NotchUtils.hasFullscreenContent(this)) {
                    ViewGroup contentView = (ViewGroup) findViewById(16908290);
                    if (contentView != null) {
                        View userContentView = contentView.getChildAt(0);
                        // The flag is set only when the first child of the content view exists and
                        // has no background.
                        if (!(userContentView == null || userContentView.getBackground() != null)) {
                            getWindow().getDecorView().setSystemUiVisibility(4);
                        }
                    }
                }
            } else if (NotchUtils.needsTopMargin(this)) {
                View contentView2 = findViewById(16908290);
                if (contentView2 != null) {
                    int statusBarH = StatusBarStyler.getStatusBarHeight(this);
                    ViewGroup.LayoutParams layoutParams = contentView2.getLayoutParams();
                    if (layoutParams instanceof LinearLayout.LayoutParams) {
                        LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams) layoutParams;
                        lp2.topMargin = statusBarH;
                        contentView2.setLayoutParams(lp2);
                    } else if (layoutParams instanceof FrameLayout.LayoutParams) {
                        FrameLayout.LayoutParams lp3 = (FrameLayout.LayoutParams) layoutParams;
                        lp3.topMargin = statusBarH;
                        contentView2.setLayoutParams(lp3);
                    }
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        clearNextIdleReference();
    }

    // Clears the nextIdle link of ActivityThread.mNewActivities via reflection.
    public final void clearNextIdleReference() {
        try {
            // Reflection failures, including a missing class or field or a null record in
            // mNewActivities, are caught and only printed, so onDestroy still returns normally.
            Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
            Object activityThread = activityThreadClass.getMethod("currentActivityThread", new Class[0]).invoke(null, new Object[0]);
            Field mNewActivitiesField = activityThreadClass.getDeclaredField("mNewActivities");
            mNewActivitiesField.setAccessible(true);
            Object activityClientRecord = mNewActivitiesField.get(activityThread);
            Field activityField = activityClientRecord.getClass().getDeclaredField("nextIdle");
            activityField.setAccessible(true);
            activityField.set(activityClientRecord, null);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the immersive flags are set again each time the activity
        // returns to the foreground.
        if (!skipNotchHandling()) {
            applyImmersive();
        }
    }

    public boolean isImmersiveAllowed() {
        return true;
    }

    public void enableImmersiveFlags() {
        // SYSTEM_UI_FLAG_HIDE_NAVIGATION | SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        int newUiOptions = getWindow().getDecorView().getSystemUiVisibility() | 0x1002;
        getWindow().getDecorView().setSystemUiVisibility(newUiOptions);
    }

    public void applyImmersive() {
        if (this.immersiveEnabled && isImmersiveAllowed()) {
            enableImmersiveFlags();
        }
    }

    // Subclasses name their layout under either getLayoutResId or getLayoutId.
    public int getLayoutResId() {
        return getLayoutId();
    }

    public int getLayoutId() {
        return 0;
    }

    // Told by a choice dialog once it has been answered.
    public void onDialogDismissed() {
    }

    // Told by a loading dialog once the code has hidden it.
    public void onLoadingDismissed() {
    }

    public boolean isNotchStyleEnabled() {
        return true;
    }

    public boolean isDarkStatusBar() {
        return false;
    }

    /**
     * The default of true sends onCreate straight to setupStatusBar and keeps onResume from
     * applying immersive flags.
     */
    public boolean skipNotchHandling() {
        return true;
    }

    public void setupStatusBar() {
        // Both bars get the accent color and light status icons. Light navigation icons are set
        // unless isDarkStatusBar returns true, and apply runs once after all the setters.
        StatusBarStyler styler = StatusBarStyler.from(this);
        styler.setStatusBarColor(R.color.colorAccent);
        styler.setNavigationBarColor(R.color.colorAccent);
        styler.setLightStatusIcons(true);
        if (!isDarkStatusBar()) {
            styler.setLightNavigationIcons(true);
        }
        styler.apply();
    }
}
