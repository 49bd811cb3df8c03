package app.config.parse;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.google.common.base.Optional;
import com.google.common.base.Predicate;
import com.google.common.base.Strings;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import app.download.entry.AdItem;
import app.download.entry.AdSlotInfo;
import app.download.entry.AssetGroup;
import app.download.entry.ConfigRecord;
import app.ads.core.impl.StringCodec;
import app.ads.config.RemoteRuleManager;
import app.cache.data.util.JsonOptionals;
import app.context.core.AppContextHolder;
import app.feature.base.util.runtime.RecordOptions;

import app.common.util.StringDecoder;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class ConfigParser {
    static {
        StringDecoder.decode("");
    }

    public static ConfigRecord parseRecord(String key, JSONObject configRegistry, String primaryTag, String secondaryTag) {
        if (!TextUtils.isEmpty(key) && configRegistry != null) {
            String statusCode = configRegistry.optString(StringDecoder.decode(""));
            String statusMessage = configRegistry.optString(StringDecoder.decode(""));
            long currentTimeMillis = System.currentTimeMillis();
            ConfigRecord configRecord = new ConfigRecord(key);
            configRecord.setExpiresAt(currentTimeMillis);
            configRecord.setBody(primaryTag);
            configRecord.setLabel(secondaryTag);
            // value is given in seconds
            configRecord.setTtl(configRegistry.optLong(StringDecoder.decode("")) * 1000);
            if (!TextUtils.isEmpty(statusCode)) {
                configRecord.options = new RecordOptions(statusCode, statusMessage);
                if (!statusCode.equals(StringDecoder.decode(""))) {
                    return configRecord;
                }
            }
            JSONArray groups = configRegistry.optJSONArray(StringDecoder.decode(""));
            if (groups != null && groups.length() != 0) {
                int i = 0;
                while (i < groups.length()) {
                    AssetGroup assetGroup;
                    List<AssetGroup> groupList = new ArrayList<>();
                    JSONObject groupJson = groups.optJSONObject(i);
                    int groupId = groupJson.optInt(StringDecoder.decode(""));
                    int groupType = groupJson.optInt(StringDecoder.decode(""));
                    JSONArray slotsJson = groupJson.optJSONArray(StringDecoder.decode(""));
                    if (slotsJson == null || slotsJson.length() == 0) {
                        assetGroup = null;
                    } else {
                        List<AdSlotInfo> slots = new ArrayList<>();
                        for (int i2 = 0; i2 < slotsJson.length(); i2++) {
                            AdSlotInfo slot = parseSlot(slotsJson.optJSONObject(i2), currentTimeMillis, groupId, groupType, key);
                            if (slot != null) {
                                slots.add(slot);
                            }
                        }
                        if (!slots.isEmpty()) {
                            assetGroup = new AssetGroup(groupId, groupType);
                            assetGroup.setItems(slots);
                        } else {
                            assetGroup = null;
                        }
                    }
                    if (assetGroup != null) {
                        groupList.add(assetGroup);
                        configRecord.addGroup(groupList, groupId);
                    }
                    i++;
                }
                configRecord.setItems(JsonOptionals.optJsonArray(configRegistry, StringDecoder.decode("")).transform(itemsJson -> {
                    List<AdItem> items = Lists.newArrayList();
                    for (int j = 0; j < itemsJson.length(); j++) {
                        Optional<AdItem> item = AdItem.parse(itemsJson.optJSONObject(j));
                        if (item.isPresent()) {
                            items.add(item.get());
                        }
                    }
                    return items;
                }).orNull());
                String reportInfo = configRegistry.optString(StringDecoder.decode(""));
                String reportExtra = configRegistry.optString(StringDecoder.decode(""));
                configRecord.setFooter(reportInfo);
                configRecord.setSubtitle(reportExtra);
                return configRecord;
            }
            configRecord.options = new RecordOptions(StringDecoder.decode(""));
            return configRecord;
        }
        return null;
    }

    public static AdSlotInfo parseSlot(JSONObject configRegistry, long loadTime, int groupId, int groupType, String configKey) {
        if (configRegistry == null) {
            return null;
        }
        String slotId = configRegistry.optString(StringDecoder.decode(""));
        if (TextUtils.isEmpty(slotId)) {
            return null;
        }
        // skip slots the remote rules do not allow
        if (RemoteRuleManager.getInstance(AppContextHolder.getContext()).isRemoteEnabled() && !RemoteRuleManager.getInstance(AppContextHolder.getContext()).isAllowed(slotId)) {
            return null;
        }
        AdSlotInfo adSlotInfo = new AdSlotInfo();
        String label = configRegistry.optString(StringDecoder.decode(""));
        String rawName = configRegistry.optString(StringDecoder.decode(""));
        configRegistry.optString(StringDecoder.decode(""));
        String primaryText = configRegistry.optString(StringDecoder.decode(""));
        String secondaryText = configRegistry.optString(StringDecoder.decode(""));
        int variant = configRegistry.optInt(StringDecoder.decode(""), -1);
        if (TextUtils.isEmpty(rawName)) {
            return null;
        }
        String decodedName = !TextUtils.isEmpty(rawName) ? StringCodec.getKeyByEncoded(rawName) : "";
        if (TextUtils.isEmpty(decodedName)) {
            return null;
        }
        adSlotInfo.setTitle(decodedName);
        int secondaryCount = 0;
        int primaryCount;
        try {
            primaryCount = Integer.parseInt(primaryText);
        } catch (Exception ignored) {
            primaryCount = 0;
        }
        try {
            secondaryCount = Integer.parseInt(secondaryText);
        } catch (Exception ignored) {
        }
        adSlotInfo.setLabel(label);
        // value is given in seconds
        adSlotInfo.setTimestamp(configRegistry.optLong(StringDecoder.decode("")) * 1000);
        adSlotInfo.setReserved(loadTime);
        adSlotInfo.setPosition(groupId);
        adSlotInfo.setIndex(groupType);
        adSlotInfo.setCount(primaryCount);
        adSlotInfo.setWeight(secondaryCount);
        adSlotInfo.setPosition(groupId);
        adSlotInfo.setKey(rawName);
        adSlotInfo.setSource(configKey);
        adSlotInfo.setDerivedName(!TextUtils.isEmpty(decodedName) ? StringCodec.getSourceByKey(decodedName) : "");
        String resourcePath = new StringBuilder(StringDecoder.decode("")).append(slotId).append(StringDecoder.decode("")).toString();
        adSlotInfo.setUrl(resourcePath);
        adSlotInfo.putItem(rawName, resourcePath);
        adSlotInfo.setFlag(variant);
        return adSlotInfo;
    }

    @NonNull
    public static Optional<Map<String, ConfigRecord>> parseAll(@Nullable String json, @Nullable String primaryTag, @Nullable String secondaryTag, @Nullable Predicate<String> predicate) {
        if (Strings.isNullOrEmpty(json)) {
            return Optional.absent();
        }
        Map<String, ConfigRecord> records = null;
        try {
            JSONObject configRegistry = new JSONObject(json);
            Iterator<String> keys = configRegistry.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                if (predicate == null || predicate.apply(key)) {
                    JSONObject recordJson = configRegistry.optJSONObject(key);
                    if (recordJson != null) {
                        ConfigRecord record = parseRecord(key, recordJson, primaryTag, secondaryTag);
                        if (record != null) {
                            if (records == null) {
                                records = Maps.newHashMap();
                            }
                            records.containsKey(key);
                            records.put(key, record);
                        }
                    }
                }
            }
        } catch (Exception ignored) {
            // records parsed before the failure are still returned
        }
        return Optional.fromNullable(records);
    }
}
