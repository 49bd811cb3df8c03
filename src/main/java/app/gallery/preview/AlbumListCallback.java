/*
 * Callback that receives a loaded list of albums of any element type.
 */
package app.gallery.preview;

import java.util.List;

public interface AlbumListCallback {
    void onAlbumsLoaded(List<? extends Object> albums);
}
