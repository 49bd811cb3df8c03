package app.cache.pages.store.parser;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.platform.context.AppContext;
import app.cache.pref.RemotePrefs;

import app.net3.ApiRequest;
import app.net3.ApiRequest.Callback2;
import app.cache.pages.parser.CategoryListCallback;
import app.book.model.BookBase;
import app.book.model.CategoryInfo;
import app.book.model.ChapterEntity;
import app.cache.pages.store.parser.data.model.PageResult;
import app.wallpaper.model.PageProgress;
import app.common.lib.page.base.support.BaseStoreDataLoader;
import app.common.util.StringDecoder;
import app.disk.cache.DiskCache;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.BooleanRef;

public final class DataLoader extends BaseStoreDataLoader {

    public final String albumKey = StringDecoder.decode("");
    public final String listPath = StringDecoder.decode("");
    public final String pagePath = StringDecoder.decode("");
    public final String altPagePath = StringDecoder.decode("");
    public String mainCacheKey = StringDecoder.decode("");
    public String categoryCacheKey = StringDecoder.decode("");
    public String typeMainCacheKey = StringDecoder.decode("");
    public String typeCategoryCacheKey = StringDecoder.decode("");
    public String bannerCacheKey = StringDecoder.decode("");
    public volatile long timestamp;
    public Function1<? super PageResult, Unit> successListener;
    public Function2<? super Integer, ? super String, Unit> errorListener;

    public DataLoader() {
        // The decoded values are not used.
        StringDecoder.decode("");
        StringDecoder.decode("");
    }

    public static final void setTimestamp(final DataLoader loader, final long value) {
        loader.timestamp = value;
    }

    public final void setSuccessListener(final Function1<? super PageResult, Unit> listener) {
        successListener = listener;
    }

    public final void setErrorListener(final Function2<? super Integer, ? super String, Unit> listener) {
        errorListener = listener;
    }

    public final Function1<PageResult, Unit> getSuccessListener() { return (Function1<PageResult, Unit>) successListener; }
    public final Function2<Integer, String, Unit> getErrorListener() { return (Function2<Integer, String, Unit>) errorListener; }

    public final String getBasePath() {
        final String path = StorePageLoaderConfig.resolvePath(albumKey);
        Intrinsics.checkNotNullExpressionValue(path, StringDecoder.decode(""));
        return path;
    }

    public static final void putPageParams(final int pageCode, final JSONObject params) {
        try {
            params.put(StringDecoder.decode(""), pageCode == 0 ? 6 : 3);

            JSONObject pageParams = new JSONObject();
            pageParams.put(StringDecoder.decode(""), 1);
            pageParams.put(StringDecoder.decode(""), 20);
            params.put(StringDecoder.decode(""), pageParams);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public static final void putPageInfo(final PageProgress pageInfo, final JSONObject params) {
        try {
            JSONObject pageParams = new JSONObject();
            pageParams.put(StringDecoder.decode(""), pageInfo.getPage());
            pageParams.put(StringDecoder.decode(""), pageInfo.getPageSize());
            params.put(StringDecoder.decode(""), pageParams);

            if (pageInfo.getMax() != -1) {
                params.put(StringDecoder.decode(""), pageInfo.getMax());
            }
            if (pageInfo.getOffset() != -1) {
                params.put(StringDecoder.decode(""), pageInfo.getOffset());
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public static final PageResult parsePageResponse(final PageProgress pageInfo, final BooleanRef first, final DataLoader loader,
            final String key, final int index, final Object json) {
        if (json instanceof JSONObject) {
            if (!TextUtils.isEmpty(json.toString())) {
                if ((pageInfo.getMax() == 1 && pageInfo.getPage() == 1) || first.element) {
                    RemotePrefs.putLong(AppContext.getContext(), StringDecoder.decode(""), key, System.currentTimeMillis());
                    DiskCache.getInstance(AppContext.getContext()).put(key, json.toString());
                }
            }
            return 0 == index ? loader.parseBookResult((JSONObject) json) : loader.parseSimpleResult((JSONObject) json);
        }
        return null;
    }

    public static final List parseCategoryResponse(final DataLoader loader, final String key, final Object json) {
        if (json instanceof JSONObject) {
            if (!TextUtils.isEmpty(json.toString())) {
                RemotePrefs.putLong(AppContext.getContext(), StringDecoder.decode(""), key, System.currentTimeMillis());
                DiskCache.getInstance(AppContext.getContext()).put(key, json.toString());
            }
            return loader.parseCategories((JSONObject) json);
        }
        return null;
    }

    public final List<CategoryInfo> parseCategories(final JSONObject json) {
        try {
            final JSONArray array = json.getJSONArray(StringDecoder.decode(""));
            final int size = array.length();
            final List<CategoryInfo> list = new ArrayList<>();

            for (int i = 0; i < size; ) {
                final JSONObject item = (JSONObject) array.get(i++);
                if (item == null) {
                    String message = StringDecoder.decode("");
                    throw new NullPointerException(message);
                }
                int id = item.getInt(StringDecoder.decode(""));
                String title = item.getString(StringDecoder.decode(""));
                Intrinsics.checkNotNullExpressionValue(title, StringDecoder.decode(""));
                String comment = item.optString(StringDecoder.decode(""));
                final CategoryInfo info = new CategoryInfo(id, title, comment);
                list.add(info);
            }

            // Two fixed entries go in front of a non-empty list.
            if (list.size() != 0) {
                CategoryInfo h = new CategoryInfo(1, StringDecoder.decode(""), null, 4, null);
                CategoryInfo u = new CategoryInfo(2, StringDecoder.decode(""), null, 4, null);
                list.add(0, h);
                list.add(1, u);
            }
            return list;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public final PageResult parseBookResult(final JSONObject jsonObject) {
        try {
            final boolean isFinished = jsonObject.getBoolean(StringDecoder.decode(""));
            final JSONArray booksArray = jsonObject.getJSONArray(StringDecoder.decode(""));

            final int size = booksArray.length();
            List<BookBase> books = new ArrayList<>();

            for (int index = 0; index < size; ) {
                JSONObject raw = (JSONObject) booksArray.get(index++);
                if (null == raw) {
                    throw new NullPointerException(StringDecoder.decode(""));
                }
                BookBase book = parseBookDetail(raw);
                if (!TextUtils.isEmpty(book.getCoverUrl())) {
                    books.add(book);
                }
            }
            return new PageResult(isFinished, books);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public final PageResult parseSimpleResult(final JSONObject jsonObject) {
        try {
            final boolean isFinished = jsonObject.getBoolean(StringDecoder.decode(""));
            final JSONArray booksArray = jsonObject.getJSONArray(StringDecoder.decode(""));

            final int size = booksArray.length();
            ArrayList<ChapterEntity> books = new ArrayList<>();

            for (int index = 0; index < size; ) {
                Object rawObj = booksArray.get(index++);
                if (null == rawObj) {
                    throw new NullPointerException(StringDecoder.decode(""));
                }
                ChapterEntity book = parseChapterSimple((JSONObject) rawObj);
                books.add(book);
            }
            return new PageResult(isFinished, books);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public final ChapterEntity parseBookDetail(final JSONObject json) {
        final ChapterEntity item = parseBase(json);
        item.setName(json.optString(StringDecoder.decode("")));
        item.setDescription(json.optString(StringDecoder.decode("")));
        item.setCoverUrl(json.optString(StringDecoder.decode("")));
        item.setStatus(json.optInt(StringDecoder.decode("")));
        item.setAuthorNick(json.optString(StringDecoder.decode("")));
        item.setAuthorPortrait(json.optString(StringDecoder.decode("")));
        item.setTop(1 == json.optInt(StringDecoder.decode("")));
        item.setWordCount(json.optInt(StringDecoder.decode("")));
        item.setPrice(json.optDouble(StringDecoder.decode("")));
        item.setUpdateTime(json.optLong(StringDecoder.decode("")));
        return item;
    }

    public final ChapterEntity parseBase(final JSONObject json) {
        Intrinsics.checkNotNullParameter(json, StringDecoder.decode(""));
        int id = json.optInt(StringDecoder.decode(""));
        int type = json.optInt(StringDecoder.decode(""));

        String title = json.optString(StringDecoder.decode(""));
        Intrinsics.checkNotNullExpressionValue(title, StringDecoder.decode(""));

        String series = json.optString(StringDecoder.decode(""));
        Intrinsics.checkNotNullExpressionValue(series, StringDecoder.decode(""));

        ChapterEntity base = new ChapterEntity(id, type, title, series);
        base.setExtra(json.optString(StringDecoder.decode("")));
        return base;
    }

    public final ChapterEntity parseChapter(final JSONObject json) {
        Intrinsics.checkNotNullParameter(json, StringDecoder.decode(""));
        int id = json.optInt(StringDecoder.decode(""));
        int type = json.optInt(StringDecoder.decode(""));

        String title = json.optString(StringDecoder.decode(""));
        Intrinsics.checkNotNullExpressionValue(title, StringDecoder.decode(""));

        String series = json.optString(StringDecoder.decode(""));
        Intrinsics.checkNotNullExpressionValue(series, StringDecoder.decode(""));

        return new ChapterEntity(id, type, title, series);
    }

    public final ChapterEntity parseChapterSimple(final JSONObject json) {
        final ChapterEntity item = parseChapter(json);
        item.setName(json.optString(StringDecoder.decode("")));
        item.setDescription(json.optString(StringDecoder.decode("")));
        item.setCoverUrl(json.optString(StringDecoder.decode("")));
        item.setStatus(json.optInt(StringDecoder.decode("")));
        item.setAuthorNick(json.optString(StringDecoder.decode("")));
        item.setAuthorPortrait(json.optString(StringDecoder.decode("")));
        item.setTop(1 == json.optInt(StringDecoder.decode("")));
        item.setWordCount(json.optInt(StringDecoder.decode("")));
        item.setPrice(json.optDouble(StringDecoder.decode("")));
        item.setUpdateTime(json.optLong(StringDecoder.decode("")));
        return item;
    }

    public final void loadFirstPage(final Companion<List<CategoryInfo>> callback) {
        Intrinsics.checkNotNullParameter(callback, StringDecoder.decode(""));
        loadListPage(0, callback);
    }

    public final void loadListPage(final int param, final Companion<List<CategoryInfo>> callback) {
        Intrinsics.checkNotNullParameter(callback, StringDecoder.decode(""));
        String key = "";
        switch (param) {
            case 0: {
                key = mainCacheKey;
                break;
            }
            default: {
                key = categoryCacheKey;
                break;
            }
        }
        final long last = RemotePrefs.getLong(AppContext.getContext(), StringDecoder.decode(""), key, 0);
        if (0 != last) {
            if ((System.currentTimeMillis() - last) / 1000 > 3600 * StorePageLoaderConfig.getListCacheHours()) {
                // 缓存过期
            } else {
                String json = DiskCache.getInstance(AppContext.getContext()).get(key);
                try {
                    if (!TextUtils.isEmpty(json)) {
                        List<CategoryInfo> items = parseCategories(new JSONObject(json));
                        if (!items.isEmpty()) {
                            callback.onLoaded(items);
                            return;
                        }
                    }
                } catch (Exception e) {}
            }
        }

        final String fKey = key;
        ApiRequest.query(getBasePath() + listPath, (json) -> putPageParams(param, json),
                (json) -> parseCategoryResponse(this, fKey, json),
                new CategoryListCallback(callback, this));
    }

    public final void loadPage(final int index, final PageProgress pageInfo, boolean reloadFlag) {
        Intrinsics.checkNotNullParameter(pageInfo, StringDecoder.decode(""));

        // Set for the banner page, which is cached whatever the page position.
        BooleanRef extra = new BooleanRef();
        String key = "";
        switch (index) {
            case 0: {
                key = typeMainCacheKey;
                break;
            }
            case 1: {
                key = typeCategoryCacheKey;
                break;
            }
            case 2: {
                key = bannerCacheKey;
                extra.element = true; break;
            }
            default: {
                break;
            }
        }
        if((pageInfo.getMax() == 1 && pageInfo.getPage() == 1 && !reloadFlag) || extra.element) {
            long timestamp = RemotePrefs.getLong(AppContext.getContext(), StringDecoder.decode(""), key, 0);
            if(timestamp != 0 && ((System.currentTimeMillis() - timestamp) / 1000) <= StorePageLoaderConfig.getPageCacheHours() * 3600) {
                String json = DiskCache.getInstance(AppContext.getContext()).get(key);
                try {
                    if (!TextUtils.isEmpty(json)) {
                        PageResult carrier = null;
                        if(index == 0) carrier = parseBookResult(new JSONObject(json));
                        else carrier = parseSimpleResult(new JSONObject(json));
                        Collection<?> items = carrier.getList();
                        Intrinsics.checkNotNullExpressionValue(items, StringDecoder.decode(""));
                        if (!items.isEmpty()) {
                            Function1<? super PageResult, Unit> sl = successListener;
                            if (sl != null) sl.invoke(carrier);
                            return;
                        }
                    }
                } catch (Exception e) {}
            }
        }

        final String fKey = key;
        final BooleanRef first = extra;
        final String path = getBasePath() + (0 == index ? pagePath : altPagePath);
        ApiRequest.query(path, (json) -> putPageInfo(pageInfo, json),
                (json) -> parsePageResponse(pageInfo, first, this, fKey, index, json),
                new Callback2<PageResult>() {
            @Override
            public void onFail(final int status, final String message) {
                Function2<Integer, String, Unit> error = DataLoader.this.getErrorListener();
                if (error != null) error.invoke(status, message);
            }

            @Override
            public void onSuccess(final PageResult carrier) {
                Intrinsics.checkNotNullParameter(carrier, StringDecoder.decode(""));
                Function1<PageResult, Unit> sl = DataLoader.this.getSuccessListener();
                if (sl != null) sl.invoke(carrier);
            }
        });
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public interface Companion<T> {
        void onFail(final int status, final String message);
        void onLoaded(final T data);
    }

}
