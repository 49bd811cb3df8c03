package norvenix;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.main.core.feature.graffiti.GraffitiView;
import app.rate.prefs.RateUsPrefs;

@RunWith(RobolectricTestRunner.class)
public class SmartCropPanelTest {

    @Test
    public void handAndEraserPickThePenAndShowTheCutPanelOnlyWhileEnabled() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SmartCropPanel panel = new SmartCropPanel(activity, Robolectric.buildAttributeSet().build());
        GraffitiView canvas = new GraffitiView(activity);
        panel.setGraffitiView(canvas);

        panel.selectHand();
        assertEquals(GraffitiView.Pen.HAND, canvas.getPen());
        assertEquals(View.VISIBLE, panel.cutPanel.getVisibility());

        panel.selectNone();
        assertEquals(GraffitiView.Pen.NONO, canvas.getPen());
        assertEquals(View.INVISIBLE, panel.cutPanel.getVisibility());

        panel.disable();
        panel.selectEraser();
        assertEquals(GraffitiView.Pen.NONO, canvas.getPen());
    }

    @Test
    public void resetRestoresTheSavedBrushAndReportsTheOffsetAroundTheMiddle() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RateUsPrefs.setInt(activity, "key_cut_size", 30);
        RateUsPrefs.setInt(activity, "key_cut_offset", 70);
        SmartCropPanel panel = new SmartCropPanel(activity, Robolectric.buildAttributeSet().build());
        GraffitiView canvas = new GraffitiView(activity);
        panel.setGraffitiView(canvas);
        List<String> changes = new ArrayList<>();
        panel.setOnSeekBarProgressChangedListener(new SmartCropPanel.OnCutChangeListener() {
            @Override
            public void onCutStart(boolean smartCrop) {
            }

            @Override
            public void onCutStop(boolean smartCrop) {
            }

            @Override
            public void onCutChanged(int progress, boolean smartCrop) {
                changes.add(progress + (smartCrop ? " offset" : " size"));
            }
        });

        panel.reset();

        assertEquals(30, panel.seekBar.getProgress());
        assertEquals(40f, canvas.getPaintSize(), 0f);
        assertEquals(70, panel.offsetBar.getProgress());
        assertEquals("20 offset", changes.get(changes.size() - 1));
    }
}
