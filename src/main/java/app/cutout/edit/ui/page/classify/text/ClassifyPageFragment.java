/*
 * Shows a draggable bottom panel that loads material categories, builds one ViewPager tab per
 * category, and sends paged list results and download progress to per-category adapters. initViews
 * binds the views, marks the panel ready and starts the category load. showCategories then filters
 * the categories against tabNames, builds a TabResourceRecyclerViewAdapter and ClassifyTabFragment
 * for each one, and wraps the adapters in a CallbackDispatcher keyed by category id. Each adapter
 * calls back through ClassifyCallback to load more pages, report clicks and start downloads. Every
 * asynchronous result checks viewReady, which detachListeners clears, so responses that arrive
 * after teardown are dropped.
 */
package app.cutout.edit.ui.page.classify.text;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import norvenix.CustomTabLayout;
import norvenix.DragLayout;
import norvenix.DragViewLayout;
import norvenix.StateLayout;

import com.normetra.cameraorpcts.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import app.ui.widget.animation.PanelAnimations;
import app.ui.widget.registry.PanelItem;
import app.ui.widget.panel.BasePanel;
import app.analytics.event.StatsHelper;
import app.config.remote.RemoteConfigFlags;
import app.resource.drawable.CallbackDispatcher;
import app.material.download.DownloadHelperKt;
import app.material.download.DownloadListener;
import app.classify.callback.ClassifyListener;
import app.model2.CategoryInfo;
import material.response.HttpResponse;
import material.ad.ResultCallback;
import material.model.MaterialFeedLoader;
import material.model.StickerClassify;
import material.model.StickerMaterial;
import app.quanodor.store.download.StickerDownloader;
import app.material.pager.FragmentListAdapter;
import app.material.pager.TabResourceRecyclerViewAdapter;
import app.classify.tab.ClassifyTabFragment;
import app.classify.tab.StyleDownloadHelper;
import app.ui.view.RenderListener;
import com.liulishuo.filedownloader.BaseDownloadTask;

public class ClassifyPageFragment extends BasePanel<RenderListener> implements View.OnClickListener, StateLayout.OnReloadListener {
    /**
     * PAGE_SIZE is a fixed argument to loadTopics next to the caller's size, and THUMB_SIZE is a
     * fixed argument to loadTopicMore.
     */
    public static final Integer PAGE_SIZE = 7;
    public static final Integer THUMB_SIZE = 80;
    /**
     * Static, so every instance shares it; each constructor call overwrites it from remote config,
     * and all instances then see the last value written.
     */
    public static String[] tabNames = {"直发", "卷发", "短发", "长发"};
    /**
     * The value 4 selects topic loading through loadClassify and enables initial-tab matching; any
     * other value loads sticker pages through loadStickers.
     */
    public int contentType = 4;
    public StateLayout stateLayout;
    public CustomTabLayout tabBar;
    public ViewPager viewPager;
    public DragViewLayout dragLayout;
    public CallbackDispatcher callbackDispatcher;
    public Context context;
    public View closeButton;
    public View confirmButton;
    public TextView titleView;
    public View overlayView;
    public String pageSource;

    /**
     * Set in initViews and cleared in detachListeners; every asynchronous callback checks it
     * before touching views or the dispatcher.
     */
    public boolean viewReady = false;
    /**
     * Holds the id of the item whose download should be applied when it finishes, or "" when no
     * download is waiting.
     */
    public String searchKeyword = "";
    /**
     * A category id, not a tab index; it is matched against category ids only when contentType is
     * 4.
     */
    public int initialTabId = 0;
    /**
     * Flips which side of the tabNames filter is shown and also sets topic selection on each tab
     * adapter.
     */
    public boolean includeHidden = false;


    /**
     * postId becomes contentType. split always returns at least one element, so the remote string
     * replaces the default names; a string without "、" gives a single name.
     */
    public ClassifyPageFragment(int postId) {
        contentType = postId;
        String tabString = RemoteConfigFlags.getHairStyleOptions();
        String[] tabs = tabString.split("、");
        if (tabs.length > 0) {
            tabNames = tabs;
        }

    }


    @Override
    public int getLayoutId() {
        return R.layout.ru;
    }


    @Override
    public void onClick(View view) {
        // j9 is bound to the close button and an0 to the confirm button in initViews; the confirm
        // button asks operation to refresh.
        final int id = view.getId();
        if (id == R.id.j9) {
            if (operation != null) {
                operation.close();
            }

        } else if (id == R.id.an0) {
            if (operation != null) {
                operation.refresh();
            }
        }

    }


    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void detachListeners() {
        // viewReady is cleared before the references are nulled, so callbacks that arrive later
        // return early instead of using the null fields.
        viewReady = false;
        rootView = null;
        dragLayout = null;
        tabBar = null;
        stateLayout = null;
        viewPager = null;
        context = null;
        callbackDispatcher = null;

    }

    /**
     * Lists that arrive before showCategories has created the dispatcher, or after teardown, are
     * discarded.
     */
    public final void dispatchInfoList(final List<StickerMaterial> list, boolean z, int page) {
        if (!isViewReady()) return;
        if (callbackDispatcher != null)
            callbackDispatcher.dispatchWordics(page, list, z);
    }

    public final void dispatchClassifyList(final List<StickerClassify> list, boolean z, int page) {
        if (!isViewReady()) return;
        if (callbackDispatcher != null)
            callbackDispatcher.dispatchTopics(page, list, z, true);
    }

    /**
     * Needs stateLayout and dragLayout from initViews. On success the list goes to showCategories;
     * on error, no network shows NO_NET, null data shows EMPTY, and every other code shows ERROR.
     */
    public final void loadCategories() {
        stateLayout.setLayoutState(StateLayout.LayoutState.LOADING);
        final MaterialFeedLoader instance = MaterialFeedLoader.INSTANCE;
        instance.loadSticker(dragLayout.getContext(), contentType, new ResultCallback<List<CategoryInfo>>() {

            @Override
            public void onResult(List<CategoryInfo> list, boolean z) {
                if (!isViewReady()) return;
                showCategories(list, z);
            }

            @Override
            public void onError(HttpResponse token) {
                if (!isViewReady()) return;
                switch (token) {

                    case CODE_NO_NETWORK:
                        stateLayout.setLayoutState(StateLayout.LayoutState.NO_NET);
                        break;
                    case CODE_DATA_NULL:
                        stateLayout.setLayoutState(StateLayout.LayoutState.EMPTY);
                        break;
                    case CODE_REQUEST_ERROR:
                    case CODE_RESPONSE_NOT_OK:
                    case CODE_RESPONSE_SERVICE_ERROR:
                    case CODE_PAGE_SIZE_ERROR:
                    case CODE_UN_KNOW:
                        stateLayout.setLayoutState(StateLayout.LayoutState.ERROR);
                        break;
                    default:
                        stateLayout.setLayoutState(StateLayout.LayoutState.ERROR);
                        break;
                }

            }
        });
    }

    public final boolean isViewReady() {
        return viewReady;
    }

    /**
     * Per-page counterpart of the error mapping in loadCategories: the state goes to the affected
     * page through the dispatcher instead of switching the whole panel.
     */
    public final void handleError(final HttpResponse token, final int page) {
        if (!isViewReady()) return;
        if (callbackDispatcher == null)
            return;

        switch (token) {

            case CODE_NO_NETWORK:
                callbackDispatcher.dispatchNoNetwork(page);
                break;
            case CODE_DATA_NULL:
                callbackDispatcher.dispatchUpdateLoadState(page);
                break;
            case CODE_REQUEST_ERROR:
            case CODE_RESPONSE_NOT_OK:
            case CODE_RESPONSE_SERVICE_ERROR:
            case CODE_PAGE_SIZE_ERROR:
            case CODE_UN_KNOW:
                callbackDispatcher.dispatchCheckLoadResult(page);

                break;
            default:
                callbackDispatcher.dispatchCheckLoadResult(page);
                break;
        }

    }


    public final void showCategories(final List<CategoryInfo> list, final Boolean isRefresh) {
        if (!isViewReady()) return;
        // Categories named in tabNames are only kept when includeHidden is set
        List<String> noHidden = Arrays.asList(tabNames);
        List<CategoryInfo> filteredInfoList = new ArrayList<CategoryInfo>();
        List<CategoryInfo> hideenInfoList = new ArrayList<CategoryInfo>();
        // Names not in tabNames go to the second list, which is used only when includeHidden is
        // false, so the two modes show disjoint sets of categories.
        for (CategoryInfo info : list) {
            if (noHidden.contains(info.getClassifyName())) {
                if (includeHidden) {
                    filteredInfoList.add(info);
                }

            } else {
                hideenInfoList.add(info);
            }
        }
        final List<CategoryInfo> infoList = includeHidden ? filteredInfoList : hideenInfoList;

        // Dragging stays off from initViews until categories have arrived.
        dragLayout.setDragEnable(true);
        stateLayout.setLayoutState(StateLayout.LayoutState.DATA);

        final HashMap<Integer, TabResourceRecyclerViewAdapter> adapterMap = new HashMap<>();
        final ArrayList<ClassifyTabFragment> tabFragmentList = new ArrayList<>();
        int currentIndex = 0;
        int currentItem = 0;
        for (CategoryInfo info : infoList) {


            // Each category gets its own adapter and fragment; the adapter is stored under the
            // category id so CallbackDispatcher can find it.
            final TabResourceRecyclerViewAdapter resourceRecyclerViewAdapter = new TabResourceRecyclerViewAdapter(info.getId(), info.getClassifyName(), false);
            resourceRecyclerViewAdapter.setTopicSelectEnabled(includeHidden);
            resourceRecyclerViewAdapter.setRequestCallback(new ClassifyCallback());
            resourceRecyclerViewAdapter.setFromSource(pageSource);

            final ClassifyTabFragment fragment = StyleDownloadHelper.newInstance(info.getId(), info.getClassifyName(), contentType);
            fragment.setTabAdapter(resourceRecyclerViewAdapter);

            adapterMap.put(info.getId(), resourceRecyclerViewAdapter);
            tabFragmentList.add(fragment);
            final TabLayout.Tab tb = tabBar.newTab();
            tabBar.addTab(tb);

            // Example: with initialTabId 12 and category ids [5, 12, 30], currentItem becomes 1,
            // so the pager opens on the second tab.
            if (contentType == 4) {
                if (initialTabId == info.getId()) {
                    currentItem = currentIndex;
                }
            }

            currentIndex++;
        }


        tabBar.setupWithViewPager(viewPager, false);
        // The cast requires the panel's context to be a FragmentActivity.
        final FragmentListAdapter fragmentAdapter = new FragmentListAdapter(tabFragmentList, ((FragmentActivity) context).getSupportFragmentManager());
        viewPager.setAdapter(fragmentAdapter);

        if (viewPager.getParent() != null) {
            if (viewPager.getParent() instanceof ViewGroup) {
                PanelAnimations.fadeIn((ViewGroup) viewPager.getParent());
            }
        }


        // The dispatcher is created only here, so dispatch and error calls before the first
        // successful category load do nothing.
        callbackDispatcher = new CallbackDispatcher(adapterMap);
        // With one category the tab bar is hidden and the pager stays on its first page. Otherwise
        // each tab gets the inflated TextView as its custom view, which relies on tab i matching
        // infoList index i.
        if (infoList.size() == 1) {
            tabBar.setVisibility(View.GONE);

        } else {
            for (int i = 0; i < infoList.size(); i++) {
                final View viewTab = LayoutInflater.from(context).inflate(R.layout.a1p, tabBar, false);
                final TextView tabText = viewTab.findViewById(R.id.b2x);
                final String className = infoList.get(i).getClassifyName();
                tabText.setText(className);
                tabBar.getTabAt(i).setCustomView(tabText);
            }
            viewPager.setCurrentItem(currentItem, false);
        }

    }


    public final void reloadCategories() {
        stateLayout.setLayoutState(StateLayout.LayoutState.LOADING);
        loadCategories();
    }

    /**
     * operation learns of the selection before the stats event is sent.
     */
    public final void reportApply(final int page, final String searchKeyword, final StickerMaterial info) {
        if (!isViewReady()) return;
        if (callbackDispatcher == null) {
            return;
        }
        if (operation != null) {
            operation.onSelect(info);
        }

        String postSource = "";
        // Assumes item has been set through setItem; type 23105 is reported as sticker,
        // 23106 as status_text, and anything else as an empty source.
        if (item.id == 23105) {
            postSource = "sticker";
        } else if (item.id == 23106) {
            postSource = "status_text";
        }
        StatsHelper.sendShareEvent("apply_btn", pageSource, postSource,
                searchKeyword, info.getId() + "");

    }

    /**
     * One instance is created per tab adapter; it turns adapter events into loads, stats events
     * and downloads.
     */
    public class ClassifyCallback implements ClassifyListener {
        @Override
        public void onNameChanged(String source, String name) {
            String postSource = "";
            if (item.id == 23105) {
                postSource = "sticker";
            } else if (item.id == 23106) {
                postSource = "status_text";
            }

            StatsHelper.sendShareEvent("store_asset_click", pageSource, postSource,
                    name, source + "");
        }

        @Override
        public void onPageChanged(int page, int size) {
            // The second value is used as a page size for topics but is passed as the classify id
            // for stickers.
            if (contentType == 4) {
                loadClassify(page, size);
            } else {
                loadStickers(page, size);
            }
        }

        @Override
        public void onItemClick(final int page, final String searchKeyword, final StickerMaterial info) {
            reportApply(page, searchKeyword, info);
        }


        @Override
        public void onItemSelected(final int page, final String searchKeyword, final StickerMaterial info) {
            // Records this item as the one waiting to be applied. A later selection overwrites the
            // id, so only the most recent selection is applied on completion, while earlier
            // downloads still report progress and completion to their adapters.
            ClassifyPageFragment.this.searchKeyword = info.getId();
            new StickerDownloader().downloadSticker(context, info, pageSource, new DownloadListener() {
                @Override
                public void onStopped(BaseDownloadTask downloadInfo) {
                    if (!isViewReady()) return;
                    if (callbackDispatcher == null)
                        return;
                    callbackDispatcher.dispatchError(page, info.getId(), downloadInfo);

                }

                @Override
                public void onProgress(int value) {
                    if (!isViewReady()) return;
                    if (callbackDispatcher == null)
                        return;
                    callbackDispatcher.dispatchProgress(page, info.getId(), value);

                }

                @Override
                public void onStarted(BaseDownloadTask downloadInfo) {
                    DownloadHelperKt.notifyStarted(this, downloadInfo);
                }

                @Override
                public void onCompleted(final BaseDownloadTask downloadInfo) {
                    // The target path is read before the readiness check.
                    final String targetFilePath = downloadInfo.getTargetFilePath();
                    if (!isViewReady()) return;

                    if (callbackDispatcher == null)
                        return;


                    // Apply the item at once if it is still the one waiting for its download
                    if (info.getId().equals(ClassifyPageFragment.this.searchKeyword)) {
                        ClassifyPageFragment.this.searchKeyword = "";
                        // Premium flag and file path are set before reportApply so the receiver
                        // sees the downloaded file. The searchKeyword passed here is the
                        // onItemSelected parameter, not the field.
                        info.setPremium(true);
                        info.setFilePath(targetFilePath);
                        reportApply(page, searchKeyword, info);
                    }


                    // Runs for every completed download, whether or not it was applied above.
                    callbackDispatcher.dispatchDownloaded(page, info.getId(), targetFilePath);

                }
            });

        }
    }


    @Override
    public void initViews() {
        // Marked ready first so that results from the loads started below are accepted.
        viewReady = true;
        context = rootView.getContext();
        dragLayout = rootView.findViewById(R.id.n9);
        //Add the drag panel view
        final View panelView = LayoutInflater.from(rootView.getContext())
                .inflate(R.layout.a1n, null, false);
        // The panel view is inflated without a parent and handed to the drag layout; the tab bar,
        // state layout and pager are found inside it, while the buttons, title and overlay come
        // from rootView.
        dragLayout.setDragView(panelView);

        tabBar = panelView.findViewById(R.id.arq);
        stateLayout = panelView.findViewById(R.id.od);
        viewPager = panelView.findViewById(R.id.b75);
        overlayView = rootView.findViewById(R.id.et);

        dragLayout.setDragEnable(false);
        dragLayout.setOnStateChangeListener(new DragLayout.OnStateChangeListener() {
            @Override
            public void onStateChanged(int state) {
                if (!isViewReady()) return;

                if (operation != null) {
                    operation.onClear(state);
                }
                // Any state other than 0 releases the pager's fragments; state 0 keeps them.
                if (state != 0) {
                    final PagerAdapter pageAdapter = viewPager.getAdapter();
                    if (pageAdapter instanceof FragmentListAdapter) {
                        ((FragmentListAdapter) pageAdapter).releaseFragments();
                    }
                }
            }


            @Override
            public void onScrolled(int state, float ratio, int dragOffset) {
                if (!isViewReady()) return;
                if (operation != null) {
                    operation.onTransform(state, ratio, dragOffset);

                }

            }
        });

        stateLayout.setReloadOnclickListener(this);
        closeButton = rootView.findViewById(R.id.j9);
        confirmButton = rootView.findViewById(R.id.an0);
        titleView = rootView.findViewById(R.id.b0d);
        confirmButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);

        this.overlayView.setVisibility(View.VISIBLE);


        // The cast requires the drag layout's parent to be a FrameLayout.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) dragLayout.getLayoutParams();
        lp.bottomMargin = 0;
        dragLayout.setLayoutParams(lp);

        // The title is set here or in setItem, whichever runs once both item and titleView exist.
        if (item != null)
            titleView.setText(item.title);
        reloadCategories();
        if (operation != null) {
            operation.onMove(contentType);
        }

    }


    /**
     * Results and errors are tagged with page so the dispatcher can route them.
     */
    public final void loadClassify(final int page, int pageSize) {
        final MaterialFeedLoader instance = MaterialFeedLoader.INSTANCE;

        instance.loadTopics(context, contentType, page, PAGE_SIZE, pageSize, new ResultCallback<List<StickerClassify>>() {
            @Override
            public void onResult(List<StickerClassify> list, boolean z) {
                dispatchClassifyList(list, z, page);
            }

            @Override
            public void onError(HttpResponse token) {
                handleError(token, page);
            }
        });
    }

    /**
     * The page value tags results for the dispatcher; classifyId, THUMB_SIZE and 5 are passed to
     * the loader unchanged.
     */
    public final void loadStickers(final int page, int classifyId) {
        final MaterialFeedLoader instance = MaterialFeedLoader.INSTANCE;
        instance.loadTopicMore(context, page, classifyId, THUMB_SIZE, 5, new ResultCallback<List<StickerMaterial>>() {
            @Override
            public void onResult(List<StickerMaterial> list, boolean z) {
                dispatchInfoList(list, z, page);
            }

            @Override
            public void onError(HttpResponse token) {
                handleError(token, page);
            }
        });
    }

    /**
     * Called by StateLayout's reload control after an error or empty state.
     */
    @Override
    public void onReload() {
        stateLayout.setLayoutState(StateLayout.LayoutState.LOADING);
        loadCategories();
    }

    @Override
    public void setItem(PanelItem info) {
        item = info;
        if (info != null) {
            if (titleView != null) {
                titleView.setText(info.title);
            }
        }
        // Adapters receive this value in showCategories, so setItem must run before the categories
        // arrive; the field is null until then.
        pageSource = "cutout_edit_page";
    }

    /**
     * Takes a category id, not a tab index; showCategories reads it while building the tabs.
     */
    public void setInitialTab(int tab) {
        initialTabId = tab;
    }

    @Override
    public void onDestroy() {
    }

}
