package app.wallpaper.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PageProgress implements Parcelable {
    public int current, count, total, limit;

    public PageProgress(int current, int count, int total, int limit) {
        this.current = current;
        this.count = count;
        this.total = total;
        this.limit = limit;
    }

    /** The page asked for (first field). */
    public int getPage() {
        return current;
    }

    /** Items per page (second field). */
    public int getPageSize() {
        return count;
    }

    /** The page bound sent to the server, -1 when none (third field). */
    public int getMax() {
        return total;
    }

    /** The offset sent to the server, -1 when none (fourth field). */
    public int getOffset() {
        return limit;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(current);
        dest.writeInt(count);
        dest.writeInt(total);
        dest.writeInt(limit);
    }

    public PageProgress(Parcel in) {
        current = in.readInt();
        count = in.readInt();
        total = in.readInt();
        limit = in.readInt();
    }

    public static final Creator<PageProgress> CREATOR = new Creator<PageProgress>() {
        @Override
        public PageProgress createFromParcel(Parcel in) {
            return new PageProgress(in);
        }

        @Override
        public PageProgress[] newArray(int size) {
            return new PageProgress[size];
        }
    };

    public PageProgress next() {
        return new PageProgress(++current, count, total, limit);
    }

    public int getCount() {
        return count;
    }

    public int getCurrent() {
        return current;
    }

    public int getLimit() {
        return limit;
    }

    public int getTotal() {
        return total;
    }
}
