/*
 * Single no-argument callback that CropFailureHelper runs when a crop failure is handled.
 */
package app.crop.ui;

public interface DoneCallback {
    void onDone();
}
