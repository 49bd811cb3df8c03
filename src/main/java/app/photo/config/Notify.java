/*
 * Holds a notification's title and description as an immutable value that can cross an Android
 * Parcel. writeToParcel writes the title and then the description, and CREATOR reads them back in
 * that same order into the constructor. Equality and hashing compare both strings, and either
 * string may be null.
 */
package app.photo.config;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class Notify implements Parcelable {
    public final String desc;
    public final String title;

    public static final Creator<Notify> CREATOR = new Creator<Notify>() {
        @Override
        public Notify createFromParcel(Parcel parcel) {
            // The first readString becomes the title because writeToParcel writes the title first;
            // swapping these would exchange the two fields on every round trip.
            return new Notify(parcel.readString(), parcel.readString());
        }

        @Override
        public Notify[] newArray(int size) {
            return new Notify[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getDesc() {
        return this.desc;
    }

    public Notify(String title, String desc) {
        this.title = title;
        this.desc = desc;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Notify)) {
            return false;
        }
        Notify other = (Notify) o;
        // Intrinsics.areEqual is null-safe, so two instances with null titles count as equal here.
        if (!Intrinsics.areEqual(this.title, other.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.desc, other.desc)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Null strings hash as 0; for example, a null title with desc "a" gives 0 * 31 + 97 = 97.
        int result = (this.title == null ? 0 : this.title.hashCode()) * 31;
        return result + (this.desc != null ? this.desc.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "Notify(title=" + this.title + ", desc=" + this.desc + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.title);
        out.writeString(this.desc);
    }
}
