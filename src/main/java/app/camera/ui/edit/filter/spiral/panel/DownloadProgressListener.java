package app.camera.ui.edit.filter.spiral.panel;

import material.model.MaterialKind;
import material.model.StickerMaterial;
import app.camera.ui.edit.material.download.DownloadListener;
import app.edit.page.DownloadInfo;
import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps a NetworkUtil; every callback step tolerates a null callback.
 */
public final class DownloadProgressListener implements DownloadListener {
    public final NetworkUtil callback;

    public DownloadProgressListener(NetworkUtil callback) {
        this.callback = callback;
    }

    @Override
    public void onProgress(int percent) {
        // Clamps progress to 0..100, e.g. -5 reports 0 and 130 reports 100.
        if (percent < 0) {
            DownloadListener listener = callback;
            if (listener != null) {
                listener.onProgress(0);
            }
        } else if (percent > 100) {
            DownloadListener listener = callback;
            if (listener != null) {
                listener.onProgress(100);
            }
        } else {
            DownloadListener listener = callback;
            if (listener != null) {
                listener.onProgress(percent);
            }
        }
    }

    @Override
    public void onFailed(DownloadInfo task) {
        Intrinsics.checkNotNullParameter(task, "task");
        // Clears the hashCode-keyed download record before passing the failure on.
        StickerMaterial stickerInfo = callback == null ? null : callback.getStickerInfo();
        if (stickerInfo != null) {
            String cameraMaterialId = stickerInfo.getMaterialId();
            if (cameraMaterialId != null) {
                AdLoader.getDownloadRecords().remove(cameraMaterialId.hashCode()); // 移除记录
            }
        }

        NetworkUtil callback2 = callback;
        if (callback2 != null) {
            callback2.onFailed(task);
        }
    }

    @Override
    public void onCompleted(DownloadInfo task) {
        Intrinsics.checkNotNullParameter(task, "task");
        String filePath = task.getTargetFilePath();

        // Forces 100% before completion so the UI never finishes below full.
        DownloadListener listener = callback;
        if (listener != null) {
            listener.onProgress(100);
        }

        NetworkUtil callback2 = callback;
        if (callback2 != null) {
            callback2.onCompleted(task);
        }

        MaterialKind materialKind = callback != null && callback.getStickerInfo() != null ?
                callback.getStickerInfo().getMaterialKind() : null;
        // EFFECTS and MASK downloads are used without unpacking, so their record is cleared here;
        // every other kind is unzipped, and the unzip callback clears the record later.
        boolean used = materialKind == MaterialKind.EFFECTS || materialKind == MaterialKind.MASK;
        if (used) {
            StickerMaterial stickerInfo = callback.getStickerInfo();
            if (stickerInfo != null) {
                String cameraMaterialId = stickerInfo.getMaterialId();
                if (cameraMaterialId != null) {
                    AdLoader.getDownloadRecords().remove(cameraMaterialId.hashCode()); // 移除记录
                }
            }
        } else if (callback != null)
            AdLoader.unzipMaterial(AdLoader.INSTANCE,
                    filePath, callback, false, 4, null);
    }

    @Override
    public void onStarted(DownloadInfo task) {
        Intrinsics.checkNotNullParameter(task, "task");
        DownloadListener listener = callback;
        if (listener != null) {
            listener.onStarted(task);
        }
    }
}
