/*
 * Immutable value holding one photo's ids, album name, added and modified times, content Uri and
 * size. writeToParcel writes these seven fields in a fixed order and CREATOR reads them back in
 * that same order, so the two sides must change together. equals and hashCode cover all seven
 * fields, so photos with equal values can stand in for each other as set members or map keys.
 */
package media.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

@SuppressWarnings("ALL")
public final class Photo implements Media {
  /**
   * CREATOR is the static field the Parcelable contract looks up to rebuild Photo instances.
   */
  public static final Parcelable.Creator<Photo> CREATOR = new Parcelable.Creator<Photo>() {
    @Override
    public Photo createFromParcel(Parcel parcel) {
      // Arguments are read in exactly the order writeToParcel writes them, and each read consumes
      // the next slot. Reordering either side shifts every later value; swapping the two time
      // reads, for example, would silently exchange addedTime and modifiedTime.
      return new Photo(
          parcel.readInt(),
          parcel.readInt(),
          parcel.readString(),
          parcel.readLong(),
          parcel.readLong(),
          parcel.readParcelable(Photo.class.getClassLoader()),
          parcel.readLong()
      );
    }

    @Override
    public Photo[] newArray(int i) {
      return new Photo[i];
    }
  };
  public final int id;
  public final int albumId;
  public final String albumName;
  public final long addedTime;
  public final long modifiedTime;
  public final Uri uri;
  public final long size;

  public Photo(int id, int albumId, String albumName, long addedTime, long modifiedTime, Uri uri, long size) {
    this.id = id;
    this.albumId = albumId;
    this.albumName = albumName;
    this.addedTime = addedTime;
    this.modifiedTime = modifiedTime;
    this.uri = uri;
    this.size = size;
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
    // back using Photo's class loader.
    parcel.writeParcelable(uri, i);
    parcel.writeLong(size);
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

  @Override
  public String toString() {
    return "Photo(id=" +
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
        ")";
  }

  @Override
  public int hashCode() {
    // Folds the same seven fields that equals compares, in declaration order and with multiplier
    // 31, so equal photos get equal hashes; int overflow simply wraps.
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
    );
  }

  @Override
  public boolean equals(Object other) {
    // Compares field by field and returns false at the first mismatch; album name and Uri go
    // through Objects.equals, so a pair of nulls counts as a match.
    if (this == other) {
      return true;
    }
    if (!(other instanceof Photo)) {
      return false;
    }
    if (getId() != ((Photo) other).getId()) {
      return false;
    }
    if (getAlbumId() != ((Photo) other).getAlbumId()) {
      return false;
    }
    if (!Objects.equals(
        getAlbumName(),
        ((Photo) other).getAlbumName()
    )) {
      return false;
    }
    if (getAddedTime() != ((Photo) other).getAddedTime()) {
      return false;
    }
    if (getModifiedTime() != ((Photo) other).getModifiedTime()) {
      return false;
    }
    if (!Objects.equals(
        getUri(),
        ((Photo) other).getUri()
    )) {
      return false;
    }
    return getSize() == ((Photo) other).getSize();
  }
}
