/*
 * Parcelable album of photos identified by an id and a name. The given list is kept as is and is
 * also exposed through a lazily built copy. getMedias and toString use the copy, while equals,
 * hashCode and writeToParcel use the original list. The parcel form is id, name and count,
 * followed by each photo's fields written inline, and CREATOR reads them back in that order.
 */
package media.model;

import android.os.Parcel;

import com.google.common.base.MoreObjects;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;

@SuppressWarnings("ALL")
public final class PhotoAlbum implements Album<Photo> {

  public final int id;
  public final String name;
  public final List<Photo> medias;
  /** Copy of {@link #medias}, made on first access. */
  public final Lazy mediasLazy;

  /**
   * The list is stored by reference, and the copy is only built when getMedias first runs. Changes
   * to the list made before that call show up in the copy; later changes do not.
   */
  public PhotoAlbum(int id, String name, List<Photo> medias) {
    this.id = id;
    this.name = name;
    this.medias = medias;
    this.mediasLazy = LazyKt.lazy(new Function0<List<? extends Photo>>() {

      @Override
      public final List<Photo> invoke() {
        return CollectionsKt.toList(PhotoAlbum.this.getMediaList());
      }
    });
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public List<Photo> getMedias() {
    // Calls after the first return the same cached copy instead of copying the list again.
    Object value = mediasLazy.getValue();
    return (List) value;
  }

  public int getId() {
    return id;
  }

  public final List<Photo> getMediaList() {
    return medias;
  }

  @Override
  public String toString() {
    String text = MoreObjects.toStringHelper("PhotoAlbum")
        .add("id", this.getId())
        .add("name", this.getName())
        .add("medias", this.getMedias())
        .toString();
    return text;
  }

  @Override
  public int hashCode() {
    // Folds id, name and the original list with multiplier 31; these are the three fields equals
    // compares.
    return (this.getId() * 31 + this.getName().hashCode()) * 31 + this.medias.hashCode();
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof PhotoAlbum)) {
      return false;
    } else if (this.getId() != ((PhotoAlbum) other).getId()) {
      return false;
    } else if (!Objects.equals(this.getName(), ((PhotoAlbum) other).getName())) {
      return false;
    } else {
      return Objects.equals(this.medias, ((PhotoAlbum) other).medias);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    parcel.writeInt(id);
    parcel.writeString(name);
    List<Photo> list = medias;
    parcel.writeInt(list.size());

    for (Photo photo : list) {
      // Each photo is written field by field with no type marker, so the reader must know the
      // element type and call Photo.CREATOR directly.
      photo.writeToParcel(parcel, i);
    }
  }

  public static final Creator<PhotoAlbum> CREATOR = new Creator<PhotoAlbum>() {

    @Override
    public PhotoAlbum createFromParcel(Parcel parcel) {
      int id = parcel.readInt();
      String name = parcel.readString();
      int count = parcel.readInt();
      // The list is presized to the written count. The do-while reads one photo per pass, so a
      // count of 2 reads two photos, and the guard skips the loop when the count is 0.
      ArrayList list = new ArrayList(count);
      int index = 0;
      if (count != 0) {
        do {
          ++index;
          list.add(Photo.CREATOR.createFromParcel(parcel));
        } while (index != count);
      }

      return new PhotoAlbum(id, name, list);
    }

    @Override
    public PhotoAlbum[] newArray(int size) {
      return new PhotoAlbum[size];
    }
  };
}
