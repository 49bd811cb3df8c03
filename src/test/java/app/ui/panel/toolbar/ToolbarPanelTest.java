package app.ui.panel.toolbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.normetra.cameraorpcts.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ui.view.SlotController;
import app.ui.widget.registry.PanelItem;

@RunWith(RobolectricTestRunner.class)
public class ToolbarPanelTest {

    private final List<String> calls = new ArrayList<>();
    private TwoModeSeekBarPanel panel;
    private View root;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        panel = new TwoModeSeekBarPanel();
        PanelItem item = new PanelItem(1);
        item.title = "Eraser";
        panel.setItem(item);
        panel.setOperation(new SlotController() {
            @Override public void setColor(int color) { calls.add("color " + color); }
            @Override public void setSize(int size) { calls.add("size " + size); }
            @Override public void clear() { calls.add("clear"); }
            @Override public void apply() { calls.add("apply"); }
            @Override public void setMode(int mode) { calls.add("mode " + mode); }
            @Override public void onProgress(int progress) { calls.add("progress " + progress); }
            @Override public void onSeekStart() { calls.add("seek start"); }
            @Override public void onSeekEnd() { calls.add("seek end"); }
            @Override public void close() { calls.add("close"); }
            @Override public void refresh() { calls.add("refresh"); }
            @Override public void onHide() { }
            @Override public void isVisible() { }
        });
        root = panel.onCreateView(LayoutInflater.from(context));
    }

    @Test
    public void toolbarSwitchesModesSendsStrengthAppliesAndCloses() {
        assertEquals("Eraser", ((TextView) root.findViewById(R.id.b0d)).getText().toString());
        View left = root.findViewById(R.id.a28);
        View right = root.findViewById(R.id.a2_);
        assertTrue(right.isSelected());

        left.performClick();
        ((SeekBar) root.findViewById(R.id.ado)).setProgress(80);
        root.findViewById(R.id.an0).performClick();
        root.findViewById(R.id.j9).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertTrue(left.isSelected());
        assertFalse(right.isSelected());
        assertEquals(List.of("progress 50", "mode 0", "progress 80", "apply", "close"), calls);
    }

    @Test
    public void reopeningReusesTheViewAndKeepsTheTitleOfALaterItem() {
        PanelItem other = new PanelItem(2);
        other.title = "Brush";
        panel.setItem(other);

        View again = panel.onCreateView(LayoutInflater.from(root.getContext()));

        assertTrue(again == root);
        assertEquals("Brush", ((TextView) root.findViewById(R.id.b0d)).getText().toString());
    }
}
