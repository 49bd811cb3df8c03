/*
 * Binds one RecyclerView row to a filter: a thumbnail, a title, a progress view and a check mark
 * over an overlay. bind loads the thumbnail and then sets the state, while bindState only
 * refreshes the state, so the image is not loaded again. A filter whose cached flag is set shows
 * the progress view, filled from sortOrder, and ignores taps. Any other filter shows the check
 * only when it equals the selected filter passed in. The row named "Original" is told apart only
 * by its name.
 */
package app.filter.panel2;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import norvenix.DownloadProgressView;
import com.l.camera.lite.business.view.FilterClickListener;
import com.l.camera.lite.business.view.FilterListViewLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.normetra.cameraorpcts.R;

import app.ui.callback.ItemConsumer;
import app.filter2.FilterInfo;
import app.editor.core.base.filter.entry.BoundFilterEntry;
import app.common.util.ImageLoader;
import app.camera.util.ClickThrottle;

public class FilterItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public Context context;
    public ImageView check;
    public ImageView thumb;
    public TextView title;
    public View overlay;
    public DownloadProgressView progress;
    public FilterClickListener callback;
    /**
     * Null until the first bind, which keeps taps on an unbound row from reaching the callback.
     */
    public FilterInfo filterInfo = null;

    public FilterItemViewHolder(View itemView, FilterClickListener callback, ItemConsumer consumer, FilterListViewLayout.EditMode mode) {
        super(itemView);
        this.context = itemView.getContext();
        this.callback = callback;
        thumb = itemView.findViewById(R.id.zy);
        overlay = itemView.findViewById(R.id.ak2);
        check = itemView.findViewById(R.id.zw);
        title = itemView.findViewById(R.id.b0d);
        progress = itemView.findViewById(R.id.an7);
        progress.setMode(1001);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Besides the throttle, taps count only on bound rows whose filter is not flagged cached,
        // and the index passed is always 0.
        if (ClickThrottle.isAllowed() && filterInfo != null &&
                !filterInfo.cached) {
            callback.onFilterSelected(0, filterInfo);
        }
    }

    public void bind(BoundFilterEntry entry, Object ignored, Bitmap preview) {
        filterInfo = entry.filter;
        String name = filterInfo.name;
        title.setText(name);

        if ("Original".equals(filterInfo.name)) {
            // Rows are reused, so any load still pending into this view is cancelled before the
            // Original row clears its image.
            Glide.with(context).clear(thumb);
            thumb.setImageDrawable(null);
        }
        thumb.setTag(null);
        if (!"Original".equals(filterInfo.name)) {
            if (filterInfo.fromSource == 0) {
                String path = filterInfo.previewUrl;
                // For a previewUrl of "a/b.png", getPath gives "/android_asset/a/b.png", which is
                // what ImageLoader receives. fromSource values other than 0 or 1 load no image.
                Uri uri = Uri.parse("file:///android_asset/" + path);
                ImageLoader.loadImage(thumb, uri.getPath());
            } else if (filterInfo.fromSource == 1) {
                Glide.with(context).load(ImageLoader.toWebpUrl(filterInfo.previewUrl))
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(thumb);
            }
        }
        if ("Original".equals(name)) {
            thumb.setBackgroundResource(R.color.sy);
            thumb.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        } else {
            thumb.setBackgroundResource(R.color.k2);
            thumb.setScaleType(ImageView.ScaleType.FIT_XY);
        }
        title.setVisibility(View.VISIBLE);
        if (filterInfo.cached) {
            progress.setVisibility(View.VISIBLE);
            progress.setProgress(filterInfo.sortOrder);
            check.setVisibility(View.GONE);
            overlay.setBackgroundResource(R.color.sy);
        } else {
            // The untyped second argument is the selected filter, cast here.
            updateSelection(entry, (FilterInfo) ignored);
        }
    }

    public void onStop() {
    }

    /**
     * Refreshes only the state, for cases where image and title are already in place.
     */
    public void bindState(BoundFilterEntry entry, Object ignored) {
        filterInfo = entry.filter;
        if (filterInfo.cached) {
            progress.setVisibility(View.VISIBLE);
            progress.setProgress(filterInfo.sortOrder);
            check.setVisibility(View.GONE);
            overlay.setBackgroundResource(R.color.sy);
        } else {
            updateSelection(entry, (FilterInfo) ignored);
        }
    }

    public final void updateSelection(BoundFilterEntry entry, FilterInfo selected) {
        progress.setVisibility(View.GONE);
        boolean sel = false;
        if (selected != null) {
            // Uses FilterInfo.equals, so matching depends on how that class defines equality, not
            // on identity.
            sel = selected.equals(entry.filter);
        }
        thumb.setSelected(sel);
        // When Original is the selection, no row gets the highlight or the check.
        if (selected != null && !"Original".equals(selected.name) && sel) {
            overlay.setBackgroundResource(R.drawable.n8);
            check.setVisibility(View.VISIBLE);
            title.setVisibility(View.VISIBLE);
        } else {
            check.setVisibility(View.GONE);
            overlay.setBackgroundResource(R.color.sy);
        }
        // The Original row always hides its title, even though the branch above may have shown it.
        if ("Original".equals(entry.filter.name)) {
            check.setSelected(false);
            title.setVisibility(View.GONE);
        }
    }

}
