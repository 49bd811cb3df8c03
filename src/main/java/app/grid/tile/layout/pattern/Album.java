package app.grid.tile.layout.pattern;

/**
 * One picture folder (media store bucket) of the collage photo picker: the bucket id its pictures
 * are queried by, and the folder name shown as the group title.
 */
public class Album {

    public String bucketId;
    public String name;

    public Album() {
    }

    public String getBucketId() {
        return bucketId;
    }

    public void setBucketId(String bucketId) {
        this.bucketId = bucketId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
