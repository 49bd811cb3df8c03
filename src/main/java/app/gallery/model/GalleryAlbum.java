/*
 * Holds one gallery entry (date taken, path, name, position, type and picture count) and moves it
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor share one
 * field order, and the framework rebuilds entries through CREATOR. compareTo sorts by position,
 * highest first, and clone gives a field-for-field copy.
 */
package app.gallery.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class GalleryAlbum implements Cloneable, Parcelable, Comparable<GalleryAlbum> {


    /**
     * Parcelable requires this static field. createFromParcel delegates to the Parcel constructor,
     * and newArray returns an array of nulls of the requested size.
     */
    public static final Creator<GalleryAlbum> CREATOR = new Creator<GalleryAlbum>() {
        @Override
        public GalleryAlbum createFromParcel(Parcel in) {
            return new GalleryAlbum(in);
        }

        @Override
        public GalleryAlbum[] newArray(int size) {
            return new GalleryAlbum[size];
        }
    };
    public long dateTaken;
    public String path;
    public String name;
    public int position;
    public int type;
    /** Number of pictures, when the item stands for an album. */
    public int count;

    public GalleryAlbum() {
    }

    /**
     * Must read fields in exactly the order writeToParcel writes them: dateTaken, path, name,
     * position, type, count.
     */
    public GalleryAlbum(Parcel in) {
        dateTaken = in.readLong();
        path = in.readString();
        name = in.readString();
        position = in.readInt();
        type = in.readInt();
        count = in.readInt();
    }

    public void setDate(Date date) {


    }

    public int getType() {
        return type;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(dateTaken);
        parcel.writeString(path);
        parcel.writeString(name);
        parcel.writeInt(position);
        parcel.writeInt(type);
        parcel.writeInt(count);

    }

    @Override
    public int describeContents() {
        // Returns 0 because writeToParcel writes no file descriptors.
        return 0;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public String getName() {
        return name;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getPath() {
        return path;
    }

    public long getDateTaken() {
        return dateTaken;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /** The folder of the album's cover picture, ending in "/"; null without a path. */
    public String getFolder() {
        if (path == null) {
            return null;
        }
        // Keeps everything up to and including the last slash, so "/sdcard/DCIM/a.jpg" gives
        // "/sdcard/DCIM/". A path with no slash gives "", because lastIndexOf returns -1 and the
        // end index becomes 0.
        return path.substring(0, path.lastIndexOf('/') + 1);
    }

    public void setDateTaken(long dateTaken) {
        this.dateTaken = dateTaken;
    }

    @Override
    public GalleryAlbum clone() {
        GalleryAlbum o = null;
        try {
            // Object.clone copies each field, and all of them are primitives or Strings, so
            // setters on the copy leave the original unchanged.
            o = (GalleryAlbum) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return o;
    }

    @Override
    public int compareTo(GalleryAlbum o) {
        // Subtracts this position from the other's, which gives descending order: with positions 2
        // and 5, the entry at 2 compares as greater and sorts after the one at 5.
        int compare = o.position - this.position;

        return compare;
    }
}
