package norvenix;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.liulishuo.filedownloader.BaseDownloadTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.classify.callback.ClassifyListener;
import app.model2.CategoryInfo;
import app.ui.callback.SelectionListener;
import material.model.StickerClassify;
import material.model.StickerMaterial;
import material.response.HttpResponse;

/**
 * Category tab strip of the cutout sticker/background panels: a horizontal row of category tabs
 * over a grid of the selected category's stickers, and an error line that reloads when tapped.
 * Stickers are kept per category id; a tab whose category has none yet asks the ClassifyListener
 * for its first page (onPageChanged(categoryId, 0)).
 */
public class StickerCategoryView extends LinearLayout {
    public interface TabChangedListener {
        void onTabSelected(int tabPos);
    }

    private final LinearLayout tabStrip;
    private final TextView errorView;
    private final RecyclerView grid;
    private final StickerAdapter adapter = new StickerAdapter();
    private final List<CategoryInfo> categories = new ArrayList<>();
    private final SparseArray<List<StickerMaterial>> stickers = new SparseArray<>();
    private final SparseArray<String> selectedIds = new SparseArray<>();
    private final Map<String, Integer> progress = new HashMap<>();
    private final SparseBooleanArray cached = new SparseBooleanArray();
    private TabChangedListener tabChangedListener;
    private ClassifyListener classifyListener;
    private SelectionListener selectionListener;
    private boolean backgroundMode;
    private boolean loading;
    private int loadingId;
    private int currentTab = -1;

    public StickerCategoryView(Context context) {
        this(context, null);
    }

    public StickerCategoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        HorizontalScrollView scroll = new HorizontalScrollView(context);
        scroll.setHorizontalScrollBarEnabled(false);
        tabStrip = new LinearLayout(context);
        scroll.addView(tabStrip);
        addView(scroll, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        errorView = new TextView(context);
        errorView.setVisibility(GONE);
        addView(errorView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        grid = new RecyclerView(context);
        grid.setLayoutManager(new GridLayoutManager(context, 4));
        grid.setAdapter(adapter);
        addView(grid, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
    }

    public void setBackgroundMode(boolean backgroundMode) {
        this.backgroundMode = backgroundMode;
    }

    public void setReloadOnclickListener(View.OnClickListener listener) {
        errorView.setOnClickListener(listener);
    }

    public void setTabChangedListener(TabChangedListener listener) {
        this.tabChangedListener = listener;
    }

    public void setupCategories(List<CategoryInfo> list, Boolean isCache, ClassifyListener classifyListener,
                                SelectionListener selectionListener, String pageName, int mode, FragmentManager fm) {
        this.classifyListener = classifyListener;
        this.selectionListener = selectionListener;
        categories.clear();
        categories.addAll(list);
        tabStrip.removeAllViews();
        errorView.setVisibility(GONE);
        for (int i = 0; i < categories.size(); i++) {
            final int pos = i;
            TextView tab = new TextView(getContext());
            tab.setText(categories.get(i).getClassifyName());
            tab.setPadding(24, 12, 24, 12);
            tab.setGravity(android.view.Gravity.CENTER);
            tab.setMinHeight((int) (48 * getResources().getDisplayMetrics().density));
            tab.setMinWidth((int) (48 * getResources().getDisplayMetrics().density));
            tab.setOnClickListener(v -> selectTab(pos));
            tabStrip.addView(tab);
        }
        // A fresh result after a cached one keeps the tab the user was on.
        selectTab(currentTab >= 0 && currentTab < categories.size() ? currentTab : 0);
    }

    public void selectTab(int pos) {
        if (pos < 0 || pos >= categories.size()) {
            return;
        }
        currentTab = pos;
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            tabStrip.getChildAt(i).setSelected(i == pos);
            ((TextView) tabStrip.getChildAt(i)).setTextColor(i == pos ? Color.WHITE : Color.GRAY);
        }
        if (tabChangedListener != null) {
            tabChangedListener.onTabSelected(pos);
        }
        int id = categories.get(pos).getClassifyId();
        if (stickers.get(id) == null && classifyListener != null && (!loading || id != loadingId)) {
            loading = true;
            loadingId = id;
            classifyListener.onPageChanged(id, 0);
        }
        adapter.notifyDataSetChanged();
    }

    private int currentId() {
        return currentTab >= 0 && currentTab < categories.size() ? categories.get(currentTab).getClassifyId() : 0;
    }

    public void setupItems(int categoryId, List<StickerClassify> classifies, boolean isCache) {
        setCategoryStickers(categoryId, classifies, isCache);
    }

    public void setCategoryStickers(int categoryId, List<StickerClassify> classifies, boolean isCache) {
        List<StickerMaterial> all = new ArrayList<>();
        for (StickerClassify classify : classifies) {
            if (classify.getStickers() != null) {
                all.addAll(classify.getStickers());
            }
        }
        stickers.put(categoryId, all);
        cached.put(categoryId, isCache);
        errorView.setVisibility(GONE);
        adapter.notifyDataSetChanged();
    }

    /** One more page of a category; a cached page is replaced by the fresh one. */
    public void setStickerList(int categoryId, List<StickerMaterial> list, boolean isCache) {
        List<StickerMaterial> old = stickers.get(categoryId);
        if (isCache && old != null && !cached.get(categoryId)) {
            return;
        }
        List<StickerMaterial> all = old == null || isCache || cached.get(categoryId) ? new ArrayList<>() : new ArrayList<>(old);
        all.addAll(list);
        stickers.put(categoryId, all);
        cached.put(categoryId, isCache);
        loading = false;
        adapter.notifyDataSetChanged();
    }

    public void clearLoading() {
        loading = false;
    }

    public void showError(HttpResponse error) {
        loading = false;
        errorView.setText(String.valueOf(error));
        errorView.setVisibility(VISIBLE);
    }

    public void showResponseError(HttpResponse error) {
        showError(error);
    }

    public void showLoadError(HttpResponse error, int categoryId) {
        if (categoryId == currentId() || stickers.get(categoryId) == null) {
            showError(error);
        }
    }

    public void updateResourceId(int categoryId, String resourceId) {
        selectedIds.put(categoryId, resourceId);
        adapter.notifyDataSetChanged();
    }

    public void updateSticker(int groupId, int itemId, String itemName, StickerMaterial sticker) {
        if (sticker != null) {
            updateResourceId(groupId, sticker.getId());
        }
    }

    public void updateProgress(int categoryId, String stickerId, int value) {
        progress.put(stickerId, value);
        adapter.notifyDataSetChanged();
    }

    public void setStickerFilePath(int categoryId, String stickerId, String path) {
        progress.remove(stickerId);
        List<StickerMaterial> list = stickers.get(categoryId);
        if (list != null) {
            for (StickerMaterial sticker : list) {
                if (sticker.getId().equals(stickerId)) {
                    sticker.setFilePath(path);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    public void showDownloadError(int categoryId, String stickerId, BaseDownloadTask task) {
        progress.remove(stickerId);
        adapter.notifyDataSetChanged();
    }

    public void refresh() {
        adapter.notifyDataSetChanged();
    }

    public void reset() {
        categories.clear();
        stickers.clear();
        selectedIds.clear();
        progress.clear();
        cached.clear();
        tabStrip.removeAllViews();
        currentTab = -1;
        loading = false;
        adapter.notifyDataSetChanged();
    }

    public void release() {
        reset();
        tabChangedListener = null;
        classifyListener = null;
        selectionListener = null;
    }

    private class StickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<StickerMaterial> items() {
            List<StickerMaterial> list = stickers.get(currentId());
            return list == null ? new ArrayList<>() : list;
        }

        @Override
        public int getItemCount() {
            return items().size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // the item's picture (its thumbnail) with its title or download progress over its foot
            FrameLayout view = new FrameLayout(parent.getContext());
            view.setPadding(8, 8, 8, 8);
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) (64 * parent.getResources().getDisplayMetrics().density)));
            ImageView picture = new ImageView(parent.getContext());
            picture.setScaleType(ImageView.ScaleType.CENTER_CROP);
            view.addView(picture, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            view.addView(new TextView(parent.getContext()), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.BOTTOM | android.view.Gravity.CENTER_HORIZONTAL));
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final StickerMaterial sticker = items().get(position);
            final int categoryId = currentId();
            final String name = categories.isEmpty() ? "" : categories.get(currentTab).getClassifyName();
            Integer p = progress.get(sticker.getId());
            ViewGroup view = (ViewGroup) holder.itemView;
            ImageView picture = (ImageView) view.getChildAt(0);
            Glide.with(picture).load(sticker.getThumbnailUrl()).into(picture);
            TextView label = (TextView) view.getChildAt(1);
            label.setText(p == null ? sticker.getTitle() : p + "%");
            label.setVisibility(android.text.TextUtils.isEmpty(label.getText()) ? GONE : VISIBLE);
            view.setSelected(sticker.getId().equals(selectedIds.get(categoryId)));
            view.setBackgroundColor(view.isSelected() ? Color.DKGRAY : Color.LTGRAY);
            view.setOnClickListener(v -> {
                if (classifyListener != null) {
                    classifyListener.onItemClick(categoryId, name, sticker);
                }
                if (selectionListener != null) {
                    selectionListener.onSelected(categoryId, position, name, sticker);
                }
            });
        }
    }
}
