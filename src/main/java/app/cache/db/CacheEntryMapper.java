package app.cache.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import app.common.util.StringDecoder;
import app.download.entry.ConfigRecord;

public class CacheEntryMapper {

    public static List<ContentValues> toContentValues(ConfigRecord adConfigRecord) {
        if (adConfigRecord == null) {
            return null;
        }

        List<ContentValues> out = new ArrayList<>();
        ContentValues values = new ContentValues();
        values.put(StringDecoder.decode(""), adConfigRecord.getId());

        values.put(StringDecoder.decode(""), adConfigRecord.getExpiresAt());
        values.put(StringDecoder.decode(""), adConfigRecord.getTtl());
        values.put(StringDecoder.decode(""), adConfigRecord.getBody());
        values.put(StringDecoder.decode(""), adConfigRecord.getFooterOptional().or(""));
        values.put(StringDecoder.decode(""), adConfigRecord.getSubtitleOptional().or(""));
        out.add(values);
        return out;
    }

    public static ConfigRecord fromCursor(Cursor cursor) {
        if (cursor == null) {
            return null;
        }

        String id = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
        if (TextUtils.isEmpty(id)) {
            return null;
        }

        String body = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
        long expireAt = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode("")));
        long ttl = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode("")));
        String footer = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
        String subtitle = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));

        ConfigRecord adConfigRecord = new ConfigRecord(id);
        adConfigRecord.setTtl(ttl);
        adConfigRecord.setExpiresAt(expireAt);
        adConfigRecord.setBody(body);
        adConfigRecord.setLabel(StringDecoder.decode(""));
        adConfigRecord.setFooter(footer);
        adConfigRecord.setSubtitle(subtitle);

        return adConfigRecord;
    }
}
