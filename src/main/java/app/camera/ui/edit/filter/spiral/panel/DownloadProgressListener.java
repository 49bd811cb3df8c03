/*
 * Adapts download events for one template to a TemplateDownloadListener that may be null, in which
 * case every handler does nothing. Progress is clamped to 0..100 before forwarding. On stop, the
 * material's entry in StickerCacheManager's hash-keyed map is removed. On completion, progress 100
 * and the completion are reported first; then effect and mask materials only lose their map entry,
 * while any other kind is passed on for archive extraction.
 */
package app.camera.ui.edit.filter.spiral.panel;

import material.model.MaterialKind;
import material.model.StickerMaterial;
import app.editor.main.common.ui.panel.filter.TemplateDownloadListener;
import app.filter.panel.StickerCacheManager;
import app.material.download.DownloadListener;
import com.liulishuo.filedownloader.BaseDownloadTask;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadProgressListener implements DownloadListener {
    public final TemplateDownloadListener callback;

    public DownloadProgressListener(TemplateDownloadListener callback) {
        this.callback = callback;
    }

    @Override
    public void onProgress(int percent) {
        // Example: -5 is sent as 0, 130 as 100 and 42 unchanged, so listeners only ever see values
        // from 0 to 100.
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
    public void onStopped(BaseDownloadTask task) {
        Intrinsics.checkNotNullParameter(task, "task");
        StickerMaterial stickerInfo = callback == null ? null : callback.getTemplateItem();
        if (stickerInfo != null) {
            String cameraMaterialId = stickerInfo.getKey();
            if (cameraMaterialId != null) {
                // The map is keyed by the key's hashCode, so keys with equal hash codes share one
                // entry.
                StickerCacheManager.access$getSpiralsByHash$p().remove(cameraMaterialId.hashCode()); // 移除记录
            }
        }

        TemplateDownloadListener callback2 = callback;
        if (callback2 != null) {
            callback2.onStopped(task);
        }
    }

    @Override
    public void onCompleted(BaseDownloadTask task) {
        Intrinsics.checkNotNullParameter(task, "task");
        String filePath = task.getTargetFilePath();

        // Progress 100 is sent before onCompleted, even if the last onProgress call reported less.
        DownloadListener listener = callback;
        if (listener != null) {
            listener.onProgress(100);
        }

        TemplateDownloadListener callback2 = callback;
        if (callback2 != null) {
            callback2.onCompleted(task);
        }

        MaterialKind materialKind = callback != null && callback.getTemplateItem() != null ?
                callback.getTemplateItem().getStickerType() : null;
        // A null callback, a null template item or any other material kind leaves used false.
        boolean used = materialKind == MaterialKind.EFFECTS || materialKind == MaterialKind.MASK;
        // Effect and mask downloads are not unpacked and only drop their map entry; other kinds go
        // to extractArchive with the downloaded file path and this callback, a step that is
        // skipped when the callback is null.
        if (used) {
            StickerMaterial stickerInfo = callback.getTemplateItem();
            if (stickerInfo != null) {
                String cameraMaterialId = stickerInfo.getKey();
                if (cameraMaterialId != null) {
                    StickerCacheManager.access$getSpiralsByHash$p().remove(cameraMaterialId.hashCode()); // 移除记录
                }
            }
        } else if (callback != null)
            StickerCacheManager.extractArchive$default(StickerCacheManager.INSTANCE,
                    filePath, callback, false, 4, null);
    }

    @Override
    public void onStarted(BaseDownloadTask task) {
        Intrinsics.checkNotNullParameter(task, "task");
        DownloadListener listener = callback;
        if (listener != null) {
            listener.onStarted(task);
        }
    }
}
