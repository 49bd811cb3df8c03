package app.cutout.edit.ui.page.classify.text;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

import app.disk.cache.DiskCache;
import app.model2.CategoryInfo;
import app.ui.view.RenderListener;
import app.ui.widget.panel.BasePanel;
import app.ui.widget.registry.PanelItem;
import material.model.StickerMaterial;
import norvenix.StateLayout;

/** The cutout editor's classify page: the hair-style tabs stay out unless asked for. */
@RunWith(RobolectricTestRunner.class)
public class ClassifyPageFragmentTest {

    static class FakeOperation implements RenderListener {
        StickerMaterial applied;
        int initType = -1;
        @Override public void onMove(int type) { initType = type; }
        @Override public void onSelect(StickerMaterial model) { applied = model; }
        @Override public void onClear(int state) { }
        @Override public void onBind(StickerMaterial info, BasePanel panel) { }
        @Override public void onTransform(int x, float deltaX, int deltaY) { }
        @Override public void close() { }
        @Override public void refresh() { }
    }

    @Test
    public void listedHairStyleTabsAreLeftOutAndAPickIsApplied() throws Exception {
        DiskCache.sInstance = null;
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FakeOperation operation = new FakeOperation();
        ClassifyPageFragment page = new ClassifyPageFragment(5);
        page.setItem(new PanelItem(23106));
        page.setOperation(operation);
        page.onCreateView(LayoutInflater.from(activity));
        for (int i = 0; i < 100 && page.stateLayout.getCurrentState() == StateLayout.LayoutState.LOADING; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(StateLayout.LayoutState.NO_NET, page.stateLayout.getCurrentState());
        assertEquals(5, operation.initType);

        page.showCategories(Arrays.asList(new CategoryInfo(1, "直发", null),
                new CategoryInfo(2, "a", null), new CategoryInfo(3, "b", null)), false);
        assertEquals(2, page.tabBar.getTabCount());
        assertEquals("b", ((TextView) page.tabBar.getTabAt(1).getCustomView()).getText().toString());

        StickerMaterial sticker = new StickerMaterial("s1", false);
        page.new ClassifyCallback().onItemClick(2, "a", sticker);
        assertEquals(sticker, operation.applied);
    }
}
