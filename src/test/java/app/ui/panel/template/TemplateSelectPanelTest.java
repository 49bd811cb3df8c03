package app.ui.panel.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;

import com.normetra.cameraorpcts.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ui.view.OverlayCallback;
import material.model.StickerMaterial;

@RunWith(RobolectricTestRunner.class)
public class TemplateSelectPanelTest {

    static final class Editor implements OverlayCallback {
        final List<Object> calls = new ArrayList<>();
        @Override public void onShow() { calls.add("show"); }
        @Override public void onSelect(StickerMaterial info) { calls.add(info); }
        @Override public void close() { calls.add("close"); }
        @Override public void refresh() { calls.add("refresh"); }
        @Override public void isVisible() { }
    }

    @Test
    public void chosenTemplateGoesToTheEditorAndConfirmRefreshesIt() {
        TemplateSelectFragment panel = new TemplateSelectFragment();
        StickerMaterial head = new StickerMaterial("t7", false);

        // Without an editor the choice is not kept.
        panel.onSelect(head);
        assertEquals("", panel.selectedTemplateId);

        Editor editor = new Editor();
        panel.setOperation(editor);
        panel.onSelect(head);
        assertEquals("t7", panel.selectedTemplateId);
        assertSame(head, editor.calls.get(0));

        View confirm = new View(RuntimeEnvironment.getApplication());
        confirm.setId(R.id.an0);
        panel.onClick(confirm);
        assertEquals("refresh", editor.calls.get(1));
    }
}
