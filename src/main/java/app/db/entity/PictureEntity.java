/*
 * Room entity for the tb_res_picture table that adds width and height to the shared resource
 * columns and makes the whole record Parcelable. writeToParcel and the Parcel constructor walk the
 * fields in one fixed order, so a field added to one must be added to the other at the same
 * position; CREATOR builds instances through that constructor.
 */
package app.db.entity;

import android.os.Parcel;

import androidx.room.ColumnInfo;
import androidx.room.Entity;

import app.core.util.Preconditions2;

@Entity(tableName = "tb_res_picture")
public final class PictureEntity extends ResourceBase

{
    @ColumnInfo(name = "width") public int width;
    @ColumnInfo(name = "height") public int height;

    public String toString()
    {
        return super.toString();
    }

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel dst, int flags) {
        Preconditions2.checkNotNullParameter(dst, "dst");
        // Order is id, category, URL, then the shared optional fields, with width and height last.
        dst.writeInt(this.getId());
        dst.writeInt(this.getCategoryId());
        dst.writeString(this.getResUrl());
        dst.writeString(this.getTitle());
        dst.writeString(this.getName());
        dst.writeLong(this.getSize());
        // The boolean travels as 1 or 0, and the reader treats only 1 as true.
        dst.writeInt(this.isTop() ? 1 : 0);
        dst.writeInt(this.getLockType());
        dst.writeDouble(this.getPrice());
        dst.writeInt(this.getAuthorId());
        dst.writeString(this.getAuthorNick());
        dst.writeString(this.getAuthorPortrait());
        dst.writeString(this.getDescription());
        dst.writeInt(this.width);
        dst.writeInt(this.height);
    }

    public PictureEntity(Parcel src) {
        // These three reads consume id, categoryId and resUrl exactly as they were written, so
        // they must come first.
        this(src.readInt(), src.readInt(), src.readString());
        this.setTitle(src.readString());
        this.setName(src.readString());
        this.setSize(src.readLong());
        this.setTop(1 == src.readInt());
        this.setLockType(src.readInt());
        this.setPrice(src.readDouble());
        this.setAuthorId(src.readInt());
        this.setAuthorNick(src.readString());
        this.setAuthorPortrait(src.readString());
        this.setDescription(src.readString());
        this.width = src.readInt();
        this.height = src.readInt();
    }

    public static final Creator<PictureEntity> CREATOR = new Creator<PictureEntity>() {
        public PictureEntity createFromParcel(Parcel in) {
            Preconditions2.checkNotNullParameter(in, "in");
            return new PictureEntity(in);
        }

        public PictureEntity[] newArray(int size) {
            return new PictureEntity[size];
        }
    };

    /**
     * Both this and the base constructor reject a null resUrl through Preconditions2.
     */
    public PictureEntity(int id, int categoryId, String resUrl)
    {
        super(id, categoryId, resUrl);
        Preconditions2.checkNotNullParameter(resUrl, "resUrl");
    }

}
