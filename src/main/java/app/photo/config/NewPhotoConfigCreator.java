/*
 * Reads a parcel field by field. First comes an int for the enable flag, then a presence int with
 * the global rule after it when that int is nonzero. Each rule list follows as a presence int,
 * then a size and that many SecondaryRule entries. Any change to this order must be matched in
 * writeToParcel, or every later field is read from the wrong place.
 */
package app.photo.config;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * Reads a PhotoNotifyConfig in the order writeToParcel wrote it.
 */
public final class NewPhotoConfigCreator implements Parcelable.Creator<PhotoNotifyConfig> {
    @Override // android.os.Parcelable.Creator
    public final PhotoNotifyConfig createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        boolean z = parcel.readInt() != 0;
        GlobalRule PageResult = parcel.readInt() == 0 ? null : GlobalRule.CREATOR.createFromParcel(parcel);
        ArrayList<SecondaryRule> picture;
        // A zero presence int means the list was null. An empty list is written as presence 1 and
        // size 0, so the two cases stay distinct.
        if (parcel.readInt() == 0) {
            picture = null;
        } else {
            int size = parcel.readInt();
            picture = new ArrayList<>(size);
            int i = 0;
            while (i != size) {
                picture.add(SecondaryRule.CREATOR.createFromParcel(parcel));
                i++;
            }
        }
        // Starts as null and stays null when the presence int is zero.
        ArrayList<SecondaryRule> operate = null;
        if (parcel.readInt() != 0) {
            int size2 = parcel.readInt();
            operate = new ArrayList<>(size2);
            int i2 = 0;
            while (i2 != size2) {
                operate.add(SecondaryRule.CREATOR.createFromParcel(parcel));
                i2++;
            }
        }
        return new PhotoNotifyConfig(z, PageResult, picture, operate);
    }

    @Override // android.os.Parcelable.Creator
    public final PhotoNotifyConfig[] newArray(int i) {
        // The array has length i and every slot starts as null.
        PhotoNotifyConfig[] appContextHolderArr = new PhotoNotifyConfig[i];
        return appContextHolderArr;
    }
}
