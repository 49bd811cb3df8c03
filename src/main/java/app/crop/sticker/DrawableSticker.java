/*
 * A Parcelable value that holds one drawable resource id. Equality and hash code depend on that id
 * alone. The parcel form is that single int: writeToParcel writes it, and CREATOR reads it back
 * into a new DrawableSticker.
 */
package app.crop.sticker;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.DrawableRes;

import app.core.util.Preconditions2;

public final class DrawableSticker implements Parcelable {
    public final int sampleResourceId;

    public DrawableSticker(@DrawableRes int sampleResourceId) {
        this.sampleResourceId = sampleResourceId;
    }

    public final int getSampleResourceId() {
        return this.sampleResourceId;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Preconditions2.checkNotNullParameter(out, "out");
        // This single int is the whole parcel layout, and createFromParcel must read exactly one
        // int to match.
        out.writeInt(this.sampleResourceId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        // The label printed is "Sticker", not the class name.
        return "Sticker(sampleResourceId=" + this.sampleResourceId + ")";
    }

    @Override
    public int hashCode() {
        // The id itself serves as the hash, which stays consistent with equals because both use
        // only this field.
        return this.sampleResourceId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DrawableSticker)) {
            return false;
        }
        DrawableSticker that = (DrawableSticker) o;
        return this.sampleResourceId == that.sampleResourceId;
    }

    public static final Creator<DrawableSticker> CREATOR;

    static {
        // Android rebuilds parcelled instances through this static CREATOR field.
        CREATOR = new StickerCreator();
    }

    private static final class StickerCreator implements Creator<DrawableSticker> {
        @Override
        public final DrawableSticker createFromParcel(Parcel parcel) {
            Preconditions2.checkNotNullParameter(parcel, "parcel");
            // Reads back the single int written by writeToParcel.
            return new DrawableSticker(parcel.readInt());
        }


        @Override
        public final DrawableSticker[] newArray(int size) {
            // The returned array holds nulls until the caller fills it.
            return new DrawableSticker[size];
        }
    }
}
