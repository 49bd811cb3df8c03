/*
 * Video is a mutable media record that is built with a Context and filled through setters or
 * public fields. Like Picture, setSize and setDate derive sizeStr and dateStr, setDate uses the
 * context for its today and yesterday labels, and identity rests on id plus path. It adds bitrate.
 * Its parcel format is its own: bitrate is placed between height and orientation. The format holds
 * fewer fields than Picture's and cannot be read by Picture's constructor.
 */
package app.gallery.base.main.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import app.net.LocaleUtil;
import android.text.format.Formatter;
import app.gallery.base.main.R;

public class Video implements Serializable, Cloneable, Parcelable {
    /**
     * Transient and never parceled, so a deserialized or unparceled Video has a null context until
     * it is assigned.
     */
    public transient Context context;

    public String path;
    public long dateAdded;
    public boolean checked;
    public long id;
    public long size;
    public String sizeStr;
    public String title;

    public String bucketName;
    public Date date;
    public String dateStr;

    public int orientation;
    public String mimeType;
    public File file;
    public int width;
    public int height;
    public long duration = 0;
    public long bitrate = 0;

    public Video(Context context) {
        this.context = context;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // A non-Video argument, null included, falls to Object.equals and yields false.
        // TextUtils.equals lets two null paths compare equal.
        if(other instanceof Video) {
            Video p = (Video)other;
            return p.getId() == this.getId() && TextUtils.equals(p.getPath(), this.getPath());
        }
        return super.equals(other);
    }

    @Override
    public int hashCode() {
        // Same scheme as Picture: id 5 with path null gives 31*5 + 0 = 155, so equal objects hash
        // alike.
        int result = (int) (id ^ (id >>> 32));
        result = 31 * result + (path != null ? path.hashCode() : 0);
        return result;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public String toString() {
        return "Video{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", bucketName='" + bucketName + '\'' +
                ", date=" + date +
                ", dateStr='" + dateStr + '\'' +
                ", size=" + size +
                ", sizeStr='" + sizeStr + '\'' +
                ", path='" + path + '\'' +
                ", file=" + file +
                ", duration=" + duration +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // writeToParcel and the Parcel constructor must stay in lockstep, with the same types in
        // the same order. Adding a field means adding it at the same position in both.
        parcel.writeString(path);
        parcel.writeLong(dateAdded);
        parcel.writeByte((byte) (checked ? 1 : 0));
        parcel.writeLong(id);
        parcel.writeString(title);
        parcel.writeString(bucketName);
        parcel.writeString(dateStr);
        parcel.writeLong(size);
        parcel.writeString(sizeStr);
        parcel.writeString(mimeType);
        parcel.writeInt(width);
        parcel.writeInt(height);
        // bitrate comes right after height here, which is not Picture's order.
        parcel.writeLong(bitrate);
        parcel.writeInt(orientation);
        parcel.writeLong(duration);
    }

    /**
     * date, file and context are not part of this format, so they are null after unparceling.
     * dateStr and sizeStr carry the display text that was already derived.
     */
    public Video(Parcel parcel) {
        path = parcel.readString();
        dateAdded = parcel.readLong();
        checked = parcel.readByte() != 0;
        id = parcel.readLong();
        title = parcel.readString();
        bucketName = parcel.readString();
        dateStr = parcel.readString();
        size = parcel.readLong();
        sizeStr = parcel.readString();
        mimeType = parcel.readString();
        width = parcel.readInt();
        height = parcel.readInt();
        bitrate = parcel.readLong();
        orientation = parcel.readInt();
        duration = parcel.readLong();
    }

    /**
     * Parcelable lookup point; each element is built by the Parcel constructor.
     */
    public static final Creator<Video> CREATOR = new Creator<Video>() {
        @Override
        public Video createFromParcel(Parcel in) {
            return new Video(in);
        }

        @Override
        public Video[] newArray(int size) {
            return new Video[size];
        }
    };

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }
    public void setBucketName(String bucketName) {
        // A null name becomes an empty string, so bucketName set this way is never null.
        if (bucketName != null) {
            this.bucketName = bucketName;
        } else {
            this.bucketName = "";
        }
    }

    public void setBitrate(long bitrate) {
        this.bitrate = bitrate;
    }

    public void setPath(String path) {
        // After this setter path is never null, which keeps equals and hashCode on their non-null
        // branch.
        if (path != null) {
            this.path = path;
        } else {
            this.path = "";
        }
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setSize(long size) {
        // sizeStr is refreshed only through this setter, so assigning size directly leaves it out
        // of step.
        this.size = size;
        this.sizeStr = Formatter.formatFileSize(context, size);
    }

    public void setDate(Date date) {
        this.date = date;
        // The comparison is by formatted day text, so any time today gives today_text, any time
        // yesterday gives yesterday_text, and an older day shows the formatted date. A null date
        // makes format throw.
        SimpleDateFormat sdf = new SimpleDateFormat("MMM dd, yyyy", LocaleUtil.getLocale());
        String todayDate = sdf.format(new Date());
        String datePicture = sdf.format(date);

        Calendar cal = Calendar.getInstance();
        // Subtracting one day with Calendar handles month and year rollovers.
        cal.add(Calendar.DATE, -1);
        String yesterdayDate = sdf.format(cal.getTime());

        if (todayDate != null && todayDate.equals(datePicture)) {
            dateStr = context.getString(R.string.today_text);
        } else if (yesterdayDate != null && yesterdayDate.equals(datePicture)) {
            dateStr = context.getString(R.string.yesterday_text);
        } else
            dateStr = datePicture;
    }

    @Override
    public Video clone() {
        // Shallow copy: context, date and file references are shared with the original. Video
        // implements Cloneable, so the catch is not reached and null is not returned.
        Video o = null;
        try {
            o = (Video) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return o;
    }

    public long getId() {
        return id;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
