/*
 * Builds a draggable panel that loads sticker categories, makes one tab, fragment and
 * StickerAdapter per category, and hands later paged topic or sticker results to those adapters
 * through a StickerRouter keyed by category or topic id. Control runs from initViews through
 * startLoading and loadCategories into showCategories, which creates the fragments and the router.
 * The adapters' ActionHandler then drives paging (onPageChanged into loadTopics or loadStickers)
 * and downloads, and applyItem reports a chosen sticker to the operation. The attached flag is set
 * in initViews and cleared in detachListeners, and the asynchronous callbacks check it, so results
 * that arrive after teardown are dropped.
 */
package app.photo.editor.feature.sticker.cutout.edit;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;

import norvenix.AppViewPager;
import norvenix.DragLayout;
import norvenix.DragViewLayout;
import norvenix.StateLayout;

import com.normetra.cameraorpcts.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import com.liulishuo.filedownloader.BaseDownloadTask;
import app.ui.callback.FilterCallback;
import app.analytics.event.StatsHelper;
import app.classify.callback.ClassifyListener;
import app.material.sticker.StickerRouter;
import app.classify.fragment.ClassifyFragmentFactory;
import app.classify.fragment.TabResourceFragment;
import app.classify.holder.ClassifyPagerAdapter;
import app.classify.holder.StickerAdapter;
import app.material.download.DownloadHelperKt;
import app.material.download.DownloadListener;
import app.model2.CategoryInfo;
import material.response.HttpResponse;
import material.ad.ResultCallback;
import app.quanodor.store.download.StickerDownloader;
import material.model.StickerClassify;
import material.model.StickerMaterial;
import material.model.MaterialFeedLoader;
import app.ui.view.RenderListener;
import app.ui.widget.animation.PanelAnimations;
import app.ui.widget.panel.BasePanel;
import app.ui.widget.registry.PanelItem;

public class StickerCutoutPanel extends BasePanel<RenderListener> implements View.OnClickListener,StateLayout.OnReloadListener,FilterCallback {
    /**
     * PAGE_SIZE is the page size for topic requests in loadTopics, and ICON_SIZE is passed to
     * loadTopicMore in loadStickers.
     */
    public static final Integer PAGE_SIZE = 7;
    public static final Integer ICON_SIZE = 80;
    public Context context = null;
    public AppViewPager viewPager;
    public DragViewLayout dragLayout;
    public ClassifyPagerAdapter pagerAdapter;
    public StateLayout stateLayout;
    public String pageName;
    public boolean attached = false;
    /**
     * Holds the id of the sticker most recently passed to onItemSelected. For example, select A
     * and then B: if A finishes first, pendingId is still B, so A is not applied; when B finishes
     * it is applied and pendingId goes back to "".
     */
    public String pendingId="";
    public TextView titleView;
    public TabLayout tabLayout;
    public StickerRouter router;
    /**
     * Read only in initViews, and only when item.id is 23106, so setShowCloseButton must run
     * before initViews to have any effect.
     */
    public boolean showCloseButton = false;

    /**
     * The panel type is passed to every category and topic request, to the fragment factory and to
     * operation.onMove, and decides in onPageChanged whether paging loads topics or stickers.
     */
    public int type;
    public StickerCutoutPanel(int type) {
        this.type = type;
    }

    @Override
    public void initViews() {
        // Set before startLoading below, so callbacks started from this method see the panel as
        // attached.
        attached = true;
        context = rootView.getContext();
        dragLayout = rootView.findViewById(R.id.b76);
        // Inflated without a parent and handed to dragLayout.setDragView, so the tabs, state
        // layout and pager all live inside the draggable view.
        View dragView = LayoutInflater.from(context).inflate(R.layout.rt, null);
        tabLayout = dragView.findViewById(R.id.arq);
        stateLayout = dragView.findViewById(R.id.od);
        viewPager = dragView.findViewById(R.id.b6l);
        // Replaces the inflated id with a generated one, so this pager does not share an id with
        // another view from the same layout.
        viewPager.setId(View.generateViewId());
        viewPager.setNoScroll(false);
        viewPager.setBackgroundColor(ContextCompat.getColor(context, org.lorvaria.mediation.ssp.R.color.white));
        dragLayout.setDragView(dragView);
        dragLayout.setDragEnable(true);
        stateLayout.setReloadOnclickListener(this);
        dragLayout.setOnStateChangeListener(new DragLayout.OnStateChangeListener() {
            @Override
            public void onStateChanged(int state) {
                // Every state change is forwarded to operation.onClear before the pages are
                // handled, whatever the state.
                if (operation != null) {
                    operation.onClear(state);
                }
                // Any state other than 0 reloads the pager's pages
                if (state != 0) {

                    // Reads the adapter from the pager and not from the field; before
                    // showCategories sets an adapter, the instanceof test fails and nothing is
                    // hidden.
                    PagerAdapter adapter = viewPager.getAdapter();
                    if (adapter instanceof ClassifyPagerAdapter) {
                        ClassifyPagerAdapter pagerAdapter = (ClassifyPagerAdapter) adapter;
                        pagerAdapter.hideAllFragments();
                    }
                }
            }

            @Override
            public void onScrolled(int verticalDragRange, float verticalDragPercent, int top) {
                if (operation != null) {
                    operation.onTransform(verticalDragRange, verticalDragPercent, top);
                }
            }
        });
        // The listener removes itself on the first global layout pass, so its body runs at most
        // once.
        dragLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (dragLayout == null) {
                    return;
                }
                dragLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        View closeIcon = rootView.findViewById(R.id.j9);
        View confirmIcon = rootView.findViewById(R.id.an0);

        titleView = rootView.findViewById(R.id.b0d);
        confirmIcon.setOnClickListener(this);
        closeIcon.setOnClickListener(this);
        // Title and close-icon visibility are set here only if setItem ran before initViews;
        // otherwise setItem sets the title later, once titleView exists.
        if (item != null) {
            titleView.setText(item.title);
            // For item type 23106 the close icon is shown only on request
            if (item.id == 23106) {
                if (showCloseButton) {
                    closeIcon.setVisibility(View.VISIBLE);
                } else {
                    closeIcon.setVisibility(View.GONE);
                }
            } else {
                closeIcon.setVisibility(View.VISIBLE);
            }
        }
        // stateLayout must already be assigned above, because startLoading sets its state right
        // away.
        startLoading();
        if (operation != null) {
            operation.onMove(type);
        }
    }

    @Override
    public void setItem(PanelItem item) {
        // May run before or after initViews; the title is shown now only if the views already
        // exist.
        this.item = item;
        if (item != null) {
            if (titleView != null) {
                titleView.setText(item.title);
            }
        }
        // pageName is assigned only here. It serves as the adapter tag, the download tag and the
        // stats page name, so it stays null if setItem is never called.
        pageName = "cutout_edit_page";
    }

    @Override
    public int getLayoutId() {
        return R.layout.le;
    }

    @Override
    public void detachListeners() {
        // Cleared first, so any load or download callback that lands after this returns early
        // instead of using the views nulled below.
        attached = false;
        rootView = null;
        tabLayout = null;
        stateLayout = null;
        viewPager = null;
        context = null;
        if (router != null) {
            // After this the router field is null, so later topic, sticker, error and apply calls
            // do nothing.
            router.releaseAdapters();
        }
        router = null;
    }

    /**
     * Shows the loading state before the request; loadCategories sets the same state again.
     */
    public final void startLoading() {
        stateLayout.setLayoutState(StateLayout.LayoutState.LOADING);
        loadCategories();
    }
    public final void showCategories(List<CategoryInfo> list, Boolean hasMore){
        if (!isAttached()) {
            return;
        }
        stateLayout.setLayoutState(StateLayout.LayoutState.DATA);
        // For each category, an adapter and a fragment are built with the same id. adapterMap is
        // keyed by that id so the router can later find the adapter for results that carry a
        // category or topic id.
        ArrayList<TabResourceFragment> tabFragments = new ArrayList<>();
        SparseArray<StickerAdapter> adapterMap = new SparseArray<>();
        for (CategoryInfo item : list) {
            StickerAdapter stickerAdapter = new StickerAdapter(item.getId(), item.getName(), false);
            stickerAdapter.setClassifyListener(new ActionHandler());
            stickerAdapter.setAdapterTag(pageName);
            TabResourceFragment fragment =  ClassifyFragmentFactory.newInstance(item.getId(), item.getName(),type);
            fragment.setFilterCallback(this);
            fragment.setAdapter(true,stickerAdapter);
            adapterMap.put(item.getId(), stickerAdapter);
            tabFragments.add(fragment);
            // One tab is added per category, in list order, so tab index i matches list position i
            // in the custom-view loop below.
            tabLayout.addTab(tabLayout.newTab());
        }
        tabLayout.setupWithViewPager(viewPager, false);
        // context is cast to FragmentActivity, and its support fragment manager owns the tab
        // fragments.
        pagerAdapter = new ClassifyPagerAdapter(tabFragments,((FragmentActivity)context).getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        if (viewPager.getParent() != null && viewPager.getParent() instanceof ViewGroup) {
            PanelAnimations.fadeIn((ViewGroup) viewPager.getParent());
        }
        // The router exists only from here on; until then showTopics, showStickers, onError and
        // applyItem do nothing.
        router = new StickerRouter(adapterMap);
        // With a single category the tab strip is hidden and no custom views are made; with three
        // categories, tabs 0 to 2 each get a text view showing that category's name.
        if (list.size() == 1) {
            tabLayout.setVisibility(View.GONE);
        } else {
            int position = 0;
            for (CategoryInfo category : list) {
                View customView = LayoutInflater.from(context).inflate(R.layout.a1q, tabLayout, false);
                TextView textView = customView.findViewById(R.id.b2x);
                textView.setText(list.get(position).getName());
                TabLayout.Tab tab = tabLayout.getTabAt(position);
                tab.setCustomView(textView);
                position++;
            }
        }
    }
    public void refreshCurrentPage() {
        // Does nothing before categories load; otherwise asks the adapter to show the fragment at
        // the pager's current index.
        if (pagerAdapter != null) {
            pagerAdapter.showFragment(viewPager.getCurrentItem());
        }
    }
    public final void showTopics(List<StickerClassify> categories, boolean hasMore, int topicId) {
        if (!isAttached()) {
            return;
        }
        if (router != null) {
            // topicId here is the categoryId passed in by loadTopics, which selects the matching
            // adapter.
            router.onTopicsLoaded(topicId, categories, hasMore, true);
        }
    }
    public final void showStickers(List<StickerMaterial> stickers, boolean hasMore, int topicId) {
        if (!isAttached()) {
            return;
        }
        if (router != null) {
            router.onWordicsLoaded(topicId, stickers, hasMore);
        }
    }
    /**
     * p is the category or topic id of the failed request. CODE_DATA_NULL goes to
     * onLoadingFinished; every other code, including no network, goes to onLoadingCancelled.
     */
    public final void onError(HttpResponse error, int p) {
        if (!isAttached()) {
            return;
        }
        if (router != null) {
            switch (error) {
                case CODE_NO_NETWORK:
                    router.onLoadingCancelled(p);
                    break;
                case CODE_DATA_NULL:
                    router.onLoadingFinished(p);
                    break;
                case CODE_REQUEST_ERROR:
                case CODE_UN_KNOW:
                case CODE_RESPONSE_SERVICE_ERROR:
                case CODE_RESPONSE_NOT_OK:
                case CODE_PAGE_SIZE_ERROR:
                default:
                    router.onLoadingCancelled(p);
                    break;
            }
        }
    }
    public final void loadCategories() {
        stateLayout.setLayoutState(StateLayout.LayoutState.LOADING);
        // The request runs asynchronously, so both callbacks check isAttached before touching
        // stateLayout, which detachListeners sets to null.
        MaterialFeedLoader.INSTANCE.loadSticker(rootView.getContext(), type, new ResultCallback<List<CategoryInfo>>() {
            @Override
            public void onResult(List<CategoryInfo> result, boolean hasMore) {
                if (!isAttached()) {
                    return;
                }
                showCategories(result, hasMore);
            }

            @Override
            public void onError(HttpResponse error) {
                if (!isAttached()) {
                    return;
                }
                // No network shows NO_NET, null data shows EMPTY, and every other code shows
                // ERROR. From these states stateLayout can call onReload through the listener set
                // in initViews.
                switch (error) {
                    case CODE_NO_NETWORK:
                        stateLayout.setLayoutState(StateLayout.LayoutState.NO_NET);
                        break;
                    case CODE_DATA_NULL:
                        stateLayout.setLayoutState(StateLayout.LayoutState.EMPTY);
                        break;
                    case CODE_REQUEST_ERROR:
                    case CODE_UN_KNOW:
                    case CODE_RESPONSE_SERVICE_ERROR:
                    case CODE_RESPONSE_NOT_OK:
                    case CODE_PAGE_SIZE_ERROR:
                    default:
                        stateLayout.setLayoutState(StateLayout.LayoutState.ERROR);
                        break;
                }
            }
        });
    }
    @Override
    public void onReload() {
        stateLayout.setLayoutState(StateLayout.LayoutState.LOADING);
        loadCategories();
    }

    public final void loadTopics(final int categoryId, int page) {
        // Requests one page of PAGE_SIZE topics for a category; both results and errors are
        // reported under categoryId.
        MaterialFeedLoader.INSTANCE.loadTopics(context, type, categoryId, PAGE_SIZE, page, new ResultCallback<List<StickerClassify>>() {
            @Override
            public void onResult(java.util.List<StickerClassify> topics, boolean hasMore) {
                showTopics(topics, hasMore, categoryId);
            }

            @Override
            public void onError(HttpResponse error) {
                StickerCutoutPanel.this.onError(error, categoryId);
            }
        });
    }
    public final void loadStickers(final int topicId, int page) {
        // Results and errors are reported under topicId, which onPageChanged passes in from its
        // categoryId argument.
        MaterialFeedLoader.INSTANCE.loadTopicMore(context, topicId, page, ICON_SIZE, 5, new ResultCallback<List<StickerMaterial>>() {
            @Override
            public void onResult(List<StickerMaterial> result, boolean hasMore) {
                showStickers(result, hasMore, topicId);
            }
            @Override
            public void onError(HttpResponse error) {
                StickerCutoutPanel.this.onError(error, topicId);
            }
        });
    }
    /**
     * One instance is attached to each StickerAdapter and turns its selection, paging and naming
     * events into loads, downloads, applies and stats events.
     */
    public class ActionHandler implements ClassifyListener {
        @Override
        public void onItemSelected(final int position, final String assetId, final StickerMaterial info) {
            // Recorded before the download starts, so a later selection overwrites it and the
            // earlier download is not applied when it finishes.
            pendingId = info.getId();
            new StickerDownloader().downloadSticker(context, info, pageName, new DownloadListener() {
                @Override
                public void onProgress(int progress) {
                    if (!isAttached()) {
                        return;
                    }
                    if (router != null) {
                        router.onStickerProgress(position, info.getId(), progress);
                    }
                }

                @Override
                public void onStopped(BaseDownloadTask downloadInfo) {
                    if (!isAttached()) {
                        return;
                    }
                    if (router != null) {
                        router.onStickerError(position, info.getId(), downloadInfo);
                    }
                }

                @Override
                public void onCompleted(BaseDownloadTask downloadInfo) {
                    // The path is read before the attach check, but it is used only while still
                    // attached.
                    String zipPath = downloadInfo.getTargetFilePath();
                    if (!isAttached()) {
                        return;
                    }
                    if (router != null) {
                        router.onStickerDownloaded(position, info.getId(), zipPath);
                        // Only the most recently requested sticker is applied
                        if (info.getId().equals(pendingId)) {
                            pendingId = "";
                            // The info object gets the downloaded path before applyItem, so
                            // operation.onSelect receives a sticker that points at the local file.
                            info.setPremium(true);
                            info.setFilePath(zipPath);
                            applyItem(position, assetId, info);
                        }
                    }
                }

                @Override
                public void onStarted(BaseDownloadTask info) {
                    DownloadHelperKt.notifyStarted(this, info);
                }
            });
        }
        @Override
        public void onItemClick(int position, String assetId, StickerMaterial stickerInfo) {
            // A click applies the sticker as it is, without starting a download.
            applyItem(position, assetId, stickerInfo);
        }
        @Override
        public void onPageChanged(int categoryId, int page) {
            // Type 4 pages through topics, other types page stickers directly
            if (type == 4) {
                loadTopics(categoryId, page);
            } else {
                loadStickers(categoryId, page);
            }
        }

        @Override
        public void onNameChanged(String assetId, String assetName) {
            String tab;
            // Dereferences item, so setItem must have run; item id 23105 gives the label
            // "sticker", 23106 gives "status_text", and any other id gives an empty label.
            if (item.id == 23105) {
                tab = "sticker";
            } else if (item.id == 23106) {
                tab = "status_text";
            } else {
                tab = "";
            }
            StatsHelper.sendShareEvent("store_asset_click", pageName, tab, assetName, ""+assetId);
        }

    }

    /**
     * Applies only while attached and after categories have loaded (router not null). It notifies
     * the operation, then sends an "apply_btn" stats event with the asset id and sticker id.
     */
    public final void applyItem(int position, String assetId, StickerMaterial stickerInfo) {
        if (!isAttached()) {
            return;
        }
        if (router != null) {
            if (operation != null) {
                operation.onSelect(stickerInfo);
            }
            String tab = "";
            if (item.id == 23105) {
                tab = "sticker";
            } else if (item.id == 23106) {
                tab = "status_text";
            }
            StatsHelper.sendShareEvent("apply_btn", pageName, tab, assetId, ""+stickerInfo.getId());
        }
    }
    @Override
    public void onSelect(StickerMaterial sticker) {
        if (!attached) {
            return;
        }
        if (operation != null) {
            if (sticker != null) {
                operation.onBind(sticker, this);
            }
        }
    }
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id: the confirm icon calls operation.refresh and the close icon calls
        // operation.close.
        int id = v.getId();
        if (id == R.id.an0) {
            if (operation != null) {
                operation.refresh();
            }
        } else if (id == R.id.j9) {
            if (operation != null) {
                operation.close();
            }
        }
    }
    public void setShowCloseButton(final boolean showCloseButton) {
        this.showCloseButton = showCloseButton;
    }

    /**
     * True from initViews until detachListeners.
     */
    public final boolean isAttached() {
        return attached;
    }
}
