/*
 * Receives a status string with progress and total counts.
 */
package app.feature.page;

public interface StatusCallback {
    void onStatus(String status, int progress, int total);
}
