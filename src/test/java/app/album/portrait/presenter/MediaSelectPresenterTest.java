package app.album.portrait.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.album.image.GuideRegistry;
import app.gallery.model.MediaItem2;
import app.gallery.model.GalleryAlbum;
import app.gallery.model.PickerMode;
import item.ItemListView;

/**
 * The picker's album list: when the selector's model reports its albums, the page lists them after
 * a "recent" entry and selects the current one; a chosen index outside the list is ignored.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaSelectPresenterTest {

    static final class Page implements ItemListView {
        final Activity activity;
        List<GalleryAlbum> items;
        GalleryAlbum selected;
        GalleryAlbum chosen;
        boolean grid;

        Page(Activity activity) { this.activity = activity; }

        @Override public Context getContext() { return activity; }
        @Override public void setItems(List<GalleryAlbum> albums) { items = new ArrayList<>(albums); }
        @Override public void select(GalleryAlbum album) { selected = album; }
        @Override public void onItemRemoved(GalleryAlbum album) { chosen = album; }
        @Override public void showGrid() { grid = true; }
        @Override public void reset() {}
        @Override public void showContent() {}
        @Override public void notifyChanged() {}
        @Override public void showLoading() {}
        @Override public void showEmpty() {}
        @Override public void showItems(List<? extends MediaItem2> items) {}
        @Override public void showRetry() {}
        @Override public void hideLoading() {}
        @Override public void hideEmpty() {}
        @Override public void hideRetry() {}
        @Override public void refresh() {}
        @Override public void clear() {}
        @Override public void onItemAdded(MediaItem2 mediaItem) {}
        @Override public void onItemRemoved(MediaItem2 mediaItem) {}
        @Override public void showAd() {}
        @Override public void closeAd() {}
        @Override public void showProgress() {}
        @Override public void hideProgress() {}
        @Override public void setMessage(String text) {}
    }

    private AlbumMediaPresenterTest.Model model;
    private Page page;
    private MediaSelectPresenter presenter;

    @Before
    public void setUp() {
        model = AlbumMediaPresenterTest.registerSelector();
        page = new Page(Robolectric.buildActivity(FragmentActivity.class).setup().get());
        presenter = new MediaSelectPresenter();
        presenter.detach(page);
    }

    @After
    public void tearDown() {
        presenter.release();
        GuideRegistry.selectors.clear();
    }

    private static GalleryAlbum album(String name, long id) {
        GalleryAlbum item = new GalleryAlbum();
        item.setName(name);
        item.setDateTaken(id);
        return item;
    }

    @Test
    public void reportedAlbumsAreListedAfterTheRecentEntryAndOnlyIndicesInTheListAreChosen()
            throws InterruptedException {
        GalleryAlbum camera = album("Camera", 1L);
        GalleryAlbum trips = album("Trips", 9L);
        model.albums.add(camera);
        model.albums.add(trips);

        presenter.onResume();
        model.observer.onViewReady(PickerMode.ALBUMSET);
        for (int i = 0; i < 100 && page.items == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(3, page.items.size());
        assertEquals(-1L, page.items.get(0).getDateTaken());
        assertSame(camera, page.items.get(1));
        assertSame(trips, page.items.get(2));
        assertSame(page.items.get(0), page.selected);
        assertTrue(!page.grid);

        presenter.onBucketChanged(3);
        assertNull(page.chosen);
        presenter.onBucketChanged(2);
        assertSame(trips, page.chosen);
    }
}
