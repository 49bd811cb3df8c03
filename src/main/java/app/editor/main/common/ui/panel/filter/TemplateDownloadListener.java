package app.editor.main.common.ui.panel.filter;

import java.io.File;

import app.download.task.DownloadInfo;
import app.analytics.event.AnalyticsEvents;
import app.editor.main.common.material.download.DownloadListener;
import app.editor.main.common.material.sticker.model.StickerMaterial;
import app.core.util.Preconditions2;

/**
 * Base listener for template downloads; it keeps the item, start time and error text that the
 * error event reports.
 */
public abstract class TemplateDownloadListener implements DownloadListener {

    public long startTime;
    public TemplateItem templateItem;
    public String errorMessage;

    public final void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public final TemplateItem getTemplateItem() {
        return templateItem;
    }

    public final void setTemplateItem(TemplateItem templateItem) {
        this.templateItem = templateItem;
    }

    public final void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public abstract void onDownloadComplete(File destFile, File watermarkFile, File photoFile);

    @Override
    public abstract void onDownloadProgress(DownloadInfo task);

    public abstract void onDownloadSuccess();

    @Override
    public void onDownloadError(DownloadInfo task) {
        Preconditions2.checkNotNullParameter(task, "task");
        StickerMaterial.StickerInfo stickerInfo = templateItem;
        // With no template item set, nothing is logged.
        if (stickerInfo == null) {
            return;
        }
        // Cost is in whole seconds, truncated: a start time 2500 ms earlier gives 2.
        long costTime = (System.currentTimeMillis() - startTime) / 1000;
        AnalyticsEvents.logDownloadEvent$default("spiral_download", stickerInfo.getId(), task.getSmallFileTotalBytes(), costTime, this.errorMessage, "error", null, null, null, null, null, null, null, 8128, null);
    }
}
