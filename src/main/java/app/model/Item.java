package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.common.util.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

public final class Item implements Parcelable {
    public static final android.os.Parcelable.Creator<Item> CREATOR;
    public String label;
    public String code;
    public String path;
    public String thumbPath;

    public Item() {
    }

    @Override
    public String toString() {
        return StringDecoder.decode("") + this.label;
    }

    public final void setCode(String code) {
        this.code = code;
    }

    public final void setPath(String path) {
        this.path = path;
    }

    public final void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

    public final void setLabel(String label) {
        this.label = label;
    }

    public final String getLabel() {
        return this.label;
    }

    public final String getCode() {
        return this.code;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, StringDecoder.decode(""));
        dest.writeInt(1);
        dest.writeString(this.label);
        dest.writeString(this.code);
        dest.writeString(this.path);
        dest.writeString(this.thumbPath);
    }

    static {
        CREATOR =
                (android.os.Parcelable.Creator)(new Creator<Item>() {
            @Override
            public final Item createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, StringDecoder.decode(""));
                parcel.readInt();
                Item item = new Item();
                item.setLabel(parcel.readString());
                item.setCode(parcel.readString());
                item.setPath(parcel.readString());
                item.setThumbPath(parcel.readString());
                return item;
            }

            @Override
            public final Item[] newArray(int size) {
                return new Item[size];
            }
        });
    }
}
