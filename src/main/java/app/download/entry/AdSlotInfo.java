package app.download.entry;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.Optional;
import com.google.common.base.Strings;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.sdk.ads.core.AdStyle;
import app.image.loader.StringUtils;
import app.common.util.StringDecoder;

public class AdSlotInfo implements Cloneable {

    public String campaign;
    public String url;
    public String label;
    public String iconUrl;
    public long timestamp;
    public int priority;
    public int count;
    public int weight;
    public int index = -1;
    public int position;

    public int priority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setCampaign(String campaign) {
        this.campaign = campaign;
    }

    public String getCampaign() {
        return campaign;
    }

    public void setReserved(long time) {
    }

    /** The group tree read from the slot's stored title (see app.cache.db2.EventMapper). */
    public List<List<AssetGroup>> assetGroup;

    public void setAssetGroup(List<List<AssetGroup>> assetGroup) {
        this.assetGroup = assetGroup;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
        this.fileName = extractFileName(url);
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public final String extractFileName(String url) {
        String fileName = "";
        try {
            String split = StringDecoder.decode("");
            String[] parts = url.split(split);
            fileName = parts[parts.length - 1];

        } catch (Exception e) {
            // ignore it
        }
        return fileName;
    }

    public String getFileName() {
        return fileName;
    }

    public AdStyle style;

    @Nullable
    public Integer flag;

    @NonNull
    public Optional<Integer> getFlag() {
        return Optional.fromNullable(flag);
    }
    public void setFlag(@Nullable Integer flag) {
        if (flag != null && (flag.intValue() == 1 || flag.intValue() == 0)) {
            this.flag = flag;
        }
    }

    public String extra;
    public String fileName;
    public String title;
    public String key;

    public String link;
    public String slotId;
    public String source;
    public String placement;
    public String identifier;
    public String result;

    public String getSlotId() {
        return slotId;
    }

    public String getSource() {
        return source;
    }

    public String getPlacement() {
        return placement;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getResult() {
        return result;
    }
    public void setLink(String link) {
        this.link = link;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /** The name derived from the decoded network name (app.config.parse.ConfigParser). */
    public String derivedName;

    public void setDerivedName(String derivedName) {
        this.derivedName = derivedName;
    }

    /** Resource paths by network name, as the config parsers put them. */
    public Map<String, String> items = new HashMap<>();

    public void putItem(String name, String path) {
        items.put(name, path);
    }
    public int getCount() {
        return count <= 0? 1 : count;
    }

    public int getWeight() {
        return weight;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setPosition(int position) {
        this.position = position;
    }
    public int getPosition() {
        return position;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }


    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public String getLink() {
        return link;
    }

    public String getDestination() {
        return link;
    }

    public String getLabel() {
        return label;
    }

    public AdStyle getStyle() {
        return style;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    @NonNull
    public static Optional<AdStyle> parseStyle(@Nullable String typeKey) {
        if (Strings.isNullOrEmpty(typeKey)) {
            return Optional.absent();
        }

        AdStyle style;
        if (typeKey.contains(StringDecoder.decode(""))) {
            style = AdStyle.STYLE_0;
        } else if (typeKey.contains(StringDecoder.decode(""))) {
            style = AdStyle.STYLE_1;
        } else if (typeKey.contains(StringDecoder.decode(""))) {
            style = AdStyle.STYLE_2;
        } else if (typeKey.contains(StringDecoder.decode(""))) {
            style = AdStyle.STYLE_3;
        } else if (typeKey.contains(StringDecoder.decode(""))) {
            style = AdStyle.STYLE_4;
        } else if (typeKey.contains(StringDecoder.decode(""))) {
            style = AdStyle.STYLE_5;
        } else {
            return Optional.absent();
        }

        return Optional.of(style);
    }
    public void applyJson(String typeKey, String style) {

        try {
            AdStyle aStyle = null;
            JSONObject json = null;
            if (!StringUtils.isNullOrEmpty(style)) {
                try {
                    json = new JSONObject(style);
                } catch (Exception e) {
                    // not a JSON object, fall back to the type key
                }
            }
            if (json != null) {
                String label = json.optString(StringDecoder.decode(""));
                this.label = TextUtils.isEmpty(label) ? "" : label;
                int s = json.optInt(StringDecoder.decode(""), -1);
                if (s == 0) {
                    aStyle = AdStyle.STYLE_0;
                } else if (s == 1) {
                    aStyle = AdStyle.STYLE_1;
                } else if (s == 2) {
                    aStyle = AdStyle.STYLE_3;
                } else if (s == 3) {
                    aStyle = AdStyle.STYLE_4;
                } else if (s == 4) {
                    aStyle = AdStyle.STYLE_2;
                }
            }
            if (aStyle == null && !TextUtils.isEmpty(typeKey)) {
                aStyle = parseStyle(typeKey).or(AdStyle.STYLE_0);
            }
            this.style = aStyle;
            if (aStyle != null) {
                this.key = aStyle.value;
            }
        } catch (Exception e) {
            // ignore
        }
    }
}
