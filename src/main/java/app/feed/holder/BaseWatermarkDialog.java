/*
 * Drives a watermark picker panel. It loads the watermark list with the id of the watermark on the
 * current session, cast to StickerHolder, and passes the user's pick back through
 * operation.bindWatermark. initViews must run first, because it finds the views, calls
 * operation.onShow, resets the expanded and first-show flags and binds the list. Clicks on the
 * root view close the panel, and clicks on the toggle button ask the operation to refresh.
 * setExpanded swaps the toggle icon and, on the first expansion after initViews, shows an anchored
 * tip for a few seconds.
 */
package app.feed.holder;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import norvenix.WatermarkListView;

import com.normetra.cameraorpcts.R;

import app.ad.reward.SaveRewardedAdPreloader;
import app.ui.view.WatermarkPanelOperation;
import app.feed.ui.editor.view.tooltip.common.AnchoredTipPopup;
import app.common.util.editor.layer.item.StickerHolder;
import app.imaging.bitmap.DensityUtils;
import app.ui.widget.registry.PanelItem;
import app.ui.widget.panel.BasePanel;

/**
 * 水印面板：显示水印列表、处理水印选择与展开状态，并在首次展开时显示提示。
 */
public class BaseWatermarkDialog extends BasePanel<WatermarkPanelOperation> implements View.OnClickListener {

    public WatermarkListView watermarkView;
    public TextView titleText;
    public ImageView toggleButton;
    /**
     * Written only by initViews and setExpanded; the icon that matches it is set in setExpanded.
     */
    public boolean expanded = false;
    /**
     * Holds the tip popup from showTooltip until the delayed runnable in setExpanded dismisses it
     * and sets it back to null.
     */
    public AnchoredTipPopup dialog;
    /**
     * True after each initViews until the first setExpanded(true), so the tip appears at most once
     * per initViews.
     */
    public boolean firstShow = false;

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // With a null operation both clicks do nothing, and views with other ids are ignored.
        if (id == R.id.j9) {
            if (operation != null) operation.close();
        } else if (id == R.id.an0) {
            if (operation != null) operation.refresh();
        }
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void refreshWatermark() {
        // This guard makes a call before initViews do nothing. A missing operation, session or
        // watermark loads the list with a null id.
        if (watermarkView != null) {
            String id = null;
            // The session must be a StickerHolder; any other type throws ClassCastException at
            // this cast.
            if (operation != null && operation.getSession() != null
                    && ((StickerHolder) operation.getSession()).getWatermark() != null) {
                id = ((StickerHolder) operation.getSession()).getWatermark().id;
            }
            watermarkView.loadData(id);
        }
    }

    @Override
    public void initViews() {
        View root = rootView.findViewById(R.id.j9);
        toggleButton = rootView.findViewById(R.id.an0);
        toggleButton.setImageResource(R.drawable.a7d);
        toggleButton.setOnClickListener(this);

        root.setOnClickListener(this);

        titleText = rootView.findViewById(R.id.b0d);
        if (item != null) titleText.setText(item.title);

        watermarkView = rootView.findViewById(R.id.b7m);

        if (operation != null) operation.onShow();

        // Both flags are reset on each initViews, so a rebuilt panel starts collapsed and shows
        // the tip again on its next expansion.
        firstShow = true;
        expanded = false;
        bindWatermark();
    }

    @Override
    public int getLayoutId() {
        return R.layout.rz;
    }

    // 在锚点视图处显示一次性提示
    public final void showTooltip(View anchor) {
        // A GONE or INVISIBLE anchor skips the tip and leaves dialog as it was.
        if (anchor.getVisibility() != View.VISIBLE) return;

        SaveRewardedAdPreloader.preload();

        AnchoredTipPopup.Builder builder = new AnchoredTipPopup.Builder(anchor.getContext());
        builder.setAnchor(anchor);
        builder.setGravity(Gravity.TOP);
        builder.setBackgroundColor(ContextCompat.getColor(anchor.getContext(), R.color.c1));
        builder.setLayout(R.layout.qh);
        builder.setTitle(R.string.aay);
        builder.setCornerRadius(DensityUtils.dp(13));
        builder.setPadding(DensityUtils.dp(6));
        builder.setCancelable(true);
        builder.setAlpha(1.0f);
        builder.setMargin(R.dimen.dy);
        builder.setShadow(true);
        builder.setClippable(true);
        builder.setFullWidth(true);

        // The popup is kept in dialog so the 4-second runnable in setExpanded can dismiss it.
        dialog = builder.build();
        dialog.show();
    }

    public final void bindWatermark() {
        String id = null;
        if (operation != null && operation.getSession() != null
                && ((StickerHolder) operation.getSession()).getWatermark() != null) {
            id = ((StickerHolder) operation.getSession()).getWatermark().id;
        }
        // watermarkView is not null-checked here, so initViews must have found the list before
        // this runs.
        watermarkView.loadData(id);
        watermarkView.setOnWatermarkClick(bean -> {
            if (operation != null) operation.bindWatermark(bean);
            return null;
        });
    }

    // 偏移量为内容高度的 30%
    @Override
    public int getMinDragHeight(View content) {
        // Multiplying before dividing keeps integer precision. A 7px height gives 210/100 = 2,
        // where 7/100*30 would give 0, and a 500px height gives 150.
        return content.getHeight() * 30 / 100;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        if (expanded) {
            toggleButton.setImageResource(R.drawable.alm);
            if (firstShow) {
                firstShow = false;
                // Both delays count from this call, so the tip shows at 1 s and closes at 4 s,
                // about 3 s on screen. If the anchor is not visible at 1 s, no tip is built.
                toggleButton.postDelayed(() -> showTooltip(toggleButton), 1000);
                toggleButton.postDelayed(() -> {
                    if (dialog != null) {
                        dialog.dismiss();
                        dialog = null;
                    }
                }, 4000);
            }
        } else {
            // Collapsing only swaps the icon; runnables that were already posted still run.
            toggleButton.setImageResource(R.drawable.a7d);
        }
    }

    @Override
    public void onDestroy() {

    }

    public void onReset() {

    }

    @Override
    public void setItem(PanelItem item) {
        super.setItem(item);
        // Before initViews, titleText is null, so only item is stored here and initViews applies
        // its title later.
        if (this.item != null && titleText != null) {
            titleText.setText(this.item.title);
        }
    }

}
