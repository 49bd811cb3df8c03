/*
 * Callbacks a result view sends its host for retry, save, reward video, VIP unlock, watermark and
 * load completion.
 */
package app.age.picker.factory;

import java.util.List;

public interface ResultListener {
    void onRetryClick();
    void onSaveClick(boolean isFade);
    void onWatchVideoClick();
    void onVipUnlockClick();
    void onWatermarkReady(boolean isFade, List<String> paths);
    void onResultLoaded();
}
