/*
 * Receives the result of unpacking a frame archive. Both outcomes first drop the frame's id from
 * FrameCache's pending set, so the frame can be requested again. On success the tracker gets the
 * config.json file and the frame folder inside the output directory; on failure the tracker is
 * cancelled.
 */
package app.frame.cache;

import com.hzy.lib7z.IExtractCallback;

import java.io.File;

import app.extract.ExtractCallbackDefaults;

public final class FrameExtractCallback implements IExtractCallback {
   public final AbstractDownloadTracker tracker;
   public final String outputDir;


   public FrameExtractCallback(AbstractDownloadTracker tracker, String outputDir) {
      this.tracker = tracker;
      this.outputDir = outputDir;
   }

   @Override
   public void onError(int code, String message) {
      Frame frame = this.tracker.getItem();
      if(frame != null) {
         int id = frame.getFrameId();
         FrameCache.getPendingFrames().remove(id);
      }

      // The tracker is used unconditionally here and in onSucceed, so it must not be null even
      // when it holds no frame.
      this.tracker.onCancel();
   }

   @Override
   public void onSucceed() {
      Frame frame = this.tracker.getItem();
      if(frame != null) {
         int id = frame.getFrameId();
         FrameCache.getPendingFrames().remove(id);
      }

      this.tracker.installFile(new File(this.outputDir, "config.json"), new File(this.outputDir, "frame"));
   }

   /**
    * Count, progress and start events go to shared default handlers.
    */
   @Override
   public void onGetFileNum(int fileNum) {
      ExtractCallbackDefaults.onGetFileNum(this, fileNum);
   }

   @Override
   public void onProgress(String name, long size) {
      ExtractCallbackDefaults.onProgress(this, name, size);
   }

   @Override
   public void onStart() {
      ExtractCallbackDefaults.onStart(this);
   }
}
