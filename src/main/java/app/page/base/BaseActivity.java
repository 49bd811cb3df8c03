package app.page.base;

import android.content.Context;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.Choreographer;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import java.util.LinkedList;

import ui.loading.overlay.LoadingOverlay;
import ui.loading.overlay.OverlayController;
import ui.loading.overlay.OverlayHost;

/**
 * 功能介绍：所有Activity基类
 */

public abstract class BaseActivity extends AppCompatActivity implements OverlayHost, Choreographer.FrameCallback {

    /**
     * Overlays registered through addOverlay, each at most once. They are released and cleared
     * when the activity stops while finishing, or else when it is destroyed.
     */
    public final LinkedList<OverlayController> overlays = new LinkedList<>();

    public long lastFrameTime;

    /**
     * Runs once per frame and re-posts itself, so after the first post it keeps running on every
     * frame until removed from the Choreographer.
     */
    @Override
    public void doFrame(long frameTimeNanos) {
        // Integer division: 1000 / 60 gives 16 ms, not 16.67.
        long minFrameTime = 1000 / 60;
        // A zero value means no frame has been seen yet, so the first call only records the
        // timestamp.
        if (lastFrameTime == 0) {
            lastFrameTime = frameTimeNanos;
        } else {
            // Frame gap in ms divided by 16, compared against 16. For example, a 300 ms gap gives
            // 300 / 16 = 18, which is at least 16. A 100 ms gap gives 6, which is not.
            if (((frameTimeNanos - lastFrameTime) / 1000000) / minFrameTime >= minFrameTime) {
                // slow frame, no action taken
            }
            // Updated on every frame, slow or not, so each gap is measured from the previous frame
            // only.
            lastFrameTime = frameTimeNanos;
        }
        Choreographer.getInstance().postFrameCallback(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        app.page.core.util.ActivityTracker.remove(this);
        // Destroyed without finishing (a configuration change): the overlays are released here
        for (OverlayController overlay : overlays) {
            overlay.attach(this);
            overlay.release();
        }
        overlays.clear();
    }

    /**
     * Cleanup runs here only when the activity is finishing. A stop caused by going to the
     * background keeps the overlays (a destroy without finishing releases them).
     */
    @Override
    public void onStop() {
        if (isFinishing()) {

            // Release all added resources
            for (OverlayController overlay : overlays) {
                // Each overlay is attached to this host right before release, so release always
                // sees this activity as its host.
                overlay.attach(this);
                overlay.release();
            }
            overlays.clear();
            // Hides the shared loading overlay after the registered controllers are gone.
            hideProgress();
        }
        super.onStop();
    }

    /**
     * Duplicates are ignored by equality. A new controller is detached from this host before it is
     * stored.
     */
    public final void addOverlay(OverlayController p) {
        if (!overlays.contains(p)) {
            p.detach(this);
            overlays.add(p);
        }
    }

    @Override
    public Context getContext() {
        // The return value is discarded. Only this activity is returned as the context.
        asActivity();
        return this;
    }

    @Override
    public void showProgress() {
        // The loading overlay is looked up per activity, so show and hide act on this activity's
        // instance.
        LoadingOverlay.factory.get(this).show(this);
    }

    @Override
    public void hideProgress() {
        LoadingOverlay.factory.get(this).hide(this);
    }

    @Override
    public void setMessage(String message) {
    }

    @Override
    public void showAd() {

    }

    @Override
    public void closeAd() {

    }

    public BaseActivity asActivity() {
        return this;
    }
}
