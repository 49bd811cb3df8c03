/*
 * Receives progress for an item, identified by id, as a current amount out of a total.
 */
package app.net3;

public interface ProgressListener {
    void onProgress(String id, long current, long total);
}
