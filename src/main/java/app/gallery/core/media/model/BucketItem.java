package app.gallery.core.media.model;

import java.util.Date;

/**
 * One album (media store bucket): its name, id, newest picture and picture count.
 */
public class BucketItem {
    public long id;
    public String name;
    public String path;
    public Date dateTaken;
    public int count;
    public int type;

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
    public Date getDateTaken() { return dateTaken; }
    public void setDateTaken(Date dateTaken) { this.dateTaken = dateTaken; }
    public int getCount() { return count; }
    public void setCount(int count) { this.count = count; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
}
