/*
 * Holds the views of one template cell and paints a TemplateItem into them. The constructor looks
 * up seven child views once; bind then sets icon, name, premium badge, lock layout, selection and
 * download overlay from the item. Selection is by topic: every item whose topic name hashes to
 * selectedGroup is drawn selected, and a running download overrides that.
 */
package app.filter.panel;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.normetra.cameraorpcts.R;

import app.common.adapter.ImageConfig;
import app.ui.guide.gate.QualeNorGate;
import app.common.util.ImageLoader;
import app.ui.notch.BaseAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class TemplateViewHolder extends BaseAdapter.ItemViewHolder {

    // 图标
    public ImageView iconView;

    // 图标 选中框
    public ImageView selectView;

    // 图标 买
    public ImageView needBuyTipView;

    // 图标 未解锁
    public LinearLayout unlockLayout;

    // 遮罩
    public View obscurationView;

    // 下载进度条
    public SeekBar downloadProgress;

    // 名字
    public TextView nameTextView;

    /**
     * Each lookup is checked non-null, so a layout lacking any of the seven ids throws during
     * construction.
     */
    public TemplateViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "itemView");

        View iconItem = view.findViewById(R.id.zy);
        Intrinsics.checkNotNullExpressionValue(iconItem, "itemView.findViewById(R.id.iv_icon_view)");
        this.iconView = (ImageView) iconItem;

        View selectItem = view.findViewById(R.id.zw);
        Intrinsics.checkNotNullExpressionValue(selectItem, "itemView.findViewById(R.id.iv_icon_select_view)");
        this.selectView = (ImageView) selectItem;

        View needBuyTipItem = view.findViewById(R.id.a0s);
        Intrinsics.checkNotNullExpressionValue(needBuyTipItem, "itemView.findViewById(R.id.iv_need_buy_tip)");
        this.needBuyTipView = (ImageView) needBuyTipItem;

        View unlockItem = view.findViewById(R.id.a8l);
        Intrinsics.checkNotNullExpressionValue(unlockItem, "itemView.findViewById(R.id.ll_unlock)");
        this.unlockLayout = (LinearLayout) unlockItem;

        View obscurationItem = view.findViewById(R.id.acg);
        Intrinsics.checkNotNullExpressionValue(obscurationItem, "itemView.findViewById(R.id.obscuration_view)");
        this.obscurationView = obscurationItem;

        View progressItem = view.findViewById(R.id.an7);
        Intrinsics.checkNotNullExpressionValue(progressItem, "itemView.findViewById(R.id.sb_download_progress)");
        this.downloadProgress = (SeekBar) progressItem;

        View nameItem = view.findViewById(R.id.b0c);
        Intrinsics.checkNotNullExpressionValue(nameItem, "itemView.findViewById(R.id.tv_name)");
        this.nameTextView = (TextView) nameItem;
    }

    public final void bind(TemplateItem dataBean, int selectedGroup) {

        // A null item leaves every view as it was after the previous bind.
        if (dataBean != null) {
            // The entry titled Original shows a fixed drawable instead of a loaded thumbnail, with
            // the icon's tag cleared first.
            if (Intrinsics.areEqual(dataBean.getTitle(), "Original")) {
                this.iconView.setTag(null);
                this.iconView.setImageResource(R.drawable.om);

            } else {
                ImageLoader.loadImage(this.iconView, dataBean.getThumbnailUrl(), R.drawable.a4h, R.drawable.a4h, DiskCacheStrategy.ALL, false, false, 96, null);
            }
            this.nameTextView.setText(dataBean.getTitle());

            // The badge is hidden first and shown only for non-free items, so a holder bound
            // earlier to another item never keeps its badge.
            this.needBuyTipView.setVisibility(View.GONE);
            if (!dataBean.isFree()) {
                this.needBuyTipView.setVisibility(View.VISIBLE);
                this.needBuyTipView.setImageResource(QualeNorGate.INSTANCE.shouldShow() ? R.drawable.alp : R.drawable.alj);
            }

            // The unlock layout needs both a non-free item and a locked topic.
            if (!dataBean.isFree() && ImageConfig.Companion.isLocked(dataBean.getTopicName())) {
                this.unlockLayout.setVisibility(View.VISIBLE);
            } else {
                this.unlockLayout.setVisibility(View.GONE);
            }
            // Compares the int selectedGroup with the topic name's hash, e.g. topic "abc" hashes
            // to 96354, so all items of that topic match when 96354 is passed.
            boolean isSelect = selectedGroup == dataBean.getTopicName().hashCode();

            // For Original the selected state goes on the icon itself and the name is always
            // hidden; other items use the select frame and hide the name only while selected.
            if (Intrinsics.areEqual(dataBean.getTitle(), "Original")) {
                this.selectView.setSelected(false);
                this.iconView.setSelected(isSelect);
                this.nameTextView.setVisibility(View.GONE);
            } else {
                this.selectView.setSelected(isSelect);
                this.iconView.setSelected(false);
                this.nameTextView.setVisibility(isSelect ? View.GONE : View.VISIBLE);
            }

            // Both overlay views are reset before the check so an idle item never shows a previous
            // item's progress.
            this.obscurationView.setVisibility(View.GONE);
            this.downloadProgress.setVisibility(View.GONE);
            // -1 means no download; any other value dims the cell, shows the bar at that value and
            // drops the selection frame.
            if (dataBean.getDownloadProgress() != -1) {
                this.selectView.setSelected(false);
                this.obscurationView.setVisibility(View.VISIBLE);
                this.downloadProgress.setVisibility(View.VISIBLE);
                this.downloadProgress.setProgress(dataBean.getDownloadProgress());
            }

        }
    }

}
