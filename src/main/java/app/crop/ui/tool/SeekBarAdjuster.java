/*
 * Links a horizontal seek bar with a fixed 0 to 100 progress range to the min to max value range
 * of a Metrics adjustment, converting in both directions. applyAdjust stores the adjustment and
 * places the bar from its current value. After that, each progress change is turned back into a
 * value and passed to the callback together with the adjustment type and the raw progress. Until
 * applyAdjust has run, or while the callback is null, progress changes produce no call.
 */
package app.crop.ui.tool;

import norvenix.HorizontalSeekBar;

import app.promo.ui.tab.model.Metrics;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function3;

public final class SeekBarAdjuster {

    /**
     * Never assigned, so it keeps the float default 0.0f, which makes the bar's range 0 to 100.
     */
    public float minProgress;
    public final float maxProgress;

    public HorizontalSeekBar seekBarView;
    public Metrics adjust;
    public Function3<? super Integer, ? super Float, ? super Float, kotlin.Unit> callback;

    public SeekBarAdjuster(HorizontalSeekBar seekBarView) {
        Intrinsics.checkNotNullParameter(seekBarView, "seekBarView");
        this.maxProgress = 100.0f;
        this.seekBarView = seekBarView;
        seekBarView.setMaxProgress(maxProgress);
        seekBarView.setMinProgress(minProgress);
        // Starts the bar at the middle of its range, 50, before any adjustment is known.
        seekBarView.setProgress((minProgress + maxProgress) / 2);
        seekBarView.setOnSeekBarListener(new HorizontalSeekBar.OnSeekBarListener() {
            
            @Override
            public void onStopTrackingTouch() {
            }

            @Override
            public void onProgressChanged(float progress) {
                Metrics adjust = SeekBarAdjuster.this.adjust;
                if (adjust != null) {
                    SeekBarAdjuster adjuster = SeekBarAdjuster.this;
                    // With min -100 and max 100, progress 50 gives 200 / 100 * 50 + (-100) = 0.
                    float maxValue = adjust.getMax();
                    float minValue = adjust.getMin();
                    // Maps the seek bar progress onto the adjustment's value range
                    float value = (maxValue - minValue) / (adjuster.maxProgress - adjuster.minProgress)
                            * (progress - adjuster.minProgress) + minValue;
                    Function3<? super Integer, ? super Float, ? super Float, kotlin.Unit> callback = adjuster.getCallback();
                    if (callback != null) {
                        callback.invoke(Integer.valueOf(adjust.getType()), Float.valueOf(value), Float.valueOf(progress));
                    }
                }
            }
        });
    }

    public final void applyAdjust(Metrics adjust) {
        Intrinsics.checkNotNullParameter(adjust, "adjust");
        this.adjust = adjust;
        // This reverses the listener's mapping: value 0 in -100..100 gives 100 * 100 / 200 + 0 =
        // 50.
        float value = adjust.getValue();
        float maxValue = adjust.getMax();
        float minValue = adjust.getMin();
        // Maps the adjustment's value back onto the seek bar's progress range
        seekBarView.setProgress((maxProgress - minProgress) * (value - minValue) / (maxValue - minValue) + minProgress);
    }

    @SuppressWarnings("unchecked")
    public final Function3<Integer, Float, Float, kotlin.Unit> getCallback() {
        return (Function3<Integer, Float, Float, kotlin.Unit>) callback;
    }

    public final void setCallback(Function3<? super Integer, ? super Float, ? super Float, kotlin.Unit> callback) {
        this.callback = callback;
    }
}
