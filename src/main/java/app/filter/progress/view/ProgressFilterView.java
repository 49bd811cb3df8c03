/*
 * A slider panel that edits one field of an AdjustItem, chosen by its PanelItem id. refresh pulls
 * the bean from the callback and converts the field into a slider position. Each new slider value
 * is converted back, written into that same bean and handed to the callback. Ids 41001–41006 hold
 * ratios around 1.0, and 41007 and 41008 hold 0..2 values scaled by 50. setItem must run before
 * initViews, since both conversions switch on item.id.
 */
package app.filter.progress.view;

import android.view.View;

import norvenix.FilterProgressBar;

import com.normetra.cameraorpcts.R;

import app.ui.widget.panel.BasePanel;
import photo.editor.model.AdjustItem;
import app.filter.progress.listener.EditRendererCallback;
import app.filter.view.ItemActionListener;
import app.imaging.bitmap.DensityUtils;
import app.ui.widget.registry.PanelItem;

public class ProgressFilterView extends BasePanel<EditRendererCallback> {

    public FilterProgressBar progressBar;

    /**
     * Last committed position, used only to drop repeated values. It starts at 0, so a first
     * change to 0 is ignored.
     */
    public int progressValue = 0;
    /**
     * Stays null until refresh runs, and commitProgress does nothing while it is null.
     */
    public AdjustItem editBean;


    @Override
    public int getLayoutId() {
        return R.layout.y_;
    }

    /**
     * Without a callback nothing is loaded and the bar keeps its current position.
     */
    public final void refresh() {
        if (operation != null) {
            operation.onRefresh();
            editBean = operation.getEditRendererBean();
            updateProgressBar(editBean);
        }
    }

    @Override
    public void initViews() {
        progressBar = rootView.findViewById(R.id.adg);
        progressBar.setFilterBackground(R.color.co);
        if (operation != null) {
            operation.onRefresh();
        }
        // Each distinct value is committed in onChange; letting go of the bar (the call that
        // carries the value) confirms through the callback, and touching down does nothing.
        progressBar.setProgressListener(new ItemActionListener() {
            @Override
            public void onItemMoved(int value) {
                if (operation != null) {
                    operation.onDragStart();
                }
            }

            @Override
            public void onItemChanged(int value) {
                if (progressValue == value) return;

                progressValue = value;
                commitProgress(progressValue);
            }

            @Override
            public void onItemRemoved() {

            }
        });

        // Runs after the listener is set up, so the bean is loaded and the bar positioned last.
        refresh();
    }

    public void updateProgressBar(AdjustItem adjustItem) {
        // This local shadows the field, so loading a bean does not reset the repeat check in the
        // listener.
        int progressValue = 0;
        // A null bean is replaced by a default AdjustItem, which shows its defaults. An unknown id
        // returns before setProgress and leaves the bar untouched.
        if (adjustItem == null) {adjustItem = new AdjustItem();}
        switch (item.id) {
            case 41001: {
                progressBar.setProgressBarType(1);
                // Type 1 ratios are stored around 1.0: ratio 1.25 gives 25, ratio 0.8 gives -20.
                // The value is rounded to the nearest step.
                progressValue = Math.round((adjustItem.brightness - 1f) * 100);
            }
            break;
            case 41002: {
                progressBar.setProgressBarType(1);
                progressValue = Math.round((adjustItem.contrast - 1f) * 100);
            }
            break;
            case 41003: {
                progressBar.setProgressBarType(1);
                progressValue = Math.round((adjustItem.saturation - 1f) * 100);
            }
            break;
            case 41004: {
                progressBar.setProgressBarType(1);
                progressValue = Math.round((adjustItem.sharpen - 1f) * 100);

            }
            break;
            case 41005: {
                progressBar.setProgressBarType(1);
                progressValue = Math.round((adjustItem.exposure - 1f) * 100);
            }
            break;
            case 41006: {
                progressBar.setProgressBarType(1);
                progressValue = Math.round((adjustItem.hue - 1f) * 100);
            }
            break;
            case 41007: {
                progressBar.setProgressBarType(0);
                // Truncating after adding 0.5 rounds halves up for non-negative input: highlights
                // 1.0 gives 50.5, which becomes 50. For negative input it rounds toward zero: -0.5
                // gives -24.5, which becomes -24.
                progressValue = (int) (adjustItem.highlights / 2f * 100 + 0.5f);
            }
            break;
            case 41008: {
                progressBar.setProgressBarType(0);
                progressValue = (int) (adjustItem.shadows / 2f * 100 + 0.5f);
            }
            break;
            default:return;
        }
        progressBar.setProgress(progressValue);
    }

    public int getPanelWidth(View rootView) {
        // A fixed 198 dp converted to pixels for the view's screen density.
        return DensityUtils.dp2px(rootView.getContext(), 198f);
    }

    /**
     * Inverse of updateProgressBar. For 41001, progress 25 gives brightness 1.25. For 41007,
     * progress 50 gives 50/50 = 1.0, which maps back to slider 50.
     */
    public final void commitProgress(int progress) {
        if (operation == null) return;
        if (editBean == null) return;
        switch (item.id) {
            case 41001: {
                editBean.brightness = 1f + progress / 100f;
            }
            break;
            case 41002: {
                editBean.contrast = 1f + progress / 100f;
            }
            break;
            case 41003: {
                editBean.saturation = 1f + progress / 100f;
            }
            break;
            case 41004: {
                editBean.sharpen = 1f + progress / 100f;
            }
            break;
            case 41005: {
                editBean.exposure = 1f + progress / 100f;
            }
            break;
            case 41006: {
                editBean.hue = 1f + progress / 100f;
            }
            break;
            case 41007: {
                editBean.highlights = progress / 50f;
            }
            break;
            case 41008: {
                editBean.shadows = progress / 50f;
            }
            break;
            default:return;
        }
        // The bean is mutated in place and the same object is passed back, so the callback sees
        // every change. An unknown id returns before this call.
        operation.setEditRendererBean(editBean);
    }

    @Override
    public void setItem(PanelItem panelItem) {
        // Only stores the item and does not refresh the view; call refresh to show the new field.
        item = panelItem;
    }

    @Override
    public void onDestroy() {

    }
}
