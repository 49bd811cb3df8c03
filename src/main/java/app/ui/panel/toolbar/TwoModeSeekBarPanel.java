/*
 * Drives a toolbar panel with two mode buttons, a seek bar, a confirm button and a close button,
 * passing each action to the SlotController held in operation. initViews binds the views and
 * listeners, so it must run before any click or seek can arrive. setItem may come before or after
 * it, since both paths set the title. Every forward is skipped while operation is null.
 */
package app.ui.panel.toolbar;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.normetra.cameraorpcts.R;

import app.ui.widget.panel.BasePanel;
import app.ui.widget.animation.PanelAnimations;
import app.ui.widget.registry.PanelItem;
import app.ui.view.SlotController;
import app.imaging.bitmap.DensityUtils;

public class TwoModeSeekBarPanel extends BasePanel<SlotController> implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    public TextView               title;
    public View                   expand;
    public View                   confirm;
    public ImageView              right;
    public ImageView              left;
    public View touchView;

    @Override
    public int getLayoutId() {
        return R.layout.r5;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.j9: // 关闭面板
                // The close call runs only after the slide-down animation ends, so the controller
                // is told once the panel is off screen.
                PanelAnimations.animateDownOut(rootView, () -> {
                    if (operation != null)
                        operation.close();
                });
                break;
            // Left and right are exclusive: selecting one clears the other, and the mode follows
            // the side, 0 for left and 1 for right.
            case R.id.a28: // 选中左侧，模式 0
                highlight(left, true);
                highlight(right, false);
                if (operation != null)
                    operation.setMode(0);
                break;
            case R.id.a2_: // 选中右侧，模式 1
                highlight(right, true);
                highlight(left, false);
                if (operation != null)
                    operation.setMode(1);
                break;
            case R.id.an0: // 设置按钮事件
                if (operation != null)
                    operation.apply();
                break;
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (operation != null)
            operation.onProgress(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (operation != null)
            operation.onSeekStart();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (operation != null)
            operation.onSeekEnd();
    }

    @Override
    public void onDestroy() {
        // Only fades the root view out; the controller is not closed here.
        PanelAnimations.fadeOut(rootView);
    }

    /**
     * A selected icon is raised by 3 dp converted to pixels for the screen density; an unselected
     * one drops to zero elevation.
     */
    public final void highlight(ImageView iv, boolean flag) {
        iv.setSelected(flag);
        iv.setElevation(flag ? DensityUtils.dpToPx(rootView.getContext(), 3.0F) : 0.0F);
    }
    @Override
    public void initViews() {
        expand = rootView.findViewById(R.id.j9);
        confirm = rootView.findViewById(R.id.an0);
        title = rootView.findViewById(R.id.b0d);
        right = rootView.findViewById(R.id.a2_);
        left = rootView.findViewById(R.id.a28);

        confirm.setOnClickListener(this);
        expand.setOnClickListener(this);
        right.setOnClickListener(this);
        left.setOnClickListener(this);

        SeekBar seekBar = rootView.findViewById(R.id.ado);
        seekBar.setOnSeekBarChangeListener(this);
        if (item != null)
            title.setText(item.title);

        // The listener is already attached, so this change from the default can report 50 to
        // operation.onProgress. The right side is shown selected, but setMode is not called here.
        seekBar.setProgress(50);
        highlight(right, true);
        highlight(left, false);


        // 设置触摸事件监听器
        touchView = rootView.findViewById(R.id.any);
        // Lets touches near the slider drive it. A touch within 50 px above or below the slider's
        // hit rect becomes a new event handed to the seek bar; returning false leaves any other
        // touch unhandled.
        touchView.setOnTouchListener((v, event) -> {
            // 获取SeekBar的位置和大小信息
            Rect seekBarRect = new Rect();
            seekBar.getHitRect(seekBarRect);

            // 检查触摸事件是否在SeekBar的上下50个像素范围内
            if (event.getY() < seekBarRect.top - 50 || event.getY() > seekBarRect.bottom + 50) {
                return false;
            }

            // 将触摸事件转发给SeekBar处理
            MotionEvent newEvent;
            // y is fixed at the rect's midline, with integer halving, so a height of 41 gives 20.
            // Where the touch falls inside the band does not matter.
            float y = seekBarRect.top + seekBarRect.height() / 2;
            // x is shifted by the rect's left edge and clamped to 0..width. With left 40 and width
            // 600, a touch at 20 becomes 0 and one at 700 becomes 600.
            float x = event.getX() - seekBarRect.left;
            if (x < 0) {
                x = 0;
            } else if (x > seekBarRect.width()) {
                x = seekBarRect.width();
            }
            newEvent = MotionEvent.obtain(
                    event.getDownTime(),
                    event.getEventTime(),
                    event.getAction(),
                    x,
                    y,
                    event.getMetaState()
            );
            return seekBar.onTouchEvent(newEvent);
        });
    }

    @Override
    public void setItem(PanelItem item) {
        // title is null until initViews runs, so the text is set here only once the views exist.
        this.item = item;
        if (this.item != null && this.title != null)
            title.setText(item.title);
    }

    @Override
    public void onShow() {

    }
}
