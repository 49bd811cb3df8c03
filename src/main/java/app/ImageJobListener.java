package app;

/**
 * Listener of a long image job: progress as a percentage with the time spent so far, and the stage
 * reports that name the job.
 */
public interface ImageJobListener {
    void onProgress(int percent, int elapsedMs);

    void onComplete(String tag, String jobId, String stage, int index);
}
