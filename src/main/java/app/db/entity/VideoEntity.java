/*
 * Room entity for the tb_res_video table that adds a preview URL to the shared resource columns
 * and implements Parcelable. Unlike the picture entity, prevUrl is written third, ahead of resUrl,
 * matching the argument order of this class's four-argument constructor; writeToParcel, the Parcel
 * constructor and CREATOR must stay in step with that layout.
 */
package app.db.entity;

import android.os.Parcel;

import androidx.room.ColumnInfo;
import androidx.room.Entity;

import app.core.util.Preconditions2;

@Entity(tableName = "tb_res_video")
public final class VideoEntity extends ResourceBase

{
    @ColumnInfo(name = "prev_url") public String prevUrl;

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
        dst.writeInt(this.getId());
        dst.writeInt(this.getCategoryId());
        // Written before resUrl so the reader can pass the third and fourth strings straight into
        // the constructor as prevUrl and resUrl.
        dst.writeString(this.prevUrl);
        dst.writeString(this.getResUrl());
        dst.writeString(this.getTitle());
        dst.writeString(this.getName());
        dst.writeLong(this.getSize());
        dst.writeInt(this.isTop() ? 1 : 0);
        dst.writeInt(this.getLockType());
        dst.writeDouble(this.getPrice());
        dst.writeInt(this.getAuthorId());
        dst.writeString(this.getAuthorNick());
        dst.writeString(this.getAuthorPortrait());
        dst.writeString(this.getDescription());
    }

    public VideoEntity(Parcel src) {
        // Java evaluates these arguments left to right, so the reads follow the written order: id,
        // category, prevUrl, resUrl.
        this(src.readInt(), src.readInt(), src.readString(), src.readString());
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
    }

    public static final Creator<VideoEntity> CREATOR = new Creator<VideoEntity>() {
        public VideoEntity createFromParcel(Parcel in) {
            Preconditions2.checkNotNullParameter(in, "in");
            return new VideoEntity(in);
        }

        public VideoEntity[] newArray(int size) {
            return new VideoEntity[size];
        }
    };

    /**
     * Both URLs must be non-null; resUrl is checked by the base constructor too, and prevUrl is
     * assigned only after its own check.
     */
    public VideoEntity(int id, int categoryId, String prevUrl, String resUrl)
    {
        super(id, categoryId, resUrl);
        Preconditions2.checkNotNullParameter(prevUrl, "prevUrl");
        Preconditions2.checkNotNullParameter(resUrl, "resUrl");
        this.prevUrl = prevUrl;
    }

}
