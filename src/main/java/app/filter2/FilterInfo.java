/*
 * Holds one filter entry's metadata and passes it between Android components as a Parcelable. An
 * entry is built either from a JSON object in a filter list or field by field. readConfig later
 * fills type and blend percent from a JSON config file on disk. Equality and hashing use only id
 * and name. writeToParcel and CREATOR must keep the same field order; fields they skip, such as
 * type, percent, shaderCode, description, bgRes and textureBytes, come back with their declared
 * defaults after a parcel round trip.
 */
package app.filter2;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;
import java.nio.charset.Charset;

import org.json.JSONObject;

import kotlin.io.FilesKt;

public class FilterInfo implements Parcelable {

    public int id;

    public String name;

    public int type;

    public String shortcut;

    public String description;

    /** Drawable shown behind the entry in the filter list. */
    public int bgRes;

    public String group;

    public int index;

    public int localDrawableId;

    public String onLineFilterPath;

    public String onLinePreviewPath;

    public String previewUrl;
    public String zipUrl;
    public String coverUrl;
    public boolean payed;
    public int price;

    /**
     * 状态
     */
    public int iconStatus;
    public String shaderCode;

    /**
     * 来源
     * 1=远程
     */
    public int fromSource;

    /**
     * Blend strength in the range 0 to 1; readConfig derives it from an integer percent, so 75
     * becomes 0.75.
     */
    public float percent = 0.75f;

    public int sortOrder;

    public int filterState = -1;

    /**
     * Defaults to 1 for instances built field by field, but the JSON constructor overwrites it
     * with optInt, which gives 0 when "resourceType" is absent.
     */
    public int resourceType = 1;

    public int collectStatus;

    public int loadState = 0;

    public boolean cached;



    /**
     * Raw texture data that ResourceFilter reads on a background task from onLineFilterPath and
     * uploads once as a 3D texture; it is not written to the parcel.
     */
    public byte[] textureBytes;

    public FilterInfo() {

    }

    /**
     * Builds a filter from its JSON description.
     */
    public FilterInfo(JSONObject jsonObject, int index, String group) {
        // A null object leaves every field at its default, including index and group.
        if (jsonObject == null) {
            return;
        }
        this.index = index;
        this.group = group;

        this.id = jsonObject.optInt("id");
        this.name = jsonObject.optString("name");
        this.previewUrl = jsonObject.optString("previewUrl");
        this.zipUrl = jsonObject.optString("zipUrl");

        jsonObject.optString("fileMd5");
        // Only the value 1 marks the filter as paid; any other value, or a missing key, gives
        // false.
        this.payed = jsonObject.optInt("isPayed") == 1;

        this.price = jsonObject.optInt("price");
        this.iconStatus = jsonObject.optInt("iconStatus");

        // Every filter built from JSON is marked as coming from source 1, whatever the object
        // contains.
        this.fromSource = 1;

        this.resourceType = jsonObject.optInt("resourceType");
        this.coverUrl = jsonObject.optString("coverUrl");
        this.collectStatus = jsonObject.optInt("collectStatus");
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof FilterInfo) {
            FilterInfo data = (FilterInfo) o;
            // Names are compared null-safely; hashCode uses the same id and name.
            if (data.id == id && (name == null ? data.name == null : name.equals(data.name))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Example: id 3 with a null name hashes to 93; objects that are equal share id and name,
        // so they hash alike.
        return 31 * id + (name == null ? 0 : name.hashCode());
    }

    @Override
    public String toString() {
        return "Filter{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", type='" + type + '\'' +
                ", shortcut='" + shortcut + '\'' +
                ", group='" + group + '\'' +
                ", localDrawableId=" + localDrawableId +
                ", onLineFilterPath='" + onLineFilterPath + '\'' +
                ", onLinePreviewPath='" + onLinePreviewPath + '\'' +
                ", shaderCode='" + shaderCode + '\'' +
                ", fromSource=" + fromSource +
                ", percent=" + percent +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // CREATOR reads each value back in exactly this order, so adding or moving a field here
        // needs the same change there. Booleans travel as 1 or 0.
        dest.writeInt(this.id);
        dest.writeInt(this.localDrawableId);
        dest.writeString(this.name);
        dest.writeString(this.group);
        dest.writeString(this.shortcut);
        dest.writeInt(this.fromSource);
        dest.writeString(this.onLineFilterPath);
        dest.writeString(this.onLinePreviewPath);
        dest.writeString(this.previewUrl);
        dest.writeString(this.zipUrl);
        dest.writeInt(payed ? 1 : 0);
        dest.writeInt(this.price);
        dest.writeInt(this.iconStatus);
        dest.writeInt(this.index);
        dest.writeInt(this.cached ? 1 : 0);
        dest.writeInt(this.sortOrder);
        dest.writeInt(this.filterState);
        dest.writeInt(this.resourceType);
        dest.writeInt(this.loadState);
        dest.writeString(this.coverUrl);
        dest.writeInt(this.collectStatus);
    }

    /**
     * Reads the whole file as UTF-8 JSON and sets type and percent; a null file does nothing.
     */
    public void readConfig(File file) {
        if (file == null) {
            return;
        }
        JSONObject jsonObject;
        try {
            String json = FilesKt.readText(file, Charset.forName("utf8"));
            jsonObject = new JSONObject(json);
            this.type = jsonObject.optInt("type");
            int tmp;
            try {
                // getInt throws when "percent" is missing or cannot be converted to an int, and
                // that case falls back to 75. An out-of-range value also becomes 75, so 40 gives
                // 0.4 and 150 gives 0.75.
                tmp = jsonObject.getInt("percent");
                if (tmp < 0 || tmp > 100) {
                    tmp = 75;
                }
            } catch (Exception e) {
                tmp = 75;
            }
            this.percent = tmp / 100f;
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }

    public static final Parcelable.Creator<FilterInfo> CREATOR = new Parcelable.Creator<FilterInfo>() {
        @Override
        public FilterInfo createFromParcel(Parcel source) {
            FilterInfo data = new FilterInfo();
            data.id = source.readInt();
            data.localDrawableId = source.readInt();
            data.name = source.readString();
            data.group = source.readString();
            data.shortcut = source.readString();
            data.fromSource = source.readInt();
            data.onLineFilterPath = source.readString();
            data.onLinePreviewPath = source.readString();
            data.previewUrl = source.readString();
            data.zipUrl = source.readString();
            data.payed = source.readInt() == 1;
            data.price = source.readInt();
            data.iconStatus = source.readInt();
            data.index = source.readInt();
            data.cached = source.readInt() == 1;
            data.sortOrder = source.readInt();
            data.filterState = source.readInt();
            data.resourceType = source.readInt();
            data.loadState = source.readInt();
            data.coverUrl = source.readString();
            data.collectStatus = source.readInt();
            return data;
        }

        @Override
        public FilterInfo[] newArray(int size) {
            return new FilterInfo[size];
        }
    };
}
