package app.cache.pages.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

import app.book.model.CategoryInfo;
import app.book.model.ChapterEntity;
import app.feed.core.base.template.TabsFragment;
import app.cache.pages.store.parser.data.model.PageResult;
import app.cache.pref.RemotePrefs;
import app.disk.cache.DiskCache;
import app.module.wallpaper.ui.main.category.SingleCategoryFragment;
import app.ui.notch.LoadState;

/**
 * The wallpaper classify pages over the store page loader: offline, the tab page shows its
 * failure views; a category page's list takes each wallpaper once and ends on an empty last page;
 * the tabs page, with the remote switches at their defaults, holds the classify page alone.
 */
@RunWith(RobolectricTestRunner.class)
public class WallpaperPagesTest {

    private AppCompatActivity activity;

    @Before
    public void setUp() {
        RemotePrefs.instance = null;
        RemotePrefs.registerProvider(RuntimeEnvironment.getApplication());
        DiskCache.sInstance = null;
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @Test
    public void offlineTabPageShowsItsFailure() throws Exception {
        TabClassifyFragment page = new TabClassifyFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        View pager = page.getView().findViewById(ViewIds.vp_template);
        waitFor(() -> pager.getVisibility() == View.GONE);

        assertEquals(View.GONE, pager.getVisibility());
        assertEquals(View.VISIBLE, page.getView().findViewById(ViewIds.fail_tv).getVisibility());
    }

    @Test
    public void categoryPageListsEachWallpaperOnceUntilTheLastPage() throws Exception {
        PageAdapter pages = new PageAdapter(Arrays.asList(new CategoryInfo(7, "cats", null)),
                activity.getSupportFragmentManager(), 1);
        SingleCategoryFragment page = (SingleCategoryFragment) pages.getItem(0);
        assertSame(page, pages.getFragment(7));
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // Offline, the first page's request fails and the list's footer offers a retry.
        waitFor(() -> page.adapter.getLoadState() == LoadState.NET_ERROR);
        assertEquals(LoadState.NET_ERROR, page.adapter.getLoadState());

        page.dataLoader.getSuccessListener().invoke(new PageResult(false,
                Arrays.asList(wallpaper(5), wallpaper(6), wallpaper(5))));
        assertEquals(2, page.adapter.getDataList().size());
        assertEquals(LoadState.COMPLETE, page.adapter.getLoadState());

        page.dataLoader.getSuccessListener().invoke(new PageResult(true, Arrays.asList()));
        assertEquals(2, page.adapter.getDataList().size());
        assertEquals(LoadState.NO_DATA, page.adapter.getLoadState());
    }

    @Test
    public void aCategoryPageMadeAgainAfterRotationKeepsItsCategoryAndColumns() {
        ActivityController<AppCompatActivity> screen = Robolectric.buildActivity(AppCompatActivity.class).setup();
        PageAdapter pages = new PageAdapter(Arrays.asList(new CategoryInfo(7, "cats", null)),
                screen.get().getSupportFragmentManager(), 1);
        screen.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, pages.getItem(0)).commitNow();

        screen.recreate();
        SingleCategoryFragment page = (SingleCategoryFragment) screen.get().getSupportFragmentManager()
                .findFragmentById(android.R.id.content);

        assertEquals("cats", page.category.getName());
        RecyclerView list = page.getView().findViewById(ViewIds.rv_wallpaper_list);
        // the list's type 1: three columns
        assertEquals(3, ((StaggeredGridLayoutManager) list.getLayoutManager()).getSpanCount());
    }

    @Test
    public void tabsPageHoldsTheClassifyPageAloneByDefault() {
        TabsFragment tabs = new TabsFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tabs).commitNow();

        assertEquals(1, tabs.pagerAdapter.getCount());
        assertTrue(tabs.pagerAdapter.getItem(0) instanceof ClassifyFragment);
        assertEquals(View.GONE, tabs.getView().findViewById(com.filter.camera.lite.R.id.tab_layout).getVisibility());
    }

    private static ChapterEntity wallpaper(int id) {
        return new ChapterEntity(id, 7, "p" + id, "r" + id);
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }
}
