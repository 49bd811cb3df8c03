/*
 * Holds one material item and moves it between JSON, Android parcels and plain public fields. The
 * JSON and parcel constructors both pass through the mask constructor, which swaps chosen trailing
 * arguments for defaults before the full constructor assigns every field; each then patches a few
 * fields afterwards. writeToParcel and the parcel constructor must use the same field order and
 * types. extra, likePeoples and sessionId are not written, so a parceled copy comes back with null
 * extra, an empty like list and sessionId 0.
 */
package app.content.material;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.content.square.Author;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MaterialBean implements Parcelable {

    public long id;
    public String title;
    public String desc;
    /**
     * Is -1.0 when the JSON has no "ra" value.
     */
    public double whRatio;
    public String bannerUrl;
    public String previewUrl;
    public String originUrl;

    public long classifyOne;
    public long classifyTwo;
    public String classifyTwoName;

    public long topicId;
    public String topicName;

    public int stickerType;

    public int price;

    /**
     * From JSON these are true only when the int is exactly 1, so 2 gives false; in a parcel they
     * travel as byte 1 or 0.
     */
    public boolean mine;
    public boolean iLike;

    public long createTime;
    public int dataStyle;
    public Author author;
    public String strategy;
    public long shareCount;
    public String recId;

    /**
     * Is 1 when the JSON lacks "status", and -1 when the mask constructor's 0x400000 bit is set.
     */
    public int status;

    public Object extra;

    /**
     * Holds the constructor argument itself; being final, it only changes in place, as the JSON
     * constructor does with clear and add.
     */
    public final java.util.List<String> likePeoples;
    /**
     * Is 0 after the full constructor; the parcel constructor overwrites it with whatever was
     * parceled, or null if that is not an Integer.
     */
    public Integer reserved;

    public MaterialBean(long id, @NotNull String title, @NotNull String desc, double whRatio, @NotNull String bannerUrl, @NotNull String previewUrl,
                        @NotNull String originUrl, long classifyOne, long classifyTwo, @NotNull String classifyTwoName,
                        long topicId, @NotNull String topicName,
                        int stickerType, int price, boolean mine, boolean iLike, long createTime, int dataStyle,
                        @Nullable Author author,
                        @Nullable String strategy, long shareCount, @Nullable String recId,
                        int status, @Nullable Object extra, @NotNull java.util.List<String> likePeoples) {
        super();
        this.id = id;
        this.title = title;
        this.desc = desc;
        this.whRatio = whRatio;
        this.bannerUrl = bannerUrl;
        this.previewUrl = previewUrl;
        this.originUrl = originUrl;
        this.classifyOne = classifyOne;
        this.classifyTwo = classifyTwo;
        this.classifyTwoName = classifyTwoName;
        this.topicId = topicId;
        this.topicName = topicName;
        this.stickerType = stickerType;
        this.price = price;
        this.mine = mine;
        this.iLike = iLike;
        this.createTime = createTime;
        this.dataStyle = dataStyle;
        this.author = author;
        this.strategy = strategy;
        this.shareCount = shareCount;
        this.recId = recId;
        this.status = status;
        this.extra = extra;
        this.likePeoples = likePeoples;
        this.reserved = 0;
    }

    public long getId() {
        return this.id;
    }

    public boolean isILike() {
        return this.iLike;
    }

    @Override
    public String toString() {
        // Prints only a subset of fields, with strings in single quotes; extra, likePeoples,
        // status and the counters are left out, and author uses Author's default Object text.
        return "MaterialBean(" + "id=" + this.id + ",iLike=\'" + this.iLike + "', title=\'" + this.title + "\', desc=\'" + this.desc + "\', whRatio=" + this.whRatio + ", bannerUrl=\'" + this.bannerUrl + "\', previewUrl=\'" + this.previewUrl + "\', originUrl=\'" + this.originUrl + "\', classifyOne=" + this.classifyOne + ", classifyTwo=" + this.classifyTwo + ", classifyTwoName=\'" + this.classifyTwoName + "\', topicId=" + this.topicId + ", topicName=\'" + this.topicName + "\', stickerType=" + this.stickerType + ", price=" + this.price + ", author=" + this.author + ")";
    }

    /**
     * Turns a null from readString into "" so the non-null String parameters hold; strategy and
     * recId skip it and can stay null.
     */
    private static String defendStrNull(String str) {
        return str == null ? "" : str;
    }

    public MaterialBean(@org.jetbrains.annotations.NotNull Parcel parcel) {
        // Mask 25165824 is 0x1800000, setting only bits 0x800000 and 0x1000000, so extra becomes
        // null and likePeoples a new empty ArrayList; the reads follow writeToParcel's order
        // exactly.
        this(parcel.readLong(), defendStrNull(parcel.readString()), defendStrNull(parcel.readString()), parcel.readDouble(), defendStrNull(parcel.readString()), defendStrNull(parcel.readString()), defendStrNull(parcel.readString()), parcel.readLong(), parcel.readLong(), defendStrNull(parcel.readString()), parcel.readLong(), defendStrNull(parcel.readString()), parcel.readInt(), parcel.readInt(), parcel.readByte() != (byte) 0, parcel.readByte() != (byte) 0, parcel.readLong(), parcel.readInt(), (Author) parcel.readParcelable(Author.class.getClassLoader()), parcel.readString(), parcel.readLong(), parcel.readString(), parcel.readInt(), (java.lang.Object) null, (java.util.List) null, 25165824, (DefaultConstructorMarker) null);
        // reserved is read last because writeToParcel writes it last, after status.
        Object value = parcel.readValue(Integer.TYPE.getClassLoader());
        this.reserved = value instanceof Integer ? (Integer) value : null;
    }

    public MaterialBean(@org.jetbrains.annotations.NotNull JSONObject dataJson) throws JSONException {
        // Mask 29097984 is 0x1BC0000, covering bits 0x40000 to 0x200000 plus 0x800000 and
        // 0x1000000, so author, strategy, recId and extra start null, shareCount 0 and likePeoples
        // a new list, while status keeps the JSON value; id, c1, c2 and tp use getLong and throw
        // JSONException when missing.
        this(dataJson.getLong("id"), dataJson.optString("ti"), dataJson.optString("de"), dataJson.optDouble("ra", -1.0), dataJson.optString("ba"), dataJson.optString("pv"), dataJson.optString("or"), dataJson.getLong("c1"), dataJson.getLong("c2"), dataJson.optString("c2nm"), dataJson.getLong("tp"), dataJson.optString("tpnm"), dataJson.optInt("st", 0), dataJson.optInt("pr", 0), dataJson.optInt("mine", 0) == 1, dataJson.optInt("il", 0) == 1, dataJson.optLong("ln", 0L), dataJson.optInt("ds", 0), (Author) null, (String) null, 0L, (String) null, dataJson.optInt("status", 1), (java.lang.Object) null, (java.util.List) null, 29097984, (DefaultConstructorMarker) null);
        // author stays null unless "aut" is a JSON object.
        JSONObject authorJson = dataJson.optJSONObject("aut");
        if (authorJson != null) {
            setAuthor(new Author(authorJson));
        }
        // Missing keys give "" here, unlike the parcel path, where a null can pass through.
        this.strategy = dataJson.optString("strategy", "");
        this.recId = dataJson.optString("recId", "");
        JSONArray headUrls = dataJson.optJSONArray("l_hps");
        // A missing or non-array "l_hps" leaves the list empty; otherwise each element is added in
        // array order.
        if (headUrls != null) {
            this.likePeoples.clear();
            for (int i = 0; i < headUrls.length(); i++) {
                String headUrl = headUrls.getString(i);
                this.likePeoples.add(headUrl);
            }
        }
    }

    @Override
    public void writeToParcel(@org.jetbrains.annotations.NotNull Parcel parcel, int flags) {
        
        // Any change in order or type here must be mirrored in the parcel constructor, or every
        // later read is misaligned.
        parcel.writeLong(this.id);
        parcel.writeString(this.title);
        parcel.writeString(this.desc);
        parcel.writeDouble(this.whRatio);
        parcel.writeString(this.bannerUrl);
        parcel.writeString(this.previewUrl);
        parcel.writeString(this.originUrl);
        parcel.writeLong(this.classifyOne);
        parcel.writeLong(this.classifyTwo);
        parcel.writeString(this.classifyTwoName);
        parcel.writeLong(this.topicId);
        parcel.writeString(this.topicName);
        parcel.writeInt(this.stickerType);
        parcel.writeInt(this.price);
        parcel.writeByte(this.mine ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.iLike ? (byte) 1 : (byte) 0);
        parcel.writeLong(this.createTime);
        parcel.writeInt(this.dataStyle);
        // A null author is written as a null marker, which readParcelable turns back into null.
        parcel.writeParcelable(this.author, flags);
        parcel.writeString(this.strategy);
        parcel.writeLong(this.shareCount);
        parcel.writeString(this.recId);
        parcel.writeInt(this.status);
        // writeValue tags the type, which lets a null reserved round-trip as null.
        parcel.writeValue(this.reserved);

    }

    
    public final long getShareCount() {
        return this.shareCount;
    }

    
    public final String getRecId() {
        return this.recId;
    }

    
    public final long getClassifyTwo() {
        return this.classifyTwo;
    }

    public final long getClassifyOne() {
        return this.classifyOne;
    }

    public final String getTopicName() {
        return this.topicName;
    }

    public final long getCreateTime() {
        return this.createTime;
    }

    public final Author getAuthor() {
        return this.author;
    }

    public final void setAuthor(Author author) {
        
        this.author = author;
    }

    
    public final double getWhRatio() {
        return this.whRatio;
    }

    public final int getPrice() {
        return this.price;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    
    /**
     * Android looks up this static CREATOR field to rebuild instances from a parcel.
     */
    public static final MaterialBean.Creator CREATOR = new MaterialBean.Creator(null);

    public static final class Creator implements Parcelable.Creator<MaterialBean> {

        public Creator() {

        }

        /**
         * The marker is ignored; this only delegates to the no-arg constructor.
         */
        public Creator(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        @Override
        public MaterialBean createFromParcel(@org.jetbrains.annotations.NotNull Parcel parcel) {
            return new MaterialBean(parcel);
        }

        @Override
        public MaterialBean[] newArray(int size) {
            // Returns an array whose slots are all null.
            return new MaterialBean[size];
        }
    }

    public final java.lang.String getBannerUrl() {
        return this.bannerUrl;
    }

    public final java.lang.String getPreviewUrl() {
        return this.previewUrl;
    }

    public final void setShareCount(long shareCount) {
        this.shareCount = shareCount;
    }

    public final java.lang.String getStrategy() {
        return this.strategy;
    }


    // Each set bit in mask swaps the matching trailing argument for its default value.
    public MaterialBean(long id, String title, String desc, double whRatio, String bannerUrl, String previewUrl, String originUrl, long classifyOne, long classifyTwo, String classifyTwoName, long topicId, String topicName, int stickerType, int price, boolean mine, boolean iLike, long createTime, int dataStyle, Author author, String strategy, long shareCount, String recId, int status, Object extra, java.util.List likePeoples, int mask, DefaultConstructorMarker marker) {
        // Bit n matches argument n counted from zero, so 0x40000, bit 18, is author; defaults are
        // null for references, 0 for shareCount, -1 for status and a new ArrayList for
        // likePeoples, and marker is ignored.
        this(id, title, desc, whRatio, bannerUrl, previewUrl, originUrl, classifyOne, classifyTwo, classifyTwoName, topicId, topicName, stickerType, price, mine, iLike, createTime, dataStyle,
                (mask & 0x40000) != 0 ? null : author, (mask & 0x80000) != 0 ? null : strategy,
                (mask & 0x100000) != 0 ? 0L : shareCount, (mask & 0x200000) != 0 ? null : recId, (mask & 0x400000) != 0 ? -1 : status,
                (mask & 0x800000) != 0 ? null : extra, (mask & 0x1000000) != 0 ? new ArrayList() : likePeoples);
    }


    /** Id of the feed response (its logId) this item came in; 0 when it came from elsewhere. */
    public long sessionId;

    /**
     * Assigns only sessionId; likePeoples is left unchanged.
     */
    public final void setLikePeoples(long sessionId) {
        this.sessionId = sessionId;
    }
}
