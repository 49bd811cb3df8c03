package app.ui.category;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.filter.camera.base.mvp.BaseView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import app.filter2.FilterCache;
import app.filter2.FilterGroup;
import app.home.listener.TemplateListener;

@RunWith(RobolectricTestRunner.class)
public class FilterCategoryListPresenterTest {

    static class CategoryScreen implements BaseView, TemplateListener {
        final List<String> shown = new ArrayList<>();

        @Override
        public void onGroupsLoaded(List<FilterGroup> groups) {
            for (FilterGroup group : groups) {
                shown.add(group.getName());
            }
        }

        @Override public void showAd() { }
        @Override public void closeAd() { }
        @Override public void showProgress() { }
        @Override public void hideProgress() { }
        @Override public void setMessage(String text) { }

        @Override
        public Context getContext() {
            return RuntimeEnvironment.getApplication();
        }
    }

    @Test
    public void freshCachedCategoriesReachTheScreen() throws Exception {
        FilterCache.groups.clear();
        FilterCache.groups.put(3, new FilterGroup(3, "Film", "", "", "", 2));
        FilterCache.groups.put(5, new FilterGroup(5, "Portrait", "", "", "", 4));
        FilterCache.INSTANCE.getPrefs().edit().putLong("get_filter_data_time", System.currentTimeMillis()).commit();
        CategoryScreen screen = new CategoryScreen();
        FilterCategoryListPresenter presenter = new FilterCategoryListPresenter();
        presenter.viewRef = new WeakReference<>(screen);

        presenter.loadCategoryData(false);
        for (int i = 0; i < 200 && screen.shown.isEmpty(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }

        assertEquals(List.of("Film", "Portrait"), screen.shown);
        presenter.release();
    }
}
