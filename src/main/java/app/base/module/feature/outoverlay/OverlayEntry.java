/*
 * Holds one overlay's text, image URL, deep link, time window and date, and carries it between
 * components as a Parcelable. isShowNow checks today's time window against the current clock and
 * against a last-shown timestamp from the "overlay" shared preferences. equals and hashCode
 * compare every field, and the CREATOR reads the parcel in the order writeToParcel writes it.
 */
package app.base.module.feature.outoverlay;

import android.os.Parcel;
import android.os.Parcelable;

import com.filter.camera.common.pref.CommonSharedPrefs;
import com.bramerel.edit.free.CameraApp;

import java.util.Calendar;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class OverlayEntry implements Parcelable {
    public static final Creator<OverlayEntry> CREATOR;
    public final String title;
    public final String content;
    public final String imgUrl;
    public final String deepLink;
    /**
     * showTime and showDate are the only mutable fields. hashCode includes them, so an entry used
     * as a hash key must not have them changed afterwards.
     */
    public String showTime;
    public String showDate;
    public final boolean withNotification;

    public OverlayEntry(String title, String content,
            String imgUrl, String deepLink, String showTime,
            String showDate, boolean withNotification) {
        this.title = title;
        this.content = content;
        this.imgUrl = imgUrl;
        this.deepLink = deepLink;
        this.showTime = showTime;
        this.showDate = showDate;
        this.withNotification = withNotification;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getShowTime() {
        return this.showTime;
    }

    public final String getShowDate() {
        return this.showDate;
    }

    public final String getImgUrl() {
        return this.imgUrl;
    }

    // True only inside the "HH:mm-HH:mm" window of today and if the overlay was not already shown in it.
    public final boolean isShowNow() {
        if (this.showTime == null || StringsKt.isBlank(this.showTime)) {
            return false;
        }
        // Example: "09:00-11:30" splits into ["09:00","11:30"]. A value without "-" gives one
        // element, so list.get(1) below throws and the catch returns false.
        List list = StringsKt.split((CharSequence) this.showTime, new String[]{"-"}, false, 0);
        if (list == null) {
            return false;
        }
        try {
            List list2 = StringsKt.split((CharSequence) list.get(0), new String[]{":"}, false, 0);
            List list3 = StringsKt.split((CharSequence) list.get(1), new String[]{":"}, false, 0);
            Calendar calendar = Calendar.getInstance();
            // The current time is read before the calendar is changed, because the later set calls
            // modify this same instance.
            long currentTimeMillis = calendar.getTimeInMillis();
            // Fields 11 and 12 are Calendar.HOUR_OF_DAY and Calendar.MINUTE. Seconds and
            // milliseconds keep their current values, so both bounds share them with now. A
            // non-numeric part throws NumberFormatException, and the catch turns that into false.
            calendar.set(11, Integer.parseInt((String) list2.get(0)));
            calendar.set(12, Integer.parseInt((String) list2.get(1)));
            long startTimeMillis = calendar.getTimeInMillis();
            calendar.set(11, Integer.parseInt((String) list3.get(0)));
            calendar.set(12, Integer.parseInt((String) list3.get(1)));
            long endTimeMillis = calendar.getTimeInMillis();
            // A missing preference reads as 0, which lies in no window, so an overlay that was
            // never shown counts as not yet shown.
            long lastShowTime = CommonSharedPrefs.getLong("overlay", CameraApp.Companion.getContext(), "lastShowTime", 0L);
            // Both bounds are inclusive. The start must not be after the end: for "22:00-02:00"
            // the end falls earlier on the same day, and no moment passes both checks.
            return (startTimeMillis <= currentTimeMillis && currentTimeMillis <= endTimeMillis) && !(startTimeMillis <= lastShowTime && lastShowTime <= endTimeMillis);
        } catch (Exception e) {
            return false;
        }
    }

    public final boolean isWithNotification() {
        return this.withNotification;
    }

    public final String getContent() {
        return this.content;
    }

    public final String getDeepLink() {
        return this.deepLink;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.title);
        out.writeString(this.content);
        out.writeString(this.imgUrl);
        out.writeString(this.deepLink);
        out.writeString(this.showTime);
        out.writeString(this.showDate);
        out.writeInt(this.withNotification ? 1 : 0);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OverlayEntry)) {
            return false;
        }
        OverlayEntry other = (OverlayEntry) obj;
        if (!Intrinsics.areEqual(this.title, other.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.content, other.content)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imgUrl, other.imgUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deepLink, other.deepLink)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.showTime, other.showTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.showDate, other.showDate)) {
            return false;
        }
        return this.withNotification == other.withNotification;
    }

    @Override
    public int hashCode() {
        // Combines the seven fields with the multiplier 31, hashing nulls as 0 and the flag as 1
        // or 0, so entries that are equal by equals get equal hashes.
        return ((((((((((((this.title == null ? 0 : this.title.hashCode()) * 31) + (this.content == null ? 0 : this.content.hashCode())) * 31) + (this.imgUrl == null ? 0 : this.imgUrl.hashCode())) * 31) + (this.deepLink == null ? 0 : this.deepLink.hashCode())) * 31) + (this.showTime == null ? 0 : this.showTime.hashCode())) * 31) + (this.showDate == null ? 0 : this.showDate.hashCode())) * 31) + (this.withNotification ? 1 : 0);
    }

    @Override
    public String toString() {
        return "OverlayInfo(title=" + this.title + ", content=" + this.content + ", imgUrl=" + this.imgUrl + ", deepLink=" + this.deepLink + ", showTime=" + this.showTime + ", showDate=" + this.showDate + ", withNotification=" + this.withNotification + ")";
    }

    static {
        Creator<OverlayEntry> creator = new Creator<OverlayEntry>() {
            @Override
            public OverlayEntry createFromParcel(Parcel in) {
                // Java evaluates arguments left to right, so these reads happen in the same order
                // that writeToParcel wrote the fields.
                return new OverlayEntry(in.readString(), in.readString(), in.readString(), in.readString(),
                        in.readString(), in.readString(), in.readInt() != 0);
            }

            @Override
            public OverlayEntry[] newArray(int size) {
                return new OverlayEntry[size];
            }
        };
        CREATOR = creator;
    }
}
