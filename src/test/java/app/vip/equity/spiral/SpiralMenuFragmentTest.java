package app.vip.equity.spiral;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.normetra.cameraorpcts.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.ui.view.Header;
import material.model.StickerMaterial;

/** The spiral panel as its operation (the editor's spiral header) drives it. */
@RunWith(RobolectricTestRunner.class)
public class SpiralMenuFragmentTest {

    static class FakeHeader implements Header {
        int mode;
        final List<String> calls = new ArrayList<>();
        OnToggleListener toggle;

        FakeHeader(int mode) { this.mode = mode; }
        @Override public void onShow() { calls.add("show"); }
        @Override public String getTitle() { return "spiral_1"; }
        @Override public int getCount() { return mode; }
        @Override public void onTap() { calls.add("confirm"); }
        @Override public void onClear() { calls.add("gallery"); }
        @Override public void setVisibility(int m) { mode = m; calls.add("mode" + m); }
        @Override public void bindSticker(StickerMaterial sticker, String title) { calls.add("item"); }
        @Override public void setToggleListener(OnToggleListener l) { toggle = l; }
        @Override public void close() { calls.add("close"); }
        @Override public void refresh() { }
    }

    private View open(SpiralMenuFragment panel, FakeHeader header) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        panel.setOperation(header);
        return panel.onCreateView(LayoutInflater.from(activity));
    }

    @Test
    public void switchRowFollowsTheModeAndTellsItBack() {
        SpiralMenuFragment panel = new SpiralMenuFragment();
        FakeHeader header = new FakeHeader(1);
        View root = open(panel, header);

        assertEquals(View.VISIBLE, root.findViewById(R.id.a86).getVisibility());
        assertTrue(panel.ready);

        root.findViewById(R.id.an0).performClick();
        root.findViewById(R.id.j9).performClick();
        assertEquals("[show, confirm, close]", header.calls.toString());

        header.toggle.onToggle(false);
        assertEquals(View.GONE, root.findViewById(R.id.a86).getVisibility());
    }

    @Test
    public void noModeHidesTheSwitchRow() {
        View root = open(new SpiralMenuFragment(), new FakeHeader(-1));
        assertEquals(View.GONE, root.findViewById(R.id.a86).getVisibility());
    }
}
