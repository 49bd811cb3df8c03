/*
 * Handles every completed Camera2 capture result by driving two state machines kept in the owning
 * Camera2Impl: a focus state that reports autofocus movement and completion to the owner's
 * callbacks, and a still-capture state that waits on AE and AF before the photo is taken. All
 * state is read and written through Camera2Impl's static accessors. The last AF state is stored so
 * that each result is compared with the one before it. When focus settles, or 400 ms after a lock
 * is taken, the pending autofocus callback is answered and triggerAutoFocus cancels the AF and
 * precapture triggers on the repeating preview.
 */
package app.camera.hardware;

import app.camera.hardware.core.device.impl.Camera2Impl;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

import androidx.annotation.NonNull;

public class FocusCaptureCallback extends CameraCaptureSession.CaptureCallback {
    /**
     * All focus and capture state lives in this Camera2Impl; this class keeps none of its own.
     */
    public final Camera2Impl owner;

    public FocusCaptureCallback(Camera2Impl owner) {
        this.owner = owner;
    }

    // Used by the delayed focus runnables to reset the triggers
    public static void triggerAutoFocusFor(FocusCaptureCallback callback) {
        callback.triggerAutoFocus();
    }

    @Override
    public void onCaptureProgressed(@NonNull CameraCaptureSession session, @NonNull CaptureRequest request, @NonNull CaptureResult partialResult) { }

    @Override
    public void onCaptureCompleted(@NonNull CameraCaptureSession session, @NonNull CaptureRequest request, @NonNull TotalCaptureResult result) {
        // Results that arrive after the owner's session has been cleared are ignored, so no state
        // changes once that session is gone.
        if (session != null && Camera2Impl.getCaptureSession(owner) != null) {
            processAfState(result);
            processAeState(result);
        }
    }

    public final void processAfState(CaptureResult result) {
        Integer af = result.get(CaptureResult.CONTROL_AF_STATE);
        Integer ae = result.get(CaptureResult.CONTROL_AE_STATE);

        // Only focus capture states 0, 1, 5, 6 and 7 are handled, and 0, 1 and 6 just reset to 0;
        // for any other value the state is left alone, but the AF state is still recorded below.
        switch(Camera2Impl.getFocusCaptureState(owner)) {
            case 0:
                Camera2Impl.setFocusCaptureState(owner, 0);
                break;
            case 1:
                Camera2Impl.setFocusCaptureState(owner, 0);
                break;
            case 5:
                // Compares the new AF state with the one stored from the previous result. For
                // example, stored 0 and new 1 reports onAutoFocusMoving(true), stored 1 and new 2
                // reports onAutoFocusMoving(false), and an unchanged state reports nothing.
                if (af != null && af == 1 && af != Camera2Impl.getAfState(owner)) {
                    if (Camera2Impl.getAutoFocusMoveCallback(owner) != null) {
                        Camera2Impl.getAutoFocusMoveCallback(owner).onAutoFocusMoving(true, null);
                    }
                } else if (af != null && Camera2Impl.getAfState(owner) == 1 && af != Camera2Impl.getAfState(owner)) {
                    if (Camera2Impl.getAutoFocusMoveCallback(owner) != null) {
                        Camera2Impl.getAutoFocusMoveCallback(owner).onAutoFocusMoving(false, null);
                    }
                }
                // An unchanged AF state takes the focus lock and schedules StickerLoaderCallback
                // on the camera handler 400 ms later; the lock stops later identical results from
                // scheduling it again.
                if (af != null && af == Camera2Impl.getAfState(owner)) {
                    if (!Camera2Impl.isFocusLocked(owner)) {
                        Camera2Impl.setFocusLocked(owner, true);
                        Camera2Impl.getCameraHandler(owner).postDelayed(new StickerLoaderCallback(this), 400);
                    }
                } else {
                    // Focused locked (4) or passive focused (2)
                    boolean is_af_st_focused = af != null && (af == 4 || af == 2);
                    if (is_af_st_focused) {
                        // A pending callback is answered once, then cleared, and the lock is
                        // taken; the state reset and the trigger cancel below run for every
                        // focused result, even when no callback was pending.
                        if (!Camera2Impl.isFocusLocked(owner) && Camera2Impl.getAutoFocusCallback(owner) != null) {
                            Camera2Impl.getAutoFocusCallback(owner).onAutoFocus(true, null);
                            Camera2Impl.setAutoFocusCallback(owner, null);
                            Camera2Impl.setFocusLocked(owner, true);
                        }
                        Camera2Impl.setFocusCaptureState(owner, 0);
                        triggerAutoFocus();
                    } else if (!Camera2Impl.isFocusLocked(owner)) {
                        Camera2Impl.setFocusLocked(owner, true);
                        // For any other changed AF state while unlocked, the lock is taken and
                        // StickerSaveCallback is scheduled after 400 ms, which answers a pending
                        // autofocus callback even if AF never reaches 2 or 4.
                        Camera2Impl.getCameraHandler(owner).postDelayed(new StickerSaveCallback(this), 400);
                    }
                }
                break;
            case 6:
                Camera2Impl.setFocusCaptureState(owner, 0);
                break;
            case 7:
                Camera2Impl.setFocusCaptureState(owner, 0);
                try {
                    // Reapplies zoom and flash to the preview builder and restarts the repeating
                    // preview with the owner's capture callback; CameraAccessException and
                    // IllegalStateException are ignored, and the state stays at 0.
                    Camera2Impl.runApplyZoomAndFlash(owner, Camera2Impl.getPreviewRequestBuilder(owner), false);
                    if (Camera2Impl.getCaptureSession(owner) != null) {
                        Camera2Impl.getCaptureSession(owner).setRepeatingRequest(Camera2Impl.getPreviewRequestBuilder(owner).build(),
                                Camera2Impl.getCaptureCallback(owner), Camera2Impl.getCameraHandler(owner));
                    }
                    try {
                        // Blocks the thread running this callback for 200 ms before processAeState
                        // runs for the same result.
                        Thread.sleep(200);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                } catch (android.hardware.camera2.CameraAccessException | IllegalStateException e) {
                }
                break;
        }
        // Stored after the switch, not before, because case 5 needs the previous result's AF state
        // to detect a change; a null AF state keeps the old value.
        if (af != null && af != Camera2Impl.getAfState(owner)) {
            Camera2Impl.setAfState(owner, af);
        }
    }

    public final void processAeState(CaptureResult result) {
        Integer ae = result.get(CaptureResult.CONTROL_AE_STATE);
        Integer af = result.get(CaptureResult.CONTROL_AF_STATE);
        // AE is stored as reported, null included. Focus counts as requested unless AF reports
        // state 1, so a missing AF state also counts as requested.
        Camera2Impl.setAeState(owner, ae);
        Camera2Impl.setFocusRequested(owner, af == null || af != 1);
        // Still-capture state 2 shoots once focus is requested. State 3 waits for AE state 5 and
        // then moves to 4, and state 4 waits for AE to leave 5 before it captures. States 3 and 4
        // each have a timeout from the stored start time, and a start time of -1 disables it.
        switch(Camera2Impl.getStillCaptureState(owner)) {
            case 2:
                if (Camera2Impl.isFocusRequested(owner)) {
                    Camera2Impl.setStillCaptureState(owner, 0);
                    Camera2Impl.runCapturePhoto(owner);
                }
                break;
            case 3:
                if (ae == null || ae == 5) {
                    Camera2Impl.setStillCaptureState(owner, 4);
                    Camera2Impl.setCaptureStartTime(owner, System.currentTimeMillis());
                } else if (Camera2Impl.getCaptureStartTime(owner) != -1 && System.currentTimeMillis() - Camera2Impl.getCaptureStartTime(owner) >= 1300) {
                    Camera2Impl.setStillCaptureState(owner, 4);
                    Camera2Impl.setCaptureStartTime(owner, System.currentTimeMillis());
                }
                break;
            case 4:
                // A result with no AE state captures at once, without waiting for the 1200 ms
                // timeout.
                if (ae == null || ae != 5) {
                    owner.captureStillPicture();
                    Camera2Impl.setStillCaptureState(owner, 0);
                } else if (Camera2Impl.getCaptureStartTime(owner) != -1) {
                    if (System.currentTimeMillis() - Camera2Impl.getCaptureStartTime(owner) >= 1200) {
                        owner.captureStillPicture();
                        Camera2Impl.setStillCaptureState(owner, 0);
                    }
                }
                break;
        }
    }

    public final void triggerAutoFocus() {
        // Sends one capture with the AF and precapture triggers set to cancel, then sets both to
        // idle and reinstalls the repeating request, so the cancel goes out once rather than on
        // every preview frame.
        Camera2Impl.getPreviewRequestBuilder(owner).set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_CANCEL);
        Camera2Impl.getPreviewRequestBuilder(owner).set(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER, CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER_CANCEL);
        Camera2Impl.getPreviewRequestBuilder(owner).set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON);
        Camera2Impl.runApplyZoomAndFlash(owner, Camera2Impl.getPreviewRequestBuilder(owner), false);
        // This runs after runApplyZoomAndFlash so that, for flash setting 2, AE with auto flash
        // and flash mode off override whatever that call set.
        if (Camera2Impl.getFlashModeSetting(owner) == 2) {
            Camera2Impl.getPreviewRequestBuilder(owner).set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH);
            Camera2Impl.getPreviewRequestBuilder(owner).set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_OFF);
        }
        try {
            // With no session nothing is sent, and the builder keeps the cancel triggers and AE
            // mode set above. A caught exception stops the remaining steps, which can leave the
            // cancel triggers in the builder.
            if (Camera2Impl.getCaptureSession(owner) != null) {
                Camera2Impl.getCaptureSession(owner).capture(Camera2Impl.getPreviewRequestBuilder(owner).build(), null, Camera2Impl.getCameraHandler(owner));
                Camera2Impl.getPreviewRequestBuilder(owner).set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_IDLE);
                Camera2Impl.getPreviewRequestBuilder(owner).set(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER, CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER_IDLE);
                Camera2Impl.getCaptureSession(owner).setRepeatingRequest(Camera2Impl.getPreviewRequestBuilder(owner).build(), Camera2Impl.getCaptureCallback(owner), Camera2Impl.getCameraHandler(owner));
            }
        } catch (android.hardware.camera2.CameraAccessException | IllegalStateException e) {
        }
    }
}
