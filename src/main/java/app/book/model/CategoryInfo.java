package app.book.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.common.util.StringDecoder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
public final class CategoryInfo implements Parcelable {

    public final int id;
    public final String name;
    public final String url;
    public boolean selected;

    // bit 4 of mask: url is left at its default (null)
    public CategoryInfo(int id, String name, String url, int mask, DefaultConstructorMarker marker) {
        this(id, name, (mask & 4) != 0 ? null : url);
    }

    public CategoryInfo(int id, String name, String url) {
        super();
        Intrinsics.checkNotNullParameter(name, StringDecoder.decode(""));
        this.id = id;
        this.name = name;
        this.url = url;
    }

    public final int getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final boolean isSelected() {
        return this.selected;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public String toString() {
        String sb = StringDecoder.decode("") +
                this.id +
                StringDecoder.decode("") +
                this.name +
                StringDecoder.decode("") +
                this.url +
                StringDecoder.decode("");
        return sb;
    }

    public static final Parcelable.Creator<CategoryInfo> CREATOR = new Parcelable.Creator<CategoryInfo>() {
        public CategoryInfo createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, StringDecoder.decode(""));
            return new CategoryInfo(parcel);
        }

        public CategoryInfo[] newArray(int size) {
            return new CategoryInfo[size];
        }
    };

    public CategoryInfo(Parcel parcel) {
        this(parcel.readInt(), parcel.readString(), parcel.readString());
        Intrinsics.checkNotNullParameter(parcel, StringDecoder.decode(""));
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, StringDecoder.decode(""));
        parcel.writeInt(this.id);
        parcel.writeString(this.name);
        parcel.writeString(this.url);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
