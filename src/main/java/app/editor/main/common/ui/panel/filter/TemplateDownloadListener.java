/*
 * Abstract base for download callbacks tied to one template. Callers set the template, the start
 * time and any error message through the setters while the download runs. Subclasses supply the
 * start, completion and success handling. onStopped is the only callback implemented here: it logs
 * a transfer event with the elapsed time and the stored error message.
 */
package app.editor.main.common.ui.panel.filter;

import java.io.File;

import com.liulishuo.filedownloader.BaseDownloadTask;
import app.analytics.event.AnalyticsEvents;
import app.material.download.DownloadListener;
import app.filter.panel.TemplateItem;
import material.model.StickerMaterial;
import app.core.util.Preconditions2;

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
    public abstract void onStarted(BaseDownloadTask task);

    public abstract void onDownloadSuccess();

    @Override
    public void onStopped(BaseDownloadTask task) {
        Preconditions2.checkNotNullParameter(task, "task");
        // The template is held through its StickerMaterial type. Without a template nothing is
        // logged.
        StickerMaterial stickerInfo = templateItem;
        if (stickerInfo == null) {
            return;
        }
        // The elapsed time is in whole seconds, for example a start at 10,000 ms and a stop at
        // 12,500 ms gives 2. setStartTime must be called first, or startTime stays 0 and the value
        // becomes seconds since the epoch.
        long costTime = (System.currentTimeMillis() - startTime) / 1000;
        AnalyticsEvents.logFileTransferDefaults("spiral_download", stickerInfo.getId(), (long) task.getSmallFileTotalBytes(), costTime, this.errorMessage, "error", null, null, null, null, null, null, null, 8128, null);
    }
}
