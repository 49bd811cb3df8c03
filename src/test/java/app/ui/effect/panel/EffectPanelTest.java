package app.ui.effect.panel;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.normetra.cameraorpcts.R;

import norvenix.Finger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.blend.ui.dialog.BlendParams;
import app.ui.view.ShowListener;
import app.ui.widget.panel.BasePanel;
import material.model.StickerMaterial;

/** The effect panel (the editor's blend panel) as its presenter drives it. */
@RunWith(RobolectricTestRunner.class)
public class EffectPanelTest {

    static class FakePresenter implements ShowListener {
        final List<String> calls = new ArrayList<>();
        BlendParams params;
        BlendParams last;
        @Override public void onShow() { calls.add("show"); }
        @Override public void onRequest(BlendParams p) { last = p; }
        @Override public void onItemClick(StickerMaterial model) { calls.add("item"); }
        @Override public void onHide() { }
        @Override public void onClear() { calls.add("original"); }
        @Override public void onConfirm() { calls.add("confirm"); }
        @Override public void bind(String title, BasePanel panel) { calls.add(title); }
        @Override public String getTitle() { return null; }
        @Override public BlendParams getParams() { return params; }
        @Override public void close() { calls.add("close"); }
        @Override public void refresh() { }
    }

    @Test
    public void showsTheStoredBlendAndSendsEachChange() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FakePresenter presenter = new FakePresenter();
        presenter.params = new BlendParams();
        presenter.params.blendIndex = 17;
        presenter.params.opacity = 40;
        BlendEffectPanel panel = new BlendEffectPanel(true);
        panel.setOperation(presenter);
        View root = panel.onCreateView(LayoutInflater.from(activity));
        activity.setContentView(root);

        // Overlay (17) is position 2 of the full list; the slider shows the stored opacity.
        assertEquals(2, panel.hSelect.selectedIndex);
        assertEquals(40, panel.seekBar.getProgress());

        panel.hSelect.listener.onItemSelect(1);
        assertEquals(15, presenter.last.blendIndex);
        panel.seekBar.setProgress(70);
        assertEquals(70, presenter.last.opacity);

        Finger.tap(root.findViewById(R.id.an0));
        Finger.tap(root.findViewById(R.id.j9));
        panel.onViewAction("vip", root);
        assertEquals("[show, confirm, close, vip]", presenter.calls.toString());
    }
}
