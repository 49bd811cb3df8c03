package norvenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.function.BooleanSupplier;

import android.net.Uri;
import app.album.image.GuideRegistry;
import app.gallery.model.MediaItem2;
import app.privacy.core.consent.PrivacyHelper;
import app.route.AppLinkRouter;
import app.grid.tile.layout.pattern.ItemFactory;
import app.grid.tile.layout.pattern.ViewIds;
import app.grid.tile.layout.pattern.cell.TwoPieceLayout;

/**
 * The collage flow: two photos picked in the picker offer the two-photo layouts; tapping the third
 * opens the editor on that layout with both photos in its pieces.
 */
@RunWith(RobolectricTestRunner.class)
public class PuzzleEditActivityTest {

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }

    private static String photo(Application app, String name) throws Exception {
        File file = new File(app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    @Test
    public void aTappedLayoutOpensTheEditorWithThePickedPhotos() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PuzzleActivity picker = Robolectric.buildActivity(PuzzleActivity.class).setup().get();
        picker.onPhotoSelected(new MediaItem2(photo(app, "a.png"), 0), 1);
        picker.onPhotoSelected(new MediaItem2(photo(app, "b.png"), 0), 2);
        RecyclerView strip = picker.findViewById(ViewIds.puzzle_list);
        // The photos decode one by one; the strip holds the two-photo layouts once both are in.
        int twoPhotoLayouts = ItemFactory.getAll(2).size();
        waitFor(() -> strip.getAdapter() != null && strip.getAdapter().getItemCount() == twoPhotoLayouts);
        ShadowLooper.idleMainLooper();
        Finger.tap(strip.findViewHolderForAdapterPosition(2).itemView);

        Intent started = shadowOf(picker).getNextStartedActivity();
        assertEquals(PuzzleEditActivity.class.getName(), started.getComponent().getClassName());
        PuzzleEditActivity editor = Robolectric.buildActivity(PuzzleEditActivity.class, started).setup().get();
        assertTrue(editor.template instanceof TwoPieceLayout);
        assertEquals(2, ((TwoPieceLayout) editor.template).position);
        waitFor(() -> editor.puzzleView.pieceBitmaps.size() == 2);
        assertEquals(editor.puzzleView.puzzleLayout, editor.template);
        assertEquals(0, editor.puzzleView.selectedIndex);
    }

    /** Runs the main looper a while, so thumbnails still decoding land. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void aPhotoDeselectedBeforeItsThumbnailDecodesIsLeftOut() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PuzzleActivity picker = Robolectric.buildActivity(PuzzleActivity.class).setup().get();
        MediaItem2 dropped = new MediaItem2(photo(app, "d.png"), 0);
        picker.onPhotoSelected(dropped, 1);
        picker.onPhotoDeselected(dropped, 0);
        String kept = photo(app, "e.png");
        picker.onPhotoSelected(new MediaItem2(kept, 0), 1);
        RecyclerView strip = picker.findViewById(ViewIds.puzzle_list);
        int onePhotoLayouts = ItemFactory.getAll(1).size();
        waitFor(() -> strip.getAdapter() != null && strip.getAdapter().getItemCount() == onePhotoLayouts);
        settle();
        Finger.tap(strip.findViewHolderForAdapterPosition(0).itemView);

        Intent started = shadowOf(picker).getNextStartedActivity();
        assertEquals(List.of(kept), started.getStringArrayListExtra("photo_path"));
    }

    @Test
    public void aPhotoDeselectedBeforeItsThumbnailDecodesStaysOffTheStrip() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PuzzleActivityV2 picker = Robolectric.buildActivity(PuzzleActivityV2.class).setup().get();
        MediaItem2 dropped = new MediaItem2(photo(app, "f.png"), 0);
        picker.onPhotoSelected(dropped, 1);
        picker.onPhotoDeselected(dropped, 0);
        String kept = photo(app, "g.png");
        picker.onPhotoSelected(new MediaItem2(kept, 0), 1);
        TextView count = picker.findViewById(ViewIds.tv_selected_sheets);
        waitFor(() -> "1".contentEquals(count.getText()));
        settle();
        assertEquals("1", count.getText().toString());
        Finger.tap(picker.findViewById(ViewIds.tv_next_step));

        Intent started = shadowOf(picker).getNextStartedActivity();
        assertEquals(List.of(kept), started.getStringArrayListExtra("photo_path"));
    }

    @Test
    public void fewerPhotosThanPiecesAreReusedInTurn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, PuzzleEditActivity.class)
                .putStringArrayListExtra("photo_path", new java.util.ArrayList<>(java.util.List.of(photo(app, "c.png"))))
                .putExtra("type", 1).putExtra("piece_size", 3);
        PuzzleEditActivity editor = Robolectric.buildActivity(PuzzleEditActivity.class, intent).setup().get();
        waitFor(() -> editor.bitmaps.size() == 1);
        assertEquals(3, editor.puzzleView.pieceBitmaps.size());
        assertTrue(editor.puzzleView.pieceBitmaps.get(2) == editor.bitmaps.get(0));
    }

    @After
    public void dropSelector() {
        GuideRegistry.selectors.clear();
    }

    /** Opens the collage link's picker on the store's pictures. */
    private static MediaSelectActivity collagePicker() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PrivacyHelper.markAgreed(app);
        Intent link = AppLinkRouter.INSTANCE.resolveIntent(app,
                new Intent().setData(Uri.parse("xapplink://com.normetra.cameraorpcts/collage")));
        MediaSelectActivity picker = PickerDriver.open(link);
        // the camera cell, then the three pictures
        assertEquals(4, PickerDriver.grid(picker).getAdapter().getItemCount());
        return picker;
    }

    @Test
    public void threePicturesTickedFromTheCollageLinkAreLaidOutInTheEditor() throws Exception {
        List<String> made = PictureStore.install(40, 30, 30, 40, 50, 50);
        // as the agreed start-up does: the collage's save callbacks
        app.cache7.CollageCallbackInstaller.INSTANCE.init(RuntimeEnvironment.getApplication());
        MediaSelectActivity picker = collagePicker();
        assertFalse(PickerDriver.nextView(picker).isShown());
        PickerDriver.tick(picker, 2);
        PickerDriver.tick(picker, 0);
        PickerDriver.tick(picker, 1);
        assertTrue(PickerDriver.nextView(picker).isShown());
        // the selection decodes each ticked picture for the collage's callback
        waitFor(() -> picker.getSelector().bitmaps.size() == 3);
        PickerDriver.done(picker);

        Intent started = shadowOf(picker).getNextStartedActivity();
        assertEquals(PuzzleEditActivity.class.getName(), started.getComponent().getClassName());
        PuzzleEditActivity editor = Robolectric.buildActivity(PuzzleEditActivity.class, started).setup().get();
        assertEquals(List.of(made.get(2), made.get(0), made.get(1)), editor.paths);
        waitFor(() -> editor.puzzleView.pieceBitmaps.size() == 3);
        assertEquals(3, editor.template.getCount());

        // a layout tapped in the list takes the pictures
        Finger.tap(editor.layoutList.findViewHolderForAdapterPosition(1).itemView);
        assertEquals(editor.layoutAdapter.items.get(1), editor.template);

        // the save hands one picture, square as the collage, on to the complete page
        Finger.tap(editor.saveView);
        Intent complete = shadowOf(editor).getNextStartedActivity();
        String saved = complete.getStringExtra("image_path");
        android.graphics.BitmapFactory.Options bounds = new android.graphics.BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        android.graphics.BitmapFactory.decodeFile(saved, bounds);
        assertTrue(bounds.outWidth > 0);
        assertEquals(bounds.outWidth, bounds.outHeight);
        assertEquals(3, complete.getIntExtra("picture_count", 0));
    }

    @Test
    public void aPickUntickedAndLeftOpensNothing() throws Exception {
        PictureStore.install(40, 30, 30, 40, 50, 50);
        MediaSelectActivity picker = collagePicker();
        PickerDriver.tick(picker, 0);
        PickerDriver.tick(picker, 0);
        assertFalse(PickerDriver.nextView(picker).isShown());
        PickerDriver.done(picker);
        picker.onBackPressed();

        assertNull(shadowOf(picker).getNextStartedActivity());
        assertTrue(picker.isFinishing());
    }
}
