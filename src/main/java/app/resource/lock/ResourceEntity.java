package app.resource.lock;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import app.common.util.StringDecoder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Entity(tableName = "resource_lock_info",
        indices = {@Index(value = {"resource_id"}, unique = true)})
public final class ResourceEntity {
    @PrimaryKey(autoGenerate = true)
    public long id;

    @ColumnInfo(name = "resource_id")
    public String resourceId;

    public ResourceEntity(long id, String resourceId) {
        Intrinsics.checkNotNullParameter(resourceId, StringDecoder.decode(""));
        this.id = id;
        this.resourceId = resourceId;
    }

    public final long getId() {
        return this.id;
    }

    public final String getResourceId() {
        return this.resourceId;
    }

    public ResourceEntity(long id, String resourceId, int mask, DefaultConstructorMarker marker) {
        this(id, (mask & 2) != 0 ? "" : resourceId);
    }

    public ResourceEntity(String resourceId) {
        this(0L, null, 2, null);
        Intrinsics.checkNotNullParameter(resourceId, StringDecoder.decode(""));
        this.resourceId = resourceId;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof ResourceEntity)) {
                return false;
            } else {
                ResourceEntity otherEntity = (ResourceEntity) other;
                if (this.id != otherEntity.id) {
                    return false;
                } else if (!Intrinsics.areEqual(this.resourceId, otherEntity.resourceId)) {
                    return false;
                }
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.id) * 31 + this.resourceId.hashCode();
    }

    @Override
    public String toString() {
        return StringDecoder.decode("") + this.id + StringDecoder.decode("") + this.resourceId + ")";
    }
}
