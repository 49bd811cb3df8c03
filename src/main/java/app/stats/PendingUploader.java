/*
 * Checks each DownloadInfo's cached file against its expected MD5. Matching files are selected in
 * SessionCacheStore, logged with 3, and then dropped from SyncedConfigStore in one batch. Missing
 * or mismatched files get a DownloadTask on ReportManager's executor, keyed by file name. That
 * task's callback removes the entry, and on success also selects the file and logs with 2. With
 * replace, any running task for the name is first stopped and its files deleted under
 * ReportManager.LOCK.
 */
package app.stats;

import android.os.SystemClock;

import app.adid.helper.DigestUtils;
import app.cloud.sync.SessionCacheStore;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PendingUploader {
  public static final PendingUploader INSTANCE = new PendingUploader();

  public static void upload(List<DownloadInfo> list, boolean replace) {
    // A null or empty list returns before removeAll, leaving the store untouched.
    if (list == null) {
      return;
    }
    if (list.isEmpty()) {
      return;
    }

    ArrayList valid = new ArrayList();
    for (final DownloadInfo file : list) {
      boolean hashValid;
      File cachedFile = file.getFile();
      // A missing file counts as a mismatch, so it is downloaded again.
      if (!cachedFile.exists()) {
        hashValid = false;
      } else {
        String md5 = DigestUtils.hashFile(cachedFile);
        // Null-safe equality, so a null expected MD5 matches only a null hash.
        hashValid = Intrinsics.areEqual(file.downloadMd5, md5);
      }
      if (!hashValid) {
        PendingEventFile pendingFile = new PendingEventFile(file);
        if (replace) {
          // Stop any running task for this file and delete what it has written
          ReportManager manager = ReportManager.InstanceHolder.get();
          synchronized (ReportManager.LOCK) {
            String name = pendingFile.info.fileName;
            DownloadTask task = manager.tasks.get(name);
            if (task != null) {
              // Moves the task to state 16 unless it is already there.
              if (task.getState().get() != 16) {
                task.updateState(16);
              }
              PendingEventFile oldFile = task.getPendingFile();
              File target = oldFile.info.getFile();
              if (target.exists()) {
                target.delete();
              }
              if (oldFile.file.exists()) {
                oldFile.file.delete();
              }
              // Removing the entry lets the check below start a fresh task for the same name.
              manager.tasks.remove(name);
            }
          }
        }
        ReportManager manager = ReportManager.InstanceHolder.get();
        ConfigDownloadCallback callback = new ConfigDownloadCallback() {
              @Override
              public void onCompleted() {
                SyncedConfigStore tracker = SyncedConfigStore.INSTANCE;
                SyncedConfigStore.remove(file);
                SessionCacheStore store = SessionCacheStore.INSTANCE;
                SessionCacheStore.select(file.fileName);
                EventLogger logger = EventLogger.INSTANCE;
                EventLogger.logFileFinished(file.fileName, file.downloadMd5,
                    SystemClock.elapsedRealtime() - file.timeMark, 2);
              }

              @Override
              public void onFailed() {
                SyncedConfigStore tracker = SyncedConfigStore.INSTANCE;
                SyncedConfigStore.remove(file);
              }
            };
        String name = pendingFile.info.fileName;
        // If a task for this name is still registered, no new task starts and this callback is
        // discarded.
        if (manager.tasks.get(name) == null) {
          DownloadTask task = new DownloadTask(pendingFile, callback);
          manager.executor.execute(task);
          manager.tasks.put(name, task);
        }
      } else {
        valid.add(file);
        SessionCacheStore store = SessionCacheStore.INSTANCE;
        SessionCacheStore.select(file.fileName);
        EventLogger logger = EventLogger.INSTANCE;
        EventLogger.logFileFinished(file.fileName, file.downloadMd5,
            SystemClock.elapsedRealtime() - file.timeMark, 3);
      }
    }
    // Only files that were already valid are removed here; the rest are removed by their download
    // callbacks.
    SyncedConfigStore.removeAll(valid);
  }
}
