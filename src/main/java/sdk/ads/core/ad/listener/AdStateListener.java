/*
 * Strategy for choosing which of size slots under a namespace to use, called on the main thread;
 * choices come back through callbacks rather than return values.
 */
package sdk.ads.core.ad.listener;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface AdStateListener {

    /**
     * Chooses the starting index and passes it to switchCallback.
     */
    @MainThread
    void onSelect(@NonNull String namespace,
                  int                       size,
                  @NonNull IndexCallback switchCallback);

    @MainThread
    void onReport(@NonNull String namespace,
                  int                       index,
                                      int                 result,
                                      int                 currIndex,
                                      int                 lastIndex);

    /**
     * Lets an implementation remember the outcome for index under the namespace.
     */
    @MainThread
    void onRecord(@NonNull String namespace,
                                     int                       index,
                                     int                 result,
                                     int                 currIndex,
                                     int                 lastIndex);

    /**
     * Given the current index, picks the next one through nextCallback or hands the current one to
     * loadCallback.
     */
    @MainThread
    void onLoop(@NonNull String namespace,
                       int                       index,
                       int                       size,
                       int                       scrollingIndex,
                       @NonNull IndexCallback nextCallback,
                       @NonNull IndexCallback loadCallback);
}
