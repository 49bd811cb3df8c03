package app.camera.hardware;

/**
 * Runs 400 ms after focus reaches its target; it only acts if the one-shot focus callback is still
 * pending.
 */
public class StickerLoaderCallback implements Runnable {
    public final U930u94du941Closure3 captureCallback;

    public StickerLoaderCallback(U930u94du941Closure3 callback) {
        this.captureCallback = callback;
    }

    @Override
    public void run() {
        if (AdCloseListener.getAutoFocusCallback(captureCallback.owner) != null) {
            AdCloseListener.setFocusState(captureCallback.owner, 0);
            AdCloseListener.getAutoFocusCallback(captureCallback.owner).onAutoFocus(true, null);
            AdCloseListener.setAutoFocusCallback(captureCallback.owner, null);
            // Clears the AF and precapture triggers now that focus is reported.
            U930u94du941Closure3.triggerAutoFocusFor(captureCallback);
        }
    }
}
