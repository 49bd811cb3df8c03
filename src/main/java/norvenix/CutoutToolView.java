package norvenix;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import app.imaging.bitmap.DensityUtils;
import app.main.core.feature.graffiti.GraffitiView;

/**
 * The cut-out page's tools: the brush/eraser mode of the cut canvas, a brush-size bar and a bar for
 * how far above the finger the brush draws (0..50). Size changes go to the canvas at once; both
 * bars report start, stop and progress to the page, which redraws the guide lines and magnifier.
 */
public class CutoutToolView extends FrameLayout {

    /** Hears the two bars; isLine/isOffset is true for the offset bar, false for the size bar. */
    public interface OnCutChangeListener {
        void onSeekStart(boolean isLine);

        void onSeekStop(boolean isLine);

        void onProgressChanged(int progress, boolean isOffset);
    }

    public static final int DEFAULT_SIZE = 30;
    public static final int MAX_OFFSET = 50;

    public final LinearLayout panel;
    public final SeekBar sizeBar;
    public final SeekBar offsetBar;
    public GraffitiView graffitiView;
    public OnCutChangeListener listener;
    /** The page that opened the cut-out editor, as the analytics events name it. */
    public String fromSource;

    public CutoutToolView(Context context, AttributeSet attrs) {
        super(context, attrs);
        panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        sizeBar = new SeekBar(context);
        sizeBar.setMax(100);
        offsetBar = new SeekBar(context);
        offsetBar.setMax(MAX_OFFSET);
        // each bar as tall as a finger, across the page
        int bar = DensityUtils.dpToPx(context, 48);
        panel.addView(sizeBar, LinearLayout.LayoutParams.MATCH_PARENT, bar);
        panel.addView(offsetBar, LinearLayout.LayoutParams.MATCH_PARENT, bar);
        addView(panel);
        sizeBar.setOnSeekBarChangeListener(new BarListener(false));
        offsetBar.setOnSeekBarChangeListener(new BarListener(true));
    }

    public final class BarListener implements SeekBar.OnSeekBarChangeListener {
        public final boolean offset;

        BarListener(boolean offset) {
            this.offset = offset;
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (!offset) {
                applySize(progress);
            }
            if (listener != null) {
                listener.onProgressChanged(progress, offset);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            if (listener != null) {
                listener.onSeekStart(offset);
            }
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            if (listener != null) {
                listener.onSeekStop(offset);
            }
        }
    }

    /** Bar progress 0..100 gives a brush of 4 to 40 dp. */
    public final void applySize(int progress) {
        if (graffitiView != null) {
            graffitiView.setPaintSize(DensityUtils.dp(4 + progress * 36 / 100));
        }
    }

    public void setFromSource(String fromSource) {
        this.fromSource = fromSource;
    }

    public void setOnSeekBarProgressChangedListener(OnCutChangeListener listener) {
        this.listener = listener;
    }

    public void setGraffitiView(GraffitiView graffitiView) {
        this.graffitiView = graffitiView;
    }

    /** Default brush size, no offset, brush mode. */
    public void reset() {
        sizeBar.setProgress(DEFAULT_SIZE);
        applySize(DEFAULT_SIZE);
        offsetBar.setProgress(0);
        setBrushMode();
    }

    public void setBrushMode() {
        if (graffitiView != null) {
            graffitiView.setPen(GraffitiView.Pen.HAND);
        }
        showPanel();
    }

    public void setEraserMode() {
        if (graffitiView != null) {
            graffitiView.setPen(GraffitiView.Pen.ERASER);
        }
        showPanel();
    }

    /** The bars come back (finger lifted, or a tool chosen). */
    public void showPanel() {
        setVisibility(VISIBLE);
        panel.setVisibility(VISIBLE);
    }

    /** The bars step aside while a finger is on the canvas. */
    public void hidePanel() {
        panel.setVisibility(INVISIBLE);
    }

    /** The whole tool goes while the cut is previewed; the canvas takes no strokes then. */
    public void hideView() {
        setVisibility(INVISIBLE);
        if (graffitiView != null) {
            graffitiView.setPen(GraffitiView.Pen.NONO);
        }
    }
}
