/*
 * Always starts at the first slot and walks forward without wrapping, keeping no state and
 * ignoring reports and records.
 */
package sdk.ads.core.ad.listener;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import app.common.util.StringDecoder;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class SingleListener implements AdStateListener {

    private static final String TAG = StringDecoder.decode("NgtNMB8HC1U5QzIPSCAIDx5QNAE=");

    @Override
    public void onSelect(@NonNull String namespace,
                         int                       size,
                         @NonNull IndexCallback switchCallback) {
        switchCallback.switchTo(0);
    }

    @Override
    public void onReport(@NonNull String namespace, int index, int result, int currIndex, int lastIndex) {

    }

    @Override
    public void onRecord(@NonNull String namespace, int index, int result, int currIndex, int lastIndex) {

    }

    @Override
    public void onLoop(@NonNull String namespace,
                            int                       index,
                            int                       size,
                            int                       scrollingIndex,
                            @NonNull IndexCallback nextCallback,
                            @NonNull IndexCallback loadCallback) {
        // With size 3, index 0 goes to 1 and index 1 goes to 2 through nextCallback, while index 2
        // is handed to loadCallback; an index at or past size gets no callback.
        if (index == size - 1) {
            loadCallback.switchTo(index);
        }
        else if (index < size - 1) {
            nextCallback.switchTo(index + 1);
        }
    }
}
