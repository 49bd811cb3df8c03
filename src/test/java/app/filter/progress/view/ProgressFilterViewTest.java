package app.filter.progress.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.LayoutInflater;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import norvenix.ProgressSeekBar;

import app.filter.progress.listener.EditRendererCallback;
import photo.editor.model.AdjustItem;
import app.ui.widget.registry.PanelItem;

@RunWith(RobolectricTestRunner.class)
public class ProgressFilterViewTest {

    static final class Editor implements EditRendererCallback {
        final AdjustItem bean = new AdjustItem();
        int commits;
        @Override public AdjustItem getEditRendererBean() { return bean; }
        @Override public void setEditRendererBean(AdjustItem item) { commits++; }
        @Override public void onDragStart() { }
        @Override public void onRefresh() { }
        @Override public void close() { }
        @Override public void refresh() { }
    }

    static ProgressSeekBar open(ProgressFilterView panel, int id, Editor editor) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        panel.setItem(new PanelItem(id));
        panel.setOperation(editor);
        panel.onCreateView(LayoutInflater.from(activity));
        return panel.rootView.findViewById(com.normetra.cameraorpcts.R.id.filter_seek_bar);
    }

    @Test
    public void contrastSliderShowsTheStoredRatioAndWritesEachNewPositionBack() {
        Editor editor = new Editor();
        editor.bean.brightness = 1.25f;
        ProgressFilterView panel = new ProgressFilterView();
        ProgressSeekBar bar = open(panel, 41001, editor);
        assertEquals(25f, bar.currentProgress, 0f);
        int commitsAfterOpen = editor.commits;

        bar.setCurrentProgress(-20f);
        bar.setCurrentProgress(-20f);

        assertEquals(0.8f, editor.bean.brightness, 1e-6f);
        assertEquals(commitsAfterOpen + 1, editor.commits);
    }

    @Test
    public void aRatioWrittenAtMinusTwentyShowsMinusTwentyAgain() {
        Editor editor = new Editor();
        editor.bean.brightness = 1f + -20 / 100f;
        ProgressSeekBar bar = open(new ProgressFilterView(), 41001, editor);

        assertEquals(-20f, bar.currentProgress, 0f);
    }

    @Test
    public void whitesSliderMapsTheZeroToTwoAmountOntoHalfTheBar() {
        Editor editor = new Editor();
        editor.bean.highlights = 1f;
        ProgressFilterView panel = new ProgressFilterView();
        ProgressSeekBar bar = open(panel, 41007, editor);
        assertEquals(50f, bar.currentProgress, 0f);

        bar.setCurrentProgress(100f);

        assertEquals(2f, editor.bean.highlights, 1e-6f);
    }
}
