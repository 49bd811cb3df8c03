package app.camera.ui.edit.filter.spiral.panel;

import com.hzy.lib7z.IExtractCallback;

import java.io.File;

import material.model.StickerMaterial;

/**
 * Bridges a 7z extract result back to the owning NetworkUtil; filePath is the directory the
 * archive was extracted into.
 */
public final class UnzipCallback implements IExtractCallback {
    public final NetworkUtil callback;
    public final String filePath;

    public UnzipCallback(NetworkUtil callback, String filePath) {
        this.callback = callback;
        this.filePath = filePath;
    }

    @Override
    public void onError(int errorCode, String message) {
        // The download record is keyed by the material id's hashCode, so it is dropped here before
        // the error is reported, on failure just as on success.
        StickerMaterial stickerInfo = callback.getStickerInfo();
        if (stickerInfo != null) {
            String cameraMaterialId = stickerInfo.getMaterialId();
            if (cameraMaterialId != null) {
                AdLoader.getDownloadRecords().remove(cameraMaterialId.hashCode()); // 移除记录
            }
        }

        callback.onUnzipError();
    }

    @Override
    public void onSucceed() {
        StickerMaterial stickerInfo = callback.getStickerInfo();
        if (stickerInfo != null) {
            String cameraMaterialId = stickerInfo.getMaterialId();
            if (cameraMaterialId != null) {
                // 根据id移除记录
                AdLoader.getDownloadRecords().remove(cameraMaterialId.hashCode());
            }
        }

        // 添加后续操作
        callback.onUnzipped(new File(filePath, "config.json"),
                new File(filePath, "back"),
                new File(filePath, "front"));
    }
}
