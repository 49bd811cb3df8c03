/*
 * Holds one notification config: an enable flag, a global rule and two rule lists, picture and
 * operate. Any of the rule and list fields may be null. Equality and hashing are by value over all
 * four fields. writeToParcel and NewPhotoConfigCreator share one field order, so the two must
 * change together.
 */
package app.photo.config;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PhotoNotifyConfig implements Parcelable {
    /**
     * Android uses this to rebuild instances from a parcel.
     */
    public static final Parcelable.Creator<PhotoNotifyConfig> CREATOR = new NewPhotoConfigCreator();
    /**
     * Null is allowed; CombinedNotifyRule and OperateRuleScheduler stop without scheduling when it
     * is null.
     */
    public final GlobalRule global;
    public final boolean enable;
    public final List<SecondaryRule> picture;
    public final List<SecondaryRule> operate;

    public PhotoNotifyConfig(boolean enable, GlobalRule global, List<SecondaryRule> picture, List<SecondaryRule> operate) {
        this.enable = enable;
        this.global = global;
        this.picture = picture;
        this.operate = operate;
    }

    public final List<SecondaryRule> getPicture() {
        return this.picture;
    }

    public final List<SecondaryRule> getOperate() {
        return this.operate;
    }

    public final boolean isEnable() {
        return this.enable;
    }

    public final GlobalRule getGlobal() {
        return this.global;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // java.lang.Object
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof PhotoNotifyConfig)) {
            return false;
        }
        PhotoNotifyConfig other = (PhotoNotifyConfig) object;
        if (this.enable != other.enable) {
            return false;
        }
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so null fields
        // compare safely.
        if (!Intrinsics.areEqual(this.global, other.global)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.picture, other.picture)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.operate, other.operate)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Follows the usual 31-multiplier pattern, with null fields adding 0. For example, enable
        // true with all other fields null gives 1, then 31, then 961, then 29791.
        int result = this.enable ? 1 : 0;
        int result2 = result * 31;
        GlobalRule global = this.global;
        int result3 = (result2 + (global == null ? 0 : global.hashCode())) * 31;
        return (((result3 + (this.picture == null ? 0 : this.picture.hashCode())) * 31) + (this.operate != null ? this.operate.hashCode() : 0));
    }

    @Override // java.lang.Object
    public String toString() {
        return "NewPhotoConfig(enable=" + this.enable + ", global=" + this.global + ", picture=" + this.picture + ", operate=" + this.operate + ")";
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The enable flag is written as an int, 1 or 0, since the read side decodes it with
        // readInt.
        out.writeInt(this.enable ? 1 : 0);
        GlobalRule global = this.global;
        if (global == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            global.writeToParcel(out, flags);
        }
        List<SecondaryRule> list = this.picture;
        // A null list writes only a 0. A present list writes 1, its size, then each rule in
        // iteration order.
        if (list == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(list.size());
            Iterator<SecondaryRule> it = list.iterator();
            while (it.hasNext()) {
                it.next().writeToParcel(out, flags);
            }
        }
        List<SecondaryRule> list2 = this.operate;
        if (list2 == null) {
            out.writeInt(0);
            // Operate is the last field, so nothing else needs writing after a null list.
            return;
        }
        out.writeInt(1);
        out.writeInt(list2.size());
        Iterator<SecondaryRule> it2 = list2.iterator();
        while (it2.hasNext()) {
            it2.next().writeToParcel(out, flags);
        }
    }
}
