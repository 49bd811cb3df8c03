/*
 * A cut tool panel with three tool icons (auto, hand, eraser) that set the pen on an attached
 * GraffitiView, plus two tabbed pages that each hold one slider: a brush size slider and an offset
 * slider centred on 50. Slider moves go to an OnCutChangeListener with a flag telling which slider
 * fired, and the offset is reported as progress minus 50. When a drag ends, the value is saved to
 * preferences, and reset restores it. setGraffitiView must be called first; until then the tool
 * methods, reset and progress reports all return early.
 */
package norvenix;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ui.tab.TabBarLayout;

import com.normetra.cameraorpcts.R;

import java.util.ArrayList;

import app.common.tab.entity.TabEntity;
import app.ui.res.attrs.ValueCallback;
import app.common.tab.listener.TabItem;
import app.main.core.feature.graffiti.GraffitiView;
import app.rate.prefs.RateUsPrefs;
import app.imaging.bitmap.DensityUtils;

public class SmartCropPanel extends FrameLayout {
    public GradientSeekBar offsetBar;
    public ImageView ivHand;
    public ImageView ivEraser;
    public ImageView ivCut;
    public TabBarLayout tabLayout;
    public SeekBar seekBar;
    public TextView valueText;
    public View firstPage;
    public GraffitiView graffitiView;
    /**
     * Optional listener; every call site checks it for null before use.
     */
    public OnCutChangeListener cutListener;
    public View cutPanel;

    /**
     * Gates only selectNone, selectHand and selectEraser; reset and the sliders ignore it.
     */
    public boolean enabled = true;
    public View secondPage;

    public SmartCropPanel(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public void setGraffitiView(GraffitiView graffitiView) {
        this.graffitiView = graffitiView;
    }

    public void setOnSeekBarProgressChangedListener(OnCutChangeListener onSeekBarProgressChangedListener) {
        this.cutListener = onSeekBarProgressChangedListener;
    }

    public void enable() {
        this.enabled = true;
    }

    public void disable() {
        this.enabled = false;
    }

    /**
     * Pen NONO goes with position 0, so the cut icon is highlighted and cutPanel stays invisible.
     */
    public void selectNone() {
        if (!enabled) return;
        if (graffitiView == null) return;
        graffitiView.setPen(GraffitiView.Pen.NONO);
        setSmartCropSelect(0);
    }

    public void selectEraser() {
        if (!enabled) return;
        if (graffitiView == null) return;
        graffitiView.setPen(GraffitiView.Pen.ERASER);
        setSmartCropSelect(2);
    }

    /**
     * Progress is first set to the defaults 15 and 50, then overwritten with the stored values,
     * which default to the same numbers, so the visible result is the last saved size and offset.
     * A change made by setProgress on seekBar runs its onProgressChanged, which updates the text
     * and paint size and reports to cutListener.
     */
    public void reset() {
        if (graffitiView == null) return;
        graffitiView.setPen(GraffitiView.Pen.NONO);
        setSmartCropSelect(0);
        // The page visibility is also set explicitly below, so the shown page matches tab 0
        // whether or not this call fires the tab listener.
        tabLayout.setCurrentTab(0);

        seekBar.setProgress(15);
        offsetBar.setValue(50.0F, 50);

        firstPage.setVisibility(View.VISIBLE);
        this.secondPage.setVisibility(View.GONE);

        int memSize = RateUsPrefs.getInt(getContext(), "key_cut_size", 15);
        int memOffset = RateUsPrefs.getInt(getContext(), "key_cut_offset", 50);
        this.seekBar.setProgress(memSize);
        this.offsetBar.setValue(50.0F, memOffset);
    }

    public void setFromSource(String fromSource) {
    }

    /**
     * smartCrop is false for the size slider and true for the offset slider. onCutChanged gets raw
     * progress for size and progress minus 50 for offset.
     */
    public interface OnCutChangeListener {
        void onCutStart(boolean smartCrop);

        void onCutStop(boolean smartCrop);

        void onCutChanged(int progress, boolean smartCrop);
    }

    /**
     * valueText must be found before initSeekBars, which writes the initial progress into it.
     * cutPanel must be found before the final setSmartCropSelect, which sets its visibility.
     */
    public final void initView(Context context) {
        inflate(context, R.layout.la, this);

        ivCut = findViewById(R.id.xx);
        ivHand = findViewById(R.id.a26);
        ivEraser = findViewById(R.id.z9);
        valueText = findViewById(R.id.b2e);

        initSeekBars();

        tabLayout = findViewById(R.id.arp);
        ArrayList<TabItem> tabs = new ArrayList<>();
        // onTabSelect gets the list position, so position 0 is this first entry and any other
        // position shows the second page.
        tabs.add(new TabEntity(1, getResources().getString(R.string.akz), 0, 0));
        tabs.add(new TabEntity(2, getResources().getString(R.string.aa9), 0, 0));
        tabLayout.setTabData(tabs);

        tabLayout.setOnTabSelectListener(new ValueCallback() {
            @Override
            public void onTabSelect(int position) {
                if (position == 0) {
                    firstPage.setVisibility(View.VISIBLE);
                    secondPage.setVisibility(View.GONE);
                } else {
                    firstPage.setVisibility(View.GONE);
                    secondPage.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        cutPanel = findViewById(R.id.a8a);

        // Starts in the auto state with the cut icon raised and cutPanel hidden.
        setSmartCropSelect(0);
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void initSeekBars() {
        seekBar = findViewById(R.id.anx);
        // The pages are looked up here because the touch listeners below attach to them.
        firstPage = findViewById(R.id.akw);
        valueText.setText(String.valueOf(seekBar.getProgress()));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (graffitiView == null) {
                    return;
                }
                valueText.setText(String.valueOf(progress));
                // Brush size is progress plus 10, so progress 0 gives 10 and the default 15 gives
                // 25.
                graffitiView.setPaintSize(progress + 10);
                if (cutListener != null) {
                    cutListener.onCutChanged(progress, false);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (cutListener != null) {
                    cutListener.onCutStart(false);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Saved only when a drag ends, not on every step or on programmatic changes, so
                // reset restores the last released value.
                RateUsPrefs.setInt(SmartCropPanel.this.getContext(), "key_cut_size", SmartCropPanel.this.seekBar.getProgress());
                if (cutListener != null) {
                    cutListener.onCutStop(false);
                }
            }
        });
        // Touches near the bar are passed to it, with x clamped to its width
        firstPage.setOnTouchListener((v, event) -> {
            Rect seekBarRect = new Rect();
            seekBar.getHitRect(seekBarRect);
            // Touches more than 50 px above or below the bar's hit rect are not consumed. Example:
            // with top 200 and bottom 240, y from 150 to 290 is accepted.
            if (event.getY() < seekBarRect.top - 50
                    || event.getY() > seekBarRect.bottom + 50) {
                return false;
            }
            // y is replaced with the rect's vertical centre, and x is made relative to the rect's
            // left edge and then clamped. Example: left 20, width 300, touch x 400 gives 380,
            // clamped to 300.
            float centerY = seekBarRect.top + seekBarRect.height() / 2.0F;
            float centerX = event.getX() - seekBarRect.left;
            if (centerX < 0) {
                centerX = 0;
            }
            if (centerX > seekBarRect.width()) {
                centerX = seekBarRect.width();
            }
            MotionEvent newEvent = MotionEvent.obtain(event.getDownTime(), event.getEventTime(),
                    event.getAction(), centerX, centerY, event.getMetaState());
            boolean handled = seekBar.onTouchEvent(newEvent);
            // The event comes from MotionEvent.obtain, so it is recycled once dispatched.
            newEvent.recycle();
            return handled;
        });

        offsetBar = findViewById(R.id.ao3);
        secondPage = findViewById(R.id.akx);
        offsetBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (graffitiView == null) {
                    return;
                }
                if (cutListener != null) {
                    // Offset is reported centred: progress 50 gives 0, and 30 gives -20.
                    cutListener.onCutChanged(progress - 50, true);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (cutListener != null) {
                    cutListener.onCutStart(true);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Like the size slider, the offset is persisted only when a drag ends.
                RateUsPrefs.setInt(SmartCropPanel.this.getContext(), "key_cut_offset", offsetBar.getProgress());
                if (cutListener != null) {
                    cutListener.onCutStop(true);
                }
            }
        });
        // Touches near the bar are passed to it, with x clamped to its width
        secondPage.setOnTouchListener((v, event) -> {
            Rect seekBarRect = new Rect();
            offsetBar.getHitRect(seekBarRect);
            // Same 50 px band and x clamping as the first page, applied to offsetBar.
            if (event.getY() < seekBarRect.top - 50
                    || event.getY() > seekBarRect.bottom + 50) {
                return false;
            }
            float centerY = seekBarRect.top + seekBarRect.height() / 2.0F;
            float centerX = event.getX() - seekBarRect.left;
            if (centerX < 0) {
                centerX = 0;
            }
            if (centerX > seekBarRect.width()) {
                centerX = seekBarRect.width();
            }
            MotionEvent newEvent = MotionEvent.obtain(event.getDownTime(), event.getEventTime(),
                    event.getAction(), centerX, centerY, event.getMetaState());
            boolean handled = offsetBar.onTouchEvent(newEvent);
            newEvent.recycle();
            return handled;
        });
    }

    public void selectHand() {
        if (!enabled) return;
        if (graffitiView == null) return;

        graffitiView.setPen(GraffitiView.Pen.HAND);
        setSmartCropSelect(1);
    }

    /**
     * Position 0 is auto, 1 is hand and 2 is eraser; any other value leaves all three
     * unhighlighted. The chosen icon gets 6 dp elevation and the pg background, and the others get
     * 0 and pf.
     */
    private void setSmartCropSelect(int position) {
        boolean autoChecked = false;
        boolean handChecked = false;
        boolean eraserChecked = false;

        switch (position) {
            case 2:
                eraserChecked = true;
                break;
            case 1:
                handChecked = true;
                break;
            case 0:
                autoChecked = true;
                break;
        }

        // cutPanel is hidden first and shown again only for hand or eraser.
        cutPanel.setVisibility(INVISIBLE);

        if (autoChecked) {
            ivCut.setElevation(DensityUtils.dp2px(getContext(), 6.0F));
            ivCut.setBackgroundResource(R.drawable.pg);
        } else {
            ivCut.setElevation(0);
            ivCut.setBackgroundResource(R.drawable.pf);
        }

        if (handChecked) {
            cutPanel.setVisibility(VISIBLE);
            ivHand.setElevation(DensityUtils.dp2px(getContext(), 6.0F));
            ivHand.setBackgroundResource(R.drawable.pg);
        } else {
            ivHand.setElevation(0);
            ivHand.setBackgroundResource(R.drawable.pf);
        }

        if (eraserChecked) {
            cutPanel.setVisibility(VISIBLE);
            ivEraser.setElevation(DensityUtils.dp2px(getContext(), 6.0F));
            ivEraser.setBackgroundResource(R.drawable.pg);
        } else {
            ivEraser.setElevation(0);
            ivEraser.setBackgroundResource(R.drawable.pf);
        }
    }
}
