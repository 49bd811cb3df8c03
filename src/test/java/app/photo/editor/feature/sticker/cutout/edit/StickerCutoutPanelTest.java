package app.photo.editor.feature.sticker.cutout.edit;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.normetra.cameraorpcts.R;

import norvenix.Finger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.disk.cache.DiskCache;
import app.model2.CategoryInfo;
import app.ui.view.RenderListener;
import app.ui.widget.panel.BasePanel;
import app.ui.widget.registry.PanelItem;
import material.model.StickerMaterial;
import norvenix.StateLayout;

/** The cutout sticker panel: its loader, its tabs and what it tells its operation. */
@RunWith(RobolectricTestRunner.class)
public class StickerCutoutPanelTest {

    static class FakeOperation implements RenderListener {
        final List<String> calls = new ArrayList<>();
        StickerMaterial applied;
        @Override public void onMove(int type) { calls.add("init" + type); }
        @Override public void onSelect(StickerMaterial model) { applied = model; }
        @Override public void onClear(int state) { }
        @Override public void onBind(StickerMaterial info, BasePanel panel) { }
        @Override public void onTransform(int x, float deltaX, int deltaY) { }
        @Override public void close() { calls.add("close"); }
        @Override public void refresh() { calls.add("confirm"); }
    }

    @Test
    public void textPanelLoadsItsTabsAndAppliesAPickedSticker() throws Exception {
        DiskCache.sInstance = null;
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FakeOperation operation = new FakeOperation();
        StickerCutoutPanel panel = new StickerCutoutPanel(6);
        PanelItem item = new PanelItem(23106);
        item.title = "text";
        panel.setItem(item);
        panel.setOperation(operation);
        View root = panel.onCreateView(LayoutInflater.from(activity));
        activity.setContentView(root);
        for (int i = 0; i < 100 && panel.stateLayout.getCurrentState() == StateLayout.LayoutState.LOADING; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // Without a network the loader says so; the text panel hides its close icon by default.
        assertEquals(StateLayout.LayoutState.NO_NET, panel.stateLayout.getCurrentState());
        assertEquals(View.GONE, root.findViewById(R.id.j9).getVisibility());
        assertEquals("text", panel.titleView.getText().toString());

        panel.showCategories(Arrays.asList(new CategoryInfo(1, "a", null), new CategoryInfo(2, "b", null)), false);
        assertEquals(2, panel.tabLayout.getTabCount());
        assertEquals("b", ((TextView) panel.tabLayout.getTabAt(1).getCustomView()).getText().toString());

        StickerMaterial sticker = new StickerMaterial("s1", false);
        panel.new ActionHandler().onItemClick(0, "a", sticker);
        assertEquals(sticker, operation.applied);
        Finger.tap(root.findViewById(R.id.an0));
        assertEquals("[init6, confirm]", operation.calls.toString());
    }
}
