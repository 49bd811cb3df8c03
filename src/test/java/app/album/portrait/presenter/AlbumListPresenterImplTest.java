package app.album.portrait.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.os.Parcel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.album.image.GuideRegistry;
import app.album.image.MediaQueryHelperTest;
import app.album.image.PictureSelector;
import app.gallery.model.MediaItem2;
import app.gallery.model.PickerConfig;
import app.gallery.model.ResultCallback;
import app.photo.ui.album.R;
import app.privacy.core.consent.PrivacyHelper;
import item.ListContract;

@RunWith(RobolectricTestRunner.class)
public class AlbumListPresenterImplTest {

    /** The album grid as the presenter sees it: what it is shown and handed. */
    static class Grid implements ListContract {
        final Activity activity;
        List<? extends MediaItem2> shown;
        String single;
        int opened = -1;

        Grid(Activity activity) { this.activity = activity; }

        @Override public void showItems(List<? extends MediaItem2> items) { shown = new ArrayList<>(items); }
        @Override public void showMessage(String string) { single = string; }
        @Override public void updateItems(ArrayList<MediaItem2> cleanItems, int size) { opened = size; }
        @Override public void showAd() {}
        @Override public void closeAd() {}
        @Override public void showProgress() {}
        @Override public void hideProgress() {}
        @Override public void setMessage(String text) {}
        @Override public Context getContext() { return activity; }
    }

    static final List<String> returned = new ArrayList<>();

    static class Recorder implements ResultCallback {
        @Override public void onResult(Context context, List<String> paths, int mode, boolean finish) {
            returned.addAll(paths);
        }
        @Override public int describeContents() { return 0; }
        @Override public void writeToParcel(Parcel dest, int flags) {}
    }

    @After
    public void dropSelector() {
        GuideRegistry.selectors.clear();
    }

    static Grid attach(AlbumListPresenterImpl presenter, PickerConfig config) {
        PrivacyHelper.markAgreed(RuntimeEnvironment.getApplication());
        GuideRegistry.selectors.add(new PictureSelector(config));
        Grid grid = new Grid(Robolectric.buildActivity(Activity.class).setup().get());
        presenter.attach(grid);
        return grid;
    }

    static MediaItem2 picture(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        file.createNewFile();
        return new MediaItem2(file.getPath(), 0L);
    }

    @Test
    public void theGridGetsTheStoresPicturesAndASingleModeTapHandsTheGridThePath() throws Exception {
        Robolectric.buildContentProvider(MediaQueryHelperTest.FakeMediaStore.class).create("media");
        AlbumListPresenterImpl presenter = new AlbumListPresenterImpl();
        PickerConfig.Builder builder = new PickerConfig.Builder();
        builder.setRange(true, 1, 1);
        Grid grid = attach(presenter, builder.build());

        presenter.loadNextPage();
        for (int i = 0; i < 200 && grid.shown == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, grid.shown.size());
        assertEquals("/sdcard/DCIM/Camera/beach.jpg", grid.shown.get(0).path);

        presenter.items.set(0, picture("beach.jpg"));
        presenter.goToPage(0);
        assertEquals(presenter.items.get(0).path, grid.single);
    }

    @Test
    public void aPictureDeletedSinceTheLoadIsNotHandedOnButToasted() {
        AlbumListPresenterImpl presenter = new AlbumListPresenterImpl();
        Grid grid = attach(presenter, new PickerConfig.Builder().build());
        presenter.items.add(new MediaItem2("/sdcard/DCIM/Camera/gone.jpg", 0L));

        presenter.goToPage(0);

        assertEquals(-1, grid.opened);
        assertEquals(grid.activity.getString(R.string.photo_has_already_deleted), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anAutoFinishPickerReturnsTheTappedPictureAtOnce() throws Exception {
        returned.clear();
        AlbumListPresenterImpl presenter = new AlbumListPresenterImpl();
        Grid grid = attach(presenter, new PickerConfig.Builder().setAutoFinish(true).setResultCallback(new Recorder()).build());
        presenter.items.add(picture("a.jpg"));
        presenter.items.add(picture("b.jpg"));

        presenter.goToPage(1);

        assertEquals(List.of(presenter.items.get(1).path), returned);
        assertEquals(-1, grid.opened);
    }

    @Test
    public void otherwiseTheTapOpensTheListAtThatPicture() throws Exception {
        AlbumListPresenterImpl presenter = new AlbumListPresenterImpl();
        Grid grid = attach(presenter, new PickerConfig.Builder().build());
        presenter.items.add(picture("a.jpg"));
        presenter.items.add(picture("b.jpg"));

        presenter.goToPage(1);

        assertEquals(1, grid.opened);
        assertNull(grid.single);
    }
}
