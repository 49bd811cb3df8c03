/*
 * Hosts a custom seek bar with a floating bubble above its thumb that shows the current value as
 * text. The constructor reads type, maximum, start value and bubble flag from XML attributes,
 * inflates the child layout into itself, configures the seek bar, then calls bindSeekBar to wire
 * the touch and progress callbacks. Every progress change moves the bubble's left margin, updates
 * its text and forwards the whole-number value to progressListener. The shared handler runs the
 * show and hide actions set in the constructor, and the touch callbacks cancel or delay its
 * message 100.
 */
package norvenix;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.filter.camera.lite.R;

import app.filter.view.MessageDispatchHandler;
import app.filter.view.ItemActionListener;
import app.imaging.bitmap.DensityUtils;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class FilterProgressBar extends LinearLayout {
    public int progressType;
    public float maxProgress;
    public boolean showBubble;
    public ItemActionListener progressListener;
    /**
     * Carries the delayed bubble messages; touch callbacks and restartBubbleTimer all schedule or
     * cancel through this one instance.
     */
    public MessageDispatchHandler handler;
    public final float density;
    public final float seekBarHeight;

    public FilterProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        int progressType = 0;
        this.maxProgress = 100.0F;
        boolean showBubble = true;
        density = DensityUtils.getDensity(context);
        // The seek bar is 40 dp tall, so a density of 3.0 gives a height of 120 px.
        seekBarHeight = 40F * density;
        MessageDispatchHandler bubbleHandler = new MessageDispatchHandler();
        // Hide action: sets INVISIBLE, which keeps the bubble's slot in the layout, or GONE when
        // bubbles are disabled. Setting VISIBLE never happens here.
        final class HideBubble extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                this.applyVisibility();
                return Unit.INSTANCE;
            }

            public final void applyVisibility() {
                final FrameLayout bubbleView = (FrameLayout)FilterProgressBar.this.findViewById(R.id.fl_bubble_view);
                if (bubbleView != null) {
                    View view = (View)bubbleView;
                    int bubbleVisibility = isShowBubble(FilterProgressBar.this) ? View.INVISIBLE : View.GONE;
                    view.setVisibility(bubbleVisibility);
                }
            }

            /**
             * Lambda's argument is the arity Kotlin records, zero because invoke takes no
             * parameters.
             */
            HideBubble() {
                super(0);
            }
        }

        bubbleHandler.setHideAction(new HideBubble());
        // Show action: mirrors HideBubble but sets VISIBLE, still falling back to GONE when
        // showBubble is false.
        final class ShowBubble extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                this.applyVisibility();
                return Unit.INSTANCE;
            }

            public final void applyVisibility() {
                final FrameLayout bubbleView = (FrameLayout)FilterProgressBar.this.findViewById(R.id.fl_bubble_view);
                if (bubbleView != null) {
                    View view = (View)bubbleView;
                    int bubbleVisibility = isShowBubble(FilterProgressBar.this) ? View.VISIBLE : View.GONE;
                    view.setVisibility(bubbleVisibility);
                }
            }

            ShowBubble() {
                super(0);
            }
        }

        bubbleHandler.setShowAction(new ShowBubble());
        this.handler = bubbleHandler;
        // Styleable indices read here: 3 is the progress type (default 0), 2 the maximum (default
        // 100), 1 the starting value (default 0) and 0 the bubble flag (default true).
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FilterProgressBar);
        progressType = typedArray.getInt(3, progressType);
        this.progressType = progressType;
        this.maxProgress = typedArray.getFloat(2, maxProgress);
        float value = typedArray.getFloat(1, 0.0F);
        showBubble = typedArray.getBoolean(0, showBubble);
        this.showBubble = showBubble;
        // The array is recycled once all four values are copied out; reading from it afterwards is
        // not allowed.
        typedArray.recycle();
        // Inflating with this as the root attaches the children, so the findViewById calls below
        // must come after this line.
        LayoutInflater.from(context).inflate(com.normetra.cameraorpcts.R.layout.oa, (ViewGroup)this);
        this.setOrientation(LinearLayout.VERTICAL);
        FrameLayout view = (FrameLayout)this.findViewById(R.id.fl_bubble_view);
        if (view != null) {
            // A shown bubble starts INVISIBLE rather than GONE so it already reserves its space
            // and the bar does not shift when it appears.
            int bubbleVisibility = this.showBubble ? View.INVISIBLE : View.GONE;
            view.setVisibility(bubbleVisibility);
        }

        ProgressSeekBar seekBar = (ProgressSeekBar)this.findViewById(R.id.filter_seek_bar);
        if (seekBar != null) {
            seekBar.setProgressType(this.progressType);
            seekBar.setMaxValue(this.maxProgress);
            seekBar.setCurrentProgress(value);
            // Overrides the inflated height with the 40 dp value computed above.
            seekBar.getLayoutParams().height = (int)this.seekBarHeight;
        }

        // Callbacks are bound last, after type, maximum and starting value are set on the seek
        // bar.
        this.bindSeekBar();
    }

    public final ItemActionListener getProgressListener() {
        return this.progressListener;
    }

    public final void setProgressListener(ItemActionListener listener) {
        this.progressListener = listener;
    }

    public final float convertDp(float dp) {
        Context context = this.getContext();
        return DensityUtils.convertDp(context, dp);
    }

    /**
     * Installs three callbacks on the seek bar: one per progress change, one on touch down, one on
     * release. A missing seek bar leaves all three unset.
     */
    public final void bindSeekBar() {
        final ProgressSeekBar seekBar = (ProgressSeekBar)this.findViewById(R.id.filter_seek_bar);
        if (seekBar != null) {
            final class BubbleProgress extends Lambda implements Function1 {
                @Override
                public Object invoke(Object value) {
                    this.updateBubble(((Number)value).floatValue());
                    return Unit.INSTANCE;
                }

                public final void updateBubble(float progress) {
                    FrameLayout layout = (FrameLayout)findViewById(R.id.fl_bubble_view);
                    Object measuredHalfWidth = null;
                    if (layout != null) {
                        // Int division boxes to an Integer; an unlaid-out bubble gives 0 here, not
                        // the 36 dp fallback.
                        measuredHalfWidth = layout.getWidth() / 2;
                    }

                    Integer halfBubbleWidth = (Integer) measuredHalfWidth;
                    if (halfBubbleWidth == null) {
                        // The fallback is used only when the bubble view is absent.
                        halfBubbleWidth = (int) convertDp(36.0F);
                    }

                    float leftMargin;
                    float thumbOffset;
                    float curlHintOffset;
                    // Type 0 maps progress across the whole track minus 8 dp. Example, assuming
                    // width 1000, half bubble 60 and convertDp scaling by 3: 50 of 100 gives 0.5 ×
                    // 976 − 60 + 66 = 494 px.
                    if (progressType == 0) {
                        thumbOffset = seekBar.getMeasuredWidth() - convertDp(8.0F);
                        curlHintOffset = progress / maxProgress * thumbOffset - halfBubbleWidth;
                        leftMargin = curlHintOffset + convertDp(22.0F);
                    } else {
                        // Other types measure from the midpoint, so negative progress moves left.
                        // With width 1000, half bubble 60 and 3x scaling, 50 of 100 gives 500 +
                        // 0.5 × 482 − 60 = 681, plus 60 for the 20 dp offset, so 741 px.
                        thumbOffset = seekBar.getMeasuredWidth() / 2 + (progress / maxProgress * (seekBar.getMeasuredWidth() / 2 - convertDp(6.0F))) - halfBubbleWidth;
                        leftMargin = thumbOffset + convertDp(20.0F);
                    }

                    thumbOffset = leftMargin;
                    FrameLayout bubbleLayout = (FrameLayout)FilterProgressBar.this.findViewById(R.id.fl_bubble_view);
                    ViewGroup.LayoutParams layoutParams;
                    if (bubbleLayout == null) {
                        layoutParams = null;
                    } else {
                        layoutParams = bubbleLayout.getLayoutParams();
                    }
                    ViewGroup.MarginLayoutParams marginParams;
                    if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                        marginParams = (ViewGroup.MarginLayoutParams)layoutParams;
                    } else {
                        marginParams = null;
                    }

                    if (marginParams == null) {
                        // Fresh wrap-content params are used when the bubble is missing or its
                        // params lack margins; only their left margin is set below.
                        marginParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    }

                    curlHintOffset = thumbOffset;
                    marginParams.setMargins((int)curlHintOffset, marginParams.topMargin, marginParams.rightMargin, marginParams.bottomMargin);
                    FrameLayout bubbleView = (FrameLayout)FilterProgressBar.this.findViewById(R.id.fl_bubble_view);
                    if (bubbleView != null) {
                        TextView progressText = (TextView)bubbleView.findViewById(R.id.tv_bubble_progress);
                        if (progressText != null) {
                            // The cast truncates, so 49.9 displays as 49.
                            progressText.setText((CharSequence)String.valueOf((int)progress));
                        }

                        // Reassigning the params is what makes the changed left margin take effect
                        // in layout.
                        bubbleView.setLayoutParams((ViewGroup.LayoutParams)marginParams);
                    }

                    ItemActionListener progressListener = getProgressListener();
                    if (progressListener != null) {
                        // Called for every progress change with the same truncated value shown in
                        // the bubble.
                        progressListener.onItemChanged((int)progress);
                    }
                }

                BubbleProgress() {
                    super(1);
                }
            }

            seekBar.setProgressChanged(new BubbleProgress());
            final class StartTouch extends Lambda implements Function0 {
                @Override
                public Object invoke() {
                    this.invokeStart();
                    return Unit.INSTANCE;
                }

                /**
                 * On touch down the pending message 100 is cancelled and the bubble shown at once,
                 * then the listener's onItemRemoved is called.
                 */
                public final void invokeStart() {
                    // 按下了，取消自动隐藏的消息
                    handler.removeMessages(100);
                    FrameLayout bubbleView = (FrameLayout)findViewById(R.id.fl_bubble_view);
                    if (bubbleView != null) {
                        View view = (View)bubbleView;
                        int bubbleVisibility = showBubble ? View.VISIBLE : View.GONE;
                        view.setVisibility(bubbleVisibility);
                    }

                    ItemActionListener progressListener = getProgressListener();
                    if (progressListener != null) {
                        progressListener.onItemRemoved();
                    }
                }

                StartTouch() {
                    super(0);
                }
            }

            seekBar.setStartTrackingTouch(new StartTouch());
            final class StopTouch extends Lambda implements Function1 {
                @Override
                public Object invoke(Object value) {
                    this.onSeekProgress(((Number)value).floatValue());
                    return Unit.INSTANCE;
                }

                /**
                 * On release message 100 is rescheduled for 1000 ms; removing it first means
                 * repeated releases restart the delay rather than stacking messages.
                 */
                public final void onSeekProgress(float progress) {
                    // 松开了，需要重置自动隐藏的消息
                    handler.removeMessages(100);
                    handler.sendEmptyMessageDelayed(100, 1000L);
                    ItemActionListener progressListener = getProgressListener();
                    if (progressListener != null) {
                        progressListener.onItemMoved((int) progress);
                    }

                }

                StopTouch() {
                    super(1);
                }
            }

            seekBar.setStopTrackingTouch(new StopTouch());
        }
    }

    public final void setProgress(float progress) {
        ProgressSeekBar seekBar = (ProgressSeekBar)this.findViewById(R.id.filter_seek_bar);
        if (seekBar != null) {
            seekBar.setCurrentProgress(progress);
        }

    }

    public final void setNormalBackground() {
        ProgressSeekBar seekBar = (ProgressSeekBar)this.findViewById(R.id.filter_seek_bar);
        if (seekBar != null) {
            // Passes a color resource id; setDefaultBackground below does the same with a
            // different color.
            seekBar.setBackground(com.normetra.cameraorpcts.R.color.co);
        }

    }

    public final void setDefaultBackground() {
        ProgressSeekBar seekBar = (ProgressSeekBar)this.findViewById(R.id.filter_seek_bar);
        if (seekBar != null) {
            seekBar.setBackground(com.normetra.cameraorpcts.R.color.c0);
        }

    }

    public final void setProgressBarType(int type) {
        // The field is updated even without a seek bar, so later bubble positioning uses the new
        // type.
        this.progressType = type;
        ProgressSeekBar seekBar = (ProgressSeekBar)this.findViewById(R.id.filter_seek_bar);
        if (seekBar != null) {
            seekBar.setProgressType(this.progressType);
        }

    }
    public final void setFilterBackground(int filterBgResId) {
        ProgressSeekBar seekBar = (ProgressSeekBar)this.findViewById(R.id.filter_seek_bar);
        if (seekBar != null) {
            seekBar.setBackground(filterBgResId);
        }

    }

    /**
     * Clears both pending messages, then queues 101 at 300 ms and 100 at 1000 ms, so 101 always
     * arrives first.
     */
    public final void restartBubbleTimer() {
        handler.removeMessages(100);
        handler.removeMessages(101);
        handler.sendEmptyMessageDelayed(101, 300L);
        handler.sendEmptyMessageDelayed(100, 1000L);
    }

    /**
     * Static accessors return fields of the given bar; the inner callback classes use
     * isShowBubble.
     */
    public static final int getProgressType(FilterProgressBar progressBar) {
        return progressBar.progressType;
    }

    public static final float getMaxProgress(FilterProgressBar progressBar) {
        return progressBar.maxProgress;
    }

    public static final MessageDispatchHandler getHandler(FilterProgressBar progressBar) {
        return progressBar.handler;
    }

    public static final float convertDpOf(FilterProgressBar progressBar, float dp) {
        return progressBar.convertDp(dp);
    }

    public static final boolean isShowBubble(FilterProgressBar progressBar) {
        return progressBar.showBubble;
    }
}
