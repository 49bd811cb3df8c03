package app.album.image;

import java.util.List;

/**
 * Album settings of the picker: the folder keywords whose buckets are listed first.
 */
public final class AlbumPickerSettings {
    public static final Settings settings = new Settings();

    private AlbumPickerSettings() {
    }

    public static final class Settings {
        /** Lower-case bucket names listed first, in this order (camera, screenshots, ...). */
        public List<String> getKeywords() {
            return AlbumImageHelper.INSTANCE.getFolderNames();
        }
    }
}
