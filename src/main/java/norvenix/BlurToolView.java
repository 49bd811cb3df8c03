/*
 * Builds a blur-editing panel: a horizontal list of four blur types above a size slider, with both
 * choices passed to an optional BlurListener. The constructor runs initView, which inflates the
 * layout, sets the slider to defaultProgress, wires slider and touch handling, and selects
 * position 1. A list click goes through handleItemClick, which logs the choice, hides the slider
 * row for type 0 and reports the type. resetDefault restores the selection, row visibility and
 * progress that initView sets up.
 */
package norvenix;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.normetra.cameraorpcts.R;

import java.util.ArrayList;
import java.util.List;

import app.analytics.event.AnalyticsEvents;
import app.camera.filter.common.ui.edit.panel.adapter.EditPanelToolAdapter;
import app.camera.filter.panel.GuideConfig;

public final class BlurToolView extends LinearLayout implements SeekBar.OnSeekBarChangeListener {
    /**
     * This slider value is used both at startup and by resetDefault, so the two states match.
     */
    public final int defaultProgress = 13;
    /**
     * Assigned at the end of initView; resetDefault only changes the list selection when this is
     * non-null.
     */
    public EditPanelToolAdapter adapter;
    public BlurListener blurListener;

    /**
     * 构造方法
     *
     * @param context 上下文
     * @param atts    属性
     */
    public BlurToolView(Context context, AttributeSet atts) {
        super(context, atts);
        initView();
    }

    /**
     * Returns a new list on each call, with types 0, 1, 101 and 102 in that order. Entry 1 is
     * marked selected to agree with setSelectedPosition(1), and only the 101 and 102 entries show
     * a badge.
     */
    private final List<GuideConfig> getBlurList() {
        ArrayList<GuideConfig> blurList = new ArrayList<>();
        GuideConfig config = new GuideConfig();
        config.setIcon(R.drawable.a8s);
        config.setText(getResources().getString(R.string.aal));
        config.setType(0);
        blurList.add(config);
        GuideConfig normal = new GuideConfig();
        normal.setIcon(R.drawable.a8n);
        normal.setText(getResources().getString(R.string.y5));
        normal.setSelected(true);
        normal.setType(1);
        blurList.add(normal);
        GuideConfig circleBlur = new GuideConfig();
        circleBlur.setIcon(R.drawable.a8p);
        circleBlur.setText(getResources().getString(R.string.eh));
        circleBlur.setType(101);
        circleBlur.setBadgeVisible(true);
        blurList.add(circleBlur);
        GuideConfig lineBlur = new GuideConfig();
        lineBlur.setIcon(R.drawable.a8o);
        lineBlur.setText(getResources().getString(R.string.a1_));
        lineBlur.setType(102);
        lineBlur.setBadgeVisible(true);
        blurList.add(lineBlur);
        return blurList;
    }

    /**
     * Logging runs first, then the slider row is shown for every type except 0, then the listener
     * gets the raw type, even for types that logBlurSelection skips.
     */
    public static final void handleItemClick(BlurToolView blurView, GuideConfig item) {
        // 打点、日志逻辑
        blurView.logBlurSelection(item);
        ((LinearLayout) blurView.findViewById(com.filter.camera.lite.R.id.rl_seek_bar)).

                setVisibility(item.getType() == 0 ? View.GONE : View.VISIBLE);

        // 通知外部模糊类型变更
        if (blurView.blurListener != null) {
            blurView.blurListener.onTypeSelected(item.getType());
        }
    }

    // 将滑块附近区域的触摸转发给SeekBar
    public static final boolean onSeekBarAreaTouch(BlurToolView blurView, View view, MotionEvent event) {
        // Touches count only inside a band reaching 50 pixels above and below the slider's hit
        // rectangle; outside it the method returns false, so this row does not consume the touch.
        Rect bounds = new Rect();
        ((SeekBar) blurView.findViewById(com.filter.camera.lite.R.id.size_seek_bar)).getHitRect(bounds);
        if (event.getY() >= ((float) (bounds.top - 50)) && event.getY() <= ((float) (bounds.bottom + 50))) {
            // The forwarded event is pinned to the slider's vertical center, and its x is made
            // relative to the slider's left edge and clamped to 0..width. For a slider at left 40
            // with width 600, a touch at x 20 becomes 0 and one at x 700 becomes 600.
            float seekY = bounds.top + bounds.height() / (float) 2;
            float seekX = event.getX() - bounds.left;
            if (seekX < 0) {
                seekX = 0;
            } else if (seekX > bounds.width()) {
                seekX = bounds.width();
            }
            // Copies the down time, event time, action and meta state so the slider treats the
            // event as part of the same gesture.
            MotionEvent seekEvent = MotionEvent.obtain(event.getDownTime(), event.getEventTime(), event.getAction(), seekX, seekY, event.getMetaState());
            return ((SeekBar) blurView.findViewById(com.filter.camera.lite.R.id.size_seek_bar)).onTouchEvent(seekEvent);
        }
        return false;
    }

    // SeekBar滑动时，通知外部模糊大小变更
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Also fires when progress is set from code, for example by resetDefault, because fromUser
        // is not checked.
        if (blurListener != null) {
            blurListener.onSizeChanged(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (blurListener != null) {
            blurListener.onTrackingStart();
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (blurListener != null) {
            blurListener.onTrackingStop();
        }
    }

    public final void setBlurListener(BlurListener listener) {
        this.blurListener = listener;
    }

    /**
     * 埋点
     *
     * @param item 模糊类型item
     */
    public final void logBlurSelection(GuideConfig item) {
        String blurType = null;
        // Maps each known type to its analytics label; any other type returns before an event is
        // logged.
        switch (item.getType()) {
            case 0:
                blurType = "original";
                break;
            case 1:
                blurType = "gaussian";
                break;
            case 101:
                blurType = "circle";
                break;
            case 102:
                blurType = "line";
                break;
            default:
                return;
        }
        AnalyticsEvents.logEvent("edit_portrait_function", null, null, "tab_blur", null, null, null, null, blurType, null, null, null, null, null, null, null, null, 130806, null);
    }

    // 重置默认状态
    public final void resetDefault() {
        EditPanelToolAdapter editPanelToolAdapter = adapter;
        if (editPanelToolAdapter != null) {
            // Position 1 is the type 1 entry, the default selection; notifyDataSetChanged redraws
            // every row so the old highlight clears.
            editPanelToolAdapter.setSelectedPosition(1);
            editPanelToolAdapter.notifyDataSetChanged();
        }
        ((LinearLayout) findViewById(com.filter.camera.lite.R.id.rl_seek_bar)).

                setVisibility(View.VISIBLE);

        ((SeekBar) findViewById(com.filter.camera.lite.R.id.size_seek_bar)).

                setProgress(defaultProgress);

    }

    /**
     * 初始化视图
     */
    public final void initView() {
        // Inflates the layout into this view itself, so each findViewById below finds a child of
        // this panel.
        LinearLayout.inflate(getContext(), R.layout.nf, this);
        setOrientation(LinearLayout.VERTICAL);
        ((LinearLayout) findViewById(com.filter.camera.lite.R.id.rl_seek_bar)).

                setVisibility(View.VISIBLE);

        ((SeekBar) findViewById(com.filter.camera.lite.R.id.size_seek_bar)).

                setProgress(defaultProgress);

        ((SeekBar) findViewById(com.filter.camera.lite.R.id.size_seek_bar)).

                setOnSeekBarChangeListener(this);

        // 设置触摸监听
        ((LinearLayout) findViewById(com.filter.camera.lite.R.id.rl_seek_bar)).

                setOnTouchListener((v, event) -> {
                    // Routes every touch on the slider row through onSeekBarAreaTouch, so presses
                    // near the slider also move it.
                    return BlurToolView.onSeekBarAreaTouch(BlurToolView.this, v, event);
                });


        ((RecyclerView) findViewById(com.filter.camera.lite.R.id.recycler_list)).

                setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        final EditPanelToolAdapter editPanelToolAdapter = new EditPanelToolAdapter(getContext(), getBlurList());
        editPanelToolAdapter.setSelectedPosition(1);  // 设置选中项
        editPanelToolAdapter.setOnItemClickListener(item -> {
            BlurToolView.handleItemClick(BlurToolView.this, item);
        });
        ((RecyclerView) findViewById(com.filter.camera.lite.R.id.recycler_list)).

                setAdapter(editPanelToolAdapter);

        adapter = editPanelToolAdapter;
    }

    /**
     * 模糊监听器接口
     */
    public interface BlurListener {
        void onTypeSelected(int blurType);  // 模糊类型选择

        void onSizeChanged(int progress);   // 模糊大小变化

        void onTrackingStart();             // 开始拖动滑块

        void onTrackingStop();              // 停止拖动滑块
    }
}
