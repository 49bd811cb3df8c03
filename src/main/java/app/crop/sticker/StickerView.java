package app.crop.sticker;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.DrawableRes;

import app.core.util.Preconditions2;

/**
 * A sticker is identified only by its drawable resource id, so equality, hashing and parceling all
 * rest on that one int.
 */
public final class StickerView implements Parcelable {
    public final int sampleResourceId;

    public StickerView(@DrawableRes int sampleResourceId) {
        this.sampleResourceId = sampleResourceId;
    }

    public final int getSampleResourceId() {
        return this.sampleResourceId;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Preconditions2.checkNotNullParameter(out, "out");
        // Writes exactly the one int that createFromParcel reads back, so the two must stay in
        // step.
        out.writeInt(this.sampleResourceId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "Sticker(sampleResourceId=" + this.sampleResourceId + ")";
    }

    @Override
    public int hashCode() {
        // Returning the id keeps hashCode consistent with equals, which compares only this field.
        return this.sampleResourceId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StickerView)) {
            return false;
        }
        StickerView that = (StickerView) o;
        return this.sampleResourceId == that.sampleResourceId;
    }

    /**
     * Android requires a public static CREATOR to rebuild parceled instances.
     */
    public static final Creator<StickerView> CREATOR;

    static {
        CREATOR = new StickerCreator();
    }

    private static final class StickerCreator implements Creator<StickerView> {
        @Override
        public final StickerView createFromParcel(Parcel parcel) {
            Preconditions2.checkNotNullParameter(parcel, "parcel");
            return new StickerView(parcel.readInt());
        }


        @Override
        public final StickerView[] newArray(int size) {
            // Returns an array of nulls of the requested size, as the Creator contract expects.
            return new StickerView[size];
        }
    }
}
