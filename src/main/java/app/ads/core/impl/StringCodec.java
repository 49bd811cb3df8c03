package app.ads.core.impl;

import android.content.Context;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.common.util.StringDecoder;
import app.download.entry.AdSlotInfo;
import app.download.entry.AssetGroup;

public class StringCodec {

    public static final Map<String, String> encodedByKey = new ConcurrentHashMap<>();
    public static final Map<String, String> sourceByKey = new ConcurrentHashMap<>();
    public static final Map<String, String> keyByEncoded = new ConcurrentHashMap<>();

    public static void register(Context context, String source, String key, String encoded) {
        encodedByKey.put(key, encoded);
        sourceByKey.put(key, source);
        keyByEncoded.put(encoded, key);
    }

    public static String getKeyByEncoded(String encoded) {
        return keyByEncoded.get(encoded);
    }

    public static String getEncodedByKey(String key) {
        return encodedByKey.get(key);
    }

    public static String getSourceByKey(String key) {
        return sourceByKey.get(key);
    }

    /**
     * Reads a group tree kept as text in the layout that app.image.loader.ConfigParser reads:
     * sections, each of groups, each of label/value pairs; a pair becomes a slot keyed by its label.
     */
    public static List<List<AssetGroup>> parseGroups(String text) {
        List<List<AssetGroup>> sections = new ArrayList<>();
        int sectionNum = 0;
        for (String section : text.split(StringDecoder.decode(""))) {
            if (TextUtils.isEmpty(section)) {
                continue;
            }
            sectionNum++;
            List<AssetGroup> groups = new ArrayList<>();
            int groupNum = 1;
            for (String group : section.split(StringDecoder.decode(""))) {
                List<AdSlotInfo> slots = new ArrayList<>();
                for (String item : group.split(StringDecoder.decode(""))) {
                    String[] pair = item.split(StringDecoder.decode(""));
                    if (pair.length == 2 && !TextUtils.isEmpty(pair[0]) && !TextUtils.isEmpty(pair[1])) {
                        AdSlotInfo slot = new AdSlotInfo();
                        slot.setKey(pair[0]);
                        slot.setUrl(pair[1]);
                        slots.add(slot);
                    }
                }
                if (!slots.isEmpty()) {
                    AssetGroup assetGroup = new AssetGroup(sectionNum, groupNum++);
                    assetGroup.setItems(slots);
                    groups.add(assetGroup);
                }
            }
            if (!groups.isEmpty()) {
                sections.add(groups);
            }
        }
        return sections;
    }
}
