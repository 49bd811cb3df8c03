/*
 * Picture is a mutable media record that is created with a Context and then filled through setters
 * or public fields. setSize and setDate also derive the display strings sizeStr and dateStr, and
 * setDate reads the context for its today and yesterday labels. Identity rests on id plus path.
 * The object can travel by Java serialization, which skips the transient context, or as a
 * Parcelable, whose writeToParcel and Parcel constructor share one fixed field order. clone gives
 * a shallow copy.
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

public class Picture implements Serializable, Cloneable, Parcelable {
    /**
     * Neither Java serialization nor the Parcel constructor restores this field, so objects
     * rebuilt either way have a null context until someone assigns it, and setDate needs it for
     * today and yesterday dates.
     */
    public transient Context context;

    public String path;
    public long dateAdded;
    public boolean checked;
    public long id;

    public String title;
    public String bucketName;
    public Date date;
    public String dateStr;
    public long size;
    public String sizeStr;

    public String mimeType;
    public File file;
    public int width;
    public int height;
    public double latitude = -10000;
    public double longitude = -10000;
    public long duration = 0;
    public int type = 0;

    public String extra;

    public Picture(Context context) {
        this.context = context;
    }

    /**
     * Identity is id plus path; hashCode is built from the same two fields.
     */
    @Override
    public boolean equals(@Nullable Object other) {
        // TextUtils.equals treats two null paths as equal. Any other argument, null included,
        // falls to Object.equals, which is false because it cannot be this same object.
        if(other instanceof Picture) {
            Picture p = (Picture)other;
            return p.getId() == this.getId() && TextUtils.equals(p.getPath(), this.getPath());
        }
        return super.equals(other);
    }

    @Override
    public int hashCode() {
        // The id is folded the same way as Long.hashCode and the path hash is then added. For
        // example, id 5 with a null path gives 31*5 + 0 = 155. Objects equal under equals share id
        // and path, so they share this value.
        return 31 * (int) (id ^ (id >>> 32)) + (path == null ? 0 : path.hashCode());
    }

    public int getHeight() {
        return height;
    }

    public int getType() {
        return type;
    }

    public int getWidth() {
        return width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public String toString() {
        return "Picture{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", bucketName='" + bucketName + '\'' +
                ", date=" + date +
                ", dateStr='" + dateStr + '\'' +
                ", size=" + size +
                ", sizeStr='" + sizeStr + '\'' +
                ", path='" + path + '\'' +
                ", file=" + file +
                '\'' +
                ", type =" + type +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The order of these writes is the wire format: the Parcel constructor must read the same
        // types in the same sequence, or every later field is misread. context is not written.
        parcel.writeString(path);
        parcel.writeLong(dateAdded);
        // The boolean travels as byte 1 or 0, and the reader maps any nonzero byte back to true.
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
        parcel.writeDouble(latitude);
        parcel.writeDouble(longitude);
        parcel.writeLong(duration);
        // orientation is declared lower down but sits here in the parcel, between duration and
        // extra.
        parcel.writeInt(orientation);
        parcel.writeString(extra);
        parcel.writeInt(type);
        // date and file go as Serializable objects, so a null value comes back as null.
        parcel.writeSerializable(date);
        parcel.writeSerializable(file);
    }

    /**
     * Mirrors writeToParcel read for read. context stays null afterwards.
     */
    public Picture(Parcel parcel) {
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
        latitude = parcel.readDouble();
        longitude = parcel.readDouble();
        duration = parcel.readLong();
        orientation = parcel.readInt();
        extra = parcel.readString();
        type = parcel.readInt();
        date = (Date) parcel.readSerializable();
        file = (File) parcel.readSerializable();
    }

    /**
     * Android looks up this static CREATOR to rebuild Picture instances and arrays from a parcel;
     * each instance is produced by the Parcel constructor.
     */
    public static final Creator<Picture> CREATOR = new Creator<Picture>() {
        @Override
        public Picture createFromParcel(Parcel in) {
            return new Picture(in);
        }

        @Override
        public Picture[] newArray(int size) {
            return new Picture[size];
        }
    };

    public void setId(long id) {
        this.id = id;
    }

    public void setSize(long size) {
        // sizeStr is recomputed only here, so writing the public size field directly leaves
        // sizeStr stale.
        this.size = size;
        this.sizeStr = Formatter.formatFileSize(context, size);
    }

    public long getSize() {
        return size;
    }

    public int orientation;

    public void setBucketName(String bucketName) {
        // A null name is stored as an empty string, so after this setter bucketName is never null.
        if (bucketName != null) {
            this.bucketName = bucketName;
        } else {
            this.bucketName = "";
        }
    }

    public String getDateStr() {
        return dateStr;
    }

    public Date getDate() {
        return date;
    }

    public String getExtra() {
        return extra;
    }

    public String getPath() {
        return path;
    }

    public String getBucketName() {
        return bucketName;
    }

    public void setPath(String path) {
        // After this setter path is never null, but equals and hashCode still cope with a null
        // path that was set through the field or read from a parcel.
        if (path != null) {
            this.path = path;
        } else {
            this.path = "";
        }
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getTitle() {
        return title;
    }

    public long getId() {
        return id;
    }

    public void setDate(Date date) {
        this.date = date;
        // Days are compared through their formatted text, so only the calendar day counts, and the
        // year in the pattern keeps the same day in another year from matching. Any time today
        // gives today_text, any time yesterday gives yesterday_text, and anything older keeps the
        // formatted text. date must not be null, because format would throw.
        SimpleDateFormat sdf = new SimpleDateFormat("MMM dd, yyyy", LocaleUtil.getLocale());
        String todayDate = sdf.format(new Date());
        String datePicture = sdf.format(date);

        Calendar cal = Calendar.getInstance();
        // Calendar.add carries across month and year boundaries, so on the first of a month
        // yesterday is the last day of the previous month.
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
    public Picture clone() {
        // Object.clone copies fields shallowly: context, date and file are shared with the
        // original, while primitives are independent. Picture implements Cloneable, so the catch
        // branch is not reached and the result is not null.
        Picture o = null;
        try {
            o = (Picture) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return o;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getDuration() {
        return duration;
    }

    public boolean isChecked() {
        return checked;
    }
}
