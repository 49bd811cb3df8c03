package app.filter2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.liulishuo.filedownloader.BaseDownloadTask;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.editor.photo.effect.filter.model.FilterItem;

/**
 * The cartoon filter files: which files a filter waits for, when the caller hears the result, and
 * how a two-file download reports one progress bar.
 */
@RunWith(RobolectricTestRunner.class)
public class CartoonFilterLoaderTest {
    private final CartoonFilterLoader loader = CartoonFilterLoader.INSTANCE;

    private static class Recorder extends CartoonFilterLoader.LoadCallback {
        final List<String> events = new ArrayList<>();

        @Override
        public void onResult(BaseDownloadTask data, boolean added) {
            events.add("result " + (data == null ? "none" : "task") + " " + added);
        }

        @Override
        public void onStarted(BaseDownloadTask task) {
        }

        @Override
        public void onStopped(BaseDownloadTask task) {
        }

        @Override
        public void onProgress(int progress) {
            events.add("progress " + progress);
        }
    }

    @After
    public void clear() {
        for (int id = 1001; id <= 1017; id++) {
            loader.deleteFilesFor(id);
            loader.removeFilterItem(id);
        }
    }

    private void store(String key) throws IOException {
        File file = new File(loader.getFilePath(key));
        file.getParentFile().mkdirs();
        file.createNewFile();
    }

    @Test
    public void aFilterWithAllItsFilesOnDiskReportsOnceWithoutDownloading() throws IOException {
        store("cxG6aU2gz");
        store("hV9nWll8o");
        Recorder callback = new Recorder();

        loader.load(RuntimeEnvironment.getApplication(), 1005, callback);

        assertEquals(new File(RuntimeEnvironment.getApplication().getFilesDir(), "material/cartoon_filter/cxG6aU2gz"),
                new File(loader.getFilePath("cxG6aU2gz")));
        assertEquals(List.of("result none false"), callback.events);
        assertEquals(2, CartoonFilterLoader.getCompletedCount());
    }

    @Test
    public void aFilterThatNeedsNoFilesReportsAtOnce() {
        Recorder callback = new Recorder();

        loader.load(RuntimeEnvironment.getApplication(), 1013, callback);

        assertEquals(List.of("result none false"), callback.events);
    }

    @Test
    public void filtersSharingAFileLoseItWhenOneOfThemIsDeleted() throws IOException {
        store("fNogvpjfC");
        store("0uvTCKVxT");

        loader.deleteFilesFor(1006);

        assertFalse(new File(loader.getFilePath("fNogvpjfC")).exists());
        assertTrue(new File(loader.getFilePath("0uvTCKVxT")).exists());
    }

    @Test
    public void theFirstItemHeldForAnIdWins() {
        FilterItem first = new FilterItem();
        first.id = 1007;
        FilterItem second = new FilterItem();
        second.id = 1007;

        loader.addFilterItem(first);
        loader.addFilterItem(second);

        assertSame(first, loader.getFilterItem(1007));
        assertTrue(first.added);
        assertFalse(second.added);
        loader.removeFilterItem(1007);
        assertNull(loader.getFilterItem(1007));
    }

    @Test
    public void aTwoFileDownloadFillsHalfTheBarPerFile() {
        Recorder callback = new Recorder();
        ScaledProgressListener first = new ScaledProgressListener(callback, 2, 0, 1017);
        ScaledProgressListener second = new ScaledProgressListener(callback, 2, 1, 1017);

        first.onProgress(60);
        second.onProgress(60);
        first.onProgress(140);
        second.onProgress(-5);

        assertEquals(List.of("progress 30", "progress 80", "progress 50", "progress 50"), callback.events);
    }
}
