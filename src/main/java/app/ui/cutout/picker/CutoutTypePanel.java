/*
 * Hosts the cutout type picker: a horizontal strip of entries fed by the StickerHistoryTracker, a
 * second thumbnail strip, a preview container filled by the ItemStripPanel callback, and a toggle
 * button that swaps the two strips with a slide-and-fade animation. setCallback must run before
 * initViews for the callback's view to be placed in the preview container, and setHistoryTracker
 * before refreshItems. Taps in the entry strip reach the adapter, which passes the chosen item
 * through itemSelectListener to the operation's onAdd and asks scrollListener to scroll to it.
 * Thumbnail callbacks go through thumbClickListener to onRemove, and the expanded flag records
 * which strip is showing.
 */
package app.ui.cutout.picker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.normetra.cameraorpcts.R;

import app.ui.guide.util.QualeNorPrefs;
import app.ui.editor.core.panel.tools.picker.ItemStripPanel;
import app.ui.widget.registry.PanelItem;
import app.ui.widget.panel.PanelContract;
import app.ui.widget.panel.BasePanel;
import app.ui.dialog3.QualeNorDialog;
import app.ui.view.OperationBase;
import app.ui.view.ItemHolder;
import app.ui.view.CutoutPickerOperation;
import app.ui.view.LoaderCallback;
import app.sticker.edit.StickerHistoryTracker;
import app.imaging.bitmap.DensityUtils;
import app.studio.camera.editor.ui.panel.tabs.PanelTabAdapter;

/**
 * 抠图类型选择操作面板
 *
 */
public class CutoutTypePanel extends OperationBase<CutoutPickerOperation> {

    /**
     * Callback the adapter uses to report the position of a newly selected entry so the strip can
     * scroll to it.
     */
    public interface Config {
        void onSelected(int position);
    }

    public RecyclerView recyclerView;
    public ImageView toggleButton;
    public FrameLayout previewContainer;
    public ItemStripPanel callback;
    public StickerHistoryTracker historyTracker;
    public SelectionAdapter adapter;
    /**
     * True while the thumbnail strip is showing and the entry strip is hidden; only toggleExpanded
     * flips it.
     */
    public boolean expanded;

    public RecyclerView thumbRecyclerView;
    public PanelTabAdapter thumbAdapter;
    /**
     * Created lazily on the first expand or collapse and reused on every later toggle.
     */
    public AnimationSet showAnimationSet;
    public AnimationSet hideAnimationSet;
    public Animation fadeInAnimation;
    public Animation fadeOutAnimation;
    public Animation slideInAnimation;
    public Animation slideOutAnimation;

    /**
     * The listener fields below are instance initializers, so they are assigned before this body
     * runs and the adapter receives non-null listeners.
     */
    public CutoutTypePanel() {
        expanded = false;

        adapter = new SelectionAdapter();
        adapter.setItemHolder(itemSelectListener);
        adapter.setSelectionListener(scrollListener);
    }

    @Override
    public void onPause() {
        // Lifecycle is forwarded to the preview panel only if one was supplied through
        // setCallback.
        if (callback != null) {
            callback.onPause();
        }
    }

    @Override
    public void onResume() {
        if (callback != null) {
            callback.onResume();
        }
    }

    /**
     * Shows the dialog at most three times in total and no sooner than a day after the previous
     * showing, and only while the toggle button is on screen; a count of 2 with the last showing
     * 25 hours ago passes, while a count of 3 never does.
     */
    public void showQualeNorIfNeeded() {
        int showCount = QualeNorPrefs.INSTANCE.getGuideTimes(rootView.getContext());
        long lastShownTime = QualeNorPrefs.INSTANCE.getGuideDate(rootView.getContext());

        // 24 * 60 * 60 * 1000 is 86,400,000 milliseconds, which fits an int; Math.abs also lets
        // the check pass when the stored time lies ahead of the current clock.
        if (toggleButton != null && toggleButton.isShown() && showCount < 3 && Math.abs(System.currentTimeMillis() - lastShownTime) > 24 * 60 * 60 * 1000) {
            QualeNorDialog dialog = QualeNorDialog.Companion.newInstance();
            if (rootView.getContext() instanceof FragmentActivity) {
                // Confirming the dialog expands the panel the same way a tap on the toggle button
                // does.
                dialog.setOnConfirmListener(CutoutTypePanel.this::toggleExpanded);
                dialog.show(((FragmentActivity) rootView.getContext()).getSupportFragmentManager(), "MoreQualeNorDialog");
            }
            // The count and date are recorded even when the context is not a FragmentActivity and
            // no dialog was shown.
            QualeNorPrefs.INSTANCE.setGuideTimes(rootView.getContext(), ++showCount);
            QualeNorPrefs.INSTANCE.saveGuideDate(rootView.getContext(), System.currentTimeMillis());
        }
    }

    public void setHistoryTracker(StickerHistoryTracker tracker) {
        this.historyTracker = tracker;
    }

    public View getToggleView() {
        return toggleButton;
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.l_;
    }

    @Override
    public void initViews() {
        // rootView must already be inflated from getLayoutId, and the layout is expected to
        // contain all four views.
        recyclerView = (RecyclerView) rootView.findViewById(R.id.ew);
        thumbRecyclerView = (RecyclerView) rootView.findViewById(R.id.ar3);
        previewContainer = (FrameLayout) rootView.findViewById(R.id.sw);
        toggleButton = (ImageView) rootView.findViewById(R.id.xp);

        toggleButton.setOnClickListener(v -> toggleExpanded());

        // Clearing first keeps the container from holding more than one callback view if initViews
        // runs again.
        previewContainer.removeAllViews();
        BasePanel item = callback;
        if (null != item) {
            View contentView = item.onCreateView(LayoutInflater.from(rootView.getContext()));
            previewContainer.addView(contentView);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(rootView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);

        // Each thumbnail gets one fifth of the screen width left after both side gaps; with a 1080
        // px screen and 40 px gaps that is (1080 - 40 - 40) / 5 = 200 px, truncated toward zero.
        float leftGap = rootView.getResources().getDimension(R.dimen.en);
        float rightGap = rootView.getResources().getDimension(R.dimen.e9);
        int widthPixels = DensityUtils.getScreenWidth(rootView.getContext());
        int itemWidth = (int) ((widthPixels - leftGap - rightGap) / 5);

        thumbAdapter = new PanelTabAdapter(itemWidth);
        // Any event the thumbnail adapter sends to this listener flips the panel between the two
        // strips.
        thumbAdapter.setListener(CutoutTypePanel.this::toggleExpanded);
        thumbRecyclerView.setLayoutManager(new LinearLayoutManager(rootView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        thumbRecyclerView.setAdapter(thumbAdapter);

        thumbAdapter.setLoaderCallback(thumbClickListener);
    }

    /**
     * Rebuilds the entry list from the history tracker and scrolls to the position equal to its
     * count; unlike selectItem, this needs historyTracker to be non-null.
     */
    public void refreshItems() {
        adapter.clearItems();
        adapter.addItems(historyTracker.buildPanels());
        recyclerView.smoothScrollToPosition(historyTracker.getCount());
    }

    public void setCallback(ItemStripPanel callback) {
        this.callback = callback;
    }

    /**
     * Does nothing until a history tracker is set; the matching panel is then marked selected in
     * the adapter, which also scrolls the strip to it.
     */
    public void selectItem(PanelItem model) {
        if (historyTracker != null) {
            PanelContract item = historyTracker.findPanel(model);
            adapter.selectItem(item);
        }
    }

    /**
     * Each call flips the state, so two calls return the panel to where it started; the button's
     * selected state and icon follow the new state.
     */
    public final void toggleExpanded() {
        expanded = !expanded;
        toggleButton.setSelected(expanded);
        if (expanded) {
            toggleButton.setImageResource(R.drawable.afk);
            // 显示模板缩略图
            recyclerView.setVisibility(View.GONE);
            thumbRecyclerView.setVisibility(View.VISIBLE);

            // Sets are created once and reused; each animation is added to its set only once.
            if (showAnimationSet == null) {
                showAnimationSet = new AnimationSet(true);
            }
            if (slideInAnimation == null) {
                // Slides in from 80% of the view's own width to its resting position, with no
                // vertical movement.
                slideInAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.8f,
                        Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                        Animation.RELATIVE_TO_SELF, 0.0f);
            }
            if (!showAnimationSet.getAnimations().contains(slideInAnimation)) {
                showAnimationSet.addAnimation(slideInAnimation);
            }
            if (fadeInAnimation == null) {
                // Fades from 20% to full opacity while the slide runs.
                fadeInAnimation = new AlphaAnimation(0.2f, 1.f);
            }
            if (!showAnimationSet.getAnimations().contains(fadeInAnimation)) {
                showAnimationSet.addAnimation(fadeInAnimation);
            }
            // Duration and interpolator are set on the set after its children are added, so both
            // children run together over 500 ms.
            showAnimationSet.setDuration(500);
            showAnimationSet.setInterpolator(new AccelerateDecelerateInterpolator());

            thumbRecyclerView.startAnimation(showAnimationSet);
        } else {
            toggleButton.setImageResource(R.drawable.ae7);
            // 显示图标列表
            if (hideAnimationSet == null) {
                hideAnimationSet = new AnimationSet(true);
            }
            if (slideOutAnimation == null) {
                // Mirror of the show animation: moves from rest toward 80% of the view's width,
                // again with no vertical movement.
                slideOutAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.f,
                        Animation.RELATIVE_TO_SELF, 0.8f, Animation.RELATIVE_TO_SELF, 0.0f,
                        Animation.RELATIVE_TO_SELF, 0.0f);
            }
            if (!hideAnimationSet.getAnimations().contains(slideOutAnimation)) {
                hideAnimationSet.addAnimation(slideOutAnimation);
            }
            if (fadeOutAnimation == null) {
                // Fades from full opacity down to 20% while sliding out.
                fadeOutAnimation = new AlphaAnimation(1.f, 0.2f);
            }
            if (!hideAnimationSet.getAnimations().contains(fadeOutAnimation)) {
                hideAnimationSet.addAnimation(fadeOutAnimation);
            }
            hideAnimationSet.setDuration(500);
            hideAnimationSet.setInterpolator(new AccelerateDecelerateInterpolator());

            thumbRecyclerView.startAnimation(hideAnimationSet);
            thumbRecyclerView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Receives the tapped entry from the adapter and hands its item to the current operation's
     * onAdd; nothing happens while no operation is attached.
     */
    public ItemHolder itemSelectListener = panelItem -> {
        if (operation != null) {
            operation.onAdd(panelItem.getItem());
        }
    };

    /**
     * Reads recyclerView only when invoked, so it must not fire before initViews has assigned the
     * strip.
     */
    public Config scrollListener = position -> recyclerView.smoothScrollToPosition(position);

    /**
     * Items the thumbnail adapter reports through this callback go to the operation's onRemove;
     * ignored while no operation is attached.
     */
    public LoaderCallback thumbClickListener = item -> {
        if (operation != null) {
            operation.onRemove(item.getItem());
        }
    };
}
