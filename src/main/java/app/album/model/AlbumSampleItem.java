package app.album.model;

/**
 * The sample row of the album grid: a built-in picture shown as its own cell.
 */
public class AlbumSampleItem {
    public final int imageResId;

    public AlbumSampleItem(int imageResId) {
        this.imageResId = imageResId;
    }

    public int getImageResId() {
        return imageResId;
    }
}
