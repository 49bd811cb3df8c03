/*
 * Receives the result of extracting one downloaded archive into the directory filePath. Both
 * outcomes first remove the material's entry, keyed by its key's hashCode, from
 * StickerCacheManager's map and then notify the callback. On success the callback gets the
 * config.json, back and front entries inside that directory.
 */
package app.camera.ui.edit.filter.spiral.panel;

import com.hzy.lib7z.IExtractCallback;

import java.io.File;

import material.model.StickerMaterial;
import app.editor.main.common.ui.panel.filter.TemplateDownloadListener;
import app.filter.panel.StickerCacheManager;

public final class UnzipCallback implements IExtractCallback {
    public final TemplateDownloadListener callback;
    public final String filePath;

    public UnzipCallback(TemplateDownloadListener callback, String filePath) {
        this.callback = callback;
        this.filePath = filePath;
    }

    @Override
    public void onError(int errorCode, String message) {
        // Unlike DownloadProgressListener, this class needs a non-null callback; a null one fails
        // with NullPointerException here.
        StickerMaterial stickerInfo = callback.getTemplateItem();
        if (stickerInfo != null) {
            String cameraMaterialId = stickerInfo.getKey();
            if (cameraMaterialId != null) {
                StickerCacheManager.access$getSpiralsByHash$p().remove(cameraMaterialId.hashCode()); // 移除记录
            }
        }

        callback.onDownloadSuccess();
    }

    /**
     * The File objects handed over below are only paths under filePath; whether they exist is not
     * checked before the callback gets them.
     */
    @Override
    public void onSucceed() {
        StickerMaterial stickerInfo = callback.getTemplateItem();
        if (stickerInfo != null) {
            String cameraMaterialId = stickerInfo.getKey();
            if (cameraMaterialId != null) {
                // 根据id移除记录
                StickerCacheManager.access$getSpiralsByHash$p().remove(cameraMaterialId.hashCode());
            }
        }

        // 添加后续操作
        callback.onDownloadComplete(new File(filePath, "config.json"),
                new File(filePath, "back"),
                new File(filePath, "front"));
    }
}
