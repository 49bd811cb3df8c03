/*
 * Declares a single no-argument callback that signals a finished task.
 */
package app.ads.callbacks;

public interface DoneCallback
{
    void onDone();
}
