/*
 * Holds the views of one frame row and sets them from a Frame in bind: the thumbnail, a pay badge,
 * the selection state and a download overlay with its progress. The id 1500000 gets a fixed
 * drawable and shows selection on the thumbnail itself. Every other frame loads its preview URL
 * and shows selection on selectView instead. Each bind first hides the badge and the overlay,
 * because recycled rows keep their earlier state.
 */
package app.frame.cache;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.normetra.cameraorpcts.R;

import app.ui.notch.BaseAdapter;
import app.common.util.ImageLoader;
import app.ui.guide.gate.QualeNorGate;

public final class FrameViewHolder extends BaseAdapter.ItemViewHolder {

    public ImageView thumbView;

    public ImageView selectView;

    public ImageView needBuyTip;

    public View obscurationView;

    public SeekBar progressBar;

    public FrameViewHolder(View itemView) {
        super(itemView);
        View findViewById = itemView.findViewById(R.id.zy);
        thumbView = (ImageView) findViewById;
        View findViewById2 = itemView.findViewById(R.id.zw);
        selectView = (ImageView) findViewById2;
        View findViewById3 = itemView.findViewById(R.id.a0s);
        needBuyTip = (ImageView) findViewById3;
        View findViewById4 = itemView.findViewById(R.id.acg);
        obscurationView = findViewById4;
        View findViewById5 = itemView.findViewById(R.id.an7);
        progressBar = (SeekBar) findViewById5;
    }

    public final void bind(Frame frame, int selectedId) {
        if (frame == null) {
            return;
        }
        if (frame.getFrameId() == 1500000) {
            thumbView.setTag(null);
            thumbView.setImageResource(R.drawable.om);
        } else {
            ImageLoader.loadImage(thumbView, frame.getPreviewUrl(), R.drawable.a4h, R.drawable.a4h, DiskCacheStrategy.ALL, false, false, 96, (Object) null);
        }

        //是否需要购买
        needBuyTip.setVisibility(View.GONE);
        if (frame.isNeedPay()) {
            needBuyTip.setVisibility(View.VISIBLE);
            needBuyTip.setImageResource(QualeNorGate.INSTANCE.shouldShow() ? R.drawable.alp : R.drawable.alj);
        }

        //是否选中
        if (frame.getFrameId() == 1500000) {
            thumbView.setSelected(frame.getFrameId() == selectedId);
            selectView.setSelected(false);
        } else {
            thumbView.setSelected(false);
            selectView.setSelected(frame.getFrameId() == selectedId);
        }

        //是否在下载中
        obscurationView.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        // A progress of -1 means no download is running. Any other value shows the overlay and the
        // progress bar and clears selectView, so a downloading frame never looks selected; for
        // example, a progress of 40 shows the bar at 40.
        if (frame.getDownloadProgress() != -1) {
            selectView.setSelected(false);
            obscurationView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setProgress(frame.getDownloadProgress());
        }
    }
}
