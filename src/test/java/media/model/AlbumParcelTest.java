package media.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AlbumParcelTest {

    private static Photo photo(int id) {
        return new Photo(id, 7, "Camera", 1000L + id, 2000L + id, Uri.parse("content://media/external/images/media/" + id), 4096L);
    }

    private static PhotoAlbum throughParcel(PhotoAlbum album) {
        Parcel parcel = Parcel.obtain();
        album.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        PhotoAlbum read = PhotoAlbum.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return read;
    }

    @Test
    public void photoAlbumComesBackWholeThroughAParcel() {
        PhotoAlbum album = new PhotoAlbum(7, "Camera", Arrays.asList(photo(1), photo(2)));

        PhotoAlbum read = throughParcel(album);

        assertEquals(album, read);
        assertEquals(2, read.getMedias().size());
        assertEquals(Uri.parse("content://media/external/images/media/2"), read.getMedias().get(1).getUri());
    }

    @Test
    public void emptyAlbumComesBackEmpty() {
        PhotoAlbum read = throughParcel(new PhotoAlbum(3, "Empty", new ArrayList<>()));

        assertEquals("Empty", read.getName());
        assertTrue(read.getMedias().isEmpty());
    }

    @Test
    public void mediasIsACopyTakenAtFirstAccess() {
        List<Photo> photos = new ArrayList<>(Arrays.asList(photo(1)));
        PhotoAlbum album = new PhotoAlbum(7, "Camera", photos);

        assertEquals(1, album.getMedias().size());
        photos.add(photo(2));

        assertEquals(1, album.getMedias().size());
    }
}
