package app.album.portrait.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.album.image.GuideRegistry;
import app.album.image.GuideStateTracker;
import app.album.image.PictureSelector;
import app.gallery.model.MediaItem2;
import app.gallery.model.GalleryAlbum;
import app.gallery.model.PickerConfig;
import app.gallery.model.PickerMode;
import app.image.gallery.view.contract.GalleryController;
import app.image.gallery.view.contract.GalleryModel;
import app.image.gallery.view.contract.GalleryView;
import app.image.gallery.view.contract.ViewerCallback;
import app.privacy.core.consent.PrivacyHelper;
import item.FragmentView;
import ui.loading.overlay.OverlayHost;

/**
 * An album page shows the selector model's pictures when the model reports them: the recent page
 * takes the recent photos newest first, an album page ignores them and takes its album's pictures.
 */
@RunWith(RobolectricTestRunner.class)
public class AlbumMediaPresenterTest {

    /** The selector's model: what the page asks for and the callback it waits on. */
    public static final class Model implements GalleryModel {
        public final List<MediaItem2> recent = new ArrayList<>();
        final List<MediaItem2> album = new ArrayList<>();
        public final List<GalleryAlbum> albums = new ArrayList<>();
        public PickerMode askedMode;
        long askedId;
        public ViewerCallback observer;

        @Override public void loadItems(PickerMode folder, long albumId) { askedMode = folder; askedId = albumId; }
        @Override public List<MediaItem2> getMediaItems() { return album; }
        @Override public List<MediaItem2> getSelected() { return recent; }
        @Override public List<GalleryAlbum> getMediaList() { return albums; }
        @Override public void removeItem(String path) { observer = null; }
        @Override public void openViewer(String path, ViewerCallback callback) { observer = callback; }
    }

    static final class Page implements OverlayHost, FragmentView {
        final Activity activity;
        List<?> shown;

        Page(Activity activity) { this.activity = activity; }

        @Override public Activity getActivity() { return activity; }
        @Override public Context getContext() { return activity; }
        @Override public void onAlbumsLoaded(List<?> albums) { shown = new ArrayList<>(albums); }
        @Override public void showList(List<Object> allItems) {}
        @Override public void showMessage(String s) {}
        @Override public void updateItems(ArrayList<MediaItem2> mediaItems, int size) {}
        @Override public void hideEmpty() {}
        @Override public void updateItem(MediaItem2 mediaItem, int i) {}
        @Override public void showAd() {}
        @Override public void closeAd() {}
        @Override public void showProgress() {}
        @Override public void hideProgress() {}
        @Override public void setMessage(String text) {}
    }

    private Model model;
    private Page page;
    private AlbumMediaPresenter presenter;

    @Before
    public void setUp() {
        model = registerSelector();
        PrivacyHelper.markAgreed(RuntimeEnvironment.getApplication());
        page = new Page(Robolectric.buildActivity(FragmentActivity.class).setup().get());
        presenter = new AlbumMediaPresenter();
        presenter.attach(page);
    }

    @After
    public void tearDown() {
        GuideRegistry.selectors.clear();
    }

    /** Registers the one selector of the picker, over a new model, and returns the model. */
    public static Model registerSelector() {
        GuideStateTracker.ready = false;
        Model model = new Model();
        PictureSelector selector = new PictureSelector(new PickerConfig.Builder().build());
        selector.setController(new GalleryController() {
            @Override public int getCount() { return 0; }
            @Override public void loadMedia() {}
            @Override public GalleryView getView() { return null; }
            @Override public GalleryModel getModel() { return model; }
            @Override public void close() {}
            @Override public void refreshTitle() {}
        });
        GuideRegistry.selectors.clear();
        GuideRegistry.selectors.add(selector);
        return model;
    }

    private static MediaItem2 picture(String path, long date) {
        MediaItem2 item = new MediaItem2(path, date);
        return item;
    }

    @Test
    public void recentPageShowsRecentPhotosNewestFirst() {
        MediaItem2 old = picture("/sdcard/DCIM/a.jpg", 1000L);
        MediaItem2 recent = picture("/sdcard/DCIM/b.jpg", 5000L);
        model.recent.add(old);
        model.recent.add(recent);

        presenter.onResumeFragment(-1L);
        assertEquals(PickerMode.RECENTPHOTOS, model.askedMode);
        model.observer.onViewReady(PickerMode.RECENTPHOTOS);

        assertEquals(2, page.shown.size());
        assertEquals(recent, page.shown.get(0));
        assertEquals(old, page.shown.get(1));
    }

    @Test
    public void albumPageIgnoresRecentPhotosAndShowsItsAlbum() {
        model.recent.add(picture("/sdcard/DCIM/b.jpg", 5000L));
        MediaItem2 inAlbum = picture("/sdcard/Pictures/c.jpg", 2000L);
        model.album.add(inAlbum);

        presenter.onResumeFragment(7L);
        assertEquals(PickerMode.ALBUMEPICTURE, model.askedMode);
        assertEquals(7L, model.askedId);
        model.observer.onViewReady(PickerMode.RECENTPHOTOS);
        assertNull(page.shown);

        model.observer.onViewReady(PickerMode.ALBUMEPICTURE);
        assertEquals(1, page.shown.size());
        assertEquals(inAlbum, page.shown.get(0));
    }
}
