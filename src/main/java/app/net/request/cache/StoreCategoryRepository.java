/*
 * Requests a three-level category tree and routes it through a cache-aware loader. `execute` turns
 * the three ids in `CategoryParams` into a request body and reads the base URL from `CameraStore`.
 * It derives a request key from the URL and ids, then configures the shared `DataLoader` in a
 * fixed order: tag, key, cache flag and the parser from `getApi()`. Only then does it call `load`,
 * which hands the response to `getCallback()`. `CategoryResult` carries the returned code, the
 * items and whether they came from cache.
 */
package app.net.request.cache;

import android.content.Context;
import android.util.Log;

import java.util.List;

import kotlin.text.Charsets;

import org.json.JSONException;

import app.cache6.DataLoader;
import app.cache6.RequestBodyBuilder;
import app.prefs.CameraStore;
import app.common.util.core.tools.Md5Utils;

public final class StoreCategoryRepository extends BaseCacheTask<StoreCategoryRepository.CategoryParams, StoreCategoryRepository.CategoryResult> {
    public final String TAG = "StoreCategoryRepository";
    /**
     * Public and not final, so it can be replaced or nulled; every loader step below checks it for
     * null separately, and when it is null `execute` still builds the body and URL but loads
     * nothing.
     */
    public DataLoader cache;
    public final Context context;
    /**
     * Off by default; when set, `execute` logs the readable key before it is hashed.
     */
    public boolean debugLogging = false;

    public StoreCategoryRepository(Context context) {
        super();
        this.context = context;
        this.cache = new DataLoader(context);
    }

    public final Context getContext() {
        return this.context;
    }

    @Override
    public void execute(CategoryParams params) {
        // Null params make `execute` do nothing at all, so no callback fires.
        if (params != null) {
            String body = null;
            try {
                // The ids may be null; if building throws `JSONException`, `body` stays null.
                body = RequestBodyBuilder.INSTANCE.buildCategoryRequest(params.getFirstId(), params.getSecondId(), params.getThirdId());
            } catch (JSONException e) {
                // on a JSON error the request goes out without a body
            }
            String requestUrl = CameraStore.getInstance(getContext()).getClassifyTreeUrl();
            DataLoader infoCache = this.cache;
            if (infoCache != null) {
                infoCache.setTag(TAG);
            }
            // Key example: base URL "u" with ids 1, 2, 3 gives "u_1_2_3.3". Each id is preceded
            // by "_", so 12,3 and 1,23 map to different keys. A null id adds the text "null".
            String rKey = requestUrl + "_" + params.getFirstId() + "_" + params.getSecondId() + "_" + params.getThirdId() + ".3";
            if (this.debugLogging) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("=========rKey=========");
                stringBuilder.append(rKey);
                Log.d(TAG, stringBuilder.toString());
            }
            DataLoader infoCache2 = this.cache;
            if (infoCache2 != null) {
                // This readable key is overwritten at once by its hash below, so the loader ends
                // up keyed by the digest.
                infoCache2.setRequestKey(rKey);
            }
            DataLoader infoCache3 = this.cache;
            if (infoCache3 != null) {
                // The key is hashed from its UTF-8 bytes, so the same URL and ids always give the
                // same digest.
                String dataMd5 = Md5Utils.getDataMd5(rKey.getBytes(Charsets.UTF_8));
                infoCache3.setRequestKey(dataMd5);
            }
            DataLoader infoCache4 = this.cache;
            if (infoCache4 != null) {
                // Follows `CategoryParams.cacheable`, which is true unless the caller changes it.
                infoCache4.setUseCache(params.isCacheable());
                infoCache4.setResponseParser(getApi());
            }
            DataLoader infoCache5 = this.cache;
            if (infoCache5 != null) {
                // Must come last so the loader already holds the tag, key, cache flag and parser
                // when it runs.
                infoCache5.load(requestUrl, body, getCallback());
            }
        }
    }


    public static final class CategoryParams implements BaseCacheTask.IRequestParams {
        /**
         * The constructor does not take this flag, so callers turn caching off by assigning the
         * field.
         */
        public boolean cacheable = true;
        public Integer firstId;
        public Integer secondId;
        public Integer thirdId;

        /**
         * Null ids are accepted and appear as "null" in the request key.
         */
        public CategoryParams(Integer firstId, Integer secondId, Integer thirdId) {
            this.firstId = firstId;
            this.secondId = secondId;
            this.thirdId = thirdId;
        }

        public final boolean isCacheable() {
            return this.cacheable;
        }

        public final Integer getThirdId() {
            return this.thirdId;
        }

        public final Integer getSecondId() {
            return this.secondId;
        }

        public final Integer getFirstId() {
            return this.firstId;
        }
    }


    public static final class CategoryResult implements BaseCacheTask.ICacheResult {
        public int code;
        public List<?> items;
        /**
         * Set through `setFromCache`, so callers can tell cached items from fresh ones.
         */
        public boolean fromCache;

        public final void setCode(int code) {
            this.code = code;
        }

        /** The classify tree comes whole, in one answer. */
        public final boolean isEnd() {
            return true;
        }

        public final void setItems(List<?> list) {
            this.items = list;
        }

        public final void setFromCache(boolean fromCache) {
            this.fromCache = fromCache;
        }

        public final void onError(Integer code) {
        }

        public final List<?> getItems() {
            return this.items;
        }

        public final boolean isFromCache() {
            return this.fromCache;
        }
    }
}
