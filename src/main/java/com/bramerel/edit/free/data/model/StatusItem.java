/*
 * An immutable value with a label, an index, a selected flag and a color. It is written to a
 * Parcel and read back field by field in the same order. equals and hashCode cover all four
 * fields.
 */
package com.bramerel.edit.free.data.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public final class StatusItem implements Parcelable {
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getLabel());
        dest.writeInt(getIndex());
        dest.writeInt(isSelected() ? 1 : 0);
        dest.writeInt(getColor());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final String label;
    public final int index;
    public final boolean selected;
    public final int color;



    public StatusItem(String label, int index, boolean selected, int color) {
        this.label = label;
        this.index = index;
        this.selected = selected;
        this.color = color;
    }



    public final String getLabel() {
        return this.label;
    }



    public final boolean isSelected() {
        return this.selected;
    }



    public final int getColor() {
        return this.color;
    }




    /**
     * The result equals this instance, since every field is copied unchanged.
     */
    public final StatusItem copy() {
        return new StatusItem(this.label, this.index, this.selected, this.color);
    }



    @Override
    public boolean equals(Object obj) {
        // TextUtils.equals treats two null labels as equal, and any non-StatusItem argument gives
        // false.
        if (obj instanceof StatusItem) {
            StatusItem statusItem = (StatusItem) obj;
            return TextUtils.equals(this.label, statusItem.label) && this.index == statusItem.index && this.selected == statusItem.selected && this.color == statusItem.color;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Example: label "", index 2, selected false (hash 1237), color 0 gives
        // ((0*31+2)*31+1237)*31+0 = 40269.
        return (((((this.label.hashCode() * 31) + this.index) * 31) + Boolean.hashCode(this.selected)) * 31) + this.color;
    }

    @Override
    public String toString() {
        // Only the label appears, so items differing in index, flag or color print the same.
        return "[" + this.label + ']';
    }

    public final int getIndex() {
        return this.index;
    }

    public StatusItem(Parcel parcel) {
        String label = parcel.readString();
        // A null string read from the Parcel becomes "", so an unparceled item never has a null
        // label.
        this.label = label == null ? "" : label;
        this.index = parcel.readInt();
        // Only a stored 1 reads as true. Any other int gives false.
        this.selected = 1 == parcel.readInt();
        this.color = parcel.readInt();
    }

    /**
     * The Parcelable framework uses this static CREATOR to rebuild items and arrays from a Parcel.
     */
    public static final Parcelable.Creator<StatusItem> CREATOR = new Parcelable.Creator<StatusItem>() {
        @Override
        public final StatusItem createFromParcel(Parcel parcel) {
            return new StatusItem(parcel);
        }

        @Override
        public final StatusItem[] newArray(int size) {
            return new StatusItem[size];
        }
    };
}
