/*
 * A draggable panel that lists watermarks and reports the picked one to the operation object from
 * the base dialog. initViews finds the views, wires the close and toggle icons, tells the
 * operation the panel is shown and loads the list with the session's current watermark id; a tap
 * on a list entry goes to operation.bindWatermark. setItem, onResume and refreshWatermark check
 * the view they touch, so calls made before initViews leave the views alone. The checked flag
 * holds the expanded state shown by the toggle icon.
 */
package app.font.picker.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import norvenix.WatermarkTabView;

import com.normetra.cameraorpcts.R;

import app.ui.widget.registry.PanelItem;
import app.ui.view.WatermarkPanelOperation;
import app.feed.holder.BaseWatermarkDialog;
import app.common.util.editor.layer.item.StickerHolder;

/**
 * 水印文字列表弹窗
 */
public class WatermarkDialog extends BaseWatermarkDialog {

    public ImageView iconView;
    public TextView titleView;
    public WatermarkTabView watermarkView;
    public boolean checked = false;

    @Override
    public int getMinDragHeight(View rootView) {
        // The height is multiplied first so integer division keeps precision: a height of 1000
        // gives 30000 / 100 = 300, while 30 / 100 alone would be 0.
        return rootView.getHeight() * 30 / 100;
    }

    @Override
    public int getLayoutId() {
        return R.layout.r0;
    }

    @Override
    public void initViews() {

        View closeView = rootView.findViewById(R.id.j9);
        iconView = (ImageView) rootView.findViewById(R.id.an0);
        iconView.setImageResource(R.drawable.a7d);
        iconView.setOnClickListener(this);
        closeView.setOnClickListener(this);

        titleView = (TextView) rootView.findViewById(R.id.b0d);
        if (item != null) {
            titleView.setText(item.title);
        }

        // 水印列表
        watermarkView = (WatermarkTabView) (rootView.findViewById(R.id.b7m));

        //显示水印
        if (operation != null) {
            operation.onShow();
        }
        //初始为未选中状态
        checked = false;
        bindWatermarkView();
    }

    @Override
    public void setItem(PanelItem item) {
        super.setItem(item);
        // Before initViews titleView is null and only the item is stored; initViews applies its
        // title later.
        if (this.item != null && titleView != null) {
            titleView.setText(this.item.title);
        }
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onResume() {
        if (watermarkView != null) {
            refreshWatermark();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.j9) {
            //关闭
            if (operation != null) {
                operation.close();
            }

        } else if (id == R.id.an0) {
            //切换
            if (operation != null) {
                // The toggle asks the operation to refresh rather than flipping checked here.
                operation.refresh();
            }
        }
    }

    @Override
    public boolean isExpanded() {
        return checked;
    }

    @Override
    public void setExpanded(boolean checked) {
        // Uses iconView without a null check, so initViews must have run first.
        this.checked = checked;
        if (checked) {
            iconView.setImageResource(R.drawable.alm);
        } else {
            iconView.setImageResource(R.drawable.a7d);
        }
    }

    private void bindWatermarkView() {

        //显示水印数据
        String watermark = null;
        // The session is cast to StickerHolder; without a session or a watermark the id stays null
        // and null is passed on.
        if (operation != null && operation.getSession() != null
                && ((StickerHolder) operation.getSession()).getWatermark() != null) {
            watermark = ((StickerHolder) operation.getSession()).getWatermark().id;
        }

        watermarkView.loadWatermarks(watermark);
        // 水印列表点击
        watermarkView.setOnWatermarkClick(bean -> {

            if (operation != null) {
                operation.bindWatermark(bean);
            }
            // The listener is a Kotlin function type, so the Java lambda must return a value; null
            // stands in for its Unit result.
            return null;
        });
    }


    @Override
    public void refreshWatermark() {
        // Does nothing until initViews has created the list; after that it reloads with the
        // session's current watermark id, like bindWatermarkView, without registering the click
        // listener again.
        if (watermarkView != null) {
            String watermark = null;
            if (operation != null && operation.getSession() != null
                    && ((StickerHolder) operation.getSession()).getWatermark() != null) {
                watermark = ((StickerHolder) operation.getSession()).getWatermark().id;
            }
            watermarkView.loadWatermarks(watermark);
        }

    }
}
