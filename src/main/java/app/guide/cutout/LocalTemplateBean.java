package app.guide.cutout;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Sorts newest date first; a null date sorts ahead of everything, even another null.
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
        // When both dates are null this still returns -1 both ways, so the order is not symmetric.
        if (this.date == null) {
            return -1;
        }
        if (another.date == null) {
            return 1;
        }
        // Never returns 0: equal times give 1, so equal entries are treated as unequal.
        return parseTime(this.date) <= parseTime(another.date) ? 1 : -1;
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
