/*
 * Declares a single no-argument hook for reporting a cancellation.
 */
package app.ui.dialog3;

public interface CancelCallback {
    void onCancel();
}
