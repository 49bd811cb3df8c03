/*
 * Keeps the frame catalogue in a process-wide map, filled either from a remote list request or
 * from a text file cache, and drives the download and unpacking of single frame archives.
 * loadFrames picks the file cache or the network by comparing the saved fetch time with
 * CACHE_DURATION_MS. parseFrames rebuilds frameMap and, when it found categories, rewrites the
 * cache file and the timestamp. downloadFrame marks a frame in pendingFrames and starts its
 * download. extractFrame unpacks a 7z archive beside itself, and FrameExtractCallback clears the
 * pending mark once unpacking ends. All state is static and shared through INSTANCE.
 */
package app.frame.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.SparseArray;

import com.hzy.lib7z.Z7Extractor;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

import app.context.core.AppContextHolder;

import app.beauty.core.media.util.FileUtils;
import app.config.remote.RemoteConfigFlags;
import app.feature.material.resource.ui.helper.MaterialDownloadPaths;
import app.material.download.MaterialDownloader;
import app.net3.ApiException;
import app.net3.HttpRequester;
import app.permission2.AppPermissionHelper;
import app.promo.ui.tab.host.HostUrls;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.IntIterator;
import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

public final class FrameCache {
   /**
    * Created by downloadFrame on first need and reused after that; nothing else in this class
    * assigns it.
    */
   public static AppPermissionHelper permissionUtils;
   public static final FrameCache INSTANCE;
   /**
    * Freshness window of the cached list: the remote hour limit times 3,600,000, so a limit of 2
    * gives 7,200,000 ms.
    */
   public static final int CACHE_DURATION_MS;
   public static final Lazy prefsLazy;
   public static final Lazy originalFrameLazy;
   /**
    * Maps a category name to its frames. Insertion order puts "Original" first, then the
    * categories in response order.
    */
   public static final LinkedHashMap<String, List<Frame>> frameMap;
   /**
    * Keyed by frame id. An entry blocks repeat downloads of that frame until extraction succeeds
    * or fails and FrameExtractCallback removes it.
    */
   public static final SparseArray<Frame> pendingFrames;


   /**
    * Applies the default for the third parameter: when bit 4 is set in mask, overwrite becomes
    * true whatever was passed. marker is never read.
    */
   public static void extractFrame$default(FrameCache frameCache, String archivePath, AbstractDownloadTracker tracker, boolean overwrite, int mask, Object marker) {
      if((mask & 4) != 0) {
         overwrite = true;
      }

      frameCache.extractFrame(archivePath, tracker, overwrite);
   }

   public static final SparseArray getPendingFrames() {
      return pendingFrames;
   }

   public static final void access$parseFrames(FrameCache frameCache, Object data) {
      frameCache.parseFrames(data);
   }

   /**
    * Calls loadFrames only when the map has no keys, then returns a new list copy of the keys, so
    * later map changes do not alter what the caller holds.
    */
   public final List<String> getFrameKeys() {
      if(frameMap.keySet().isEmpty()) {
         loadFrames();
      }

      Set<String> keys = frameMap.keySet();
      Intrinsics.checkNotNullExpressionValue(keys, "frameMap.keys");
      return CollectionsKt.toList(keys);
   }

   public final Frame getOriginalFrame() {
      return (Frame)originalFrameLazy.getValue();
   }

   /**
    * If the path helper returns null, the non-null check throws here.
    */
   public final String getDownloadFilePath() {
      Context context = AppContextHolder.getContext();
      String path = MaterialDownloadPaths.getDownloadFilePath(context, 1500000);
      Intrinsics.checkNotNullExpressionValue(path, "getDownloadFilePath(\n        XalContext.getContext(),\n        StoreItemType.FRAME\n    )");
      return path;
   }

   /**
    * Unpacks into a folder beside the archive, named after the archive without its last extension,
    * so /d/abc.7z goes to /d/abc. A name without a dot is used whole.
    */
   public final void extractFrame(String archivePath, AbstractDownloadTracker tracker, boolean overwrite) {
      File archive = new File(archivePath);
      String parent = archive.getParent();
      String parentDir = parent == null?null: Intrinsics.stringPlus(parent, File.separator);
      String name = archive.getName();
      Intrinsics.checkNotNullExpressionValue(name, "file.name");
      String baseName = StringsKt.substringBeforeLast(name, ".", name);
      String outputDir = Intrinsics.stringPlus(parentDir, baseName);
      Z7Extractor.extract7z(archivePath, outputDir, new FrameExtractCallback(tracker, outputDir), overwrite, true);
   }

   /**
    * Path where downloadFrame looks for a stale archive: the download dir, then the URL's file
    * name, then .7z, so a/abc.zip maps to dir/abc.7z.
    */
   public final String getArchivePath(String zipUrl) {
      return Intrinsics.stringPlus(this.getLocalPath(zipUrl), ".7z");
   }

   public final boolean isTypeOne(int type) {
      return type == 1;
   }

   public final String getLocalPath(String zipUrl) {
      Intrinsics.checkNotNullParameter(zipUrl, "zipUrl");
      return this.getDownloadFilePath() + File.separator + this.getFileName(zipUrl);
   }

   public final SharedPreferences getPrefs() {
      return (SharedPreferences)prefsLazy.getValue();
   }

   /**
    * Chooses one of three cases by the age of the saved fetch time, which reads as 0 when never
    * saved, so the first call is always stale. An empty map with a fresh time reads the file
    * cache. A filled map with a fresh time is returned unchanged. A stale time posts the list
    * request whatever the map holds.
    */
   public final Map<String, List<Frame>> loadFrames() {
      try {
         long lastFetchTime = this.getPrefs().getLong("get_frame_data_time", 0L);
         if(frameMap.isEmpty() && System.currentTimeMillis() - lastFetchTime < CACHE_DURATION_MS) {
            String cached = FileUtils.readCache(AppContextHolder.getAppContext(), "frame_cache", 10485760L);
            boolean blank;
            if(cached != null && !StringsKt.isBlank(cached)) {
               blank = false;
            } else {
               blank = true;
            }

            // A missing or blank cache file leaves the map empty rather than failing.
            if(!blank) {
               this.parseFrames(new JSONObject(cached));
            }
         } else if(System.currentTimeMillis() - lastFetchTime >= CACHE_DURATION_MS) {
            String host = HostUrls.getFrameHost();
            String url = Intrinsics.stringPlus(host, "cut/v3/frame/list");
            EmptyJsonCallback emptyCallback = EmptyJsonCallback.INSTANCE;
            FramesParseCallback parseCallback = FramesParseCallback.INSTANCE;

            try {
               // On success FramesParseCallback passes the response to parseFrames; the first
               // callback ignores its argument.
               HttpRequester.postJson(url, emptyCallback, parseCallback);
            } catch (ApiException e) {
               // Without a network response, fall back to the cached list
               if(frameMap.isEmpty()) {
                  // Only an empty map falls back. A map that already has entries keeps them, and
                  // the error is swallowed.
                  String fallback = FileUtils.readCache(AppContextHolder.getAppContext(), "frame_cache", 10485760L);
                  boolean fallbackBlank;
                  if(fallback != null && !StringsKt.isBlank(fallback)) {
                     fallbackBlank = false;
                  } else {
                     fallbackBlank = true;
                  }

                  if(fallbackBlank) {
                     // Neither the network nor the cache gave data, so the caller receives this
                     // ApiException through the outer catch.
                     throw new ApiException("no net");
                  }

                  this.parseFrames(new JSONObject(fallback));
               }
            }
         }

         // Returns the shared map itself, not a copy.
         return frameMap;
      } catch (Throwable thrown) {
         throw rethrow$(thrown);
      }
   }

   /**
    * Input that is not a JSONObject is ignored and leaves the map unchanged.
    */
   public final void parseFrames(Object data) {
      try {
         if(data instanceof JSONObject) {
            // Clears the map before refilling it, so it holds only this response, with the
            // Original entry at the front.
            frameMap.clear();
            frameMap.put("Original", CollectionsKt.listOf(this.getOriginalFrame()));
            JSONArray classifyList = ((JSONObject)data).optJSONArray("classifyList");
            Integer count;
            if(classifyList == null) {
               count = null;
            } else {
               count = Integer.valueOf(classifyList.length());
            }

            // Without a classifyList the map ends up holding only Original, and nothing is written
            // to the cache or the prefs.
            if(count == null) {
               return;
            }

            int classifyCount = count.intValue();
            if(classifyCount > 0) {
               int index = 0;

               do {
                  int next = index + 1;
                  JSONObject classify = classifyList.getJSONObject(index);
                  int classifyId = classify.optInt("classifyId");
                  String rawName = classify.optString("classifyName");
                  String classifyName;
                  if(rawName == null) {
                     classifyName = "";
                  } else {
                     classifyName = rawName;
                  }

                  // A category with no frames array adds no entry. A repeated classifyName
                  // replaces the earlier list but keeps that name's first position.
                  JSONArray frames = classify.optJSONArray("frames");
                  if(frames != null) {
                     int frameCount = frames.length();
                     ArrayList<Frame> frameList = new ArrayList<>();
                     Iterator iterator = RangesKt.until(0, frameCount).iterator();

                     while(iterator.hasNext()) {
                        int frameIndex = ((IntIterator)iterator).nextInt();
                        JSONObject frameJson = frames.getJSONObject(frameIndex);
                        Frame frame = new Frame(frameJson, classifyId, classifyName);
                        frameList.add(frame);
                     }

                     frameMap.put(classifyName, frameList);
                  }

                  index = next;
               } while(index < classifyCount);
            }

            // The cache text and fetch time are saved only when classifyList had at least one
            // entry; with two categories both are written. An empty list keeps the old timestamp.
            if((classifyCount > 0?1:0) != 0) {
               FileUtils.writeCache(AppContextHolder.getContext(), data.toString(), "frame_cache");
               SharedPreferences prefs = this.getPrefs();
               long now = System.currentTimeMillis();
               SharedPreferences.Editor editor = prefs.edit().putLong("get_frame_data_time", now);
               editor.apply();
            }
         }
      } catch (Throwable thrown) {
         throw rethrow$(thrown);
      }
   }

   /**
    * Takes the text between the last slash and the last dot, so a/b/abc.zip gives abc. A blank url
    * is returned as given.
    */
   public final String getFileName(String url) {
      if(!StringsKt.isBlank(url)) {
         String source = url;
         int start = StringsKt.lastIndexOf(source, "/", StringsKt.getLastIndex(source), false) + 1;
         int end = StringsKt.lastIndexOf(source, ".", StringsKt.getLastIndex(source), false);
         url = url.substring(start, end);
         Intrinsics.checkNotNullExpressionValue(url, "this as java.lang.String\u2026ing(startIndex, endIndex)");
      }

      return url;
   }

   /**
    * Does nothing when this frame id is already pending, when storage permission is missing, or
    * when zipUrl is null or blank.
    */
   public final void downloadFrame(Context context, Frame frame, AbstractDownloadTracker tracker) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(frame, "frame");
      Frame pending = pendingFrames.get(frame.getFrameId());
      if(pending == null) {
         AppPermissionHelper current = permissionUtils;
         AppPermissionHelper permissions;
         if(current == null) {
            permissions = new AppPermissionHelper();
            permissionUtils = permissions;
         }

         permissions = permissionUtils;
         if(!permissions.lacksStoragePermission(context)) {
            String zipUrl = frame.getZipUrl();
            if(zipUrl != null) {
               boolean blank = StringsKt.isBlank(zipUrl);
               if(!blank) {
                  File archive = new File(this.getArchivePath(zipUrl));
                  // Removes any archive left at the same path by an earlier attempt.
                  if(archive.exists()) {
                     archive.delete();
                  }

                  // The tracker carries the frame so the extract callback can read its id and
                  // clear the pending mark.
                  if(tracker != null) {
                     tracker.setItem(frame);
                  }

                  // Marked pending only once its download starts, so a frame stopped by the
                  // permission or URL check can be asked for again.
                  pendingFrames.put(frame.getFrameId(), frame);
                  (new MaterialDownloader(context)).download(zipUrl, this.getFileName(zipUrl), 1500000, new FrameDownloadListener(tracker));
               }
            }
         }
      }
   }

   // Rethrows checked exceptions without declaring them
   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      throw (T) thrown;
   }

   static {
      INSTANCE = new FrameCache();
      CACHE_DURATION_MS = RemoteConfigFlags.getAdjustedLimit(1)*3600*1000;
      // The lazies defer building the prefs and the Original frame until first use.
      prefsLazy = LazyKt.lazy(FramePrefsSupplier.INSTANCE);
      originalFrameLazy = LazyKt.lazy(OriginalFrameFactory.INSTANCE);
      frameMap = new LinkedHashMap<>();
      pendingFrames = new SparseArray<>();
   }
}
