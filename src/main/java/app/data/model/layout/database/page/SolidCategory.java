package app.data.model.layout.database.page;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import app.common.util.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Entity(tableName = "solid_category")
public final class SolidCategory {

    @PrimaryKey(autoGenerate = true)
    public long id;
    @ColumnInfo(name = "child_id")
    public long childId;
    @ColumnInfo(name = "parent_id")
    public long parentId;
    @ColumnInfo(name = "child_name")
    public String childName;
    @ColumnInfo(name = "icon")
    public String icon;
    @ColumnInfo(name = "banner")
    public String banner;
    @ColumnInfo(name = "topic_author")
    public String topicAuthor;
    @ColumnInfo(name = "time")
    public long time;

    public SolidCategory(long id, long childId, long parentId, String childName, String icon, String banner, String topicAuthor, long time) {
        this.id = id;
        this.childId = childId;
        this.parentId = parentId;
        this.childName = childName;
        this.icon = icon;
        this.banner = banner;
        this.topicAuthor = topicAuthor;
        this.time = time;
    }

    public final void setTime(long time) {
        this.time = time;
    }

    public final long getParentId() {
        return parentId;
    }

    public final void setChildId(long childId) {
        this.childId = childId;
    }

    public final long getTime() {
        return time;
    }

    public final void setTopicAuthor(String topicAuthor) {
        this.topicAuthor = topicAuthor;
    }

    public final String getIcon() {
        return icon;
    }

    public final String getTopicAuthor() {
        return topicAuthor;
    }

    public final void setBanner(String banner) {
        this.banner = banner;
    }

    public final void setParentId(long parentId) {
        this.parentId = parentId;
    }

    public final long getId() {
        return id;
    }

    public final void setIcon(String icon) {
        this.icon = icon;
    }

    public final void setChildName(String childName) {
        this.childName = childName;
    }

    public final String getChildName() {
        return childName;
    }

    public final String getBanner() {
        return banner;
    }

    public final long getChildId() {
        return childId;
    }

    // Default-arguments constructor: each set bit in mask replaces that argument with its default.
    public SolidCategory(long id, long childId, long parentId, String childName, String icon, String banner, String topicAuthor, long time, int mask, DefaultConstructorMarker marker) {
        this(id, (mask & 2) != 0 ? 0 : childId, (mask & 4) != 0 ? 0 : parentId, (mask & 8) != 0 ? null : childName,
                (mask & 16) != 0 ? null : icon, (mask & 32) != 0 ? null : banner, (mask & 64) != 0 ? null : topicAuthor, (mask & 128) != 0 ? 0 : time);
    }

    public SolidCategory() {
        this(0, 0, 0, null, null, null, null, 0, 254, null);
    }

    @Override
    public boolean equals(Object object) {
        if(this == object) {
            return true;
        }
        if(!(object instanceof SolidCategory)) {
            return false;
        }
        SolidCategory other = (SolidCategory) object;
        if(this.id != other.id) {
            return false;
        }
        if(this.childId != other.childId) {
            return false;
        }
        if(this.parentId != other.parentId) {
            return false;
        }
        if(!Intrinsics.areEqual(this.childName, other.childName)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.icon, other.icon)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.banner, other.banner)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.topicAuthor, other.topicAuthor)) {
            return false;
        }
        return this.time == other.time;
    }

    @Override
    public int hashCode() {
        int iHashCode = ((((((Long.hashCode(this.id) * 31) + Long.hashCode(this.childId)) * 31) + Long.hashCode(this.parentId)) * 31) + (this.childName == null ? 0 : this.childName.hashCode())) * 31;
        String icon = this.icon;
        int iHashCode2 = (((iHashCode + (icon == null ? 0 : icon.hashCode())) * 31) + (this.banner == null ? 0 : this.banner.hashCode())) * 31;
        String topicAuthor = this.topicAuthor;
        return ((iHashCode2 + (topicAuthor != null ? topicAuthor.hashCode() : 0)) * 31) + Long.hashCode(this.time);
    }

    @Override
    public String toString() {
        return StringDecoder.decode("") + this.id + StringDecoder.decode("") + this.childId + StringDecoder.decode("") + this.parentId + StringDecoder.decode("") + this.childName + StringDecoder.decode("") + this.icon + StringDecoder.decode("") + this.banner + StringDecoder.decode("") + this.topicAuthor + StringDecoder.decode("") + this.time + ")";
    }
}
