package app.download.entry;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.google.common.base.MoreObjects;
import com.google.common.base.Optional;
import com.google.common.base.Strings;

import org.json.JSONObject;

import app.ads.core.impl.StringCodec;
import app.sdk.ads.core.AdStyle;
import app.cache.data.util.JsonOptionals;
import app.common.util.StringDecoder;

@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
public class AdItem implements Cloneable {
    static {
        StringDecoder.decode("");
    }

    private static final String JSON_ITEM_ID = StringDecoder.decode("");
    private static final String JSON_OWNER_ID = StringDecoder.decode("");
    private static final String JSON_NAME = StringDecoder.decode("");
    private static final String JSON_TYPE_KEY = StringDecoder.decode("");
    private static final String JSON_CATEGORY = StringDecoder.decode("");
    private static final String JSON_ENCODED = StringDecoder.decode("");
    private static final String JSON_DECODED = StringDecoder.decode("");
    private static final String JSON_STYLE = StringDecoder.decode("");
    private static final String PATH_PREFIX = StringDecoder.decode("");
    private static final String PATH_SUFFIX = StringDecoder.decode("");

    @NonNull
    public final Long itemId;
    @NonNull
    public final Long ownerId;
    @NonNull
    public final String name;
    @NonNull
    public final String typeKey;
    @NonNull
    public final Integer category;
    @NonNull
    public final String encodedCode;
    @NonNull
    public final String decodedCode;
    @NonNull
    public final AdStyle style;

    public AdItem(@NonNull Long itemId, @NonNull Long ownerId, @NonNull String name, @NonNull String typeKey,
                  @NonNull Integer category, @NonNull String encodedCode, @NonNull String decodedCode,
                  @NonNull AdStyle style) {
        this.itemId = itemId;
        this.ownerId = ownerId;
        this.name = name;
        this.typeKey = typeKey;
        this.category = category;
        this.encodedCode = encodedCode;
        this.decodedCode = decodedCode;
        this.style = style;
    }

    @NonNull
    public static Optional<AdItem> parse(@Nullable JSONObject json) {
        if (json == null) {
            return Optional.absent();
        }
        Optional<Long> itemIdOpt = JsonOptionals.optLong(json, JSON_ITEM_ID);
        if (!itemIdOpt.isPresent()) {
            return Optional.absent();
        }
        Long itemId = itemIdOpt.get();

        Optional<Long> ownerIdOpt = JsonOptionals.optLong(json, JSON_OWNER_ID);
        if (!ownerIdOpt.isPresent()) {
            return Optional.absent();
        }
        Long ownerId = ownerIdOpt.get();

        Optional<String> nameOpt = JsonOptionals.optString(json, JSON_NAME);
        if (!nameOpt.isPresent()) {
            return Optional.absent();
        }
        String name = nameOpt.get();

        Optional<String> typeKeyOpt = JsonOptionals.optString(json, JSON_TYPE_KEY);
        if (!typeKeyOpt.isPresent()) {
            return Optional.absent();
        }
        String typeKey = typeKeyOpt.get();

        Optional<Integer> categoryOpt = JsonOptionals.optInt(json, JSON_CATEGORY);
        if (!categoryOpt.isPresent()) {
            return Optional.absent();
        }
        Integer category = categoryOpt.get();

        String decoded = StringCodec.getKeyByEncoded(typeKey);
        if (Strings.isNullOrEmpty(decoded)) {
            return Optional.absent();
        }
        String encoded = StringCodec.getEncodedByKey(decoded);
        if (Strings.isNullOrEmpty(encoded)) {
            return Optional.absent();
        }

        Optional<AdStyle> styleOpt = AdSlotInfo.parseStyle(typeKey);
        if (!styleOpt.isPresent()) {
            return Optional.absent();
        }
        AdStyle style = styleOpt.get();

        return Optional.of(new AdItem(itemId, ownerId, name, typeKey, category, encoded, decoded, style));
    }

    @NonNull
    public Long getItemId() {
        return itemId;
    }

    @NonNull
    public String getDecodedCode() {
        return decodedCode;
    }

    @NonNull
    public String getTypeKey() {
        return typeKey;
    }

    @NonNull
    public AdStyle getStyle() {
        return style;
    }

    @NonNull
    public Integer getCategory() {
        return category;
    }

    @NonNull
    public String buildPath() {
        StringBuilder builder = new StringBuilder(PATH_PREFIX);
        builder.append(name).append(PATH_SUFFIX);
        return builder.toString();
    }

    @NonNull
    public String getName() {
        return name;
    }

    @NonNull
    public String getEncodedCode() {
        return encodedCode;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @NonNull
    public Long getOwnerId() {
        return ownerId;
    }

    @Override
    @NonNull
    public String toString() {
        MoreObjects.ToStringHelper helper = MoreObjects.toStringHelper(this);
        helper.add(JSON_ITEM_ID, itemId);
        helper.add(JSON_OWNER_ID, ownerId);
        helper.add(JSON_NAME, name);
        helper.add(JSON_TYPE_KEY, typeKey);
        helper.add(JSON_CATEGORY, category);
        helper.add(JSON_ENCODED, encodedCode);
        helper.add(JSON_DECODED, decodedCode);
        helper.add(JSON_STYLE, style);
        return helper.toString();
    }
}
