/*
 * Holds one sticker or template material from the server and tracks whether it is unlocked,
 * downloaded and decoded. Every constructor ends in the sixteen-argument one, which sets
 * isAvailable from price and UnlockedResourceStore. The JSON constructor first maps server keys
 * through that path, then fills size, checksum and dimension fields. Identity rests on id alone,
 * so lists and sets treat two entries with the same id as one. download hands the file to
 * MaterialDownloader and flips downloaded on completion. ResourceListCallback turns cached or
 * fresh list responses into list-or-error calls on a ResultCallback.
 */
package material.model;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

import app.context.core.AppContextHolder;
import app.net.request.cache.BaseCacheTask;
import app.net.request.cache.ResponseCacheTask;
import app.material.download.DownloadListener;
import app.material.download.MaterialDownloader;
import app.resource.lock.UnlockedResourceStore;
import com.liulishuo.filedownloader.BaseDownloadTask;
import kotlin.jvm.internal.DefaultConstructorMarker;
import material.ad.ResultCallback;
import material.response.HttpResponse;

public class StickerMaterial implements Serializable {
    public String thumbnailUrl;
    public String localThumb;
    public String des;
    public boolean recommended;
    public String recId;
    /**
     * Set only by the main constructor and setAvailable: true when price is 0 or below, otherwise
     * true only if UnlockedResourceStore holds the id.
     */
    public boolean isAvailable;

    public final boolean isAvailable() {
        return isAvailable;
    }

    public final void setAvailable(boolean available) {
        isAvailable = available;
    }

    public final MaterialKind getStickerType() {
        return stickerType;
    }

    public final int getType() {
        return type;
    }

    public final int getTopicId() {
        return topicId;
    }

    public final String getSize() {
        return this.fileSize;
    }

    public final String getDownloadUrl() {
        return this.downloadUrl;
    }

    public final String getId() {
        return this.id;
    }

    public final String getFilePath() {
        return this.filePath;
    }

    public final String getJsonStrategy() {
        return this.jsonStrategy;
    }

    public final String getLocalThumb() {
        return this.localThumb;
    }

    public final int getWidth() {
        return this.width;
    }

    public final int getHeight() {
        return this.height;
    }

    public final int getBaseScale() {
        return this.baseScale;
    }

    /**
     * stickerType, downloadUrl, topicId and type are fixed at construction; the convenience
     * constructors give them defaults such as MaterialKind.NORMAL, an empty URL and 0.
     */
    public final MaterialKind stickerType;
    public final String downloadUrl;
    public String id;
    public String filePath;
    public String jsonStrategy;
    public int baseScale;
    public int width;
    public int height;
    public int price;
    public boolean premium;
    public String fileMd5;
    public String fileSize;
    public String strategy;
    public String topicName;
    public final int topicId;
    public String author;
    public final int type;
    /**
     * These initial values are overwritten by the main constructor for templateType and
     * collectStatus; only dimension keeps 1 unless the JSON constructor replaces it.
     */
    public int templateType = 1;
    public Integer collectStatus = 0;
    public int dimension = 1;

    public String title;

    /**
     * Delegates with price 0, so the entry is available at once, and with a null collectStatus,
     * which replaces the field's default 0.
     */
    public StickerMaterial(String id, boolean recommended) {
        this(id,
                0, "", 0, "", "",
                "", "", "", false, "",
                MaterialKind.NORMAL, 0, 1,
                null, null);
        // Assigned after delegation because the main constructor takes no recommended argument.
        this.recommended = recommended;
    }

    /**
     * Builds an entry for a file already on the device; price 0 makes it available, and
     * collectStatus ends up null as in the constructor above.
     */
    public StickerMaterial(String id, String filePath, MaterialKind type) {
        this(id, 0, "", 0, "", "", "", "", "",
                false, filePath,
                type, 0, 1,
                null, null);
    }

    @Override
    public boolean equals(Object o) {
        // Two stickers count as equal when their ids match, including when both ids are null;
        // hashCode is derived from the id to match this.
        if (o instanceof StickerMaterial) {
            if (this == o) return true;
            if (Objects.equals(this.id, ((StickerMaterial) o).id)) return true;
        }
        // Outside the id match this falls back to Object's identity test, so any non-sticker
        // object compares unequal.
        return super.equals(o);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.id);
    }

    @Override
    public String toString() {
        return "id = " + this.id + " , topicId = " + this.topicId + " , recommendId = " +
                this.recId + " , thumbnailUrl = " + this.thumbnailUrl
                + " , templateType = " + this.templateType;
    }


    public StickerMaterial(JSONObject json, int topicId, String categoryName) {
        // Key mapping: name becomes title, templateUrl the download URL, staticUrl the thumbnail,
        // originUrl the strategy, and categoryName the topic name. A paid entry with no positive
        // price gets price 1: isPayed=1, price=0 gives 1, so availability depends on the unlock
        // store, while isPayed=0, price=-5 keeps -5 and is available.
        this(
                json.optString("id"),
                topicId,
                categoryName,
                0,
                "",
                json.optString("name"),
                "",
                json.optString("templateUrl"),
                json.optString("staticUrl"),
                false,
                "",
                MaterialKind.NORMAL,
                (json.optInt("isPayed") == 1 && json.optInt("price") <= 0) ? 1 : json.optInt("price"),
                json.optInt("templateType"),
                json.optString("originUrl"),
                Integer.valueOf(json.optInt("collectStatus"))
        );
        // optInt yields 0 for a missing key, so a JSON entry without dimension ends with 0, not
        // the default 1.
        dimension = json.optInt("dimension");
        // In debug mode the whole raw object is logged, followed by the parsed dimension.
        if (material.model.ResourceInfoDebug.isDebug()) {
            Log.i(material.model.ResourceInfoDebug.getTag(), "" + json);
            Log.i(material.model.ResourceInfoDebug.getTag(), "dimension=" + dimension);
        }
        this.fileSize = json.optString("fileSize");
        // A missing, zero or negative size falls back to 120 wide and 160 high, so width 0 becomes
        // 120.
        this.width = json.optInt("width") > 0 ? json.optInt("width") : 120;
        this.fileMd5 = json.optString("fileMd5");
        this.height = json.optInt("height") > 0 ? json.optInt("height") : 160;
        // baseScale comes from the iconStatus key; the iconStatus field itself is left at 0 here.
        this.baseScale = json.optInt("iconStatus");

        if (json.optInt("isPayed") == 1) {
            // the resolved category is not stored
            switch (json.optInt("payType")) {
                case 0:
                    MaterialUnlockType categoryId = MaterialUnlockType.NONE;
                    break;
                case 1:
                case 2:
                    MaterialUnlockType unlockCategory = MaterialUnlockType.SUBSCRIBE;
                    break;
                case 3:
                    unlockCategory = MaterialUnlockType.SHARE;
                    break;
                case 4:
                    unlockCategory = MaterialUnlockType.INTEREST_AD;
                    break;
                default:
                    MaterialUnlockType categoryId2 = MaterialUnlockType.NONE;
                    break;

            }

        }
        // These two use a null fallback, so an absent key leaves null, whereas the other optString
        // calls above give an empty string.
        this.jsonStrategy = json.optString("strategy", null);
        this.recId = json.optString("recId", null);
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getStrategy() {
        return this.strategy;
    }

    public final String getAuthor() {
        return this.author;
    }

    public final String getThumbnailUrl() {
        return this.thumbnailUrl;
    }

    public final Integer getCollectStatus() {
        return this.collectStatus;
    }

    public final String getTopicName() {
        return this.topicName;
    }

    public final boolean isPremium() {
        return this.premium;
    }

    public final String getDes() {
        return this.des;
    }

    public final int getPrice() {
        return this.price;
    }

    public final void reserved(boolean enabled) {
    }

    /**
     * Availability is worked out once here; a later setPrice or unlock does not update it unless
     * setAvailable is called. For example, price 3 with an id not in the store gives an
     * unavailable entry.
     */
    public StickerMaterial(String id, int topicId, String topicName, int type, String author, String title,
                           String des, String downloadUrl, String thumbnailUrl, boolean premium, String filePath, MaterialKind stickerType, int price,
                           int templateType, String strategy, Integer collectStatus) {
        super();
        MaterialUnlockType category = MaterialUnlockType.NONE;
        this.templateType = 1;
        this.collectStatus = 0;
        this.dimension = 1;

        this.id = id;
        this.topicId = topicId;
        this.topicName = topicName;
        this.type = type;
        this.author = author;
        this.title = title;
        this.des = des;
        this.downloadUrl = downloadUrl;
        this.thumbnailUrl = thumbnailUrl;
        this.premium = premium;
        this.filePath = filePath;
        this.stickerType = stickerType;
        this.collectStatus = collectStatus;
        this.price = price;
        // paid materials are available only once unlocked
        if (price > 0) {
            // The lookup uses the id as passed in, so a later setId does not re-check the store.
            this.isAvailable = UnlockedResourceStore.exists(id);
        } else {
            this.isAvailable = true;
        }
        this.templateType = templateType;
        this.strategy = strategy;
    }

    public final void setHeight(int height) {
        this.height = height;
    }

    public final void setWidth(int width) {
        this.width = width;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final String getFileMd5() {
        return this.fileMd5;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setFileMd5(String fileMd5) {
        this.fileMd5 = fileMd5;
    }

    public final void setPremium(boolean premium) {
        this.premium = premium;
    }

    public final void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public final void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    /**
     * Changing the price leaves isAvailable as it was.
     */
    public final void setPrice(int price) {
        this.price = price;
    }

    public final void setCollectStatus(Integer collectStatus) {
        this.collectStatus = collectStatus;
    }

    public final void setBaseScale(int baseScale) {
        this.baseScale = baseScale;
    }

    public final void setLocalThumb(String localThumb) {
        this.localThumb = localThumb;
    }

    public final int getTemplateType() {
        return this.templateType;
    }

    public final boolean isRecommended() {
        return this.recommended;
    }

    public final String getRecId() {
        return this.recId;
    }

    /** Id of the feed response (its logId) this entry came in; null when it came from elsewhere. */
    public String sessionId;

    public final void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /** The key a picker selects this entry by: its id. */
    public final String getKey() {
        return getId();
    }

    /**
     * The main constructor with Kotlin's default arguments: bit 13 of mask gives templateType its
     * default 1, bit 15 gives collectStatus its default 0.
     */
    public StickerMaterial(String id, int topicId, String topicName, int type, String author, String title,
                           String des, String downloadUrl, String thumbnailUrl, boolean premium, String filePath, MaterialKind stickerType, int price,
                           int templateType, String strategy, Integer collectStatus, int mask, DefaultConstructorMarker marker) {
        // For example, mask 8192 with templateType 5 passes 1, and mask 0 passes 5 through
        // unchanged; other mask bits are ignored.
        this(id, topicId, topicName, type, author, title, des, downloadUrl, thumbnailUrl, premium, filePath, stickerType, price,
                (mask & 8192) != 0 ? 1 : templateType, strategy, (mask & 32768) != 0 ? Integer.valueOf(0) : collectStatus);
    }

    /** Whether the material's files are on the device. */
    public boolean downloaded;

    /** The server's icon badge status of the material. */
    public int iconStatus;

    /** The front picture decoded by {@link #decodeFront}; null until then or when it fails. */
    public transient Bitmap frontBitmap;

    public final boolean isDownloaded() {
        return downloaded;
    }

    public final void setDownloaded(boolean downloaded) {
        this.downloaded = downloaded;
    }

    /**
     * Setting this does not change baseScale, which the JSON constructor filled from the same
     * server key.
     */
    public final void setIconStatus(int iconStatus) {
        this.iconStatus = iconStatus;
    }

    /** Free materials are those not marked premium. */
    public final boolean isFree() {
        // Price plays no part, and the JSON constructor always passes premium false, so a JSON
        // entry with price 2 still reports free.
        return !premium;
    }

    public final void setDes(String des) {
        this.des = des;
    }

    public final void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    /**
     * Downloads the material's file into its type's folder; a completed download marks it
     * downloaded before the listener hears of it. Returns the download task id.
     */
    public final int download(final DownloadListener listener) {
        // A new downloader is made on each call with the application context, and the material's
        // URL, id and type choose where the file lands. The listener is called without a null
        // check, so it must not be null.
        return new MaterialDownloader(AppContextHolder.getContext())
                .download(downloadUrl, id, type, new DownloadListener() {
                    @Override
                    public void onStarted(BaseDownloadTask downloadInfo) {
                        listener.onStarted(downloadInfo);
                    }

                    @Override
                    public void onCompleted(BaseDownloadTask downloadInfo) {
                        // Set before the caller's listener runs, so isDownloaded is already true
                        // inside onCompleted; a stop leaves the flag as it was.
                        downloaded = true;
                        listener.onCompleted(downloadInfo);
                    }

                    @Override
                    public void onProgress(int progress) {
                        listener.onProgress(progress);
                    }

                    @Override
                    public void onStopped(BaseDownloadTask downloadInfo) {
                        listener.onStopped(downloadInfo);
                    }
                });
    }

    /** Decodes the picture at path as the material's front picture. */
    public final void decodeFront(String path) {
        // BitmapFactory.decodeFile returns null when the file is missing or cannot be decoded,
        // which clears any picture decoded before.
        frontBitmap = BitmapFactory.decodeFile(path);
    }

    /**
     * Hands a sticker list request's answer on to a list callback (from the Kotlin piece
     * StickerMaterial.kt). A null or empty list is reported as CODE_DATA_NULL, so callers never
     * receive an empty list.
     */
    public static class ResourceListCallback implements BaseCacheTask.ICacheCallback<ResponseCacheTask.CacheResult> {
        private final ResultCallback<List<StickerMaterial>> callback;

        public ResourceListCallback(ResultCallback<List<StickerMaterial>> callback) {
            this.callback = callback;
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onSuccess(ResponseCacheTask.CacheResult response) {
            // Network results pass false as the second argument; the element type of data is not
            // checked, so a list of another type only fails when its items are used.
            if (response.data == null || response.data.isEmpty()) {
                callback.onError(HttpResponse.CODE_DATA_NULL);
            } else {
                callback.onResult((List<StickerMaterial>) response.data, false);
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onCache(ResponseCacheTask.CacheResult response) {
            if (response.data == null || response.data.isEmpty()) {
                callback.onError(HttpResponse.CODE_DATA_NULL);
            } else {
                // Cached results pass the inverse of response.fresh, so a stale cache entry passes
                // true.
                callback.onResult((List<StickerMaterial>) response.data, !response.fresh);
            }
        }

        @Override
        public void onError(HttpResponse errorCode) {
            // Errors from the cache task reach the callback unchanged.
            callback.onError(errorCode);
        }
    }
}
