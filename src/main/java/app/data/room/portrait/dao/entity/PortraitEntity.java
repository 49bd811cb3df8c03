package app.data.room.portrait.dao.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import app.common.util.StringDecoder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Entity(tableName = "portrait_bean")
public final class PortraitEntity {
    @PrimaryKey(autoGenerate = true)
    public long id;
    @ColumnInfo(name = "picture_id")
    public long pictureId;
    @ColumnInfo(name = "picture_path")
    public java.lang.String picturePath;
    @ColumnInfo(name = "has_face")
    public boolean hasFace;
    
    public PortraitEntity(long id, long pictureId, java.lang.String picturePath, boolean hasFace) {
        this.id = id;
        this.pictureId = pictureId;
        this.picturePath = picturePath;
        this.hasFace = hasFace;
    }
    
    public final long getId() {
        return id;
    }
    
    public final long getPictureId() {
        return pictureId;
    }
    
    public final void setPictureId(long id) {
        pictureId = id;
    }
    
    public final java.lang.String getPicturePath() {
        return picturePath;
    }
    
    public final void setPicturePath(java.lang.String path) {
        picturePath = path;
    }
    
    public final boolean getHasFace() {
        return hasFace;
    }
    
    public final void setHasFace(boolean value) {
        hasFace = value;
    }
    
    // Default-argument constructor: bits of mask pick the defaults for pictureId, picturePath and hasFace
    public PortraitEntity(long id, long pictureId, java.lang.String picturePath, boolean hasFace, int mask, DefaultConstructorMarker marker) {
        this(id, (mask & 2) != 0 ? 0L : pictureId, (mask & 4) != 0 ? null : picturePath, (mask & 8) != 0 ? false : hasFace);
    }
    
    public PortraitEntity() {
        this(0L, 0L, null, false, 14, null);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PortraitEntity)) {
            return false;
        }
        PortraitEntity other = (PortraitEntity) o;
        if (id != other.id) {
            return false;
        }
        if (pictureId != other.pictureId) {
            return false;
        }
        if (!Intrinsics.areEqual(picturePath, other.picturePath)) {
            return false;
        }
        return hasFace == other.hasFace;
    }

    @Override
    public int hashCode() {
        int result = (Long.hashCode(id) * 31 + Long.hashCode(pictureId)) * 31;
        String path = picturePath;
        int withPath = (result + (path == null ? 0 : path.hashCode())) * 31;
        int face = hasFace ? 1 : 0;
        return withPath + (face != 0 ? 1 : face);
    }

    @Override
    public String toString() {
        return StringDecoder.decode("") + id
                + StringDecoder.decode("") + pictureId
                + StringDecoder.decode("") + picturePath
                + StringDecoder.decode("") + hasFace + ")";
    }
}
