package app.data.model.layout.database.page;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import app.common.util.StringDecoder;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

@Entity(tableName = "solid_material", indices = {@Index(value = "_resId", unique = true)})
public final class SolidMaterial {

    @PrimaryKey(autoGenerate = true)
    public long id;

    // 资源id
    @ColumnInfo(name = "_resId")
    public String resId;
    // 标题
    public String title;
    // 类型
    public long type;
    // 描述
    public String description;
    // 内容
    public String content;
    // 预览图
    @ColumnInfo(name = "preview")
    public String preview;
    // banner图
    @ColumnInfo(name = "banner")
    public String banner;
    // 来源
    @ColumnInfo(name = "origin")
    public String origin;
    // 贴纸类型
    @ColumnInfo(name = "sticker_type")
    public int stickerType;
    @ColumnInfo(name = "local")
    public String local;
    // 专场id
    @ColumnInfo(name = "topic_id")
    public long topicId;
    // 专场name
    @ColumnInfo(name = "topic_name")
    public String topicName;
    // 时间
    @ColumnInfo(name = "time")
    public long time;
    // 是否下载
    public boolean downloaded;

    public SolidMaterial(
            long id,
            String resId,
            String title,
            long type,
            String description,
            String content,
            String preview,
            String banner,
            String origin,
            int stickerType,
            String local,
            long topicId,
            String topicName,
            long time,
            boolean downloaded) {
        this.id = id;
        this.resId = resId;
        this.title = title;
        this.type = type;
        this.description = description;
        this.content = content;
        this.preview = preview;
        this.banner = banner;
        this.origin = origin;
        this.stickerType = stickerType;
        this.local = local;
        this.topicId = topicId;
        this.topicName = topicName;
        this.time = time;
        this.downloaded = downloaded;
    }

    public final long getType() {
        return type;
    }

    public final void setTopicId(long topicId) {
        this.topicId = topicId;
    }

    public final void setContent(String content) {
        this.content = content;
    }

    public final void setResId(String resId) {
        this.resId = resId;
    }

    public final String getTitle() {
        return this.title;
    }

    public final int getStickerType() {
        return stickerType;
    }

    public final String getPreview() {
        return this.preview;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final boolean isDownloaded() {
        return this.downloaded;
    }

    public final long getId() {
        return id;
    }

    public final String getOrigin() {
        return this.origin;
    }

    public final String getResId() {
        return this.resId;
    }

    public final void setBanner(String banner) {
        this.banner = banner;
    }

    public final void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public final long getTime() {
        return this.time;
    }

    public final void setDownloaded(boolean downloaded) {
        this.downloaded = downloaded;
    }

    public final String getLocal() {
        return this.local;
    }

    public final void setOrigin(String origin) {
        this.origin = origin;
    }

    public final void setTime(long time) {
        this.time = time;
    }

    public final void setType(long type) {
        this.type = type;
    }

    public final void setLocal(String local) {
        this.local = local;
    }

    public final String getTopicName() {
        return this.topicName;
    }

    public final long getTopicId() {
        return this.topicId;
    }

    public final String getDescription() {
        return this.description;
    }

    public final void setStickerType(int stickerType) {
        this.stickerType = stickerType;
    }

    public final String getContent() {
        return this.content;
    }

    public final void setPreview(String preview) {
        this.preview = preview;
    }

    public final String getBanner() {
        return this.banner;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public SolidMaterial(long id,
                         String resId,
                         String title,
                         long type,
                         String description,
                         String content,
                         String preview,
                         String banner,
                         String origin,
                         int stickerType,
                         String local,
                         long topicId,
                         String topicName,
                         long time,
                         boolean downloaded,
                         int mask,
                         DefaultConstructorMarker constructorMarker) {
        this(id,
                (mask & 2) != 0 ? null : resId,
                (mask & 4) != 0 ? null : title,
                (mask & 8) != 0 ? 0 : type,
                (mask & 16) != 0 ? null : description,
                (mask & 32) != 0 ? null : content,
                (mask & 64) != 0 ? null : preview,
                (mask & 128) != 0 ? null : banner,
                (mask & 256) != 0 ? null : origin,
                (mask & 512) != 0 ? 0 : stickerType,
                (mask & 1024) != 0 ? null : local,
                (mask & 2048) != 0 ? 0 : topicId,
                (mask & 4096) != 0 ? null : topicName,
                (mask & 8192) != 0 ? 0 : time,
                (mask & 16384) != 0 ? false : downloaded);
    }

    public SolidMaterial() {
        this(0, null, null, 0, null, null,
                null, null, null, 0, null,
                0, null, 0, false, 32766, null);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SolidMaterial)) {
            return false;
        }
        SolidMaterial solidMaterial = (SolidMaterial) object;
        if (id != solidMaterial.id) {
            return false;
        }
        if (!Intrinsics.areEqual(resId, solidMaterial.resId)) {
            return false;
        }
        if (!Intrinsics.areEqual(title, solidMaterial.title)) {
            return false;
        }
        if (type != solidMaterial.type) {
            return false;
        }
        if (!Intrinsics.areEqual(description, solidMaterial.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(content, solidMaterial.content)) {
            return false;
        }
        if (!Intrinsics.areEqual(preview, solidMaterial.preview)) {
            return false;
        }
        if (!Intrinsics.areEqual(banner, solidMaterial.banner)) {
            return false;
        }
        if (!Intrinsics.areEqual(origin, solidMaterial.origin)) {
            return false;
        }
        if (stickerType != solidMaterial.stickerType) {
            return false;
        }
        if (!Intrinsics.areEqual(local, solidMaterial.local)) {
            return false;
        }
        if (topicId != solidMaterial.topicId) {
            return false;
        }
        if (!Intrinsics.areEqual(topicName, solidMaterial.topicName)) {
            return false;
        }

        if (time != solidMaterial.time) {
            return false;
        }
        return downloaded == solidMaterial.downloaded;
    }

    @Override
    public int hashCode() {
        int result = Long.hashCode(id);
        result = 31 * result + (resId == null ? 0 : resId.hashCode());
        result = 31 * result + (title == null ? 0 : title.hashCode());
        result = 31 * result + Long.hashCode(type);
        result = 31 * result + (description == null ? 0 : description.hashCode());
        result = 31 * result + (content == null ? 0 : content.hashCode());
        result = 31 * result + (preview == null ? 0 : preview.hashCode());
        result = 31 * result + (banner == null ? 0 : banner.hashCode());
        result = 31 * result + (origin == null ? 0 : origin.hashCode());
        result = 31 * result + stickerType;
        result = 31 * result + (local == null ? 0 : local.hashCode());
        result = 31 * result + Long.hashCode(topicId);
        result = 31 * result + (topicName == null ? 0 : topicName.hashCode());
        result = 31 * result + Long.hashCode(time);
        result = 31 * result + (downloaded ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return StringDecoder.decode("") + id
                + StringDecoder.decode("") + resId
                + StringDecoder.decode("") + title
                + StringDecoder.decode("") + type
                + StringDecoder.decode("") + description
                + StringDecoder.decode("") + content
                + StringDecoder.decode("") + preview
                + StringDecoder.decode("") + banner
                + StringDecoder.decode("") + origin
                + StringDecoder.decode("") + stickerType
                + StringDecoder.decode("") + local
                + StringDecoder.decode("") + topicId
                + StringDecoder.decode("") + topicName
                + StringDecoder.decode("") + time
                + StringDecoder.decode("") + downloaded +
                ')';
    }
}
