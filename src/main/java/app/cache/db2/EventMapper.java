package app.cache.db2;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.ads.core.impl.StringCodec;
import app.common.util.StringDecoder;
import app.download.entry.AdSlotInfo;
import app.download.entry.AssetGroup;
import app.download.entry.ConfigRecord;

public class EventMapper {


    public static List<ContentValues> toContentValues(ConfigRecord event) {
        if (event == null) {
            return null;
        }
        List<ContentValues> records = new ArrayList<>();
        List<List<AssetGroup>> list = event.getGroups();
        if (list != null && list.size() != 0) {
            for (int size = 0; size < list.size(); size++) {
                List<AssetGroup> groups =  list.get(size);

                if (groups == null || groups.size() == 0) {
                    continue;
                }

                for (int index = 0; index < groups.size(); index++) {
                    AssetGroup group = groups.get(index);
                    if (group == null) {
                        continue;
                    }
                    if (group.getSlots() == null || group.getSlots().isEmpty()) {
                        continue;
                    }

                    Iterator<AdSlotInfo> iter = group.getSlots().iterator();
                    while (iter.hasNext()) {
                        AdSlotInfo item = iter.next();
                        if (item == null) {
                            continue;
                        }

                        ContentValues value = new ContentValues();
                        value.put(StringDecoder.decode(""), event.getId());
                        value.put(StringDecoder.decode(""), item.getSlotId());
                        value.put(StringDecoder.decode(""), item.getPriority());
                        value.put(StringDecoder.decode(""), item.getWeight());
                        value.put(StringDecoder.decode(""), item.getExpireTime());
                        value.put(StringDecoder.decode(""), item.getTitle());
                        value.put(StringDecoder.decode(""), item.getImageUrl());
                        value.put(StringDecoder.decode(""), item.getLandingUrl());
                        value.put(StringDecoder.decode(""), item.getPackageName());
                        value.put(StringDecoder.decode(""), item.getLayer());
                        value.put(StringDecoder.decode(""), item.getOrder());
                        value.put(StringDecoder.decode(""), item.getStatus());
                        Integer optional = item.getCount().or(0);
                        value.put(StringDecoder.decode(""), optional);
                        records.add(value);
                    }
                }
            }
        }

        return records;
    }

    public static AdSlotInfo fromCursor(Cursor cursor) {
        if (cursor == null) {
            return null;
        }
        String id = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
        if (TextUtils.isEmpty(id)) {
            return null;
        }
        String slotId = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
        int priority = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("")));
        int weight = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("")));
        long expiryTime = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode("")));
        String title = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
        String imageUrl = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
        String landingUrl = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
        String packageName = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
        int order = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("")));
        int status = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("")));
        int count = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("")));
        int layer = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("")));

        AdSlotInfo info = new AdSlotInfo();
        info.setSlotId(slotId);
        info.setPriority(priority);
        info.setWeight(weight);
        info.setExpireTime(expiryTime);
        info.setTitle(title);
        info.setImageUrl(imageUrl);
        info.setLandingUrl(landingUrl);
        info.setUrls(landingUrl, imageUrl);
        info.setPackageName(packageName);
        info.setLayer(layer);
        info.setId(id);
        info.setOrder(order);
        info.setStatus(status);
        info.setCount(count);
        if (!TextUtils.isEmpty(title)) {
            List<List<AssetGroup>> hierarchy = StringCodec.parseGroups(title);
            info.setAssetGroup(hierarchy);
        }
        if(TextUtils.isEmpty(info.getId())) return null;
        return info;

    }


}
