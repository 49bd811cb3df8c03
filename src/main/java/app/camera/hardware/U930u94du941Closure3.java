package app.camera.hardware;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

import androidx.annotation.NonNull;

/**
 * Capture callback that steers the owner's focus and capture phases from each completed frame;
 * every field it reads or writes lives on the owner.
 */
public class U930u94du941Closure3 extends CameraCaptureSession.CaptureCallback {
    public final AdCloseListener owner;

    public U930u94du941Closure3(AdCloseListener owner) {
        this.owner = owner;
    }

    // Used by the delayed focus runnables to reset the triggers
    public static void triggerAutoFocusFor(U930u94du941Closure3 callback) {
        callback.triggerAutoFocus();
    }

    @Override
    public void onCaptureProgressed(@NonNull CameraCaptureSession session, @NonNull CaptureRequest request, @NonNull CaptureResult partialResult) { }

    @Override
    public void onCaptureCompleted(@NonNull CameraCaptureSession session, @NonNull CaptureRequest request, @NonNull TotalCaptureResult result) {
        // Results that arrive after the owner's capture session is gone are dropped, so no state
        // or request is touched once the session is closed.
        if (session != null && AdCloseListener.getCaptureSession(owner) != null) {
            processAfState(result);
            processAeState(result);
        }
    }

    public final void processAfState(CaptureResult result) {
        Integer af = result.get(CaptureResult.CONTROL_AF_STATE);
        Integer ae = result.get(CaptureResult.CONTROL_AE_STATE);

        // Phases 0, 1 and 6 only reset the focus state; phase 5 watches for focus to settle; phase
        // 7 re-applies the request and reissues the repeating request.
        switch(AdCloseListener.getAfPhase(owner)) {
            case 0:
                AdCloseListener.setFocusState(owner, 0);
                break;
            case 1:
                AdCloseListener.setFocusState(owner, 0);
                break;
            case 5:
                // CONTROL_AF_STATE 1 is PASSIVE_SCAN, so listeners hear that focus started moving
                // only on entering that state and that it stopped only on leaving it.
                if (af != null && af == 1 && af != AdCloseListener.getAfTargetState(owner)) {
                    if (AdCloseListener.getAutoFocusMoveCallback(owner) != null) {
                        AdCloseListener.getAutoFocusMoveCallback(owner).onAutoFocusMoving(true, null);
                    }
                } else if (af != null && AdCloseListener.getAfTargetState(owner) == 1 && af != AdCloseListener.getAfTargetState(owner)) {
                    if (AdCloseListener.getAutoFocusMoveCallback(owner) != null) {
                        AdCloseListener.getAutoFocusMoveCallback(owner).onAutoFocusMoving(false, null);
                    }
                }
                if (af != null && af == AdCloseListener.getAfTargetState(owner)) {
                    // The lock flag makes sure only one delayed finish is posted, no matter how
                    // many frames report the target state.
                    if (!AdCloseListener.isFocusLocked(owner)) {
                        AdCloseListener.setFocusLocked(owner, true);
                        AdCloseListener.getHandler(owner).postDelayed(new StickerLoaderCallback(this), 400);
                    }
                } else {
                    // Focused locked (4) or passive focused (2)
                    boolean is_af_st_focused = af != null && (af == 4 || af == 2);
                    if (is_af_st_focused) {
                        // The focus callback is one-shot: it is cleared after firing so later
                        // focused frames cannot report twice.
                        if (!AdCloseListener.isFocusLocked(owner) && AdCloseListener.getAutoFocusCallback(owner) != null) {
                            AdCloseListener.getAutoFocusCallback(owner).onAutoFocus(true, null);
                            AdCloseListener.setAutoFocusCallback(owner, null);
                            AdCloseListener.setFocusLocked(owner, true);
                        }
                        AdCloseListener.setFocusState(owner, 0);
                        triggerAutoFocus();
                    } else if (!AdCloseListener.isFocusLocked(owner)) {
                        AdCloseListener.setFocusLocked(owner, true);
                        // When focus neither reaches the target nor settles, a fallback after 400
                        // ms still completes focus, so callers are never left waiting.
                        AdCloseListener.getHandler(owner).postDelayed(new StickerSaveCallback(this), 400);
                    }
                }
                break;
            case 6:
                AdCloseListener.setFocusState(owner, 0);
                break;
            case 7:
                AdCloseListener.setFocusState(owner, 0);
                try {
                    AdCloseListener.applyRequest(owner, AdCloseListener.getRequestBuilder(owner), false);
                    if (AdCloseListener.getCaptureSession(owner) != null) {
                        AdCloseListener.getCaptureSession(owner).setRepeatingRequest(AdCloseListener.getRequestBuilder(owner).build(),
                                AdCloseListener.getCaptureCallback(owner), AdCloseListener.getHandler(owner));
                    }
                    try {
                        // This blocks the handler thread for 200 ms, which delays every callback
                        // posted to it.
                        Thread.sleep(200);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                } catch (android.hardware.camera2.CameraAccessException | IllegalStateException e) {
                }
                break;
        }
        // The last AF state is recorded only when it differs from the target, so the target state
        // never overwrites the previous value.
        if (af != null && af != AdCloseListener.getAfTargetState(owner)) {
            AdCloseListener.updateLastAfState(owner, af);
        }
    }

    public final void processAeState(CaptureResult result) {
        Integer ae = result.get(CaptureResult.CONTROL_AE_STATE);
        Integer af = result.get(CaptureResult.CONTROL_AF_STATE);
        AdCloseListener.setAeState(owner, ae);
        // AF counts as not locked unless the state is present and PASSIVE_SCAN (1); a missing
        // state also counts as not locked.
        AdCloseListener.setAfNotLocked(owner, af == null || af != 1);
        switch(AdCloseListener.getCapturePhase(owner)) {
            case 2:
                if (AdCloseListener.canCapture(owner)) {
                    AdCloseListener.setCapturePhase(owner, 0);
                    AdCloseListener.capturePicture(owner);
                }
                break;
            case 3:
                // CONTROL_AE_STATE 5 is PRECAPTURE; a missing state moves on at once so devices
                // without AE reporting are not stuck in phase 3.
                if (ae == null || ae == 5) {
                    AdCloseListener.setCapturePhase(owner, 4);
                    AdCloseListener.setPhaseStartTime(owner, System.currentTimeMillis());
                } else if (AdCloseListener.getPrecaptureStartTime(owner) != -1 && System.currentTimeMillis() - AdCloseListener.getPrecaptureStartTime(owner) >= 1300) {
                    AdCloseListener.setCapturePhase(owner, 4);
                    AdCloseListener.setPhaseStartTime(owner, System.currentTimeMillis());
                }
                break;
            case 4:
                // Phase 4 ends as soon as AE leaves PRECAPTURE, or after 1200 ms if it stays
                // there.
                if (ae == null || ae != 5) {
                    owner.finishPrecapture();
                    AdCloseListener.setCapturePhase(owner, 0);
                } else if (AdCloseListener.getPrecaptureStartTime(owner) != -1) {
                    if (System.currentTimeMillis() - AdCloseListener.getPrecaptureStartTime(owner) >= 1200) {
                        owner.finishPrecapture();
                        AdCloseListener.setCapturePhase(owner, 0);
                    }
                }
                break;
        }
    }

    /**
     * Cancels pending AF and precapture triggers and restores normal AE, so the next repeating
     * request is not left re-triggering focus or metering.
     */
    public final void triggerAutoFocus() {
        AdCloseListener.getRequestBuilder(owner).set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_CANCEL);
        AdCloseListener.getRequestBuilder(owner).set(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER, CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER_CANCEL);
        AdCloseListener.getRequestBuilder(owner).set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON);
        AdCloseListener.applyRequest(owner, AdCloseListener.getRequestBuilder(owner), false);
        // Flash state 2 switches to auto-flash AE with the torch off; this is set after
        // applyRequest so applyRequest cannot override it.
        if (AdCloseListener.getFlashState(owner) == 2) {
            AdCloseListener.getRequestBuilder(owner).set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH);
            AdCloseListener.getRequestBuilder(owner).set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_OFF);
        }
        try {
            if (AdCloseListener.getCaptureSession(owner) != null) {
                AdCloseListener.getCaptureSession(owner).setRepeatingRequest(AdCloseListener.getRequestBuilder(owner).build(), AdCloseListener.getCaptureCallback(owner), AdCloseListener.getHandler(owner));
            }
        } catch (android.hardware.camera2.CameraAccessException | IllegalStateException e) {
        }
    }
}
