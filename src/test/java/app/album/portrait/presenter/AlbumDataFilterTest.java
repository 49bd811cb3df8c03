package app.album.portrait.presenter;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.gallery.model.GalleryAlbum;

/** Which albums the portrait picker lists: the app's own cache pictures never, stickers not for avatars. */
@RunWith(RobolectricTestRunner.class)
public class AlbumDataFilterTest {

    private static GalleryAlbum album(String coverPath) {
        GalleryAlbum item = new GalleryAlbum();
        item.setPath(coverPath);
        return item;
    }

    private static List<GalleryAlbum> albums() {
        List<GalleryAlbum> list = new ArrayList<>();
        list.add(album("/sdcard/DCIM/Camera/a.jpg"));
        list.add(album("/sdcard/DCIM/Sticker/s.png"));
        list.add(album("/sdcard/img_cache/c.jpg"));
        list.add(album(null));
        return list;
    }

    @Test
    public void avatarModeLeavesOutTheStickerAlbumAndTheCache() {
        ArrayList<GalleryAlbum> kept = new AlbumDataFilter(albums(), true).filter();

        assertEquals(1, kept.size());
        assertEquals("/sdcard/DCIM/Camera/a.jpg", kept.get(0).getPath());
    }

    @Test
    public void otherwiseTheStickerAlbumStays() {
        ArrayList<GalleryAlbum> kept = new AlbumDataFilter(albums(), false).filter();

        assertEquals(2, kept.size());
        assertEquals("/sdcard/DCIM/Sticker/s.png", kept.get(1).getPath());
    }
}
