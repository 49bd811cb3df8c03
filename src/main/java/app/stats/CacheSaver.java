/*
 * Writes the properties held by a PendingEventFile to a temporary file and reports the write as an
 * "FW" event. On success it renames that file over the cache file from config.info.getFile(). The
 * state field starts at 1 when constructed and is 2 while running. It ends at 64 when the file is
 * renamed into place, or at 128 when the write or rename fails. updateState copies those two final
 * values into config.info and removes the info from SyncedConfigStore. When properties is null the
 * run stops after preparing the target path, leaving state at 2 and sending no event.
 */
package app.stats;

import android.os.Bundle;
import android.os.SystemClock;

import java.io.File;
import java.io.FileWriter;
import java.util.concurrent.atomic.AtomicInteger;

import app.cloud.sync.SessionCacheStore;
import app.common.util.io.IoUtils;

/**
 * 保存配置缓存文件的任务
 */
public final class CacheSaver implements Runnable {
    public final PendingEventFile config;

    /**
     * Atomic because other threads can read it. updateState compares before setting, so passing
     * the current value again has no side effects.
     */
    public final AtomicInteger state;

    public CacheSaver(PendingEventFile item) {
        this.config = item;
        this.state = new AtomicInteger(1);
    }


    @Override
    public final void run() {
        File targetFile = config.file;
        long startedAt = SystemClock.elapsedRealtime();
        //如果目标文件已经存在则删除重新保存
        updateState(2);
        if (targetFile.exists()) {
            targetFile.delete();
        } else {
            File parent = targetFile.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
        }

        if (config.properties == null) {
            return;
        }

        boolean saved = false;
        FileWriter writer = null;
        try {
            writer = new FileWriter(targetFile);
            config.properties.store(writer, "保存文件" + config.info.fileName);
            // saved is true only if the state is still 2 after the write. If the state changes
            // during the write, for example to 128, the rename is skipped and the old cache file
            // stays in place.
            saved = 2 == state.get();
        } catch (Exception ignored) {
            updateState(128);
        } finally {
            IoUtils.closeQuietly(writer);
        }

        EventLogger logger = EventLogger.INSTANCE;

        DownloadInfo info = config.info;
        String name = info.fileName;
        String id = info.downloadMd5;
        long duration = SystemClock.elapsedRealtime() - startedAt;

        Bundle bundle = new Bundle();
        bundle.putString("action_s", "FW");
        bundle.putString("name_s", name);
        // number_l is 1 for a completed write and 0 otherwise. duration_l measures from startedAt
        // and covers the delete, the write and the store.
        bundle.putInt("number_l", saved ? 1 : 0);
        bundle.putString("id_s", id);
        bundle.putLong("duration_l", duration);
        logger.sendBundle(bundle, true);

        if (saved) {
            //用新的文件覆盖旧的缓存文件
            File old = config.info.getFile();

            // renameTo replaces the old file in one step; if it fails the old cache is kept and
            // state 128 is set instead of 64.
            if (targetFile.renameTo(old)) {
                updateState(64);
                SessionCacheStore.select(config.info.fileName);
                EventLogger.logFileFinished(config.info.fileName, config.info.downloadMd5,
                        SystemClock.elapsedRealtime() - config.info.timeMark, 1);
            } else {
                updateState(128);
            }
        }
        // After a successful rename the target path no longer exists, so this only removes the
        // leftover temporary file when the write or rename failed.
        targetFile.delete();
    }

    public final void updateState(int newState) {
        if (newState == state.get()) {
            return;
        }
        state.set(newState);
        // 64 表示保存成功, 128 表示保存失败
        switch (newState) {
            case 64:
                config.info.status = newState;
                // fileFullName is set to the absolute path of the final cache file before the info
                // is removed from SyncedConfigStore.
                config.info.fileFullName = config.info.getFile().getAbsolutePath();
                SyncedConfigStore.remove(config.info);
                break;
            case 128:
                config.info.status = newState;
                SyncedConfigStore.remove(config.info);
                break;
            default:
                break;
        }
    }
}
