package com.bramerel.edit.free.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.normetra.cameraorpcts.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import app.edit.core.ui.page.panel.AppMeta;
import app.edit.module.core.feature.paint.swatch.SwatchBrushPanel;
import app.rotate.ui.RotateFragment;
import app.ui.widget.panel.PanelContract;
import norvenix.Finger;

/**
 * The editor's rotate, paint and doodle tools from a home tool: each tool is tapped in the
 * editor's strip and works on the picture with the panel's own controls; save opens the complete
 * page with the result.
 */
@RunWith(RobolectricTestRunner.class)
public class EditorToolsTest {
    final PhotoToolsTest tools = new PhotoToolsTest();

    @Before
    public void start() throws Exception {
        tools.start();
    }

    @After
    public void dropSelectors() {
        tools.dropSelectors();
    }

    /** Taps the strip's cell of the tool, scrolled into sight as a finger would; its panel. */
    static PanelContract tapTool(SnapEditActivity page, int id) {
        AppMeta strip = page.menuPresenter.getView();
        List<PanelContract> panels = strip.getAdapter().getItems();
        int position = 0;
        while (panels.get(position).getItem().id != id) {
            position++;
        }
        strip.recyclerView.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        Finger.tap(strip.recyclerView.findViewHolderForAdapterPosition(position).itemView);
        assertEquals(id, strip.getCurrentPanel().getItem().id);
        return strip.getCurrentPanel();
    }

    /** A finger drawn on the view's window from one point of the view to another. */
    static void drag(View view, float fromX, float fromY, float toX, float toY) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        View root = view.getRootView();
        long now = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 3; i++) {
            float x = at[0] + (i == 0 ? fromX : toX);
            float y = at[1] + (i == 0 ? fromY : toY);
            MotionEvent event = MotionEvent.obtain(now, now + i * 20, actions[i], x, y, 0);
            root.dispatchTouchEvent(event);
            event.recycle();
        }
        ShadowLooper.idleMainLooper();
    }

    /** A stroke across the picture from its point (x0, y) to (x1, y), in picture pixels. */
    static void stroke(SnapEditActivity page, int x0, int x1, int y) {
        ImageView picture = page.editor.imageView;
        float[] from = {x0, y, x1, y};
        picture.getImageMatrix().mapPoints(from);
        drag(picture, from[0], from[1], from[2], from[3]);
    }

    /** Save: the complete page opens with the saved picture; that picture. */
    Bitmap saveToCompletePage(SnapEditActivity page) {
        Bitmap saved = tools.save(page);
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals("norvenix.CompletePageCoActivity", next.getComponent().getClassName());
        assertTrue(new File(next.getStringExtra("image_path")).length() > 0);
        return saved;
    }

    @Test
    public void rotateTurnsThePictureByItsButtonsAndItsWheel() throws Exception {
        // a 100x50 picture: red on the left, blue on the right
        Bitmap wide = Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 100; x++) {
            for (int y = 0; y < 50; y++) {
                wide.setPixel(x, y, x < 50 ? 0xFFC83C28 : 0xFF3C8CC8);
            }
        }
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "wide.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            wide.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        tools.photo = file.getPath();
        SnapEditActivity page = tools.open(R.id.iv_crop, 10010);
        RotateFragment panel = (RotateFragment) tapTool(page, 10011);
        assertEquals(" 0.0°", panel.degreeText.getText().toString());

        Finger.tap(panel.rightButton);
        Bitmap turned = page.editor.bitmap;
        assertEquals(50, turned.getWidth());
        assertEquals(100, turned.getHeight());
        // red is on top now
        assertEquals(0xFFC83C28, turned.getPixel(25, 20));
        assertEquals(0xFF3C8CC8, turned.getPixel(25, 80));

        // the wheel dragged 420 pixels to the left: 10 degrees
        View wheel = panel.rotateWheel;
        drag(wheel, wheel.getWidth() / 2f + 210, wheel.getHeight() / 2f, wheel.getWidth() / 2f - 210, wheel.getHeight() / 2f);
        assertEquals(" 10.0°", panel.degreeText.getText().toString());
        // the line between red and blue leans: up on the left, down on the right
        assertEquals(0xFF3C8CC8, page.editor.bitmap.getPixel(0, 46));
        assertEquals(0xFFC83C28, page.editor.bitmap.getPixel(49, 53));

        Finger.tap(panel.confirmButton);
        Bitmap saved = saveToCompletePage(page);
        assertEquals(50, saved.getWidth());
        assertEquals(100, saved.getHeight());
        assertTrue(PhotoToolsTest.distance(0xFFC83C28, saved.getPixel(25, 20)) < 40);
        assertTrue(PhotoToolsTest.distance(0xFF3C8CC8, saved.getPixel(25, 80)) < 40);
    }

    @Test
    public void paintPaintsTheSwatchWhereTheFingerGoesAndTheEraserTakesItBack() throws Exception {
        SnapEditActivity page = tools.open(R.id.iv_tuya, 10009);
        SwatchBrushPanel panel = (SwatchBrushPanel) tapTool(page, 10008);
        Bitmap input = BitmapFactory.decodeFile(tools.photo);
        // the first picture swatch, a blue-grey
        Finger.tap(panel.recyclerView.findViewHolderForAdapterPosition(1).itemView);
        stroke(page, 5, 25, 30);
        assertEquals(0xFF639EB2, page.editor.bitmap.getPixel(15, 30));
        for (int[] p : new int[][]{{55, 35}, {15, 2}, {58, 5}}) {
            assertEquals(input.getPixel(p[0], p[1]), page.editor.bitmap.getPixel(p[0], p[1]));
        }
        // the eraser brings the picture back where it goes
        Finger.tap(panel.tabLayout.getChildAt(1));
        stroke(page, 5, 25, 30);
        assertEquals(input.getPixel(15, 30), page.editor.bitmap.getPixel(15, 30));

        Finger.tap(panel.rootView.findViewById(R.id.an0));
        Bitmap saved = saveToCompletePage(page);
        assertTrue(PhotoToolsTest.distance(input.getPixel(15, 30), saved.getPixel(15, 30)) < 40);
    }

    @Test
    public void doodleDrawsNothingOnceItsPanelHasClosed() throws Exception {
        SnapEditActivity page = tools.open(R.id.iv_tuya, 10009);
        tapTool(page, 10010);
        Bitmap before = page.editor.bitmap.copy(Bitmap.Config.ARGB_8888, false);
        stroke(page, 5, 25, 30);
        assertTrue(before.sameAs(page.editor.bitmap));

        Bitmap saved = saveToCompletePage(page);
        assertTrue(PhotoToolsTest.distance(before.getPixel(15, 30), saved.getPixel(15, 30)) < 40);
    }

    @Test
    public void doodleAndPaintDrawOnAfterDone() throws Exception {
        SnapEditActivity page = tools.open(R.id.iv_tuya, 10009);
        View doodleDone = ((app.feature.main.view.effects.brush.panel.DoodleBrushPanel)
                page.menuPresenter.getView().getCurrentPanel()).rootView.findViewById(R.id.an0);
        stroke(page, 35, 55, 10);
        Finger.tap(doodleDone);
        // a second stroke after done: white, the doodle's first swatch
        stroke(page, 35, 55, 30);
        assertEquals(0xFFFFFFFF, page.editor.bitmap.getPixel(45, 30));

        SwatchBrushPanel paint = (SwatchBrushPanel) tapTool(page, 10008);
        Finger.tap(paint.recyclerView.findViewHolderForAdapterPosition(1).itemView);
        stroke(page, 5, 25, 10);
        Finger.tap(paint.rootView.findViewById(R.id.an0));
        stroke(page, 5, 25, 30);
        assertEquals(0xFF639EB2, page.editor.bitmap.getPixel(15, 30));
    }
}
