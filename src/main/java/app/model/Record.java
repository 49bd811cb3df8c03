package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.common.util.StringDecoder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import material.model.StickerMaterial;

public final class Record implements Parcelable {
    public static final android.os.Parcelable.Creator<Record> CREATOR;
    public long id;
    public String name;
    public List<? extends StickerMaterial> stickers;
    public int offset;
    public int limit;

    public Record(long id, String name, List<? extends StickerMaterial> stickers, int offset, int limit) {
        Intrinsics.checkNotNullParameter(name, StringDecoder.decode(""));
        this.id = id;
        this.name = name;
        this.stickers = stickers;
        this.offset = offset;
        this.limit = limit;
    }

    public final List<StickerMaterial> getStickers() {
        return (List<StickerMaterial>) this.stickers;
    }

    public final int getOffset() {
        return this.offset;
    }

    public final int getLimit() {
        return this.limit;
    }

    public final long getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    /** The width of the record's templates: its first template's; 0 when it has none. */
    public final int getWidth() {
        return stickers == null || stickers.isEmpty() ? 0 : stickers.get(0).getWidth();
    }

    /** The height of the record's templates: its first template's; 0 when it has none. */
    public final int getHeight() {
        return stickers == null || stickers.isEmpty() ? 0 : stickers.get(0).getHeight();
    }

    // Default-arguments constructor: each set bit in mask replaces that argument with its default.
    public Record(long id, String name, List stickers, int offset, int limit, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0L : id, (mask & 2) != 0 ? "" : name, stickers, (mask & 8) != 0 ? 0 : offset,
                (mask & 0x10) != 0 ? 0 : limit);
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Record)) return false;
        Record o = (Record) other;
        if (this.id != o.id) return false;
        if (!Intrinsics.areEqual(this.name, o.name)) return false;
        if (!Intrinsics.areEqual(this.stickers, o.stickers)) return false;
        if (this.offset != o.offset) return false;
        return this.limit == o.limit;
    }

    public int hashCode() {
        int result = Long.hashCode(this.id);
        result = result * 31 + this.name.hashCode();
        result = result * 31 + (this.stickers == null ? 0 : this.stickers.hashCode());
        result = result * 31 + this.offset;
        return result * 31 + this.limit;
    }

    public String toString() {
        return StringDecoder.decode("") + this.id
                + StringDecoder.decode("") + this.name
                + StringDecoder.decode("") + this.stickers
                + StringDecoder.decode("") + this.offset
                + StringDecoder.decode("") + this.limit + ")";
    }

    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, StringDecoder.decode(""));
        dest.writeLong(this.id);
        dest.writeString(this.name);
        if (this.stickers == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeInt(this.stickers.size());
            Iterator iterator = this.stickers.iterator();

            while (iterator.hasNext()) {
                Serializable item = (Serializable) iterator.next();
                dest.writeSerializable(item);
            }
        }

        dest.writeInt(this.offset);
        dest.writeInt(this.limit);
    }

    static {
        CREATOR = (android.os.Parcelable.Creator)(new Creator<Record>() {
            @Override
            public final app.model.Record createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, StringDecoder.decode(""));
                long id = parcel.readLong();
                String name = parcel.readString();
                List stickers = null;
                if (parcel.readInt() != 0) {
                    int size = parcel.readInt();
                    stickers = new ArrayList(size);
                    int index = 0;

                    for (int count = size; index != count; ++index) {
                        stickers.add(parcel.readSerializable());
                    }
                }

                int offset = parcel.readInt();
                int limit = parcel.readInt();
                return new app.model.Record(id, name, stickers, offset, limit);
            }

            @Override
            public final app.model.Record[] newArray(int size) {
                return new app.model.Record[size];
            }
        });
    }
}
