package app.frame.cache;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.normetra.cameraorpcts.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.editor.image.module.adjust.ui.preview.PreviewCallback;
import app.rotate.listener.PreviewListener;
import app.ui.widget.registry.PanelItem;

/** The frame panel (`FramePanel`) as its listener hears it. */
@RunWith(RobolectricTestRunner.class)
public class FramePanelTest {

    static class Listener implements PreviewListener {
        final List<String> calls = new ArrayList<>();
        @Override public void onPreviewReady(PreviewCallback callback) { calls.add("callback"); }
        @Override public void onPreviewCancel() { calls.add("back"); }
        @Override public void onShow() { calls.add("show"); }
        @Override public void onPreviewReady(Frame frame) { calls.add("frame " + frame.frameId); }
        @Override public void close() { calls.add("close"); }
        @Override public void refresh() { }
    }

    @Test
    public void showsTitleHandsOnFramesAndClosesAfterSlide() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Listener listener = new Listener();
        FramePanel panel = new FramePanel();
        PanelItem item = new PanelItem(0);
        item.title = "Frames";
        panel.setItem(item);
        panel.setOperation(listener);
        View root = panel.onCreateView(LayoutInflater.from(activity));

        assertEquals("Frames", panel.titleView.getText().toString());
        panel.menuView.getOnFrameClick().invoke(new Frame(1, "g", 7, "f"));
        root.findViewById(R.id.an0).performClick();
        panel.menuView.getCloseMenu().invoke();
        root.findViewById(R.id.j9).performClick();
        assertEquals("[show, frame 7, back, close]", listener.calls.toString());
        ShadowLooper.idleMainLooper(1000, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals("[show, frame 7, back, close, close]", listener.calls.toString());
    }
}
