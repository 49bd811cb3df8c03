package app.common.core.module.saved.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.normetra.cameraorpcts.R;

import app.common.core.module.saved.contract.CompleteView;
import app.common.core.ui.feed.bean.FeedBean;
import app.ui.notch.BaseAdapter;
import app.ui.notch.LoadMoreAdapter;
import material.model.StickerMaterial;

/**
 * The complete page's list: the saved picture (type 1792) with its share, zoom, remove-watermark
 * and again actions, a title row (1795) and the recommended templates; type 1794 is an empty
 * template cell.
 */
public final class CompleteAdapter extends LoadMoreAdapter<FeedBean> {
    public static final int TYPE_IMAGE = 1792;
    public static final int TYPE_TITLE = 1795;
    public static final int TYPE_EMPTY = 1794;

    public CompleteView activity;
    /** The picture shown in the head row once the copy without the watermark is chosen. */
    public String imagePath;
    /** True when the saved picture carries no watermark, so no removal is offered. */
    public boolean title;

    public void setActivity(CompleteView activity) {
        this.activity = activity;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
        notifyItemChanged(0);
    }

    public void setTitle(boolean title) {
        this.title = title;
    }

    /** Whether the copy without the watermark has been chosen. */
    public boolean isSelected() {
        return imagePath != null;
    }

    @Override
    public int getItemViewType(int position) {
        int type = super.getItemViewType(position);
        if (type != 1) {
            return type;
        }
        FeedBean bean = getData(position);
        return bean == null ? 1 : bean.getType();
    }

    @Override
    public BaseAdapter.ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_IMAGE ? R.layout.complete_image_item
                : viewType == TYPE_TITLE ? R.layout.complete_title_item : R.layout.complete_template_item;
        return new BaseAdapter.ItemViewHolder(getLayoutInflater(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindItemViewHolder(BaseAdapter.ItemViewHolder holder, int position) {
        FeedBean bean = getData(position);
        if (bean == null) {
            return;
        }
        View item = holder.itemView;
        if (bean.getType() == TYPE_IMAGE) {
            String path = imagePath != null ? imagePath : (String) bean.getData();
            ImageView image = item.findViewById(R.id.iv_complete_image);
            Glide.with(image).load(path).diskCacheStrategy(DiskCacheStrategy.NONE).into(image);
            image.setOnClickListener(v -> {
                if (activity != null) {
                    activity.onZoomImage(path);
                }
            });
            item.findViewById(R.id.iv_complete_item_share).setOnClickListener(v -> {
                if (activity != null) {
                    activity.onShareImage(path);
                }
            });
            View remove = item.findViewById(R.id.tv_complete_remove_watermark);
            remove.setVisibility(title || isSelected() ? View.GONE : View.VISIBLE);
            remove.setOnClickListener(v -> {
                if (activity != null) {
                    activity.onImageSaved(path);
                }
            });
            item.findViewById(R.id.tv_complete_again).setOnClickListener(v -> {
                if (activity != null) {
                    activity.onAgain();
                }
            });
        } else if (bean.getData() instanceof StickerMaterial) {
            StickerMaterial template = (StickerMaterial) bean.getData();
            ImageView cover = item.findViewById(R.id.iv_complete_template);
            Glide.with(cover).load(template.getThumbnailUrl()).into(cover);
            item.setOnClickListener(v -> {
                if (activity != null) {
                    activity.onTemplateClick(template.getId());
                }
            });
        }
    }
}
