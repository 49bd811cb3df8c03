/*
 * Immutable value for one video: ids, album name, added and modified times, content Uri, size and
 * duration. writeToParcel and CREATOR share a fixed eight-field order, with duration last, so any
 * field that is added or moved must change both sides together. equals and hashCode cover all
 * eight fields, so equal videos can stand in for each other as set members or map keys.
 */
package media.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

@SuppressWarnings("ALL")
public final class Video implements Media {
  /**
   * CREATOR is the static field the Parcelable contract looks up to rebuild Video instances.
   */
  public static final Parcelable.Creator<Video> CREATOR = new Parcelable.Creator<Video>() {
    @Override
    public Video createFromParcel(Parcel parcel) {
      // Reads follow writeToParcel's order exactly. The last two longs are size and then duration,
      // so swapping them on either side would exchange the two values without any error.
      return new Video(
          parcel.readInt(),
          parcel.readInt(),
          parcel.readString(),
          parcel.readLong(),
          parcel.readLong(),
          parcel.readParcelable(Video.class.getClassLoader()),
          parcel.readLong(),
          parcel.readLong()
      );
    }

    @Override
    public Video[] newArray(int i) {
      return new Video[i];
    }
  };
  public final int id;
  public final int albumId;
  public final String albumName;
  public final long addedTime;
  public final long modifiedTime;
  public final Uri uri;
  public final long size;
  public final long duration;

  public Video(int id, int albumId, String albumName, long addedTime, long modifiedTime, Uri uri, long size, long duration) {
    this.id = id;
    this.albumId = albumId;
    this.albumName = albumName;
    this.addedTime = addedTime;
    this.modifiedTime = modifiedTime;
    this.uri = uri;
    this.size = size;
    this.duration = duration;
  }

  @Override
  public int describeContents() {
    // Zero signals that the parcelled form carries no file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    parcel.writeInt(id);
    parcel.writeInt(albumId);
    parcel.writeString(albumName);
    parcel.writeLong(addedTime);
    parcel.writeLong(modifiedTime);
    // The Uri goes in as a nested Parcelable with the caller's flags, and the read side loads it
    // back using Video's class loader.
    parcel.writeParcelable(uri, i);
    parcel.writeLong(size);
    parcel.writeLong(duration);
  }

  public String getAlbumName() {
    return albumName;
  }

  public long getModifiedTime() {
    return modifiedTime;
  }

  public int getAlbumId() {
    return albumId;
  }

  public int getId() {
    return id;
  }

  public long getAddedTime() {
    return addedTime;
  }

  @Override
  public Uri getUri() {
    return uri;
  }

  public long getSize() {
    return size;
  }

  public final long getDuration() {
    return duration;
  }

  @Override
  public String toString() {
    return "Video(id=" +
        getId() +
        ", albumId=" +
        getAlbumId() +
        ", albumName=" +
        getAlbumName() +
        ", addedTime=" +
        getAddedTime() +
        ", modifiedTime=" +
        getModifiedTime() +
        ", uri=" +
        getUri() +
        ", size=" +
        getSize() +
        ", duration=" +
        duration +
        ")";
  }

  @Override
  public int hashCode() {
    // Uses the same multiplier-31 fold over the first seven fields as Photo, then one more step
    // for duration. All eight fields that equals compares are included, so equal videos hash
    // alike, and overflow simply wraps.
    return (
        (
            (
                (
                    (
                        (getId() * 31 + getAlbumId()) * 31 +
                            getAlbumName().hashCode()
                    ) * 31 +
                        Long.hashCode(getAddedTime())
                ) * 31 +
                    Long.hashCode(getModifiedTime())
            ) * 31 +
                getUri().hashCode()
        ) * 31 +
            Long.hashCode(getSize())
    ) * 31 + Long.hashCode(duration);
  }

  @Override
  public boolean equals(Object other) {
    // Compares field by field and stops at the first difference; album name and Uri go through
    // Objects.equals, so a pair of nulls matches.
    if (this == other) {
      return true;
    }
    if (!(other instanceof Video)) {
      return false;
    }
    if (getId() != ((Video) other).getId()) {
      return false;
    }
    if (getAlbumId() != ((Video) other).getAlbumId()) {
      return false;
    }
    if (!Objects.equals(
        getAlbumName(),
        ((Video) other).getAlbumName()
    )) {
      return false;
    }
    if (getAddedTime() != ((Video) other).getAddedTime()) {
      return false;
    }
    if (getModifiedTime() != ((Video) other).getModifiedTime()) {
      return false;
    }
    if (!Objects.equals(
        getUri(),
        ((Video) other).getUri()
    )) {
      return false;
    }
    if (getSize() != ((Video) other).getSize()) {
      return false;
    }
    // Duration is compared last and read from the field directly, which is the same value
    // getDuration returns.
    return duration == ((Video) other).duration;
  }
}
