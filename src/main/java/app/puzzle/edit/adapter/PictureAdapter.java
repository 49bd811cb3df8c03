/*
 * Lists a set of bitmaps, each with a delete icon, and gives the first and last items wider outer
 * margins. A tap on a delete icon only reports that item's current position to the listener. The
 * adapter removes nothing itself, so the caller updates the list and notifies the adapter.
 */
package app.puzzle.edit.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import c.x.r.rarl;

import java.util.List;

import app.imaging.bitmap.DensityUtils;
import com.normetra.cameraorpcts.R;
import app.grid.tile.layout.pattern.ViewIds;

public class PictureAdapter extends RecyclerView.Adapter<PictureAdapter.PictureViewHolder> {
    /**
     * The caller's list object is kept as is; getItemCount and binding read it live, so after
     * changing it the caller must notify the adapter.
     */
    public List<Bitmap> pictures;
    public OnPictureClickListener listener;
    public Context context;

    public PictureAdapter(Context context, List<Bitmap> pictures) {
        this.context = context;
        this.pictures = pictures;
    }

    @Override
    public PictureViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Replaces the constructor's context with the parent's, which applyMargins then uses for
        // the dp conversion.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_puzzle_selected_pictures, parent, false);
        return new PictureViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PictureViewHolder holder, int position) {
        holder.picture.setImageBitmap(pictures.get(position));

        // 设置第一个和最后一个item的边距
        if (position == 0) {
            applyMargins(holder, 16, 4); // 第一个item
        } else if (position == pictures.size() - 1) {
            applyMargins(holder, 4, 16); // 最后一个item
        } else {
            applyMargins(holder, 4, 4); // 其他item
        }

        // 设置删除按钮点击事件
        holder.deleteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read at click time, not bind time, so it stays right after
                    // items shift; it is RecyclerView.NO_POSITION (-1) while the holder has no
                    // position.
                    listener.onPictureClick(holder.getAdapterPosition()); // 触发回调
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return pictures.size();
    }

    public static class PictureViewHolder extends RecyclerView.ViewHolder {
        public ImageView picture;
        public ImageView deleteIcon;
        /**
         * Only used as the view whose margins applyMargins sets.
         */
        public rarl colorView;

        public PictureViewHolder(@NonNull View itemView) {
            super(itemView);
            picture = itemView.findViewById(ViewIds.iv_picture);
            colorView = itemView.findViewById(ViewIds.rarl_color);
            deleteIcon = itemView.findViewById(ViewIds.iv_icon_delete);
        }
    }

    public final void applyMargins(@NonNull PictureViewHolder holder, float startMargin, float endMargin) {
        // Throws ClassCastException unless colorView's layout params are
        // RecyclerView.LayoutParams.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.colorView.getLayoutParams();
        layoutParams.setMarginStart(DensityUtils.dpToPx(context, startMargin));
        layoutParams.setMarginEnd(DensityUtils.dpToPx(context, endMargin));
        holder.colorView.setLayoutParams(layoutParams);
    }


    /**
     * Fired only by the delete icon tap, with the item's position at that moment.
     */
    public interface OnPictureClickListener {
        void onPictureClick(int position);
    }

    public void setListener(OnPictureClickListener listener) {
        this.listener = listener;
    }

}
