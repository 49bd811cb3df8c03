/*
 * Runs tap-to-focus as a small state machine and forwards each step to a listener and an on-screen
 * indicator. Taps are ignored until setAspectRatio makes the manager active, and also while it is
 * paused. A new tap first stops any focus that is running or finished. A MSG_RESET_FOCUS message
 * handled on the given looper stops focus. Every path that stops focus or changes state also
 * clears any pending reset message.
 */
package app.promo.ui.tab.model;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;
import java.util.List;

import app.media.AspectRatio;
import app.camera.hardware.CameraProvider;
import app.promo.ui.tab.ripple.core.TapFocusIndicator;
import app.camera.util.FeatureFlags;

public class FocusManager {
    // Handled by stopping the current focus.
    static final int MSG_RESET_FOCUS = 0;

    /**
     * The indicator does the hit test for taps and is cleared and hidden when focus ends.
     */
    public final TapFocusIndicator settings;
    /**
     * This stays false until setAspectRatio, and until then focusAt and cancelIfActive do nothing.
     */
    public boolean active;

    /**
     * The values 3 and 4 are never set here and can only come from an outside setState call.
     */
    public int state = STATE_IDLE;
    public boolean autoFocus = false;
    public final Handler handler;
    public FocusListener listener;
    public boolean paused;
    public boolean continuousFocus;

    private static final int STATE_IDLE = 0;
    private static final int STATE_FOCUSING = 1;
    private static final int STATE_SUCCESS = 3;
    private static final int STATE_FAIL = 4;

    public interface FocusListener {
        void onFocusStarted(int x, int y);
        void onFocusCancelled();
        void onFocusStopped();
        void onStateChanging();
    }

    public static void onTimeout(FocusManager focusManager) {
        focusManager.stopFocus();
    }

    public static class FocusHandler extends Handler {
        /**
         * The weak reference means the handler does not keep the manager alive, and messages that
         * arrive after the manager is collected are dropped.
         */
        public final WeakReference<FocusManager> mRef;

        public FocusHandler(FocusManager fm, Looper looper) {
            super(looper);
            mRef = new WeakReference<>(fm);
        }

        @Override
        public void handleMessage(Message message) {
            FocusManager fm = mRef.get();
            if (fm == null) {
                return;
            }
            if (message.what == FocusManager.MSG_RESET_FOCUS) {
                FocusManager.onTimeout(fm);
            }
        }
    }

    public FocusManager(Looper looper, TapFocusIndicator settings, FocusListener listener,
                        boolean continuousFocus) {
        this.handler = new FocusHandler(this, looper);
        this.settings = settings;
        this.listener = listener;
        this.paused = false;
        this.continuousFocus = continuousFocus;
    }

    /**
     * autoFocus is cleared, so a later tap skips applyAutoFocus until checkAutoFocusSupport sets
     * it again.
     */
    public void cancel() {
        autoFocus = false;
        setPaused(false);
        reset();
    }

    public void cancelIfActive() {
        if (!active) {
            return;
        }

        listener.onFocusCancelled();
    }

    public void reset() {
        state = STATE_IDLE;
        settings.clearFocus();
        settings.hide();

        handler.removeMessages(MSG_RESET_FOCUS);
    }

    /**
     * The listener gets "stopped" before "cancelled", and it gets "cancelled" only when the
     * manager is active.
     */
    public final void stopFocus() {
        listener.onFocusStopped();
        cancelIfActive();

        settings.hide();
        state = STATE_IDLE;
        handler.removeMessages(MSG_RESET_FOCUS);
    }

    /**
     * When FeatureFlags.enabled is set, completion just goes back to idle and the listener is not
     * told anything.
     */
    public void onFocusCompleted() {
        state = STATE_IDLE;
        if (!FeatureFlags.enabled) {
            cancelIfActive();
        }
    }

    public void focusAt(int x, int y) {
        if (!active) {
            return;
        }

        if (paused) {
            return;
        }
        // A new touch stops a focus that is running or has finished.
        if ((state == STATE_FOCUSING) || (state == STATE_SUCCESS) || (state == STATE_FAIL)) {
            stopFocus();
        }

        // A tap outside the indicator still stops a running focus above, but it starts no new one.
        if (settings.contains(x, y)) {
            if (autoFocus && continuousFocus) {
                settings.applyAutoFocus();
            }
            listener.onFocusStarted(x, y);
            markFocusing();
        }
    }

    /**
     * This only ever sets autoFocus to true, never back to false. When parameters is null, the
     * device must not be null.
     */
    public void checkAutoFocusSupport(Camera.Parameters parameters, CameraProvider.Camera2Device device) {
        if (parameters == null) {
            if (device.supportsAutoFocus()) {
                autoFocus = true;
            }
        } else {
            List<String> supportedFocusModes = parameters.getSupportedFocusModes();
            if (supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                autoFocus = true;
            }
        }
    }

    /**
     * The indicator focus is cleared whether pausing or resuming.
     */
    public void setPaused(boolean paused) {
        this.paused = paused;
        settings.clearFocus();
    }

    public void setAspectRatio(AspectRatio aspectRatio) {
        settings.setAspectRatio(aspectRatio);
        active = true;
        paused = false;
    }

    /**
     * The listener is told before the state changes, so it still sees the old state.
     */
    public final void setState(int state) {
        listener.onStateChanging();
        this.state = state;
        handler.removeMessages(MSG_RESET_FOCUS);
    }

    public final void markFocusing() {
        setState(STATE_FOCUSING);
    }
}
