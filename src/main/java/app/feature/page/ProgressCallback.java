/*
 * Receives per-step progress identified by tag, job id, stage and step index.
 */
package app.feature.page;

public interface ProgressCallback {
    void onProgress(String tag, String jobId, String stage, int stepIndex, int current, int total);
}
