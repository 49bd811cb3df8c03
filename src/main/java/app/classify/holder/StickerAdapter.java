/*
 * Drives a paged grid of sticker thumbnails for one classify and tracks each sticker's download
 * and selection state. fillData or setTopics append stickers to data, skipping ids already in
 * loadedIds, and advance page. loadNextPage sets isLoading and asks the ClassifyListener for that
 * page, and the notify and update methods clear isLoading again and report the outcome through the
 * Companion listener. A tapped row goes through onItemClick to either the SelectionListener or
 * onSelectSticker, which reports the sticker or starts a download tracked in downloadingMap.
 * Download callbacks keyed by sticker id then refresh the stored row, and bind draws every row
 * from that state plus userResourceId.
 */
package app.classify.holder;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import app.classify.callback.ClassifyListener;
import app.common.adapter.ImageConfig;
import app.ui.callback.SelectionListener;
import app.common.util.ImageLoader;
import com.liulishuo.filedownloader.BaseDownloadTask;
import app.imaging.bitmap.DensityUtils;
import com.normetra.cameraorpcts.R;
import app.resource.drawable.DownResourceInfo;
import app.resource.drawable.DrawableIds;
import app.resource.drawable.ResourceIds;
import material.model.StickerClassify;
import material.model.StickerMaterial;
import app.ui.guide.gate.QualeNorGate;
import app.home.launch.TemplateLauncher;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * @description 贴纸适配器
 */
public final class StickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final int classifyId;
    public final String classifyName;
    /**
     * When false, bind never draws the selected state, even for the sticker whose id matches
     * userResourceId.
     */
    public final boolean highlightSelected;
    /**
     * One-shot flag: when set, the next bind of position 1 posts a single simulated click, and
     * then the flag is cleared.
     */
    public boolean autoClickPending;
    /**
     * Blocks a second loadNextPage until fillData, setTopics or one of the notify or update
     * methods clears it.
     */
    public boolean isLoading;
    public int itemBackgroundColor;
    /**
     * Index of the next page to request. 0 means a first load, which shows the loading state and
     * makes fillData and setTopics replace the list instead of appending.
     */
    public int page;
    public ClassifyListener classifyListener;
    public SelectionListener selectionListener;
    /**
     * Holds Object rows, but only StickerMaterial rows are ever drawn. Other row types are skipped
     * in onBindViewHolder.
     */
    public final ArrayList<Object> data;
    /**
     * Sticker id mapped to an in-flight download. An entry stores the adapter position captured
     * when the download started and the latest progress. Having an entry is what makes bind show
     * the progress bar.
     */
    public HashMap<String, DownResourceInfo> downloadingMap;
    /**
     * Ids already appended, used to drop repeats across pages. fillData stores sticker ids, while
     * setTopics stores classify ids as strings. Both clear it on page 0.
     */
    public final HashSet<String> loadedIds;
    public Companion stateListener;
    /**
     * Id of the sticker to draw as selected. It starts as "-1", and bind compares it with each
     * sticker id.
     */
    public String userResourceId;
    /**
     * Row waiting for a selection refresh. -1 means none. onSelectSticker and
     * updateSelectedSticker set it, and applyPendingSelection consumes it.
     */
    public int pendingPosition;
    /**
     * Accumulates the classify lists passed to setTopics, but only on page-0 calls.
     */
    public ArrayList<StickerClassify> topics;
    public boolean darkBackground;

    /**
     * Throws if classifyName is null. Every collection starts empty, page starts at 0, and no row
     * is pending.
     */
    public StickerAdapter(int classifyId, String classifyName, boolean highlightSelected) {
        Intrinsics.checkNotNullParameter(classifyName, "classifyName");
        this.classifyId = classifyId;
        this.classifyName = classifyName;
        this.highlightSelected = highlightSelected;
        this.data = new ArrayList<>();
        this.downloadingMap = new HashMap<>();
        this.loadedIds = new HashSet<>();
        this.userResourceId = "-1";
        this.pendingPosition = -1;
        this.topics = new ArrayList<>();
    }


    @Override
    public int getItemCount() {
        return this.data.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        if (!(holder instanceof AppContextHolder)) 
            return;

        Object item = getItem(position);
        if (!(item instanceof StickerMaterial))
            return;
        final Object itemData = item;

        holder.itemView.setOnClickListener(clickedView -> {
            StickerAdapter.onItemClick(this, itemData, position, clickedView);
        });

        // A tracked id means a download is running, so its stored progress is passed to bind.
        // Otherwise progress stays 0 and is unused.
        final boolean containsKey = this.downloadingMap.containsKey(((StickerMaterial) itemData).getId());
        int progress = 0;
        if (containsKey) {
            DownResourceInfo downResourceInfo = this.downloadingMap.get(((StickerMaterial) itemData).getId());
            Intrinsics.checkNotNull(downResourceInfo);
            progress = downResourceInfo.getProgress();
        }
        ((AppContextHolder) holder).bind(this.selectionListener != null, (StickerMaterial) itemData, containsKey, progress, this.userResourceId, this.highlightSelected, this.darkBackground);
        // The automatic click applies only to the second row and only while autoClickPending is
        // set.
        if (!this.autoClickPending || position != 1) {
            return;
        }
        // 绑定到第二个条目时自动触发一次点击
        holder.itemView.post(new Runnable() { 

            @Override
            public final void run() {
                StickerAdapter.performItemClick(holder);
            }
        });
        // The flag is cleared right after posting, so later rebinds of position 1 do not click
        // again.
        this.autoClickPending = false;
    }



    @Override 
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_resource_item_icon_layout_v2, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "from(parent.context).inflate(\n                R.layout.view_resource_item_icon_layout_v2,\n                parent,\n                false\n            )");
        // The background colour is read when the holder is created, so changing
        // itemBackgroundColor later only affects holders created afterwards.
        return new AppContextHolder(view, this.itemBackgroundColor);
    }

    /**
     * Checks the position against the current size of data. For example, with 5 items, both -1 and
     * 5 are out of range.
     */
    public final boolean isOutOfRange(int position) {
        return position < 0 || position >= this.data.size();
    }

    public final int getClassifyId() {
        return this.classifyId;
    }

    public final String getClassifyName() {
        return this.classifyName;
    }

    /**
     * Out-of-range positions return an empty string rather than throwing, so callers must
     * type-check the result; onBindViewHolder skips anything that is not a StickerMaterial.
     */
    public final Object getItem(int position) {
        if (isOutOfRange(position)) {
            return "";
        }
        Object item = this.data.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "data[position]");
        return item;
    }

    /**
     * Ignored while a load is running. Only page 0 shows the loading state. The rows themselves
     * come back later through fillData or setTopics.
     */
    public final void loadNextPage() {
        if (this.isLoading) {
            return;
        }
        if (this.page == 0) {
            Companion listener = this.stateListener;
            if (listener != null) {
                listener.showLoading();
            }
        }
        this.isLoading = true;
        ClassifyListener classifyListener = this.classifyListener;
        if (classifyListener != null) {
            classifyListener.onPageChanged(this.classifyId, this.page);
        }
    }

    /**
     * Clears isLoading. The state listener gets showContent if any rows exist, and showNoMore for
     * an empty list.
     */
    public final void notifyLoadEmpty() {
        this.isLoading = false;
        if (getItemCount() > 0) {
            Companion listener = this.stateListener;
            if (listener != null) {
                listener.showContent();
            }
        } else {
            Companion listener2 = this.stateListener;
            if (listener2 != null) {
                listener2.showNoMore();
            }
        }
    }

    /**
     * Clears isLoading and reports showData when rows exist or showEmpty when none do.
     */
    public final void notifyLoadResult() {
        this.isLoading = false;
        if (getItemCount() > 0) {
            Companion listener = this.stateListener;
            if (listener != null) {
                listener.showData();
            }
        } else {
            Companion listener2 = this.stateListener;
            if (listener2 != null) {
                listener2.showEmpty();
            }
        }
    }

    /**
     * Ignored for ids with no tracked download. The sticker is marked downloaded with its file
     * path and removed from the map, so the rebind of its stored position draws it as downloaded
     * rather than in progress.
     */
    public final void onDownloadComplete(String stickerId, String path) {
        Intrinsics.checkNotNullParameter(stickerId, "stickerId");
        Intrinsics.checkNotNullParameter(path, "path");
        if (!this.downloadingMap.containsKey(stickerId)) {
            return;
        }
        DownResourceInfo downResourceInfo = this.downloadingMap.get(stickerId);
        if (downResourceInfo == null) {
            return;
        }
        downResourceInfo.getStickerInfo().setFilePath(path);
        downResourceInfo.getStickerInfo().setDownloaded(true);
        this.downloadingMap.remove(stickerId);
        notifyItemChanged(downResourceInfo.getPosition());
    }

    /**
     * errorInfo is only null-checked. The row rebinds on the next layout pass, after the entry has
     * been removed, so it falls back to the not-downloaded look.
     */
    public final void onDownloadFailed(String stickerId, BaseDownloadTask errorInfo) {
        Intrinsics.checkNotNullParameter(stickerId, "stickerId");
        Intrinsics.checkNotNullParameter(errorInfo, "errorInfo");
        if (!this.downloadingMap.containsKey(stickerId)) {
            return;
        }
        DownResourceInfo downResourceInfo = this.downloadingMap.get(stickerId);
        if (downResourceInfo != null) {
            notifyItemChanged(downResourceInfo.getPosition());
            this.downloadingMap.remove(stickerId);
        }
    }

    /**
     * A null or negative position, or a null sticker, does nothing. A downloaded sticker is
     * reported through onItemClick, which throws if classifyId or classifyName is null. Any other
     * sticker starts a download. In both cases the position is kept for applyPendingSelection.
     */
    public final void onSelectSticker(Integer position, Integer classifyId, String classifyName, StickerMaterial stickerInfo) {
        if ((position == null ? -1 : position.intValue()) >= 0 && stickerInfo != null) {
            Intrinsics.checkNotNull(position);
            this.pendingPosition = position;
            if (stickerInfo.isDownloaded()) {
                ClassifyListener classifyListener = this.classifyListener;
                if (classifyListener != null) {
                    Intrinsics.checkNotNull(classifyId);
                    Intrinsics.checkNotNull(classifyName);
                    classifyListener.onItemClick(classifyId, classifyName, stickerInfo);
                }
            } else {
                downloadSticker(position, stickerInfo);
            }
        }
    }

    /**
     * Trace: with pendingPosition 3 and resourceId "x", userResourceId becomes "x", row 3 is
     * rebound, and pendingPosition returns to -1. Only that row is refreshed, so other rows pick
     * up the new id when they next bind.
     */
    public final void applyPendingSelection(String resourceId) {
        Intrinsics.checkNotNullParameter(resourceId, "resourceId");
        int position = this.pendingPosition;
        if (position == -1) {
            return;
        }
        this.userResourceId = resourceId;
        notifyItemChanged(position);
        this.pendingPosition = -1;
    }

    /**
     * A second request for an id already being downloaded is ignored. The entry is stored with
     * progress 0 before the listener hears onItemSelected, so progress and completion callbacks
     * for that id can find it. The row then redraws with its progress bar.
     */
    public final void downloadSticker(int position, StickerMaterial stickerInfo) {
        if (this.downloadingMap.containsKey(stickerInfo.getId())) {
            return;
        }
        this.downloadingMap.put(stickerInfo.getId(), new DownResourceInfo(position, stickerInfo, 0));
        ClassifyListener classifyListener = this.classifyListener;
        if (classifyListener != null) {
            classifyListener.onItemSelected(this.classifyId, this.classifyName, stickerInfo);
        }
        notifyItemChanged(position);
    }

    /**
     * On page 0 the list is replaced. Cached data leaves page and isLoading unchanged, so a later
     * network result for page 0 replaces it again. For example, a cache call leaves page at 0, and
     * a network call then fires onRefresh and moves page to 1. A call on page 2 appends and moves
     * page to 3.
     */
    public final void fillData(List<? extends StickerMaterial> wordData, boolean fromCache) {
        Intrinsics.checkNotNullParameter(wordData, "wordData");
        int currentPage = this.page;
        if (currentPage == 0) {
            this.data.clear();
            this.loadedIds.clear();
            if (!fromCache) {
                Companion listener = this.stateListener;
                if (listener != null) {
                    listener.onRefresh();
                }
                this.page++;
                this.isLoading = false;
            }
        } else {
            this.page = currentPage + 1;
            this.isLoading = false;
        }
        // Stickers whose id was already appended are skipped, including repeats inside the same
        // list.
        for (StickerMaterial info : wordData) {
            if (this.loadedIds.contains(info.getId())) {
                continue;
            }
            this.loadedIds.add(info.getId());
            this.data.add(info);
        }
        // Page 0 may have cleared the list, so all rows are rebound instead of only the appended
        // range.
        notifyDataSetChanged();
    }

    public final void setAdapterListener(SelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    public final void setAdapterTag(String fromSource) {
        Intrinsics.checkNotNullParameter(fromSource, "fromSource");
    }

    public final void setClassifyListener(ClassifyListener classifyListener) {
        this.classifyListener = classifyListener;
    }

    public final void setDetailStickerListener(Companion companion) {
        this.stateListener = companion;
    }

    /**
     * Color.parseColor throws on strings it cannot parse, and then a fixed fallback colour is
     * used. The value only reaches holders created afterwards.
     */
    public final void setItemBackgroundColor(String color) {
        Intrinsics.checkNotNullParameter(color, "color");
        try {
            this.itemBackgroundColor = Color.parseColor(color);
        } catch (Exception e) {
            this.itemBackgroundColor = Color.parseColor("#FFECECEC");
        }
    }

    /**
     * Follows the same page and cache rules as fillData, but deduplicates by classify id and
     * appends each classify's whole sticker list. Stickers themselves are not checked for repeats.
     * A classify with a null sticker list throws.
     */
    public final void setTopics(List<StickerClassify> topicData, boolean fromCache) {
        Intrinsics.checkNotNullParameter(topicData, "topicData");
        int currentPage = this.page;
        if (currentPage == 0) {
            this.data.clear();
            this.loadedIds.clear();
            if (!fromCache) {
                Companion listener = this.stateListener;
                if (listener != null) {
                    listener.onRefresh();
                }
                this.page++;
                this.isLoading = false;
            }
            this.topics.addAll(topicData);
        } else {
            this.page = currentPage + 1;
            this.isLoading = false;
        }
        for (StickerClassify classify : topicData) {
            if (this.loadedIds.contains(String.valueOf(classify.getId()))) {
                continue;
            }
            this.loadedIds.add(String.valueOf(classify.getId()));
            ArrayList<Object> arrayList = this.data;
            List<StickerMaterial> stickers = classify.getStickers();
            Intrinsics.checkNotNull(stickers);
            arrayList.addAll(stickers);
        }
        notifyDataSetChanged();
    }

    /**
     * Unknown ids are ignored. Otherwise the progress is stored and the stored row is rebound so
     * its progress bar shows the new value.
     */
    public final void updateProgress(String stickerId, int progress) {
        Intrinsics.checkNotNullParameter(stickerId, "stickerId");
        if (!this.downloadingMap.containsKey(stickerId)) {
            return;
        }
        DownResourceInfo downResourceInfo = this.downloadingMap.get(stickerId);
        if (downResourceInfo != null) {
            downResourceInfo.setProgress(progress);
            notifyItemChanged(downResourceInfo.getPosition());
        }
    }

    /**
     * Sets the selected id and, if it matches the sticker held by TemplateLauncher, copies that
     * sticker's file path and downloaded flag onto the list. Every match overwrites
     * pendingPosition, so the last matching index wins, while only the first match receives the
     * state. Clearing TemplateLauncher.current makes this sync happen once. All rows are then
     * rebound so the highlight moves.
     */
    public final void updateSelectedSticker(String resourceId) {
        Intrinsics.checkNotNullParameter(resourceId, "resourceId");
        this.userResourceId = resourceId;
        StickerMaterial currentSticker = TemplateLauncher.getCurrent();
        if (currentSticker != null && Intrinsics.areEqual(resourceId, currentSticker.getId())) {
            // 把当前贴纸的下载状态同步到列表中 id 相同的条目
            Iterable iterable = this.data;
            ArrayList matched = new ArrayList();
            Iterator iterator = iterable.iterator();
            int index = 0;
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                Object item = iterator.next();
                int nextIndex = index + 1;
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                boolean matches = (item instanceof StickerMaterial) && Intrinsics.areEqual(((StickerMaterial) item).getId(), resourceId);
                if (matches) {
                    this.pendingPosition = index;
                }
                if (matches) {
                    matched.add(item);
                }
                index = nextIndex;
            }
            if (!matched.isEmpty() && CollectionsKt.first(matched) instanceof StickerMaterial) {
                StickerMaterial stickerInfo = (StickerMaterial) CollectionsKt.first(matched);
                stickerInfo.setFilePath(currentSticker.getFilePath());
                stickerInfo.setDownloaded(currentSticker.isDownloaded());
                TemplateLauncher.current = null;
            }
        }
        // Rebinds every row so that both the old and the new selected sticker redraw against
        // userResourceId.
        notifyItemRangeChanged(0, getItemCount());
    }

    /**
     * Clears isLoading and picks a state from the item count and page. With rows, page 0 gives
     * showContent and any later page gives showMoreContent. With no rows, the result is
     * showEmptyAfterLoad. After a network page-0 fillData the page is already 1, so that case
     * reports showMoreContent.
     */
    public final void updateStateAfterLoad() {
        this.isLoading = false;
        if (getItemCount() > 0) {
            if (this.page == 0) {
                Companion listener = this.stateListener;
                if (listener != null) {
                    listener.showContent();
                }
            } else {
                Companion listener2 = this.stateListener;
                if (listener2 != null) {
                    listener2.showMoreContent();
                }
            }
        } else {
            Companion listener3 = this.stateListener;
            if (listener3 != null) {
                listener3.showEmptyAfterLoad();
            }
        }
    }

    /**
     * @description 详情贴纸状态监听器
     */
    public interface Companion {
        void onRefresh();

        void showLoading();

        void showEmpty();

        void showEmptyAfterLoad();

        void showNoMore();

        void showContent();

        void showData();

        void showMoreContent();
    }

    /**
     * @description 贴纸条目视图
     */
    public static final class AppContextHolder extends RecyclerView.ViewHolder {
        public final ImageView iconView;
        public final ImageView downloadFlagView;
        public final SeekBar progressBar;
        public final ImageView selectView;
        public final View obscurationView;
        public final ImageView needBuyTipView;
        public final View unlockView;

        /**
         * Each looked-up view must exist in the inflated layout, otherwise the null check throws.
         * The container's width and height are both set to getItemSize, making the cell square,
         * and the icon gets the adapter's background colour.
         */
        public AppContextHolder(View itemView, int backgroundColor) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            View icon = itemView.findViewById(ResourceIds.img_item_icon);
            Intrinsics.checkNotNullExpressionValue(icon, "itemView.findViewById(R.id.img_item_icon)");
            this.iconView = (ImageView) icon;
            View downloadFlag = itemView.findViewById(ResourceIds.img_download_flag);
            Intrinsics.checkNotNullExpressionValue(downloadFlag, "itemView.findViewById(R.id.img_download_flag)");
            this.downloadFlagView = (ImageView) downloadFlag;
            View progress = itemView.findViewById(ResourceIds.support_skbar_progress);
            Intrinsics.checkNotNullExpressionValue(progress, "itemView.findViewById(R.id.support_skbar_progress)");
            this.progressBar = (SeekBar) progress;
            View select = itemView.findViewById(ResourceIds.img_select);
            Intrinsics.checkNotNullExpressionValue(select, "itemView.findViewById(R.id.img_select)");
            this.selectView = (ImageView) select;
            View obscuration = itemView.findViewById(ResourceIds.obscuration_view);
            Intrinsics.checkNotNullExpressionValue(obscuration, "itemView.findViewById(R.id.obscuration_view)");
            this.obscurationView = obscuration;
            View needBuyTip = itemView.findViewById(ResourceIds.iv_need_buy_tip);
            Intrinsics.checkNotNullExpressionValue(needBuyTip, "itemView.findViewById(R.id.iv_need_buy_tip)");
            this.needBuyTipView = (ImageView) needBuyTip;
            View unlock = itemView.findViewById(ResourceIds.ll_unlock);
            Intrinsics.checkNotNullExpressionValue(unlock, "itemView.findViewById(R.id.ll_unlock)");
            this.unlockView = unlock;
            RelativeLayout relativeLayout = (RelativeLayout) itemView.findViewById(ResourceIds.rl_container);
            ViewGroup.LayoutParams layoutParams = relativeLayout.getLayoutParams();
            // Both variables refer to the container's single params object, so the size is written
            // in place before the first layout.
            ViewGroup.LayoutParams layoutParams2 = relativeLayout.getLayoutParams();
            int itemSize = getItemSize();
            layoutParams2.height = itemSize;
            layoutParams.width = itemSize;
            this.iconView.setBackgroundColor(backgroundColor);
        }

        /**
         * showSelected, showDownloaded, showProgress and showNotDownloaded each set the same four
         * views. Whichever ran last fully decides a recycled row's look.
         */
        public final void showSelected() {
            this.downloadFlagView.setVisibility(View.GONE);
            this.progressBar.setVisibility(View.GONE);
            this.selectView.setSelected(true);
            this.obscurationView.setVisibility(View.GONE);
        }

        public final void showDownloaded() {
            this.downloadFlagView.setVisibility(View.GONE);
            this.progressBar.setVisibility(View.GONE);
            this.selectView.setSelected(false);
            this.obscurationView.setVisibility(View.GONE);
        }

        /**
         * Divides the screen width minus 20dp among four columns. For example, a 1080px screen
         * where 20dp comes to 60px gives (1080 - 60) / 4 = 255px per cell.
         */
        public final int getItemSize() {
            return (DensityUtils.getScreenWidth(this.itemView.getContext()) - DensityUtils.dp2px(this.itemView.getContext(), 20.0f)) / 4;
        }

        /**
         * Only this state shows the obscuration overlay and the progress bar. The bar receives the
         * raw progress value stored for the download.
         */
        public final void showProgress(int progress) {
            this.downloadFlagView.setVisibility(View.GONE);
            this.progressBar.setVisibility(View.VISIBLE);
            this.progressBar.setProgress(progress);
            this.selectView.setSelected(false);
            this.obscurationView.setVisibility(View.VISIBLE);
        }

        public final void showNotDownloaded() {
            this.downloadFlagView.setVisibility(View.VISIBLE);
            this.progressBar.setVisibility(View.GONE);
            this.selectView.setSelected(false);
            this.obscurationView.setVisibility(View.GONE);
        }

        /**
         * The download state is chosen in priority order: downloaded beats downloading, which
         * beats not downloaded. The selected look also needs highlightSelected and an id equal to
         * userResourceId.
         */
        public final void bind(boolean hasSelectionListener, StickerMaterial stickerInfo, boolean isDownloading, int progress, String userResourceId, boolean highlightSelected, boolean darkBackground) {
            Intrinsics.checkNotNullParameter(stickerInfo, "stickerInfo");
            Intrinsics.checkNotNullParameter(userResourceId, "userResourceId");
            if (stickerInfo.isDownloaded()) {
                if (highlightSelected && Intrinsics.areEqual(userResourceId, stickerInfo.getId())) {
                    showSelected();
                } else {
                    showDownloaded();
                }
            } else if (isDownloading) {
                showProgress(progress);
            } else {
                showNotDownloaded();
            }
            // With a dark background the icon gets the repeating dark drawable and the thumbnail
            // is fitted inside. Otherwise the thumbnail is cropped to fill the cell.
            if (darkBackground) {
                this.iconView.setBackgroundResource(DrawableIds.common_dark_repeat);
                Glide.with(this.iconView.getContext()).load(ImageLoader.toWebpUrl(stickerInfo.getThumbnailUrl())).fitCenter().into(this.iconView);
            } else {
                Glide.with(this.iconView.getContext()).load(ImageLoader.toWebpUrl(stickerInfo.getThumbnailUrl())).centerCrop().into(this.iconView);
            }
            // A positive price shows a tag, and QualeNorGate.shouldShow decides which of the two
            // drawables it uses. Free stickers hide the tag.
            if (stickerInfo.getPrice() > 0) {
                this.needBuyTipView.setVisibility(View.VISIBLE);
                this.needBuyTipView.setImageResource(QualeNorGate.INSTANCE.shouldShow() ? DrawableIds.icon_vip : DrawableIds.icon_try);
            } else {
                this.needBuyTipView.setVisibility(View.GONE);
            }
            if (hasSelectionListener && stickerInfo.getPrice() > 0 && !ImageConfig.Companion.isLocked(stickerInfo.getId())) {
                this.unlockView.setVisibility(View.GONE);
            } else {
                this.unlockView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Fires the row's click listener, which routes the simulated click through onItemClick like a
     * real tap.
     */
    public static final void performItemClick(RecyclerView.ViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "$holder");
        holder.itemView.performClick();
    }

    /**
     * onNameChanged is reported on every tap. A priced sticker that isLocked reports false goes to
     * the SelectionListener and stops there, if one is set. Free stickers, locked ones, or the
     * case with no listener fall through to onSelectSticker with the bind-time position.
     */
    public static final void onItemClick(StickerAdapter stickerAdapter, Object itemData, final int position, View view) {
        Intrinsics.checkNotNullParameter(stickerAdapter, "this$0");
        Intrinsics.checkNotNullParameter(itemData, "$itemData");
        ClassifyListener classifyListener = stickerAdapter.classifyListener;
        if (classifyListener != null) {
            classifyListener.onNameChanged(((StickerMaterial) itemData).getId(), stickerAdapter.classifyName);
        }
        if (((StickerMaterial) itemData).getPrice() > 0 && !ImageConfig.Companion.isLocked(((StickerMaterial) itemData).getId())) {
            final int classifyId = stickerAdapter.classifyId;
            final String classifyName = stickerAdapter.classifyName;
            final StickerMaterial stickerInfo = (StickerMaterial) itemData;
            SelectionListener selectionListener = stickerAdapter.selectionListener;
            if (selectionListener != null) {
                selectionListener.onSelected(position, classifyId, classifyName, stickerInfo);
                return;
            }
        }
        final int classifyId2 = stickerAdapter.classifyId;
        final String classifyName2 = stickerAdapter.classifyName;
        final StickerMaterial stickerInfo2 = (StickerMaterial) itemData;
        stickerAdapter.onSelectSticker(position, classifyId2, classifyName2, stickerInfo2);
    }
}
