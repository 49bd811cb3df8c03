package app.cache.pages.parser.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.List;

import app.book.model.ChapterEntity;
import app.cache.pages.parser.ListItemDrawableIds;
import app.cache.pages.parser.ViewIds;
import com.normetra.cameraorpcts.R;
import app.common.util.StringDecoder;
import app.imaging.bitmap.DensityUtils;

public class WallpaperPageAdapter
        extends RecyclerView.Adapter<WallpaperPageAdapter.WallpaperHolder> {

    public final Context context;
    public List<ChapterEntity> items;

    public WallpaperPageAdapter(
            Context context
    ) {
        this.context = context;
        DisplayMetrics dm =
                context.getResources().getDisplayMetrics();
        android.graphics.Point screen =
                new android.graphics.Point();
        screen.x = dm.widthPixels;
        screen.y = dm.heightPixels;

    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public WallpaperHolder onCreateViewHolder(
            @NonNull ViewGroup parent,
            int viewType
    ) {
        View v = LayoutInflater.from(context)
                .inflate(
                        R.layout.view_wall_paper_holder,
                        parent,
                        false
                );


        Point screenSize =
                DensityUtils.getScreenSize(parent.getContext());

        ViewGroup.LayoutParams lp = v.getLayoutParams();
        lp.width = screenSize.x;
        lp.height = screenSize.y;
        v.setLayoutParams(lp);

        return new WallpaperHolder(v);
    }

    public void setItems(List<ChapterEntity> items) {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(
            @NonNull WallpaperHolder holder,
            int position
    ) {

        ChapterEntity item = items.get(position);

        String url =  item.getPrevUrl();
        ImageView thumb = holder.getThumb();

        if (context != null && context instanceof Activity) {
            Activity activity = (Activity) context;
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                loadImage(holder, url, thumb);
            }
        }
    }

    public final void loadImage(WallpaperHolder holder, String url, ImageView imageView) {
        holder.getRootView().setBackgroundColor(
                Color.parseColor(StringDecoder.decode("")));

        Glide.with(context)
                .asBitmap()
                .error(ListItemDrawableIds.ic_default_placeholder_330_600)
                .placeholder(ListItemDrawableIds.ic_default_placeholder_330_600)
                .addListener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onResourceReady(
                            Bitmap resource, Object model, Target<Bitmap> target,
                            DataSource dataSource, boolean isFirstResource
                    ) {
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                                Target<Bitmap> target, boolean isFirstResource) {
                        return false;
                    }
                })
                .load(url)
                .into(imageView);
    }

    public static class WallpaperHolder extends RecyclerView.ViewHolder {


        public ImageView thumb;
        public FrameLayout playerRoot;
        public ViewGroup rootView;

        public WallpaperHolder(@NonNull View itemView) {
            super(itemView);
            rootView = itemView.findViewById(ViewIds.root_view);
            thumb = itemView.findViewById(ViewIds.img_thumb);
            playerRoot =
                    itemView.findViewById(ViewIds.list_player_root);
        }

        public  ViewGroup getRootView() {
            return rootView;
        }

        public ImageView getThumb() {
            return thumb;
        }
    }
}
