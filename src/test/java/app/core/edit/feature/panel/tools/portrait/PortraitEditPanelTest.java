package app.core.edit.feature.panel.tools.portrait;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import norvenix.Finger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import com.normetra.cameraorpcts.R;
import com.ui.tab.TabBarLayout;

import app.camera.overlay.MenuController;
import app.rotate.listener.EditorListener;
import app.rotate.model.RotateParams;
import app.ui.widget.marker.PanelMarker;
import app.ui.widget.registry.PanelItem;

@RunWith(RobolectricTestRunner.class)
public class PortraitEditPanelTest {

    static final class Editor implements EditorListener {
        boolean ended;
        @Override public void onStart() { }
        @Override public void onEnd() { ended = true; }
        @Override public void onCancel() { }
        @Override public void onStepChanged(int step) { }
        @Override public void onStepFinished() { }
        @Override public void onProgress(int percent) { }
        @Override public void onParamsChanged(RotateParams params) { }
        @Override public RotateParams getParams() { return new RotateParams(); }
        @Override public void close() { }
        @Override public void refresh() { }
    }

    static PanelItem item(int id, int title) {
        PanelItem item = new PanelItem(id);
        item.titleRes = title;
        return item;
    }

    @Test
    public void blurTabSwapsThePortraitMenuForTheBlurToolAndApplyEndsTheEdit() {
        MenuController menu = new MenuController() {
            @Override public PanelMarker getMarker(PanelItem item) { return null; }
        };
        PanelItem portrait = item(10210, R.string.acg);
        portrait.children = Arrays.asList(item(10207, R.string.cf), item(10201, R.string.d6));
        PanelItem effect = item(10013, R.string.ch);
        effect.children = Arrays.asList(portrait, item(10211, R.string.d1));
        Editor editor = new Editor();
        PortraitEditPanel panel = new PortraitEditPanel(menu);
        panel.setItem(effect);
        panel.setOperation(editor);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(panel.onCreateView(LayoutInflater.from(activity)));

        // opens on the portrait tab: its menu shows, the blur tool does not
        TabBarLayout tabs = panel.rootView.findViewById(R.id.f0);
        assertEquals(0, tabs.getCurrentTab());
        assertEquals(View.VISIBLE, panel.portraitPanel.getVisibility());
        assertEquals(View.GONE, panel.blurPanel.getVisibility());

        Finger.tap(tabs.getChildAt(1));
        assertEquals(View.GONE, panel.portraitPanel.getVisibility());
        assertEquals(View.VISIBLE, panel.blurPanel.getVisibility());

        Finger.tap(panel.rootView.findViewById(R.id.an0));
        assertTrue(editor.ended);
    }
}
