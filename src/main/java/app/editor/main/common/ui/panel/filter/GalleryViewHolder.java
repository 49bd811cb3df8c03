/*
 * Shows one filter template in a list row. The constructor looks up the row's five child views
 * once, and bind sets all of them again on every call. The entry titled "Gallery" gets a fixed
 * icon and background. Every other item gets a loaded thumbnail, a lock badge when unavailable, a
 * selection mark when its id hash matches selectedId, and a progress overlay when its download
 * progress is not -1.
 */
package app.editor.main.common.ui.panel.filter;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.normetra.cameraorpcts.R;

import app.ui.notch.BaseAdapter;
import app.common.util.ImageLoader;
import app.ui.guide.gate.QualeNorGate;
import app.core.util.Preconditions2;
import app.filter.panel.TemplateItem;

public final class GalleryViewHolder extends BaseAdapter.ItemViewHolder {
    public ImageView icon;
    public ImageView needBuyTip;

    public ImageView selectIcon;
    public View obscurationView;
    public SeekBar progressBar;

    public GalleryViewHolder(View view) {
        super(view);
        Preconditions2.checkNotNullParameter(view, "itemView");
        // The views are looked up once and kept in fields, so each bind only sets state and never
        // searches the view tree.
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
     * A null template returns at once and leaves the row showing whatever it was last bound to.
     * selectedId is compared with the hash code of the template id, not with the id itself.
     */
    public final void bind(TemplateItem template, int selectedId) {
        if (template == null) {
            return;
        }
        // The Gallery entry sets its icon and background and clears the lock badge, selection and
        // progress views, because a recycled holder may still show them.
        if (Preconditions2.areEqual(template.getTitle(), "Gallery")) {
            this.icon.setImageResource(R.drawable.a75);
            ImageView imageView = this.icon;
            imageView.setBackground(ContextCompat.getDrawable(imageView.getContext(), R.drawable.j4));
            this.needBuyTip.setVisibility(View.GONE);
            this.selectIcon.setSelected(false);
            this.obscurationView.setVisibility(View.GONE);
            this.progressBar.setVisibility(View.GONE);
        } else {
            // The same drawable is passed for both of the two resource arguments.
            // DiskCacheStrategy.ALL is Glide's option to keep both the source and the decoded
            // image on disk.
            ImageLoader.loadImage(this.icon, template.getThumbnailUrl(), R.drawable.a4h, R.drawable.a4h, DiskCacheStrategy.ALL, false, false, 96, null);
            ImageView imageView2 = this.icon;
            imageView2.setBackground(ContextCompat.getDrawable(imageView2.getContext(), R.color.k2));
            // The badge is hidden first and only shown again for unavailable items, so a recycled
            // row does not keep a badge from an earlier item.
            this.needBuyTip.setVisibility(View.GONE);
            if (!template.isAvailable()) {
                this.needBuyTip.setVisibility(View.VISIBLE);
                // The badge image is chosen from QualeNorGate.INSTANCE.shouldShow() at bind time.
                // A change in that result shows only after the row is bound again.
                this.needBuyTip.setImageResource(QualeNorGate.INSTANCE.shouldShow() ? R.drawable.alp : R.drawable.alj);
            }
            this.selectIcon.setSelected(template.getId().hashCode() == selectedId);
            this.obscurationView.setVisibility(View.GONE);
            this.progressBar.setVisibility(View.GONE);
            // -1 means no download is running. For any other value, such as 40, the overlay and
            // bar appear and the bar is set to 40. The selection mark set just above is cleared,
            // so a downloading item never looks selected.
            if (template.getDownloadProgress() != -1) {
                this.selectIcon.setSelected(false);
                this.obscurationView.setVisibility(View.VISIBLE);
                this.progressBar.setVisibility(View.VISIBLE);
                this.progressBar.setProgress(template.getDownloadProgress());
            }
        }
    }
}
