package com.bramerel.edit.free.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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
import java.time.Duration;
import java.util.List;

import app.album.image.GuideRegistry;
import app.base.HomeToolsTest;
import app.edit.core.ui.page.panel.AppMeta;
import app.editor.main.common.ui.panel.photo.AdSettings;
import app.filter.panel.list.FilterPanel;
import app.filter2.FilterInfo;
import app.gallery.model.MediaItem2;
import app.ui.widget.panel.PanelContract;
import norvenix.MainActivity2;

/**
 * The editor's tools from the home's buttons: the picked photo opens the editor with the tool's
 * panel open, the photo panel gives the editor its photo, the tool changes it and save writes the
 * changed picture.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoToolsTest {
    private final HomeToolsTest home = new HomeToolsTest();
    String photo;

    @Before
    public void start() throws Exception {
        home.startAsANewProcess();
        photo = HomeToolsTest.makePhoto();
    }

    @After
    public void dropSelectors() {
        GuideRegistry.selectors.clear();
    }

    /** From home: the tool's button, the pick, the editor with the tool's panel open. */
    SnapEditActivity open(int button, int panel) throws Exception {
        MainActivity2 main = HomeToolsTest.openHome();
        Intent editor = HomeToolsTest.pickWith(main, button, photo);
        SnapEditActivity page = Robolectric.buildActivity(SnapEditActivity.class, editor).setup().get();
        ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
        AppMeta strip = page.menuPresenter.getView();
        assertNotNull(strip.getCurrentPanel());
        assertEquals(panel, strip.getCurrentPanel().getItem().id);
        // the photo panel's pick gives the editor its photo; then back to the tool
        strip.selectById(10001);
        MediaItem2 item = new MediaItem2(page);
        item.path = photo;
        ((AdSettings) strip.getCurrentPanel()).onPhotoSelected(item, 0);
        strip.selectById(panel);
        assertEquals(panel, strip.getCurrentPanel().getItem().id);
        assertEquals(60, page.editor.bitmap.getWidth());
        return page;
    }

    /** Save, and the picture it wrote (the file handed to the media scanner). */
    Bitmap save(SnapEditActivity page) {
        page.findViewById(R.id.snap_edit_save).performClick();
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
        page.findViewById(R.id.an0).performClick();

        Bitmap saved = save(page);
        Bitmap input = BitmapFactory.decodeFile(photo);
        // at 70%: red 200,60,40 goes to about 115,170,177
        int before = input.getPixel(10, 10);
        int after = saved.getPixel(10, 10);
        assertTrue(Integer.toHexString(after), distance(before, after) > 200);
        assertTrue(Integer.toHexString(after), Color.green(after) > Color.red(after));
    }
}
