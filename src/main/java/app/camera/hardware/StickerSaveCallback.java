package app.camera.hardware;

/**
 * Runs 400 ms after the fallback in the focus phase, so focus completes even if no frame reaches
 * the target state.
 */
public class StickerSaveCallback implements Runnable {
    public final U930u94du941Closure3 captureCallback;

    public StickerSaveCallback(U930u94du941Closure3 callback) {
        this.captureCallback = callback;
    }

    @Override
    public void run() {
        if (AdCloseListener.getAutoFocusCallback(captureCallback.owner) != null) {
            AdCloseListener.setFocusState(captureCallback.owner, 0);
            AdCloseListener.getAutoFocusCallback(captureCallback.owner).onAutoFocus(true, null);
            AdCloseListener.setAutoFocusCallback(captureCallback.owner, null);
            // Resets triggers the same way as the normal completion path.
            U930u94du941Closure3.triggerAutoFocusFor(captureCallback);
        }
    }
}
