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
                    if (group.getItems() == null || group.getItems().isEmpty()) {
                        continue;
                    }

                    Iterator<AdSlotInfo> iter = group.getItems().iterator();
                    while (iter.hasNext()) {
                        AdSlotInfo item = iter.next();
                        if (item == null) {
                            continue;
                        }

                        ContentValues value = new ContentValues();
                        value.put(StringDecoder.decode(""), event.getId());
                        value.put(StringDecoder.decode(""), item.getSlotId());
                        value.put(StringDecoder.decode(""), item.priority());
                        value.put(StringDecoder.decode(""), item.getWeight());
                        value.put(StringDecoder.decode(""), item.getTimestamp());
                        value.put(StringDecoder.decode(""), item.getTitle());
                        value.put(StringDecoder.decode(""), item.getIconUrl());
                        value.put(StringDecoder.decode(""), item.getLink());
                        value.put(StringDecoder.decode(""), item.getCampaign());
                        value.put(StringDecoder.decode(""), item.getPosition());
                        value.put(StringDecoder.decode(""), item.getIndex());
                        value.put(StringDecoder.decode(""), item.getCount());
                        Integer optional = item.getFlag().or(0);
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
        info.slotId = slotId;
        info.setPriority(priority);
        info.setWeight(weight);
        info.setTimestamp(expiryTime);
        info.setTitle(title);
        info.setIconUrl(imageUrl);
        info.setLink(landingUrl);
        info.setUrl(imageUrl);
        info.setCampaign(packageName);
        info.setPosition(layer);
        info.setKey(id);
        info.setIndex(order);
        info.setCount(status);
        info.setFlag(count);
        if (!TextUtils.isEmpty(title)) {
            List<List<AssetGroup>> hierarchy = StringCodec.parseGroups(title);
            info.setAssetGroup(hierarchy);
        }
        if(TextUtils.isEmpty(info.getKey())) return null;
        return info;

    }


}
