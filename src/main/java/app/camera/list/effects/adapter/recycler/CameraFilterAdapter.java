/*
 * Binds a list of effect items to RecyclerView rows, loading each thumbnail with Glide from either
 * a bundled resource id or a resolved preview URL. The adapter keeps shared display state: edit
 * mode, the current rotation and the selection flags stored in the items. Each setter that changes
 * this state calls notifyDataSetChanged, so every visible row is rebound through
 * EffectViewHolder.bind. Clicks go, with the position from the row's last bind, to the listener
 * given to setListener.
 */
package app.camera.list.effects.adapter.recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import c.x.r.rarl;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.normetra.cameraorpcts.R;

import java.util.List;

import app.common.util.ImageLoader;
import app.promo.ui.tab.model.item.Item;

public class CameraFilterAdapter extends RecyclerView.Adapter {

    public boolean editMode;
    public List<Item> items;
    public Context context;
    public AppContextHolder listener;
    /**
     * Only rows at positions greater than this value are rotated. Starting at 0 keeps row 0 out
     * until setRotation lowers it to -1.
     */
    public int rotateFrom = 0;
    public int rotation = 0;

    public CameraFilterAdapter(@NonNull Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // Before setItems is called, the list is null, and the adapter reports zero rows.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof EffectViewHolder) {
            EffectViewHolder viewHolder = (EffectViewHolder) holder;
            viewHolder.bind(items.get(position), position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated against the parent but not attached to it, because RecyclerView
        // attaches the view itself.
        return new EffectViewHolder(LayoutInflater.from(context).inflate(R.layout.cv, parent, false));
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
        // Setting this to -1 lets every position, including 0, pass the check in applyRotation.
        this.rotateFrom = -1;
        notifyDataSetChanged();
    }

    public void setListener(AppContextHolder listener) {
        this.listener = listener;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }


    public interface AppContextHolder {
        void onItemClick(View view, int position);
    }


    // Only views at positions after rotateFrom get the current rotation.
    public final void applyRotation(View view, int position) {
        // For example, with rotateFrom 0 and rotation 90, row 0 keeps its angle and row 1 is
        // turned to 90.
        if (position > rotateFrom) {
            view.setRotation(rotation);
        }
    }

    public void setItems(List<Item> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void moveSelection(int from, int to) {
        // If from equals to, the second assignment wins and the item stays selected. Both indices
        // must be within the list.
        items.get(from).selected = false;
        items.get(to).selected = true;
        notifyDataSetChanged();
    }

    public class EffectViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView title;
        public ImageView thumbnail;
        /**
         * This is the position from the last bind, and onClick reports it to the listener.
         */
        public int position;
        public View root;
        public rarl frame;
        public View overlay;
        public SeekBar progressBar;

        public EffectViewHolder(View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.a75);
            title = itemView.findViewById(R.id.ayq);
            thumbnail = itemView.findViewById(R.id.zd);
            root.setOnClickListener(this);
            frame = itemView.findViewById(R.id.akc);
            overlay = itemView.findViewById(R.id.acg);
            progressBar = itemView.findViewById(R.id.an7);
        }

        @Override
        public void onClick(View v) {
            listener.onItemClick(v, position);
        }

        public void bind(Item PageResult, int position) {
            this.position = position;
            // An item named "Original" shows a string resource instead of its raw name.
            if ("Original".equals(PageResult.info.name)) {
                title.setText(R.string.a9r);
            } else {
                title.setText(PageResult.info.name);
            }
            // A fromSource of 0 loads the bundled resId and 1 loads the preview URL. Any other
            // value loads nothing into the thumbnail.
            if (PageResult.info.fromSource == 0) {
                Glide.with(root.getContext()).load(Integer.valueOf(PageResult.resId)).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(false).into(thumbnail);
            } else if (PageResult.info.fromSource == 1) {
                Glide.with(root.getContext()).load(ImageLoader.resolveUri(PageResult.info.previewUrl))
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(thumbnail);
            }
            // Text is black in edit mode and white otherwise.
            if (editMode) {
                title.setTextColor(0xFF000000);
            } else {
                title.setTextColor(0xFFFFFFFF);
            }
            // The frame is cleared first because a recycled holder may still show the selection
            // frame of the item it held before.
            frame.setBackgroundResource(0);
            // Cached items show the overlay and a progress bar set to sortOrder. The selection
            // frame is drawn only for items that are not cached.
            if (PageResult.info.cached) {
                overlay.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(PageResult.info.sortOrder);
            } else {
                overlay.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                if (PageResult.selected) {
                    frame.setBackgroundResource(R.drawable.el);
                }
            }
            // Only the thumbnail is rotated; the title and frame keep their angle.
            applyRotation(thumbnail, position);
        }
    }


}
