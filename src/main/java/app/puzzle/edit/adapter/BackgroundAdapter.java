/*
 * Lists puzzle background images by position from the shared PuzzleConfig singleton and loads each
 * preview with Glide. For each row it looks up the SolidMaterial whose id matches the row's config
 * id and shows a download flag unless that material's local file exists. Taps go to
 * BackgroundClickListener with the id, thumbnail URL, position, holder and material, which may be
 * null, so the caller decides whether to download or apply it. The caller can call showProgress on
 * the holder during a download and setSelectedPosition to move the highlight. selectedPosition is
 * the adapter's only selection state, and changing it rebinds every row.
 */
package app.puzzle.edit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import c.x.r.rarl;

import com.bumptech.glide.Glide;

import app.data.model.layout.database.page.SolidMaterial;
import app.data.model.layout.database.page.SolidMaterialRepository;
import app.imaging.bitmap.DensityUtils;
import app.common.util.ImageLoader;
import app.grid.tile.layout.pattern.DrawableIds;
import app.grid.tile.layout.pattern.ImageFileChecker;
import com.normetra.cameraorpcts.R;
import app.grid.tile.layout.pattern.ViewIds;
import app.puzzle.data.PuzzleConfig;

public class BackgroundAdapter extends RecyclerView.Adapter<BackgroundAdapter.BackgroundViewHolder> {

    public interface BackgroundClickListener {
        void onSelected(String tTitle, String tUrl, int position, BackgroundViewHolder holder, SolidMaterial materialPair);
    }

    public Context context;
    public BackgroundClickListener listener;
    /**
     * -1 means nothing is selected; no row position equals it, so no row gets the border.
     */
    public int selectedPosition = -1;
    public final PuzzleConfig config;

    public BackgroundAdapter(Context context) {
        this.context = context;
        // The item count and the per-row id and URLs all come from this shared instance; the
        // adapter keeps no list of its own.
        this.config = PuzzleConfig.getInstance();
    }

    public static class BackgroundViewHolder extends RecyclerView.ViewHolder {
        public ImageView background;
        public ImageView selected;
        public rarl colorView;
        public SeekBar progressBar;   // 关于背景的下载进度
        public ImageView selectView;
        public View obscurationView;
        public ImageView downloadFlag;

        public BackgroundViewHolder(View view) {
            super(view);
            background = view.findViewById(ViewIds.iv_background);
            selected = view.findViewById(ViewIds.iv_selected);
            colorView = view.findViewById(ViewIds.rarl_color);
            progressBar = view.findViewById(ViewIds.support_skbar_progress);
            selectView = view.findViewById(ViewIds.img_select);
            obscurationView = view.findViewById(ViewIds.obscuration_view);
            downloadFlag = view.findViewById(ViewIds.img_download_flag);
        }
    }

    @NonNull
    @Override
    public BackgroundViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Replaces the constructor's context with the parent's, so later Glide loads and dp
        // conversions use the context of the RecyclerView's hierarchy.
        this.context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_puzzle_background_pic, parent, false);
        return new BackgroundViewHolder(view);
    }

    public final void setMargins(@NonNull BackgroundViewHolder holder, float dp_start, float dp_end) {
        // The cast requires colorView's layout params to be RecyclerView.LayoutParams; any other
        // type throws ClassCastException.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.colorView.getLayoutParams();
        layoutParams.setMarginStart(DensityUtils.dpToPx(context, dp_start));
        layoutParams.setMarginEnd(DensityUtils.dpToPx(context, dp_end));
        holder.colorView.setLayoutParams(layoutParams);
    }

    @Override
    public void onBindViewHolder(@NonNull BackgroundViewHolder holder, final int position) {
        // The config id doubles as the key passed to getMaterialByResId below.
        final String title = config.getId(position);
        final String pUrl = config.getPUrl(position);
        final String thumb = config.getOUrl(position);
        // The preview loads the WebP form of the P URL, while a click reports the O URL as the
        // thumbnail.
        Glide.with(context).load(ImageLoader.toWebpUrl(pUrl))
                .placeholder(DrawableIds.a_logo_app_placeholder_icon).into(holder.background);
        final SolidMaterial material = SolidMaterialRepository.INSTANCE.getMaterialByResId(context, title);
        // A material counts as available only when its record exists and its local file is on
        // disk, so a record whose file is gone still shows the download flag.
        if (material != null && ImageFileChecker.isFileExists(material.getLocal())) {
            if (selectedPosition == position) {
                hideOverlays(holder);
            } else {
                resetOverlays(holder);
            }
        } else {  // If the material is not available, show the download option
            showDownloadFlag(holder);
        }
        // The listener is checked at click time, so one set after binding still gets clicks;
        // position and material are captured at bind time.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onSelected(title, thumb, position, holder, material);
            }
        });

        // Highlight the currently selected item
        if (selectedPosition == position) {
            holder.selected.setBackgroundResource(DrawableIds.common_bac_selected_border);
            holder.selected.setVisibility(View.VISIBLE);
        } else {
            holder.selected.setVisibility(View.GONE);
        }

        // Set margins based on the position
        if (position == 0) {
            // The first row gets a 16dp start inset; every row has 4dp on each side, so two
            // neighbours sit 8dp apart.
            setMargins(holder, 16, 4);
        } else {
            setMargins(holder, 4, 4);
        }
    }

    @Override
    public int getItemCount() {
        return config.getCount();
    }

    public void setOnItemClickListener(BackgroundClickListener listener) {
        this.listener = listener;
    }

    /**
     * Not-yet-downloaded state: only the download flag is visible.
     */
    public final void showDownloadFlag(BackgroundViewHolder holder) {
        holder.downloadFlag.setVisibility(View.VISIBLE);
        holder.progressBar.setVisibility(View.GONE);
        holder.obscurationView.setVisibility(View.GONE);
    }

    public final void hideOverlays(BackgroundViewHolder holder) {
        holder.downloadFlag.setVisibility(View.GONE);
        holder.progressBar.setVisibility(View.GONE);
        holder.obscurationView.setVisibility(View.GONE);
    }

    public final void resetOverlays(BackgroundViewHolder holder) {
        holder.downloadFlag.setVisibility(View.GONE);
        holder.progressBar.setVisibility(View.GONE);
        holder.obscurationView.setVisibility(View.GONE);
    }

    /**
     * Download state: progress bar and obscuration view shown, flag hidden; SeekBar clamps the
     * value to its range.
     */
    public void showProgress(BackgroundViewHolder holder, int progress) {
        holder.progressBar.setVisibility(View.VISIBLE);
        holder.progressBar.setProgress(progress);
        holder.obscurationView.setVisibility(View.VISIBLE);
        holder.downloadFlag.setVisibility(View.GONE);
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        // All rows are rebound so the old row loses its border and the new one gains it.
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return this.selectedPosition;
    }
}
