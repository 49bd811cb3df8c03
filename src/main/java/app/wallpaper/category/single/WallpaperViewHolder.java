package app.wallpaper.category.single;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.Objects;

import app.book.model.ChapterEntity;
import app.cache.pages.parser.ListItemDrawableIds;
import app.cache.pages.parser.ViewIds;
import app.common.util.StringDecoder;
import app.imaging.bitmap.DensityUtils;
import app.ui.notch.BaseAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WallpaperViewHolder extends BaseAdapter.ItemViewHolder {
    public float itemWidth;
    public float itemHeight;
    public boolean isGrid;
    public TextView nameView;
    public ImageView coverView;
    public ImageView playView;
    public ImageView shadowView;
    public View parentView;

    public WallpaperViewHolder(@NonNull View itemView, boolean isGrid) {
        super(itemView);
        parentView = itemView.findViewById(ViewIds.parent);
        nameView = itemView.findViewById(ViewIds.tv_template_name);
        coverView = itemView.findViewById(ViewIds.iv_wallpaper_cover_thumb);
        playView = itemView.findViewById(ViewIds.ivPlay);
        shadowView = itemView.findViewById(ViewIds.iv_shadow);
        this.isGrid = isGrid;
        if (isGrid) {
            // three columns, 16:9 portrait cells
            itemWidth = ((float) DensityUtils.screenWidth(itemView.getContext())
                    - DensityUtils.dpToPx(itemView.getContext(), 48f)) / 3;
            itemHeight = itemWidth * 16 / 9;
        } else {
            itemWidth = DensityUtils.screenWidth(itemView.getContext()) / 2 - DensityUtils.dpToPx(itemView.getContext(), 23f);
            itemHeight = (float) (DensityUtils.screenHeight(itemView.getContext()) * 0.43);
        }
    }

    @Nullable
    public final String buildImageUrl(@Nullable String url) {
        String result = url;
        if (Objects.equals(result != null ? Boolean.valueOf(result.startsWith(
                StringDecoder.decode("")))
                : null, Boolean.TRUE)
                ||
                Objects.equals(result != null ? Boolean.valueOf(result.endsWith(
                        StringDecoder.decode("")))
                        : null, Boolean.FALSE)) {
            if (result == null) {
                result = "";
            }
        } else {
            result = result + (Objects.equals(result != null ? Boolean.valueOf(result.contains(
                    StringDecoder.decode("")))
                    : null, Boolean.TRUE) ? StringDecoder.decode("") : StringDecoder.decode("")) + StringDecoder.decode("");
        }
        return result;
    }

    public static final void onItemClick(Function2<? super Integer, ? super String, Unit> onItemClick, WallpaperViewHolder this$0, ChapterEntity item, View it) {
        if (onItemClick != null) {
            onItemClick.invoke(this$0.getPosition(), String.valueOf(item.getId()));
        }
    }

    public final void bind(@NonNull ChapterEntity item, @Nullable Function2<? super Integer, ? super String, Unit> onItemClick) {
        if (isGrid) {
            if (shadowView != null) shadowView.setVisibility(View.GONE);
            if (playView != null) playView.setVisibility(View.GONE);
        } else {
            if (shadowView != null) shadowView.setVisibility(View.VISIBLE);
            if (playView != null) playView.setVisibility(View.VISIBLE);
        }
        ViewGroup.LayoutParams params = null;
        if (parentView != null) {
            params = parentView.getLayoutParams();
        }
        if (params != null) {
            params.height = (int) itemHeight;
        }
        if (parentView != null) {
            parentView.setLayoutParams(params);
        }

        if (coverView != null) {
            Glide.with(coverView)
                    .load(buildImageUrl(item.getPrevUrl()))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(ListItemDrawableIds.ic_default_placeholder_16_9)
                    .error(ListItemDrawableIds.ic_default_placeholder_16_9)
                    .into(coverView);
        }


        if (nameView != null) {
            nameView.setText(item.getTitle());
        }
        itemView.setOnClickListener(v -> onItemClick(onItemClick, this, item, v));
    }
}
