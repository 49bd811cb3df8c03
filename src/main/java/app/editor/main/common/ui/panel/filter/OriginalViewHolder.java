/*
 * Shows one filter template in a list row, in the same way as the gallery variant. The difference
 * is that the entry titled "Original" gets a fixed drawable instead of a loaded thumbnail. Unlike
 * the gallery variant's special entry, the "Original" entry still gets the lock badge and
 * download-progress handling. The constructor caches five child views, and bind resets every one
 * of them on each call so recycled rows carry nothing over.
 */
package app.editor.main.common.ui.panel.filter;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.normetra.cameraorpcts.R;

import app.ui.notch.BaseAdapter;
import app.common.util.ImageLoader;
import app.ui.guide.gate.QualeNorGate;
import app.core.util.Preconditions2;
import app.filter.panel.TemplateItem;

public final class OriginalViewHolder extends BaseAdapter.ItemViewHolder {
    public ImageView icon;
    public ImageView needBuyTip;

    public ImageView selectIcon;
    public View obscurationView;
    public SeekBar progressBar;

    public OriginalViewHolder(View view) {
        super(view);
        Preconditions2.checkNotNullParameter(view, "itemView");
        View findViewById = view.findViewById(R.id.zy);
        Preconditions2.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.iv_icon_view)");
        this.icon = (ImageView) findViewById;
        View findViewById2 = view.findViewById(R.id.zw);
        Preconditions2.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.iv_icon_select_view)");
        this.selectIcon = (ImageView) findViewById2;
        View findViewById3 = view.findViewById(R.id.a0s);
        Preconditions2.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.id.iv_need_buy_tip)");
        this.needBuyTip = (ImageView) findViewById3;
        View findViewById4 = view.findViewById(R.id.acg);
        Preconditions2.checkNotNullExpressionValue(findViewById4, "itemView.findViewById(R.id.obscuration_view)");
        this.obscurationView = findViewById4;
        View findViewById5 = view.findViewById(R.id.an7);
        Preconditions2.checkNotNullExpressionValue(findViewById5, "itemView.findViewById(R.id.sb_download_progress)");
        this.progressBar = (SeekBar) findViewById5;
    }

    /**
     * A null template leaves the row as last bound. Selection is found by comparing the hash code
     * of the template id with selectedId.
     */
    public final void bind(TemplateItem template, int selectedId) {
        if (template == null) {
            return;
        }
        if (Preconditions2.areEqual(template.getTitle(), "Original")) {
            this.icon.setTag(null);
            this.icon.setImageResource(R.drawable.om);
        } else {
            // The same placeholder drawable is passed for both resource arguments, and Glide's
            // DiskCacheStrategy.ALL caches source and decoded images on disk.
            ImageLoader.loadImage(this.icon, template.getThumbnailUrl(), R.drawable.a4h, R.drawable.a4h, DiskCacheStrategy.ALL, false, false, 96, null);
        }
        // The badge is hidden before the availability check, so only unavailable items show it,
        // even on a reused row.
        this.needBuyTip.setVisibility(View.GONE);
        if (!template.isAvailable()) {
            this.needBuyTip.setVisibility(View.VISIBLE);
            this.needBuyTip.setImageResource(QualeNorGate.INSTANCE.shouldShow() ? R.drawable.alp : R.drawable.alj);
        }
        boolean isSelect = template.getId().hashCode() == selectedId;
        // the original entry marks its selection on the icon itself
        if (Preconditions2.areEqual(template.getTitle(), "Original")) {
            this.selectIcon.setSelected(false);
            this.icon.setSelected(isSelect);
        } else {
            this.selectIcon.setSelected(isSelect);
            // The icon's own selected state is cleared here because this row may earlier have
            // shown the Original entry, whose icon carried the selection.
            this.icon.setSelected(false);
        }
        this.obscurationView.setVisibility(View.GONE);
        this.progressBar.setVisibility(View.GONE);
        // Any value other than -1, such as 75, shows the overlay and sets the bar to 75. It also
        // clears the selection frame, but not a selected Original icon.
        if (template.getDownloadProgress() != -1) {
            this.selectIcon.setSelected(false);
            this.obscurationView.setVisibility(View.VISIBLE);
            this.progressBar.setVisibility(View.VISIBLE);
            this.progressBar.setProgress(template.getDownloadProgress());
        }
    }
}
