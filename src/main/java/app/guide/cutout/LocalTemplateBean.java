package app.guide.cutout;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Sorts newest date first; a null date sorts ahead of everything else, and two nulls are equal.
 */
public class LocalTemplateBean implements Comparable<LocalTemplateBean> {
    public String path;
    public String date;
    public String name;

    @Override
    public String toString() {
        return "LocalTemplateBean{" + "date='" + date + '\'' + '}';
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return this.path;
    }

    public String getDate() {
        return this.date;
    }

    @Override
    public int compareTo(LocalTemplateBean another) {
        // When both dates are null the entries are equal.
        if (this.date == null) {
            return another.date == null ? 0 : -1;
        }
        if (another.date == null) {
            return 1;
        }
        // Equal times give 0; otherwise the newer entry sorts first.
        return Long.compare(parseTime(another.date), parseTime(this.date));
    }

    /**
     * Parses "MM-dd HH:mm:ss" with no year; text that fails to parse returns 0, the oldest
     * possible time.
     */
    public final long parseTime(String time) {
        long result = 0;
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm:ss", Locale.getDefault());
        try {
            Date date = format.parse(time);
            if (date != null) {
                result = date.getTime();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }
}
