package app.cache.sqlite;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.Optional;
import com.google.common.base.Strings;
import com.google.common.collect.Lists;

import java.util.List;
import java.util.Objects;

import app.sdk.ads.core.AdStyle;
import app.cache.data.util.CollectionUtils;
import app.common.util.StringDecoder;
import app.download.entry.AdItem;

/**
 * AdItem 与 ContentValues / Cursor 之间的字段映射。
 */
public class AdItemMapper {

    @NonNull
    public static Optional<List<ContentValues>> toValues(@Nullable List<AdItem> event, @Nullable String key) {
        if (CollectionUtils.isEmpty(event) || Strings.isNullOrEmpty(key)) {
            return Optional.absent();
        }

        return Optional.of(Lists.transform(event, event1 -> {
            ContentValues cv = new ContentValues();
            cv.put(StringDecoder.decode(""), key);
            cv.put(StringDecoder.decode(""), event1.getItemId());
            cv.put(StringDecoder.decode(""), event1.getOwnerId());
            cv.put(StringDecoder.decode(""), event1.getName());
            cv.put(StringDecoder.decode(""), event1.getTypeKey());
            cv.put(StringDecoder.decode(""), event1.getCategory());
            cv.put(StringDecoder.decode(""), event1.getEncodedCode());
            cv.put(StringDecoder.decode(""), event1.getDecodedCode());
            cv.put(StringDecoder.decode(""), event1.getStyle().code);
            return cv;
        }));
    }

    @NonNull
    public static Optional<AdItem> toAdItem(@Nullable Cursor cursor) {
        if (cursor == null || cursor.isClosed()) {
            return Optional.absent();
        }

        long start, end;
        String title, content, imageUrl, url;
        int priority;
        AdStyle style;
        try {
            start = cursor.getLong(cursor.getColumnIndexOrThrow(StringDecoder.decode("")));
            end = cursor.getLong(cursor.getColumnIndexOrThrow(StringDecoder.decode("")));
            title = cursor.getString(cursor.getColumnIndexOrThrow(StringDecoder.decode("")));
            content = cursor.getString(cursor.getColumnIndexOrThrow(StringDecoder.decode("")));
            priority = cursor.getInt(cursor.getColumnIndexOrThrow(StringDecoder.decode("")));
            url = cursor.getString(cursor.getColumnIndexOrThrow(StringDecoder.decode("")));
            imageUrl = cursor.getString(cursor.getColumnIndexOrThrow(StringDecoder.decode("")));
            style = AdStyle.fromId(cursor.getInt(cursor.getColumnIndexOrThrow(StringDecoder.decode("")))).orNull();
            Objects.requireNonNull(style);
        } catch (Throwable ex) {
            return Optional.absent();
        }

        return Optional.of(new AdItem(
                start, end,
                title, content,
                priority, url, imageUrl,style));
    }

}
