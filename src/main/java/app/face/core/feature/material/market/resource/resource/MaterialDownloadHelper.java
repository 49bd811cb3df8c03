/*
 * Starts a material download through MaterialDownloader, unless ActivityGate intercepts it, and
 * wraps the caller's DownloadListener so started, progress, completed and stopped events are
 * forwarded. On completion the target file path goes to a background task that records it in
 * CacheTable, then the caller is notified and a success stat is reported. On stop the caller is
 * notified and an error stat is reported. The wrapper's startTime, set in onStarted, is the
 * baseline for the elapsed time in both reports.
 */
package app.face.core.feature.material.market.resource.resource;

import android.content.Context;

import bolts.Task;

import com.liulishuo.filedownloader.BaseDownloadTask;
import app.material.download.DownloadListener;
import app.material.download.MaterialDownloader;
import app.face.extract.ActivityGate;
import app.face.extract.CacheTable;
import app.face.extract.StatReporter;
import material.model.MaterialKind;
import material.model.StickerMaterial;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * Starts material downloads, caches the downloaded file and reports the result.
 */
public final class MaterialDownloadHelper {
    /**
     * Shared instance; the class keeps no other fields, so one object serves every caller.
     */
    public static final MaterialDownloadHelper INSTANCE = new MaterialDownloadHelper();

    public final void download(
            final Context context, final StickerMaterial materialBean,
            final String fromSource, final DownloadListener callback
    ) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(materialBean, "materialBean");
        Intrinsics.checkNotNullParameter(fromSource, "fromSource");
        Intrinsics.checkNotNullParameter(callback, "callback");

        // When the gate intercepts under the download_page key, nothing starts and the callback
        // receives no event at all.
        if (ActivityGate.INSTANCE.intercept(context, "download_page")) return;
        // Note that startDownload takes the callback before fromSource, the reverse of this
        // method's parameter order.
        startDownload(context, materialBean, callback, fromSource);
    }

    public final void startDownload(
            final Context context, final StickerMaterial materialBean,
            final DownloadListener callback, final String fromSource
    ) {
        // Each call builds a fresh MaterialDownloader and a fresh wrapper, so startTime belongs to
        // this one download.
        new MaterialDownloader(context).download(
                materialBean.getDownloadUrl(), materialBean.getId(), materialBean.getType(),
                new DownloadListener() {
                    // Elapsed times in both the success and error reports are measured from this
                    // value.
                    private long startTime;

                    @Override
                    public void onStarted(BaseDownloadTask task) {
                        Intrinsics.checkNotNullParameter(task, "task");
                        callback.onStarted(task);
                        // Taken after forwarding, so time spent in the caller's onStarted is not
                        // counted in the reported duration.
                        startTime = System.currentTimeMillis();
                    }

                    @Override
                    public void onProgress(int progress) {
                        callback.onProgress(progress);
                    }

                    @Override
                    public void onCompleted(final BaseDownloadTask task) {
                        Intrinsics.checkNotNullParameter(task, "task");
                        // The path is placed in a holder object so the lambda below can pass it to
                        // cacheFile.
                        final Ref.ObjectRef<String> filePath = new Ref.ObjectRef<>();
                        filePath.element = task.getTargetFilePath();
                        // Caching runs on a background thread, so it may finish after the caller's
                        // onCompleted and the stat report below.
                        Task.callInBackground(() -> cacheFile(context, filePath, materialBean));

                        callback.onCompleted(task);

                        // Status and cutout-foreground materials are reported with their own type codes
                        int type = materialBean.getType();
                        if (materialBean.getStickerType() == MaterialKind.STATUS) type = 9007;
                        else if (materialBean.getStickerType() == MaterialKind.CUTOUT_FOREGROUND) {
                            type = 8020;
                        }

                        // Outcome "200" is sent with the milliseconds since onStarted, the source
                        // tag and the material size as a string.
                        StatReporter.report(context, type, materialBean.getId(),
                                System.currentTimeMillis() - startTime, "200",
                                fromSource, String.valueOf(materialBean.getSize()));

                    }

                    @Override
                    public void onStopped(BaseDownloadTask task) {
                        Intrinsics.checkNotNullParameter(task, "task");
                        callback.onStopped(task);
                        // Same type mapping as on completion, so both outcomes of one material
                        // kind are reported under one code.
                        int type = materialBean.getType();
                        if (materialBean.getStickerType() == MaterialKind.STATUS) type = 9007;
                        else if (materialBean.getStickerType() == MaterialKind.CUTOUT_FOREGROUND) {
                            type = 8020;
                        }
                        // Same report shape as success, but with outcome "err".
                        StatReporter.report(context, type, materialBean.getId(),
                                System.currentTimeMillis() - startTime, "err",
                                fromSource, String.valueOf(materialBean.getSize()));
                    }
                });
    }


    /**
     * Runs inside Task.callInBackground from onCompleted; it reads the path from the holder and
     * stores it against the material in CacheTable, returning Unit so it fits the background
     * task's return value.
     */
    private static final Unit cacheFile(
            Context context, final Ref.ObjectRef<String> filePath, StickerMaterial materialBean
    ) {
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(filePath, "$filePath");
        Intrinsics.checkNotNullParameter(materialBean, "$materialBean");
        CacheTable.INSTANCE.cacheSticker(context, filePath.element, materialBean);
        return Unit.INSTANCE;
    }
}
