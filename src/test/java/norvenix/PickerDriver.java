package norvenix;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import album.ViewIds;
import album.adapter.PictureViewHolder;
import album.adapter.AlbumAdapter;
import app.gallery.media.loader.MediaGalleryLoader;
import app.gallery.model.MediaItem2;

/**
 * Drives the picker screen (MediaSelectActivity, which hosts the first commit's picker page) as a
 * user does, on the pictures of the media store the test installed: the grid shows the camera
 * cell first when the picker's config asks for it, then the pictures, newest first. Picture n is
 * the n-th picture cell (0 the first), whether or not a camera cell comes before it. Each tap is a
 * finger's ({@link Finger#tap}) and comes a second after the last one, past the app's tap guard.
 */
public final class PickerDriver {

    private PickerDriver() {
    }

    /** Starts the picker screen of the intent its opener started and waits for its pictures. */
    public static MediaSelectActivity open(Intent started) {
        return start(started).get();
    }

    /** As {@link #open}, with the screen's controller (to leave it and come back). */
    public static ActivityController<MediaSelectActivity> start(Intent started) {
        readMediaStore();
        ActivityController<MediaSelectActivity> controller = Robolectric.buildActivity(MediaSelectActivity.class, started).setup();
        RecyclerView grid = grid(controller.get());
        // the media store is read in the background and the grid filled on the main thread
        for (int i = 0; i < 500 && position(grid, 0) < 0; i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            sleep();
        }
        assertTrue("the picker shows the pictures", position(grid, 0) >= 0);
        return controller;
    }

    /**
     * The user lets the app read the pictures, and, as in the app, whose agreed start-up makes the
     * gallery loader, the loader has read the media store (its first load, 200 ms after it is made).
     */
    public static void readMediaStore() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES);
        MediaGalleryLoader loader = MediaGalleryLoader.getInstance();
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        shadowOf(loader.getWorkerLooper()).idle();
        ShadowLooper.idleMainLooper();
    }

    /** The picture grid of the picker page (its album page). */
    public static RecyclerView grid(MediaSelectActivity picker) {
        ShadowLooper.idleMainLooper();
        return picker.getPage().albumFragment.getView().findViewById(ViewIds.recyclerView);
    }

    /** The row of the list at the position, scrolled to and laid out. */
    public static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 400, 800);
        return list.findViewHolderForAdapterPosition(position);
    }

    /** Taps picture n: a picker that finishes on a pick hands it on, others show it in the preview. */
    public static void tap(MediaSelectActivity picker, int n) {
        tap(cell(picker, n).itemView);
    }

    /** Ticks (or unticks) picture n. */
    public static void tick(MediaSelectActivity picker, int n) {
        tap(cell(picker, n).checkView);
    }

    /** Taps done (the bottom bar's next), which hands the ticked pictures on. */
    public static void done(MediaSelectActivity picker) {
        tap(nextView(picker));
    }

    /** Ticks picture n and taps done. */
    public static void pick(MediaSelectActivity picker, int n) {
        tick(picker, n);
        done(picker);
    }

    /** Taps the camera cell. */
    public static void tapCamera(MediaSelectActivity picker) {
        tap(shownRow(grid(picker), 0).itemView.findViewById(ViewIds.image_view));
    }

    /** The row of the list at the position, scrolled into view on its window, once the list shows it. */
    public static RecyclerView.ViewHolder shownRow(RecyclerView list, int position) {
        return waitFor("the list shows row " + position, () -> scrolledTo(list, position));
    }

    /**
     * The next screen of the class that was started (the screen a pick opened, say), past the
     * other screens started before it.
     */
    public static Intent nextStarted(Class<?> screen) {
        Intent started;
        do {
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (started != null && (started.getComponent() == null || !started.getComponent().getClassName().equals(screen.getName())));
        assertNotNull(screen.getName(), started);
        return started;
    }

    /** The bottom bar's next. */
    public static View nextView(MediaSelectActivity picker) {
        return picker.getPage().getView().findViewById(ViewIds.rl_next);
    }

    /** Picture n's cell, once the grid holds it and shows it (the pictures load in the background). */
    private static PictureViewHolder cell(MediaSelectActivity picker, int n) {
        RecyclerView grid = grid(picker);
        return (PictureViewHolder) waitFor("the picker shows picture " + n, () -> {
            int position = position(grid, n);
            return position < 0 ? null : scrolledTo(grid, position);
        });
    }

    private static RecyclerView.ViewHolder scrolledTo(RecyclerView list, int position) {
        list.scrollToPosition(position);
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        return list.findViewHolderForAdapterPosition(position);
    }

    /** Runs the main looper, its clock moving as time passes, until the row is there (10 s at most). */
    private static RecyclerView.ViewHolder waitFor(String what, Supplier<RecyclerView.ViewHolder> row) {
        RecyclerView.ViewHolder found = row.get();
        for (int i = 0; i < 500 && found == null; i++) {
            sleep();
            found = row.get();
        }
        assertNotNull(what, found);
        return found;
    }

    /** The adapter position of picture n, -1 while the grid holds fewer pictures. */
    private static int position(RecyclerView grid, int n) {
        AlbumAdapter adapter = (AlbumAdapter) grid.getAdapter();
        int pictures = 0;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getData(i) instanceof MediaItem2 && pictures++ == n) {
                return i;
            }
        }
        return -1;
    }

    private static void tap(View view) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        Finger.tap(view);
    }

    private static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
