package app.image.loader;

import android.content.Context;
import android.text.TextUtils;

import com.google.common.base.Optional;

import java.io.CharArrayWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.ads.config.ConfigManager;
import app.ads.config.RemoteRuleManager;
import app.ads.core.impl.AdCacheIndex;
import app.ads.core.impl.StringCodec;
import app.download.entry.AdSlotInfo;
import app.download.entry.AssetGroup;
import app.download.entry.ConfigRecord;
import app.settings.store.AssetHelper;

import app.common.util.StringDecoder;

public class ConfigParser {

    static {
        StringDecoder.decode("");
    }

    public static Map<String, ConfigRecord> configCache;

    public static final String SECTION_SEPARATOR = StringDecoder.decode("");
    public static final String PAIR_SEPARATOR = StringDecoder.decode("");
    public static final String ITEM_SEPARATOR = StringDecoder.decode("");
    public static final String GROUP_SEPARATOR = StringDecoder.decode("");

    public static ConfigRecord loadRecord(String url, String localName) {
        if (configCache == null) {
            configCache = new LinkedHashMap<>();
            File configFile = AssetHelper.getFile(StringDecoder.decode(""));
            if (configFile != null && configFile.exists()) {
                //read file contents into memory
                try (FileInputStream fis = new FileInputStream(configFile)){
                    try(InputStreamReader isr = new InputStreamReader(fis);){
                        CharArrayWriter caw = new CharArrayWriter();
                        char[] buf = new char[8192];
                        int l;
                        while((l = isr.read(buf)) > 0){
                            caw.write(buf, 0, l);
                        }
                        String contents = caw.toString();
                        if (!TextUtils.isEmpty(contents)){
                            //convert to cache object
                            Optional<Map<String, ConfigRecord>> rc = app.config.parse.ConfigParser.parseAll(contents, url, StringDecoder.decode(""), null);
                            if (rc.isPresent()) {
                                Map<String, ConfigRecord> config = rc.get();
                                configCache.putAll(config);
                            }
                        }
                    }
                }catch(Exception e){
                    e.printStackTrace();
                }
            }
        }

        return configCache.get(localName);
    }

    // parse data into a ConfigRecord
    public static ConfigRecord buildRecord(Context ctx, String url, String data, long expiresAt, String slot) {
        if (ctx == null || TextUtils.isEmpty(url))
            return null;

        ConfigRecord rc = new ConfigRecord(slot);
        rc.setBody(url);
        rc.setExpiresAt(expiresAt);
        rc.setLabel(StringDecoder.decode(""));

        if (TextUtils.isEmpty(data))
            return rc;

        boolean remote = RemoteRuleManager.getInstance(ctx).isRemoteEnabled();

        String[] sections = data.split(SECTION_SEPARATOR);
        if (sections.length == 0)
            return rc;

        List<AssetGroup> groups;
        List<AdSlotInfo> slots;
        // fallback priority counter, shared across all sections
        int ds = 0;
        int sectionNum = 0;
        int groupNum;
        for (String sectionData : sections){
            if (TextUtils.isEmpty(sectionData))
                continue;

            groups = new ArrayList<>();
            sectionNum++;
            groupNum = 1;
            for (String groupData : sectionData.split(ConfigParser.GROUP_SEPARATOR)){
                slots = new ArrayList<>();
                AssetGroup group = null;
                String[] it = groupData.split(ConfigParser.ITEM_SEPARATOR);
                String[] items;
                String encLabel;
                String token;
                for (String adInfo : it) {
                    items = adInfo.split(ConfigParser.PAIR_SEPARATOR);
                    if (items.length == 2 && !TextUtils.isEmpty(items[0]) && !TextUtils.isEmpty(items[1])) {
                        token = items[1];
                        //do validation
                        if (remote) {
                            if (!RemoteRuleManager.getInstance(ctx).isAllowed(token)) {
                                continue;
                            }
                        }

                        encLabel = items[0];
                        String label = StringCodec.getKeyByEncoded(encLabel);

                        if (!TextUtils.isEmpty(encLabel) && !TextUtils.isEmpty(label)) {
                            AdSlotInfo li = new AdSlotInfo();
                            li.setReserved(expiresAt);
                            li.setTitle(label);
                            li.setSource(slot);

                            //set config priority of location
                            int tp = ConfigManager.getInstance(ctx).getPriority(slot, token);
                            if (tp > 0)
                                li.setPriority(tp);
                            else {
                                li.setPriority(100 - ds);
                                ds++;
                            }

                            li.setKey(encLabel);
                            li.setDerivedName(StringCodec.getSourceByKey(label));
                            token = StringDecoder.decode("") +
                                    token + StringDecoder.decode("");
                            li.setUrl(token);
                            li.putItem(label, token);

                            if (!AdCacheIndex.getInstance().isEligible(li))
                            {   //if not hidden then add to the list
                                slots.add(li);
                            }
                        }
                    }
                }

                if (!slots.isEmpty()) {
                    group = new AssetGroup(sectionNum, groupNum++);
                    group.setItems(slots);
                }

                if (group != null)
                    groups.add(group);
            }

            //if we have groups
            if (!groups.isEmpty()) {
                rc.addGroup(groups, sectionNum);
            }
        }

        return rc;
    }

}
