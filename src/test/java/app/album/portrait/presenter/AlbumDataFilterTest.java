package app.album.portrait.presenter;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.gallery.model.MediaItem3;

/** Which albums the portrait picker lists: the app's own cache pictures never, stickers not for avatars. */
@RunWith(RobolectricTestRunner.class)
public class AlbumDataFilterTest {

    private static MediaItem3 album(String coverPath) {
        MediaItem3 item = new MediaItem3();
        item.setPath(coverPath);
        return item;
    }

    private static List<MediaItem3> albums() {
        List<MediaItem3> list = new ArrayList<>();
        list.add(album("/sdcard/DCIM/Camera/a.jpg"));
        list.add(album("/sdcard/DCIM/Sticker/s.png"));
        list.add(album("/sdcard/img_cache/c.jpg"));
        list.add(album(null));
        return list;
    }

    @Test
    public void avatarModeLeavesOutTheStickerAlbumAndTheCache() {
        ArrayList<MediaItem3> kept = new AlbumDataFilter(albums(), true).filter();

        assertEquals(1, kept.size());
        assertEquals("/sdcard/DCIM/Camera/a.jpg", kept.get(0).getPath());
    }

    @Test
    public void otherwiseTheStickerAlbumStays() {
        ArrayList<MediaItem3> kept = new AlbumDataFilter(albums(), false).filter();

        assertEquals(2, kept.size());
        assertEquals("/sdcard/DCIM/Sticker/s.png", kept.get(1).getPath());
    }
}
