package app.gallery.model;

import android.content.ContentUris;
import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.io.Serializable;
import java.util.Date;
import java.util.Objects;

/**
 * One photo or video of the device's gallery as the album pages list it: where it is, its
 * media store id and album (bucket), its size and date, and whether the user has picked it.
 */
public class MediaItem2 implements Serializable, Cloneable {

    public String path;
    public String url;
    public String displayName;

    private long id;
    private int type;
    private boolean checked;
    private boolean selected;
    private long bucketId;
    private String bucketName;
    private String groupName;
    private String mimeType;
    private String thumbnailUrl;
    private int width;
    private int height;
    private long size;
    private long dateTaken;
    private long timestamp;
    private int flag;
    /** The collage picker page (album group) the item was picked on. */
    public int groupIndex;

    public MediaItem2() {
    }

    /**
     * An empty item; the context is not kept.
     */
    public MediaItem2(Context context) {
    }

    /**
     * An item for the file at the path, taken at the given time in milliseconds.
     */
    public MediaItem2(String path, long dateTaken) {
        this.path = path;
        this.dateTaken = dateTaken;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /** The folder of the picture, ending in "/"; null without a path. */
    public String getFolder() {
        if (path == null) {
            return null;
        }
        return path.substring(0, path.lastIndexOf('/') + 1);
    }

    public String getDisplayName() {
        return displayName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public long getBucketId() {
        return bucketId;
    }

    public void setBucketId(long bucketId) {
        this.bucketId = bucketId;
    }

    public String getBucketName() {
        return bucketName;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Size of the file in bytes.
     */
    public long getSize() {
        return size;
    }

    public void setFileSize(long size) {
        this.size = size;
    }

    /**
     * When it was taken; null when that is not known.
     */
    public Date getDateTaken() {
        return dateTaken > 0 ? new Date(dateTaken) : null;
    }

    public Date getDate() {
        return getDateTaken();
    }

    public void setDateTaken(long dateTaken) {
        this.dateTaken = dateTaken;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    /**
     * The media store address of the image when its id is known, else the file at its path.
     */
    public Uri getImageUri() {
        if (id > 0) {
            return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
        }
        if (!TextUtils.isEmpty(path)) {
            return Uri.fromFile(new File(path));
        }
        return TextUtils.isEmpty(url) ? null : Uri.parse(url);
    }

    /**
     * The same picture: the same media store id and path, as the picker's id list and the face
     * cache match it, so an item the grid reloaded is found in the selection.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MediaItem2)) {
            return false;
        }
        MediaItem2 item = (MediaItem2) other;
        return id == item.id && TextUtils.equals(path, item.path);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, path);
    }

    @Override
    public MediaItem2 clone() {
        try {
            return (MediaItem2) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
