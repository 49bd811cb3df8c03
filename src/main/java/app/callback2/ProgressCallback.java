/*
 * Reports progress as a current step out of a total, then reports completion.
 */
package app.callback2;

public interface ProgressCallback {
    void onProgress(int current, int total);
    void onFinished();
}
