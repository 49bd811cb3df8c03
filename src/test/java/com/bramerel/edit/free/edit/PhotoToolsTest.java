package com.bramerel.edit.free.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;

import com.normetra.cameraorpcts.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;

import android.app.Activity;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.abc.camera.text.TextEditorActivity;

import app.album.image.GuideRegistry;
import app.camera.util.CameraPrefs;
import app.cutout.core.ui.edit.gallery.pager.gallery.StringDecoder;
import app.pager.PhotoGridFragment;
import app.beauty.panel.BeautyPanel;
import app.core.edit.feature.panel.tools.portrait.PortraitEditPanel;
import app.crop.ui.menu.CropMenuFragment;
import app.frame.cache.FramePanel;
import app.frame.cache.Frame;
import app.promo.ui.tab.model.CropType;
import app.base.HomeToolsTest;
import app.edit.core.ui.page.panel.AppMeta;
import app.editor.main.common.ui.panel.photo.PhotoAlbumPanel;
import app.filter.panel.list.FilterPanel;
import app.filter2.FilterInfo;
import app.init.core.Launcher;
import app.ui.dialog3.ConfirmTipDialog;
import app.ui.widget.panel.PanelContract;
import app.editor.main.common.ui.panel.photo.PhotoPanelTest;
import norvenix.Finger;
import norvenix.MainActivity2;
import norvenix.PickerDriver;
import norvenix.PictureStore;

/**
 * The editor's tools from the home's buttons: the picked photo opens the editor with the tool's
 * panel open, the photo panel gives the editor its photo, the tool changes it and save writes the
 * changed picture.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoToolsTest {
    private final HomeToolsTest home = new HomeToolsTest();
    String photo;
    /** The sizes of the store's pictures (the first becomes the photo), and their files. */
    int[] sizes = {60, 40};
    List<String> stored;

    @Before
    public void start() throws Exception {
        home.startAsANewProcess();
        photo = HomeToolsTest.makePhoto();
        // saved without the watermark: its logo, a bitmap of the screen's density, is not drawn
        // into its corner bounds by the legacy graphics but over the pixels these tests read
        CameraPrefs.getInstance().setWaterMarkEnabled(false);
    }

    @After
    public void dropSelectors() {
        GuideRegistry.selectors.clear();
    }

    /**
     * From home: the tool's button, the pick of the store's one picture (the photo), the editor
     * with the tool's panel open; the photo panel's cell gives the editor its photo, then the
     * tool's cell opens the tool again.
     */
    SnapEditActivity open(int button, int panel) throws Exception {
        // the agreed start-up's delayed part, then the store's pictures
        Launcher.initDelayed(RuntimeEnvironment.getApplication());
        stored = PictureStore.install(sizes);
        Files.copy(new File(photo).toPath(), new File(stored.get(0)).toPath(), StandardCopyOption.REPLACE_EXISTING);
        MainActivity2 main = HomeToolsTest.openHome();
        Finger.tap(main.findViewById(button));
        PickerDriver.pick(PickerDriver.open(shadowOf(main).getNextStartedActivity()), 0);
        Intent editor = shadowOf(main).getNextStartedActivity();
        assertEquals(SnapEditActivity.class.getName(), editor.getComponent().getClassName());
        SnapEditActivity page = Robolectric.buildActivity(SnapEditActivity.class, editor).setup().get();
        ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
        AppMeta strip = page.menuPresenter.getView();
        assertNotNull(strip.getCurrentPanel());
        assertEquals(panel, strip.getCurrentPanel().getItem().id);
        PhotoAlbumPanel photos = (PhotoAlbumPanel) PhotoPanelTest.tapStrip(page, 10001);
        RecyclerView grid = null;
        for (int i = 0; i < 300 && (grid == null || grid.getChildCount() < 1); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            grid = photos.editDisplayView.findViewById(R.id.recyclerView);
        }
        Finger.tap(grid.getChildAt(0));
        PhotoPanelTest.tapStrip(page, panel);
        assertEquals(BitmapFactory.decodeFile(photo).getWidth(), page.editor.bitmap.getWidth());
        return page;
    }

    /** Save, and the picture it wrote (the file handed to the media scanner). */
    Bitmap save(SnapEditActivity page) {
        Finger.tap(page.findViewById(R.id.snap_edit_save));
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        String path = null;
        for (Intent intent : sent) {
            if ("android.intent.action.MEDIA_SCANNER_SCAN_FILE".equals(intent.getAction())) {
                path = intent.getData().getPath();
            }
        }
        assertNotNull(path);
        assertTrue(new File(path).length() > 0);
        return BitmapFactory.decodeFile(path);
    }

    static int distance(int a, int b) {
        return Math.abs(Color.red(a) - Color.red(b)) + Math.abs(Color.green(a) - Color.green(b))
                + Math.abs(Color.blue(a) - Color.blue(b));
    }

    @Test
    public void theFilterToolLaysThePickedFiltersColoursOnThePhoto() throws Exception {
        SnapEditActivity page = open(R.id.iv_lvjing, 10004);
        // a colour table that turns each colour into its negative
        Bitmap table = Bitmap.createBitmap(512, 512, Bitmap.Config.ARGB_8888);
        int[] cells = new int[512 * 512];
        for (int y = 0; y < 512; y++) {
            for (int x = 0; x < 512; x++) {
                int b = (y / 64) * 8 + x / 64;
                cells[y * 512 + x] = Color.rgb(255 - (x % 64) * 4, 255 - (y % 64) * 4, 255 - b * 4);
            }
        }
        table.setPixels(cells, 0, 512, 0, 0, 512, 512);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "negative.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            table.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        FilterInfo negative = new FilterInfo();
        negative.onLineFilterPath = file.getPath();
        FilterPanel panel = (FilterPanel) page.menuPresenter.getView().getCurrentPanel();
        panel.filterListView.clickListener.onFilterSelected(1, negative);
        Finger.tap(page.findViewById(R.id.an0));

        Bitmap saved = save(page);
        Bitmap input = BitmapFactory.decodeFile(photo);
        // at 70%: red 200,60,40 goes to about 115,170,177
        int before = input.getPixel(10, 10);
        int after = saved.getPixel(10, 10);
        assertTrue(Integer.toHexString(after), distance(before, after) > 200);
        assertTrue(Integer.toHexString(after), Color.green(after) > Color.red(after));
    }

    @Test
    public void theAdjustToolsBrightnessSliderBrightensThePhoto() throws Exception {
        SnapEditActivity page = open(R.id.iv_tiaose, 10002);
        BeautyPanel panel = (BeautyPanel) page.menuPresenter.getView().getCurrentPanel();
        // closed (its slide down) and opened again from the strip, the panel is back in its place
        Finger.tap(page.findViewById(R.id.j9));
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        PhotoPanelTest.tapStrip(page, 10002);
        // the brightness slider (the first item's), a ruler whose values rise to the right of its
        // mark: dragged from its middle to the left
        PhotoPanelTest.drag(panel.rootView.findViewById(R.id.bw), 0.5f, 0.2f);
        Finger.tap(page.findViewById(R.id.j9));
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);

        Bitmap saved = save(page);
        int before = BitmapFactory.decodeFile(photo).getPixel(10, 30);
        int after = saved.getPixel(10, 30);
        assertTrue(Integer.toHexString(after), Color.red(after) > Color.red(before) + 50);
        assertTrue(Integer.toHexString(after), Color.green(after) > Color.green(before) + 50);
    }

    @Test
    public void theBlurToolsSizeSliderBlursThePhoto() throws Exception {
        SnapEditActivity page = open(R.id.iv_xuhua, 10013);
        PortraitEditPanel panel = (PortraitEditPanel) page.menuPresenter.getView().getCurrentPanel();
        // the blur tab, then its size slider dragged to the end
        Finger.tap(panel.tabLayout.getChildAt(1));
        PhotoPanelTest.drag(panel.blurPanel.findViewById(com.filter.camera.lite.R.id.size_seek_bar), 0.5f, 1f);
        Finger.tap(page.findViewById(R.id.an0));

        Bitmap saved = save(page);
        Bitmap input = BitmapFactory.decodeFile(photo);
        // where red meets green the two colours run into each other
        assertTrue(distance(input.getPixel(28, 10), saved.getPixel(28, 10)) > 60);
        assertTrue(distance(input.getPixel(31, 10), saved.getPixel(31, 10)) > 60);
    }

    @Test
    public void theDoodleToolDrawsWhereTheFingerGoes() throws Exception {
        SnapEditActivity page = open(R.id.iv_tuya, 10009);
        ImageView picture = page.editor.imageView;
        // from the picture's point (5, 10) to (25, 10), in the view's coordinates (the picture is
        // fitted to the view's centre)
        float scale = Math.min(picture.getWidth() / 60f, picture.getHeight() / 40f);
        float left = (picture.getWidth() - 60 * scale) / 2;
        float top = (picture.getHeight() - 40 * scale) / 2;
        int[] at = new int[2];
        picture.getLocationInWindow(at);
        float[] line = {at[0] + left + 5 * scale, at[1] + top + 10 * scale, at[0] + left + 25 * scale, at[1] + top + 10 * scale};
        View root = picture.getRootView();
        root.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, line[0], line[1], 0));
        root.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, line[2], line[3], 0));
        root.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, line[2], line[3], 0));
        Finger.tap(page.findViewById(R.id.an0));

        Bitmap saved = save(page);
        Bitmap input = BitmapFactory.decodeFile(photo);
        // the first swatch, white, over the red part
        assertTrue(distance(input.getPixel(15, 10), saved.getPixel(15, 10)) > 200);
        assertTrue(distance(input.getPixel(15, 30), saved.getPixel(15, 30)) < 40);
    }

    @Test
    public void theFrameToolLaysThePickedFrameOverThePhoto() throws Exception {
        SnapEditActivity page = open(R.id.iv_xiangkuang, 10014);
        FramePanel panel = (FramePanel) page.menuPresenter.getView().getCurrentPanel();
        // a frame picture: a blue border, see-through inside
        Bitmap border = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 100; y++) {
            for (int x = 0; x < 100; x++) {
                border.setPixel(x, y, x < 10 || y < 10 || x >= 90 || y >= 90 ? 0xFF0000FF : 0);
            }
        }
        Frame frame = new Frame(1, "plain", 7, "blue");
        frame.setBitmap(border);
        panel.menuView.getOnFrameClick().invoke(frame);
        Finger.tap(page.findViewById(R.id.j9));
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);

        Bitmap saved = save(page);
        Bitmap input = BitmapFactory.decodeFile(photo);
        assertTrue(distance(0xFF0000FF, saved.getPixel(58, 20)) < 60);
        assertTrue(distance(input.getPixel(15, 15), saved.getPixel(15, 15)) < 40);
    }

    @Test
    public void theCropToolCropsToThePickedRatio() throws Exception {
        SnapEditActivity page = open(R.id.iv_crop, 10010);
        CropMenuFragment panel = (CropMenuFragment) page.menuPresenter.getView().getCurrentPanel();
        // the ratios after free: 1:1 first
        ViewGroup ratios = panel.rootView.findViewById(R.id.l6);
        assertEquals(CropType.CROP_TYPE_1_1, ratios.getChildAt(1).getTag());
        Finger.tap(ratios.getChildAt(1));
        Finger.tap(page.findViewById(R.id.j9));
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);

        Bitmap saved = save(page);
        assertEquals(40, saved.getWidth());
        assertEquals(40, saved.getHeight());
        // the centre square: its left edge is the photo's column 10
        Bitmap input = BitmapFactory.decodeFile(photo);
        assertTrue(distance(input.getPixel(35, 30), saved.getPixel(25, 30)) < 40);
        assertTrue(distance(input.getPixel(25, 30), saved.getPixel(25, 30)) > 100);
    }

    @Test
    public void theTextToolAddsTheTextTypedInTheTextEditor() throws Exception {
        SnapEditActivity page = open(R.id.iv_character, 10003);
        Finger.tap(page.findViewById(R.id.bv));
        Intent request = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(TextEditorActivity.class.getName(), request.getComponent().getClassName());
        TextEditorActivity typing = Robolectric.buildActivity(TextEditorActivity.class, request).setup().get();
        // the field tapped, then the keyboard's keys
        Finger.tap(typing.findViewById(R.id.edit_text));
        for (KeyEvent key : KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents("Hello".toCharArray())) {
            typing.dispatchKeyEvent(key);
        }
        HomeToolsTest.forgetTaps();
        Finger.tap(typing.findViewById(R.id.img_save));
        assertEquals(Activity.RESULT_OK, shadowOf(typing).getResultCode());
        shadowOf(page).receiveResult(request, Activity.RESULT_OK, shadowOf(typing).getResultIntent());

        assertEquals(List.of("Hello"), page.editor.texts);
        save(page);
    }

    @Test
    public void theExitDialogsConfirmKeepsTheEditorAndItsCancelLeavesIt() throws Exception {
        SnapEditActivity page = open(R.id.iv_lvjing, 10004);
        page.onBackPressed();
        ShadowLooper.idleMainLooper();
        Finger.tap(exitDialog(page).findViewById(com.filter.camera.lite.R.id.tvConfirm));
        assertNull(exitDialog(page));
        assertFalse(page.isFinishing());

        page.onBackPressed();
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        Finger.tap(exitDialog(page).findViewById(com.filter.camera.lite.R.id.tvCancel));
        assertTrue(page.isFinishing());
    }

    /** The root of the editor's exit dialog, if shown. */
    static View exitDialog(SnapEditActivity page) {
        for (androidx.fragment.app.Fragment fragment : page.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ConfirmTipDialog && ((ConfirmTipDialog) fragment).getDialog().isShowing()) {
                return fragment.requireView();
            }
        }
        return null;
    }

    @Test
    public void theStickerToolLaysThePickedStickerOverThePhoto() throws Exception {
        // the panel's page lists the store's pictures: the second a blue square
        sizes = new int[]{60, 40, 30, 30};
        SnapEditActivity page = open(R.id.iv_tiezhi, 10006);
        PhotoGridFragment panel = (PhotoGridFragment) page.menuPresenter.getView().getCurrentPanel();
        Bitmap square = Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888);
        square.eraseColor(0xFF0000FF);
        try (FileOutputStream out = new FileOutputStream(stored.get(1))) {
            square.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        RecyclerView grid = null;
        for (int i = 0; i < 200 && (grid == null || grid.getAdapter().getItemCount() < 2); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            // the panel builds its pages once the media store has been read in the background
            StringDecoder list = panel.fragments.isEmpty() ? null : (StringDecoder) panel.fragments.get(0);
            grid = list == null || list.categoryView == null ? null : (RecyclerView) list.categoryView.getChildAt(2);
        }
        ShadowLooper.idleMainLooper();
        Finger.tap(grid.getChildAt(1));
        Finger.tap(panel.rootView.findViewById(R.id.an0));

        Bitmap saved = save(page);
        Bitmap input = BitmapFactory.decodeFile(photo);
        // the square, 20 x 20 over the centre, covers red and beige; the sides stay
        assertTrue(distance(0xFF0000FF, saved.getPixel(25, 15)) < 40);
        assertTrue(distance(0xFF0000FF, saved.getPixel(35, 25)) < 40);
        assertTrue(distance(input.getPixel(25, 15), saved.getPixel(25, 15)) > 200);
        assertTrue(distance(input.getPixel(12, 30), saved.getPixel(12, 30)) < 40);
        assertTrue(distance(input.getPixel(48, 15), saved.getPixel(48, 15)) < 40);
    }
}
