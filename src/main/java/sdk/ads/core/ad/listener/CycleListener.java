/*
 * Rotates through slots across selections: onRecord stores the last index per namespace in a
 * static map shared by all instances, and onSelect starts one past it, wrapping to 0. The instance
 * field lastIndex marks where a loop stops advancing, so onSelect must run before onLoop, since
 * lastIndex is null until then.
 */
package sdk.ads.core.ad.listener;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import app.common.util.StringDecoder;
import java.util.HashMap;
import java.util.Map;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class CycleListener implements AdStateListener {

    private static final String TAG = StringDecoder.decode("NgtNMB8HC1U5QzMFTTQZCAVX");

    // last recorded index per namespace, so the next selection continues after it
    public static final Map<String, Integer> indexMap = new HashMap<>();

    public Integer lastIndex;

    @Override
    public void onSelect(@NonNull String namespace,
                         int                       size,
                         @NonNull IndexCallback switchCallback) {
        // With size 3, stored 1 gives index 2 and lastIndex 1; stored 2 gives 3, which wraps to
        // index 0 with lastIndex 2; nothing stored gives index 0 and lastIndex 2.
        int  index  = 0;
        Integer i      = indexMap.get(namespace);
        if (i != null) {
            index = i + 1;
            if (index < size) {
                lastIndex = index - 1;
            } else {
                lastIndex = size - 1;
                index = 0;
            }
        } else {
            lastIndex = size - 1;
        }
        switchCallback.switchTo(index);
    }

    @Override
    public void onReport(@NonNull String namespace, int index, int result, int currIndex, int lastIndex) {

    }

    @Override
    public void onRecord(@NonNull String namespace, int index, int result, int currIndex, int lastIndex) {
        indexMap.put(namespace, index);
    }

    @Override
    public void onLoop(@NonNull String namespace,
                            int                       index,
                            int                       size,
                            int                       scrollingIndex,
                            @NonNull IndexCallback nextCallback,
                            @NonNull IndexCallback loadCallback) {
        // Reaching the slot just before the start means a full cycle has passed, so the current
        // slot is loaded instead; with size 3 and start 0, index 2 goes to loadCallback.
        if (lastIndex == index) {
            loadCallback.switchTo(index);
        }
        else {
            int ni = index == size - 1 ? 0 : index + 1;
            nextCallback.switchTo(ni);
        }
    }
}
