package app.editor.main.common.ui.panel.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.edit.free.edit.SnapEditActivity;
import com.normetra.cameraorpcts.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.album.image.GuideRegistry;
import app.base.HomeToolsTest;
import app.beauty.panel.BeautyPanel;
import app.common.util.StoreServer;
import app.gallery.model.MediaItem2;
import app.grid.tile.layout.pattern.ViewIds;
import app.resource.drawable.ResourceIds;
import app.rotate.listener.DrawListener;
import app.ui.widget.panel.PanelContract;
import norvenix.CompletePageCoActivity;
import norvenix.DragLayout;
import norvenix.Finger;
import norvenix.MainActivity2;
import norvenix.MediaSelectActivity;
import norvenix.PickerDriver;
import norvenix.PictureStore;
import norvenix.StateLayout;

/**
 * The editor's photo panel: with no albums on the device its display shows the empty state, and a
 * drag of the panel reaches the editor as a draw-begin of the new state. Opened from a home tool's
 * pick on a phone-sized window, its grid shows the media store's pictures, a tapped one becomes
 * the picture being edited, and the edited picture is saved to the complete page.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoPanelTest {

    @Test
    public void anEmptyGalleryShowsEmptyAndADragReachesTheEditor() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        int[] began = {-1};
        PhotoAlbumPanel panel = new PhotoAlbumPanel();
        panel.setOperation(new DrawListener() {
            @Override
            public void onDrawUpdate(int x, float ratio, int mode) {
            }

            @Override
            public void onDrawBegin(int mode) {
                began[0] = mode;
            }

            @Override
            public void onMediaPicked(MediaItem2 media) {
            }
        });
        View root = panel.onCreateView(LayoutInflater.from(activity));
        activity.setContentView(root);
        for (int i = 0; i < 200 && panel.photoAdapter == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertNotNull(panel.photoAdapter);
        StateLayout state = panel.editDisplayView.findViewById(ViewIds.exception_layout);
        assertEquals(StateLayout.LayoutState.EMPTY, state.getCurrentState());

        ((DragLayout) root.findViewById(ResourceIds.drag_layout)).setState(2);
        assertEquals(2, began[0]);
    }

    private StoreServer server;

    @After
    public void stopTheServer() throws Exception {
        GuideRegistry.selectors.clear();
        if (server != null) {
            server.stop();
        }
    }

    /**
     * A finger's drag along the middle of the view, from one fraction of its width to another,
     * dispatched to its window's root view.
     */
    public static void drag(View view, float from, float to) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float y = at[1] + view.getHeight() / 2f;
        float x0 = at[0] + view.getWidth() * from;
        float x1 = at[0] + view.getWidth() * to;
        View root = view.getRootView();
        root.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x0, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, (x0 + x1) / 2, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, x1, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_UP, x1, y, 0));
        ShadowLooper.idleMainLooper();
    }

    /** Scrolls the strip to the cell of the panel with the id and taps it; the panel then open. */
    public static PanelContract tapStrip(SnapEditActivity page, int id) {
        RecyclerView strip = page.findViewById(R.id.f1);
        List<PanelContract> items = page.menuPresenter.getView().getAdapter().getItems();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getItem().id == id) {
                strip.scrollToPosition(i);
            }
        }
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        for (int i = 0; i < strip.getChildCount(); i++) {
            View cell = strip.getChildAt(i);
            if (((PanelContract) cell.getTag()).getItem().id == id) {
                Finger.tap(cell);
            }
        }
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        PanelContract panel = page.menuPresenter.getView().getCurrentPanel();
        assertEquals(id, panel.getItem().id);
        return panel;
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void thePhotoPanelShowsTheStoresPicturesAndTheTappedOneIsEditedAndSaved() throws Exception {
        server = new StoreServer();
        StoreServer.startAgreed();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        List<String> pictures = PictureStore.install(60, 40, 30, 50);
        MainActivity2 home = HomeToolsTest.openHome();
        Finger.tap(home.findViewById(R.id.iv_tiaose));
        MediaSelectActivity picker = PickerDriver.open(shadowOf(home).getNextStartedActivity());
        PickerDriver.pick(picker, 0);
        Intent editor = shadowOf(home).getNextStartedActivity();
        SnapEditActivity page = Robolectric.buildActivity(SnapEditActivity.class, editor).setup().get();
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);

        PhotoAlbumPanel photos = (PhotoAlbumPanel) tapStrip(page, 10001);
        RecyclerView grid = null;
        for (int i = 0; i < 300 && (grid == null || grid.getChildCount() < 2); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            grid = photos.editDisplayView.findViewById(R.id.recyclerView);
        }
        assertEquals(2, grid.getChildCount());
        for (int i = 0; i < 2; i++) {
            Rect shown = new Rect();
            assertTrue(grid.getChildAt(i).getGlobalVisibleRect(shown));
            assertTrue(shown.toString(), shown.width() > 100 && shown.height() > 100);
        }
        Finger.tap(grid.getChildAt(1));
        assertEquals(30, page.editor.bitmap.getWidth());
        assertEquals(50, page.editor.bitmap.getHeight());

        BeautyPanel adjust = (BeautyPanel) tapStrip(page, 10002);
        // the adjust tool's slider, swiped a fifth of its width to the left
        drag(adjust.rootView.findViewById(R.id.bw), 0.5f, 0.3f);
        Finger.tap(adjust.rootView.findViewById(R.id.j9));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Finger.tap(page.findViewById(R.id.snap_edit_save));

        Intent complete = shadowOf(page).getNextStartedActivity();
        assertEquals(CompletePageCoActivity.class.getName(), complete.getComponent().getClassName());
        String saved = complete.getStringExtra("image_path");
        assertTrue(new File(saved).length() > 0);
        Bitmap picture = BitmapFactory.decodeFile(saved);
        assertEquals(30, picture.getWidth());
        int before = BitmapFactory.decodeFile(pictures.get(1)).getPixel(5, 5);
        int after = picture.getPixel(5, 5);
        int change = Math.abs(Color.red(after) - Color.red(before)) + Math.abs(Color.green(after) - Color.green(before))
                + Math.abs(Color.blue(after) - Color.blue(before));
        assertTrue(Integer.toHexString(after), change > 100);
    }
}
