/*
 * Parcelable album of videos identified by an id and a name. The given list is kept as is and is
 * also exposed through a lazily built copy. getMedias and toString use the copy, while equals,
 * hashCode and writeToParcel use the original list. The parcel form is id, name and count,
 * followed by each video's fields written inline, and CREATOR reads them back in that order.
 */
package media.model;

import android.os.Parcel;

import com.google.common.base.MoreObjects;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;

@SuppressWarnings("ALL")
public final class VideoAlbum implements Album<Video> {

  public final int id;
  public final String name;
  public final List<Video> medias;
  /** Copy of {@link #medias}, made on first access. */
  public final Lazy mediasLazy;

  /**
   * The list is stored by reference, and copying waits until getMedias first runs. List changes
   * made before that call appear in the copy; later changes do not.
   */
  public VideoAlbum(int i, String str, List<Video> list) {
    this.id = i;
    this.name = str;
    this.medias = list;
    // Named local class that holds the copy step for the lazy field; super(0) passes Lambda its
    // arity, matching Function0's zero arguments.
    final class MediasCopy extends Lambda<List<? extends Video>>
        implements Function0<List<? extends Video>> {

      @Override
      public final List<Video> invoke() {
        return CollectionsKt.toList(VideoAlbum.this.getMediaList());
      }

      MediasCopy() {
        super(0);
      }

    }
    this.mediasLazy = LazyKt.lazy(new MediasCopy());
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public List<Video> getMedias() {
    // Later calls reuse the cached copy rather than copying the list again.
    Object value = mediasLazy.getValue();
    return (List) value;
  }

  public int getId() {
    return id;
  }

  public final List<Video> getMediaList() {
    return medias;
  }

  @Override
  public String toString() {
    String text = MoreObjects.toStringHelper("VideoAlbum")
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
    } else if (!(other instanceof VideoAlbum)) {
      return false;
    } else if (this.getId() != ((VideoAlbum) other).getId()) {
      return false;
    } else if (!Objects.equals(this.getName(), ((VideoAlbum) other).getName())) {
      return false;
    } else {
      return Objects.equals(this.medias, ((VideoAlbum) other).medias);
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
    List<Video> list = medias;
    parcel.writeInt(list.size());

    // Videos are written inline with no type marker, which is why CREATOR reads them through
    // Video.CREATOR rather than a generic parcelable read.
    for (Video video : list) {
      video.writeToParcel(parcel, i);
    }

  }

  public static final Creator<VideoAlbum> CREATOR = new Creator<VideoAlbum>() {

    @Override
    public VideoAlbum createFromParcel(Parcel parcel) {
      int id = parcel.readInt();
      String name = parcel.readString();
      int count = parcel.readInt();
      // The list is presized to the written count. For a count of 3 the do-while reads three
      // videos, and the guard skips the loop when the count is 0.
      ArrayList list = new ArrayList(count);
      int index = 0;
      if (count != 0) {
        do {
          ++index;
          list.add(Video.CREATOR.createFromParcel(parcel));
        } while (index != count);
      }

      return new VideoAlbum(id, name, list);
    }

    @Override
    public VideoAlbum[] newArray(int size) {
      return new VideoAlbum[size];
    }
  };
}
