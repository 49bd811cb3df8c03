/*
 * Shows one overlay entry, passed in the launching intent, as a full-width popup whose image is
 * loaded with Glide, and records the show time and the show itself. The `overlay` and
 * `showOnInstallDay` fields are filled in `onCreate` before any listener is set, and `trackEvent`
 * reads them for every analytics event. Each way out of the popup logs its own action through
 * `trackEvent` and then ends the activity: the close button, a tap on the image (which also
 * follows the deep link), a tap on the blank root area, a touch outside the window, or back.
 */
package norvenix;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.normetra.cameraorpcts.R;
import com.filter.camera.common.pref.CommonSharedPrefs;

import app.base.module.feature.outoverlay.OverlayEntry;
import app.ui.core.module.overlay.OverlayManager;
import app.analytics.event.AnalyticsEvents;
import app.common.base.module.deeplink.DeepLinkNavigator;

import kotlin.jvm.internal.Intrinsics;

public final class OverlayActivity extends Activity {
    /**
     * Null until `onCreate` reads the intent extra, and it stays null if the extra is missing, in
     * which case the activity finishes at once.
     */
    public OverlayEntry overlay;
    /**
     * Passed unchanged into every analytics event as its install-day value; it may be null if the
     * extra is absent.
     */
    public String showOnInstallDay;

    public static final void onCloseClick(OverlayActivity overlayActivity, View view) {
        Intrinsics.checkNotNullParameter(overlayActivity, "this$0");
        overlayActivity.trackEvent("close_btn");
        overlayActivity.finish();
    }

    /**
     * Logs the click, then hands the entry's deep link to the navigator with "overlay_page" as the
     * source, and always closes the popup afterwards.
     */
    public static final void onImageClick(OverlayActivity overlayActivity, View view) {
        Intrinsics.checkNotNullParameter(overlayActivity, "this$0");
        overlayActivity.trackEvent("click_btn");
        DeepLinkNavigator.Navigator navigator = DeepLinkNavigator.INSTANCE;
        OverlayEntry overlayEntry = overlayActivity.overlay;
        String deepLink = null;
        if (overlayEntry == null) {
            overlayEntry = null;
        } else {
            deepLink = overlayEntry.getDeepLink();
        }
        // A missing overlay or deep link is sent on as an empty string, so the navigator always
        // gets a non-null link.
        if (deepLink == null) {
            deepLink = "";
        }
        navigator.navigate(deepLink, overlayActivity, "overlay_page");
        overlayActivity.finish();
    }

    /**
     * Wired to the root layout, so taps on the popup's own background count as a blank close, just
     * like touches outside the window.
     */
    public static final void onBlankClick(OverlayActivity overlayActivity, View view) {
        Intrinsics.checkNotNullParameter(overlayActivity, "this$0");
        overlayActivity.trackEvent("close_blank");
        overlayActivity.finish();
    }

    @Override // android.app.Activity
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Together these flags let
        // touches outside the window reach onTouchEvent as ACTION_OUTSIDE.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        setContentView(R.layout.b3);
        // The window spans the screen width but is only as tall as its content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Both values come from intent extras keyed "key_overlay" and "key_show_on_install_day";
        // whoever starts this activity must put them there.
        this.overlay = (OverlayEntry) getIntent().getParcelableExtra("key_overlay");
        this.showOnInstallDay = getIntent().getStringExtra("key_show_on_install_day");
        OverlayEntry adSettings2 = this.overlay;
        // Returning here skips the image load, the show bookkeeping and all listeners, so no show
        // is recorded for an empty overlay.
        if (adSettings2 == null) {
            finish();
            return;
        }
        Glide.with(this).load(adSettings2 == null ? null : adSettings2.getImgUrl()).centerCrop().into((ImageView) findViewById(com.filter.camera.lite.R.id.iv_image));
        // Stores the current epoch time in milliseconds as "lastShowTime" in the "overlay"
        // preferences, on every successful show.
        CommonSharedPrefs.putLong("overlay", this, "lastShowTime", System.currentTimeMillis());
        OverlayEntry adSettings3 = this.overlay;
        if (adSettings3 != null) {
            // The overlay manager is told about each show after the preference write.
            OverlayManager.instance.recordShow(adSettings3);
        }
        ((ImageView) findViewById(com.filter.camera.lite.R.id.iv_close)).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                OverlayActivity.onCloseClick(OverlayActivity.this, view);
            }
        });
        ((ImageView) findViewById(com.filter.camera.lite.R.id.iv_image)).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                OverlayActivity.onImageClick(OverlayActivity.this, view);
            }
        });
        ((ConstraintLayout) findViewById(com.filter.camera.lite.R.id.root_view)).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                OverlayActivity.onBlankClick(OverlayActivity.this, view);
            }
        });
    }

    @Override // android.app.Activity
    public boolean onTouchEvent(MotionEvent motionEvent) {
        Integer num;
        if (motionEvent == null) {
            num = null;
        } else {
            num = Integer.valueOf(motionEvent.getAction());
        }
        // Action 4 is `MotionEvent.ACTION_OUTSIDE`, made possible by the window flags set in
        // `onCreate`; any other action, or a null event, gets the default handling.
        if (num == null || num.intValue() != 4) {
            return super.onTouchEvent(motionEvent);
        }
        trackEvent("close_blank");
        finish();
        // Returning true marks the outside touch as consumed after the popup is closed.
        return true;
    }

    @Override // android.app.Activity
    public void onBackPressed() {
        // The event is logged before the default back handling, which closes the activity.
        trackEvent("close_back");
        super.onBackPressed();
    }

    /**
     * Builds one "pg_pull" analytics event from the install-day flag, the overlay's title and show
     * time, and the given action string; title and show time are null when no overlay is loaded.
     */
    public final void trackEvent(String action) {
        String title;
        String showTime;
        OverlayEntry overlayEntry = this.overlay;
        if (overlayEntry == null) {
            title = null;
        } else {
            title = overlayEntry.getTitle();
        }
        OverlayEntry adSettings2 = this.overlay;
        if (adSettings2 == null) {
            showTime = null;
        } else {
            showTime = adSettings2.getShowTime();
        }
        AnalyticsEvents.logEvent("pg_pull", null, null, this.showOnInstallDay, title, null, showTime, null, null, action, null, null, null, null, null, null, null, 130470, null);
    }
}
