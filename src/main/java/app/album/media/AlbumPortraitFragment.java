/*
 * Shows a three-column grid of media items for selection, with a loading panel that steps through
 * BIG_LOADING, SMALL_LOADING, LOADING_COMPLETE and HIDE_LOADING as album data arrives. Each
 * onAlbumsLoaded call runs updateLoadingState, which picks the next step from loadingState and
 * from the page loader's hasNextPage. Each step runs a 500 ms ValueAnimator whose end listener
 * starts the following step. The list's top constraint switches between "below the loading panel"
 * and "parent top plus a margin", and the RecyclerView tag carries the starting margin from
 * joinHideLoadingViewMode to updateHideProgress. Selection and click events go to the
 * SelectionListener, and lifecycle events go to the PageLoader created in onCreate.
 */
package app.album.media;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import bolts.Task;

import norvenix.RetryLottieView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bramerel.edit.gallery.ui.AlbumCropActivity;

import java.util.ArrayList;
import java.util.List;

import app.page.base.BaseFragment;
import album.DrawableIds;
import com.normetra.cameraorpcts.R;
import album.ViewIds;
import album.adapter.AlbumAdapter;
import album.adapter.ItemActionListener;
import item.ListPresenter;
import item.PageLoader;
import app.image.gallery.view.contract.GalleryView;
import app.image.gallery.view.contract.SelectionListener;
import app.gallery.base.main.model.LoadingState;
import app.gallery.model.MediaItem2;
import app.gallery.model.PickerConfig;
import app.album.media.picker.presenter.AlbumPortraitPresenter;
import app.album.image.GuideRegistry;
import app.album.image.PictureSelector;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Acts as the ListPresenter the page loader reports to, and as the ItemActionListener of its own
 * adapter, so list events and item events both arrive here.
 */
public final class AlbumPortraitFragment extends BaseFragment implements ListPresenter, ItemActionListener {
    private static final String TAG = "AlbumPortraitFragment";
    @NotNull
    public static final Companion Companion = new Companion(null);
    /**
     * When set, each lifecycle and loading step writes a debug or info log line under TAG;
     * otherwise nothing is logged.
     */
    public static boolean DEBUG;

    /**
     * Receives selections, removals, clears and previews; every call through it is skipped while
     * it is null, and isEmpty then reports false.
     */
    @Nullable
    public SelectionListener presenter;
    /**
     * Created in the constructor with this fragment as item listener, and attached to the list in
     * onViewCreated.
     */
    @NotNull
    public final AlbumAdapter adapter;
    /**
     * Set only by startLoadingViewCompleteMode, to true when the small-loading animator was still
     * running at that moment; the small animator's end listener reads it to decide whether to
     * retry the complete step.
     */
    public boolean smallAnimRunning;
    @Nullable
    public ValueAnimator hideAnimator;
    @Nullable
    public ValueAnimator completeAnimator;
    @Nullable
    public ValueAnimator smallLoadingAnimator;
    /**
     * Wall-clock start of SMALL_LOADING; updateLoadingState skips straight to hiding once more
     * than 10000 ms have passed since this time without the data finishing.
     */
    public long smallLoadingStartTime;
    /**
     * Current step of the loading panel; it starts as NORMAL, and onResume only resets the panel
     * while the state is still NORMAL.
     */
    @NotNull
    public LoadingState loadingState;
    /**
     * Gets onSecondaryAction when a fling starts settling and onPrimaryAction when scrolling goes
     * idle; both calls are skipped while it is null.
     */
    @Nullable
    public ActionListener loadListener;
    /**
     * Set in onCreate to an AlbumPortraitPresenter; page requests and show, hide, select and
     * cancel events go through it.
     */
    @Nullable
    public PageLoader pageLoader;
    /**
     * Posts the delayed hide; onDestroyView clears it so no pending hide runs against a destroyed
     * view.
     */
    @NotNull
    public Handler handler;

    public AlbumPortraitFragment() {
        this.adapter = new AlbumAdapter((ItemActionListener) this);
        this.loadingState = LoadingState.NORMAL;
        // The no-argument Handler is tied to the looper of the thread that constructs the
        // fragment, so the delayed hide runs on that same thread.
        this.handler = new Handler();
    }

    /**
     * 返回宿主Activity
     */
    @Nullable
    public Activity getHostActivity() {
        return getActivity();
    }

    /**
     * 延迟隐藏加载界面
     */
    public final void hideLoadingView() {
        if (DEBUG) Log.d(TAG, "hideLoadingView() called ");
        // The panel is torn down 500 ms later rather than now; hideLoadingViewAfterDelay checks
        // the activity again because it may be finishing by then.
        handler.postDelayed(() -> hideLoadingViewAfterDelay(this), 500L);
    }

    public final void initLoadingViewState() {
        if (DEBUG) Log.d(TAG, "initLoadingViewState() called ");
        // A missing presenter counts as zero items, which leads to the full loading panel.
        int dataCount = presenter == null ? 0 : presenter.getCount();

        // With six or more items already present the panel is hidden; with, say, four items it is
        // shown in its big form.
        if (dataCount >= 6) {
            hideLoadingView();
        } else {
            showLoadingView();
        }
    }

    public final void joinHideLoadingViewMode() {
        if (DEBUG) Log.d(TAG, "joinHideLoadingViewMode() called ");
        View view1 = getView();
        RecyclerView recyclerView = view1 == null ? null : (RecyclerView) view1.findViewById(ViewIds.list_view);

        // A non-null tag means the list is already pinned to the parent top, so the margin is not
        // measured twice; showLoadingView clears the tag so the next hide measures again.
        if ((recyclerView == null ? null : recyclerView.getTag()) != null) return;

        /*
         * 计算列表的顶部距离
         */
        int currentPosition = 0;
        View view2 = getView();
        LinearLayout layout = view2 == null ? null : (LinearLayout) view2.findViewById(ViewIds.ll_loading_view);
        // Start with the panel's top edge inside its parent.
        currentPosition = currentPosition + (layout == null ? 0 : layout.getTop());

        /*
         * 顶部距离为loading的顶部加上loading的高度
         */
        View view3 = getView();
        layout = view3 == null ? null : (LinearLayout) view3.findViewById(ViewIds.ll_loading_view);
        int finalDestination = layout == null ? 0 : layout.getHeight();
        // The list's new top margin is the panel's bottom edge; for example, a top of 40 px and a
        // height of 300 px give 340 px, so the list does not move when it is re-anchored.
        int newTop = currentPosition + finalDestination;

        ConstraintLayout.LayoutParams layoutParams0 = null;
        View view4 = getView();
        RecyclerView recyclerView2 = view4 == null ? null : (RecyclerView) view4.findViewById(ViewIds.list_view);

        ViewGroup.LayoutParams layoutParams;
        if (recyclerView2 == null) layoutParams = null;
        else layoutParams = recyclerView2.getLayoutParams();
        if (layoutParams instanceof ConstraintLayout.LayoutParams) layoutParams0 = (ConstraintLayout.LayoutParams) layoutParams;

        if (layoutParams0 == null) return;
        ConstraintLayout.LayoutParams layoutParams1 = layoutParams0;

        // In ConstraintLayout params, -1 unsets the "top to bottom of" link and 0 is the parent
        // id, so the list hangs from the parent top and the margin alone places it.
        layoutParams1.topToBottom = -1;
        layoutParams1.topToTop = 0;
        layoutParams1.topMargin = newTop;
        View view5 = getView();
        recyclerView = view5 == null ? null : (RecyclerView) view5.findViewById(ViewIds.list_view);

        if (recyclerView != null) {
            recyclerView.setLayoutParams(layoutParams1);
            // Saves the starting margin as an Integer; updateHideProgress shrinks the margin from
            // this value toward zero.
            recyclerView.setTag(newTop);
        }
    }

    public final void startHideLoadingViewMode() {
        if (DEBUG) Log.d(TAG, "startHideLoadingViewMode() called ");

        // The state is set before the animator check, so a repeat call still marks the panel as
        // hiding even though no new animation starts.
        loadingState = LoadingState.HIDE_LOADING;

        // Nothing here clears hideAnimator, so the hide animation is built and run at most once
        // for each fragment instance.
        if (hideAnimator == null) {
            ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
            animator.setDuration(500);
            // On each frame, updateHideProgress slides the list up and fades the panel out.
            animator.addUpdateListener(theAnim -> updateHideProgress(this, theAnim));
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(@NotNull Animator animation) {
                    super.onAnimationStart(animation);
                    // Pins the list to the parent top before the first frame, so each frame can
                    // shrink the stored margin.
                    joinHideModeOf(AlbumPortraitFragment.this);
                }

                @Override
                public void onAnimationEnd(@Nullable Animator animation) {
                    super.onAnimationEnd(animation);
                    // Once the activity is finishing, destroyed or detached, the final teardown is
                    // skipped.
                    if (isActivityGoneOf(AlbumPortraitFragment.this)) return;
                    hideLoadingViewOf(AlbumPortraitFragment.this);
                }
            });

            hideAnimator = animator;
            hideAnimator.start();
        }
    }

    public final void startSmallLoadingViewMode() {
        if (DEBUG) Log.d(TAG, "startSmallLoadingViewMode() called ");
        // Recorded before any layout check, so the 10000 ms timeout in updateLoadingState counts
        // even if the panel cannot be resized.
        smallLoadingStartTime = System.currentTimeMillis();
        loadingState = LoadingState.SMALL_LOADING;
        // Start and end values for the shrink: the Lottie view goes from
        // portrait_loading_view_size to portrait_loading_view_min_size, and the title height from
        // 30 dp to 18 dp.
        final float animSmallSize = getResources().getDimension(R.dimen.portrait_loading_view_size);
        final float animSize = getResources().getDimension(R.dimen.portrait_loading_view_min_size);
        final float beginTitleHeight = getResources().getDimension(R.dimen.dimen_30dp);
        final float endTitleHeight = getResources().getDimension(R.dimen.dp_18);
        View view = getView();
        ConstraintLayout.LayoutParams layoutParams0 = null;

        LinearLayout layout = view == null ? null : (LinearLayout) view.findViewById(ViewIds.ll_loading_view);
        ViewGroup.LayoutParams layoutParams;
        if (layout == null) layoutParams = null;
        else layoutParams = layout.getLayoutParams();

        if (layoutParams instanceof ConstraintLayout.LayoutParams) layoutParams0 = (ConstraintLayout.LayoutParams) layoutParams;
        // The shrink edits ConstraintLayout params, so it cannot run when the panel is missing or
        // sits in another kind of layout; the state has already become SMALL_LOADING.
        if (layoutParams0 == null) return;
        ConstraintLayout.LayoutParams layoutParams1 = layoutParams0;

        // Built only once; later calls leave a running or finished shrink alone.
        if (smallLoadingAnimator == null) {
            ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
            animator.setDuration(500);
            final ConstraintLayout.LayoutParams loadingParams = layoutParams1;
            // The params object captured here is mutated and reapplied on every frame by
            // updateSmallLoadingSize.
            animator.addUpdateListener(animation -> updateSmallLoadingSize(loadingParams, animSmallSize,
                    animSize, AlbumPortraitFragment.this, beginTitleHeight, endTitleHeight, animation));

            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(@NotNull Animator animation) {
                    super.onAnimationEnd(animation);
                    if (isActivityGoneOf(AlbumPortraitFragment.this)) return;

                    // The flag is true only if startLoadingViewCompleteMode gave up while this
                    // animation ran, so the complete step is retried here instead of being lost.
                    if (isSmallAnimRunningOf(AlbumPortraitFragment.this)) {
                        // After a 250 ms delay on the UI thread, this animator is no longer
                        // running, so the retried complete step passes its running check.
                        Task.delay(250).continueWith(task -> onDelayFinished(AlbumPortraitFragment.this, task),
                                Task.UI_THREAD_EXECUTOR);
                    }

                }

                // Runs after the delay; the activity is checked again because it may have closed
                // during the wait.
                public static Unit onDelayFinished(AlbumPortraitFragment fragment, Task task) {
                    if (!isActivityGoneOf(fragment)) startCompleteModeOf(fragment);
                    return Unit.INSTANCE;
                }
            });

            smallLoadingAnimator = animator;
            smallLoadingAnimator.start();
        }
    }

    public final void startLoadingViewCompleteMode() {
        if (DEBUG) Log.d(TAG, "startLoadingViewCompleteMode() called ");
        // A missing animator counts as not running.
        boolean isRunning = smallLoadingAnimator == null ? false : smallLoadingAnimator.isRunning();
        smallAnimRunning = isRunning;
        // Leaves the state unchanged and returns; the small animator's end listener calls back
        // here once the shrink is over.
        if (isRunning) return;

        loadingState = LoadingState.LOADING_COMPLETE;
        // Built only once, so the check mark and the "done" title are shown at most once for each
        // fragment instance.
        if (completeAnimator == null) {
            ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
            animator.setDuration(500);
            // Each frame sets the Lottie view's alpha to the animated value, fading the check mark
            // in from 0 to 1.
            animator.addUpdateListener(theAnim -> updateLoadingAlpha(this, theAnim));

            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(@NotNull Animator animation) {
                    Intrinsics.checkNotNullParameter(animation, "animation");
                    super.onAnimationStart(animation);

                    View view = getView();
                    // At the start, the loading animation view is given a static checked drawable
                    // at zero alpha, and the title reads the done string.
                    RetryLottieView view2 = view == null ? null : (RetryLottieView) view.findViewById(ViewIds.la_loading_view);

                    if (view2 != null) {
                        ((ImageView) view2).setImageResource(DrawableIds.ic_album_select_state_checked);
                        ((ImageView) view2).setAlpha(0.0f);
                    }
                    TextView textView = null;
                    View view3 = getView();
                    if (view3 != null) textView = (TextView) view3.findViewById(ViewIds.tv_loading_title);

                    if (textView != null) textView.setText(R.string.done);
                }

                @Override
                public void onAnimationEnd(@NotNull Animator animation) {
                    Intrinsics.checkNotNullParameter(animation, "animation");
                    super.onAnimationEnd(animation);
                    if (isActivityGoneOf(AlbumPortraitFragment.this)) return;

                    // When the fade-in ends, the hide step begins, so complete always leads into
                    // hide unless the activity is gone.
                    startHideLoadingViewOf(AlbumPortraitFragment.this);
                }
            });

            completeAnimator = animator;
            completeAnimator.start();
        }
    }

    public final void showLoadingView() {
        if (DEBUG) Log.d(TAG, "showLoadingView() called ");
        // Set first, so that a later updateLoadingState moves on to the small form even if the
        // view lookups below fail.
        loadingState = LoadingState.BIG_LOADING;
        View view = getView();
        LinearLayout layout = view == null ? null : (LinearLayout) view.findViewById(ViewIds.ll_loading_view);
        if (layout != null) layout.setVisibility(View.VISIBLE);

        ConstraintLayout.LayoutParams layoutParams0 = null;
        View view2 = getView();
        RecyclerView recyclerView = view2 == null ? null : (RecyclerView) view2.findViewById(ViewIds.list_view);
        ViewGroup.LayoutParams layoutParams;
        if (recyclerView == null) layoutParams = null;
        else layoutParams = recyclerView.getLayoutParams();

        if (layoutParams instanceof ConstraintLayout.LayoutParams) layoutParams0 = (ConstraintLayout.LayoutParams) layoutParams;
        if (layoutParams0 == null) return;
        ConstraintLayout.LayoutParams layoutParams1 = layoutParams0;

        View view3 = getView();
        RecyclerView recyclerView2 = view3 == null ? null : (RecyclerView) view3.findViewById(ViewIds.list_view);

        if (recyclerView2 != null) {
            // Re-anchors the list under the panel and unsets the parent-top link that the hide
            // step uses.
            layoutParams1.topToBottom = ViewIds.ll_loading_view;
            layoutParams1.topToTop = -1;
            Unit unit = Unit.INSTANCE;
            recyclerView2.setLayoutParams(layoutParams1);
            // Clears the saved margin so that a later joinHideLoadingViewMode measures the panel
            // again.
            recyclerView2.setTag(null);
        }
        // Any exception from finding or playing the loading animation is swallowed, so the panel
        // can still show without its animation.
        try {
            RetryLottieView view5;
            View view4 = getView();
            if (view4 == null) view5 = null;
            else view5 = (RetryLottieView) view4.findViewById(ViewIds.la_loading_view);

            if (view5 != null) {
                ((ImageView) view5).setVisibility(View.VISIBLE);
                view5.playAnimation();
            }
        } catch (Exception exception1) {}
    }

    public boolean isEmpty() {
        // With no presenter this returns false, so a missing presenter never looks like an empty
        // list.
        return presenter == null ? false : presenter.isEmpty2();
    }

    public final void setPresenter(@Nullable SelectionListener selectionPresenter) {
        this.presenter = selectionPresenter;
    }

    public void clearSelection() {
        SelectionListener selectionListener = presenter;
        if (selectionListener != null) selectionListener.clearAll();
    }

    @Override
    public void onPreview(@NotNull ArrayList<MediaItem2> list, int position) {
        Intrinsics.checkNotNullParameter(list, "list");
        // Only the position goes to the page loader; the list argument is not used here.
        if (pageLoader != null) pageLoader.loadPage(position);
    }

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        if (DEBUG) Log.d(TAG, "onCreateView() called ");
        return inflater.inflate(R.layout.fragment_album_portrait, container, false);
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        if (DEBUG) Log.d(TAG, "onViewCreated() called ");
        View view1 = getView();
        // The top indicator is visible only when the first selector's config says isShowTitle is
        // exactly TRUE; a missing selector, config or value hides it.
        View view2 = view1 == null ? null : (FrameLayout) view1.findViewById(ViewIds.fl_top_indicate_container);

        if (view2 != null) {
            PictureSelector selector = GuideRegistry.instance.getFirstSelector();
            PickerConfig config = selector == null ? null : selector.getConfig();
            Boolean isTitleVisible = config == null ? null : config.isShowTitle();
            view2.setVisibility(Intrinsics.areEqual(isTitleVisible, Boolean.TRUE) ? View.VISIBLE : View.GONE);
        }

        View rootView = getView();
        RecyclerView recyclerView = rootView == null ? null : (RecyclerView) rootView.findViewById(ViewIds.list_view);

        if (recyclerView != null) {
            recyclerView.setAdapter(adapter);
            Context context = recyclerView.getContext();
            // Three columns of items.
            recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
            RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
            SimpleItemAnimator simpleItemAnimator = animator instanceof SimpleItemAnimator ? (SimpleItemAnimator) animator : null;

            // Turning off change animations stops rows from cross-fading when a single item is
            // rebound after a selection change.
            if (simpleItemAnimator != null) simpleItemAnimator.setSupportsChangeAnimations(false);
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NotNull RecyclerView recyclerView, int newState) {
                    Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                    super.onScrollStateChanged(recyclerView, newState);
                    final FragmentActivity activity = getActivity();
                    if (activity == null) return;
                    if (!isAdded() || activity.isDestroyed() || activity.isFinishing()) return;

                    // SETTLING pauses Glide loads and fires the secondary action, IDLE resumes
                    // loads and fires the primary action, and DRAGGING changes nothing.
                    if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                        if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                            Glide.with(activity).pauseRequests();
                            ActionListener loadListener = getLoadListener();
                            if (loadListener != null) loadListener.onSecondaryAction();

                        }
                    } else {
                        Glide.with(activity).resumeRequests();
                        ActionListener loadListener = getLoadListener();
                        if (loadListener != null) loadListener.onPrimaryAction();
                    }
                }
            });
        }
        PictureSelector pictureSelector = GuideRegistry.instance.getFirstSelector();
        GalleryView galleryView = pictureSelector == null ? null : pictureSelector.getCropHelper();
        // The crop helper's getItemCount result is passed to Lottie's setAnimation(int), which
        // takes a raw resource id; zero or a missing helper leaves the view's own animation in
        // place.
        int animRes = galleryView == null ? 0 : galleryView.getItemCount();

        if (animRes > 0) {
            View rootView01 = getView();
            RetryLottieView loadingView = rootView01 == null ? null : (RetryLottieView) rootView01.findViewById(ViewIds.la_loading_view);

            if (loadingView != null) {
                ((LottieAnimationView) loadingView).setImageAssetsFolder("anim");
                ((LottieAnimationView) loadingView).setAnimation(animRes);
            }
        }
        // Sent after the list and adapter are set up, so anything the page loader delivers has a
        // list to land in.
        if (pageLoader != null) pageLoader.onSelect();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Visible-page events are sent in onResume and onPause, so the page loader sees each show
        // matched by a hide.
        if (pageLoader != null) pageLoader.onShow();
        // Only the first resume picks the panel's starting form; after that, later resumes leave
        // the running steps alone.
        if (loadingState == LoadingState.NORMAL) {
            initLoadingViewState();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the onShow call in onResume.
        if (pageLoader != null) pageLoader.onHide();
    }

    @Override
    public void onDestroyView() {
        // Removes the pending delayed hide before the view goes away, since it would otherwise act
        // on a view that no longer exists.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the page loader once the fragment itself is destroyed, which comes after the
        // view is gone.
        if (pageLoader != null) pageLoader.onCancel();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The page loader is registered through addOverlay and attached to this fragment before it
        // is stored, so it is ready before onViewCreated calls onSelect.
        AlbumPortraitPresenter pageLoader = new AlbumPortraitPresenter();
        addOverlay(pageLoader);
        pageLoader.attach(this);
        Unit unit = Unit.INSTANCE;
        this.pageLoader = pageLoader;
    }

    @Override
    public void onDeselected(@NotNull MediaItem2 picture, int position) {
        Intrinsics.checkNotNullParameter(picture, "picture");
        if (DEBUG) Log.i(TAG, Intrinsics.stringPlus("onItemDeleted -> picture: ", picture.path));
        SelectionListener selectionListener = presenter;
        // Removal reaches the selection holder only; the adapter's selected ids are updated later
        // through restoreSelection or refreshSelectedIds.
        if (selectionListener != null) selectionListener.onRemove(picture);
    }

    @Override
    public void onSelected(@NotNull MediaItem2 picture, int position) {
        Intrinsics.checkNotNullParameter(picture, "picture");
        if (DEBUG) Log.d(TAG, Intrinsics.stringPlus("onItemSelected -> picture: ", picture.path));
        SelectionListener selectionListener = presenter;
        // Handled the same way as removal: only the selection holder is told of the added item.
        if (selectionListener != null) selectionListener.onAdd(picture);
    }

    @Nullable
    public final ActionListener getLoadListener() {
        return loadListener;
    }

    public final void setLoadListener(@Nullable ActionListener actionListener) {
        loadListener = actionListener;
    }

    @Override
    public void onImageClick() {
        if (DEBUG) Log.d(TAG, "openCamera() called ");
        SelectionListener selectionListener = presenter;
        // The click becomes an update request on the selection holder; nothing happens without a
        // presenter.
        if (selectionListener != null) selectionListener.onUpdate();
    }

    @Override
    public void load() {
        View parentView = getView();
        // Shows the empty-gallery layout, then hides the loading panel through the delayed path.
        View view2 = parentView == null ? null : (LinearLayout) parentView.findViewById(ViewIds.no_photo_gallery_layout);
        if (view2 != null) view2.setVisibility(View.VISIBLE);
        hideLoadingView();
    }

    @Override
    public void onAlbumsLoaded(@NotNull List<? extends Object> dataList) {
        // The album list is checked for null, and each checked entry is given to the adapter as it
        // is.
        Intrinsics.checkNotNullParameter(dataList, "data");
        final Activity activity = getActivity();
        if (activity == null) return;
        if (activity.isDestroyed() || activity.isFinishing() || !isAdded()) return;

        if (DEBUG) Log.d(TAG, "showDataListToView() called ");
        if (isActivityGone()) return;

        // Advances the panel before the new rows are bound, so each page of data moves the loading
        // steps forward.
        updateLoadingState();
        PictureSelector selector = GuideRegistry.instance.getFirstSelector();
        List<Long> pictureIds = selector == null ? null : selector.getPictureIds();
        if (pictureIds == null) pictureIds = CollectionsKt.emptyList();
        List<Long> selectedIds = pictureIds;

        // Selected ids are set before replaceData so the freshly bound rows show their checked
        // state; a missing selector or id list yields an empty selection.
        adapter.setSelectedIds(selectedIds);
        adapter.replaceData(dataList);
    }

    @Override
    public void showMessage(@NotNull String path) {
        Intrinsics.checkNotNullParameter(path, "path");
        ComponentActivity activity = getActivity();
        if (activity == null) return;
        Intent intent = new Intent(activity, AlbumCropActivity.class);
        intent.putExtra("image_path", path);
        // The crop screen is started from the host activity, so its result returns to the
        // activity's onActivityResult, not to this fragment.
        activity.startActivityForResult(intent, 5000);
    }

    @Override
    public void updateItems(@NotNull ArrayList<MediaItem2> data, int position) {
        Intrinsics.checkNotNullParameter(data, "data");
        SelectionListener selectionListener = presenter;
        if (selectionListener != null) {
            String str = getString(R.string.portrait_title);
            Intrinsics.checkNotNullExpressionValue(str, "getString(R.string.portrait_title)");
            // The portrait title string goes along with the items and position, so the receiver
            // can label what it opens.
            selectionListener.onSelect(data, position, str);
        }
    }

    @Override
    public boolean canSelect() {
        PictureSelector selector = GuideRegistry.instance.getFirstSelector();
        // Selection is allowed when there is no selector at all, and blocked only when the
        // selector says it is full.
        return selector == null || !selector.isFull();
    }

    public final void restoreSelection(List<Long> d, MediaItem2 picture) {
        Intrinsics.checkNotNullParameter(d, "d");
        Intrinsics.checkNotNullParameter(picture, "picture");
        // Rebinds only the one changed item after the new ids are set, avoiding a full redraw.
        adapter.setSelectedIds(d);
        adapter.updateItem(picture);
    }

    public final void refreshSelectedIds(List<Long> d) {
        Intrinsics.checkNotNullParameter(d, "d");
        adapter.setSelectedIds(d);
        // Rebinds every row, for when many selections change at once.
        adapter.notifyDataSetChanged();
    }

    /**
     * Counts a detached fragment (no activity) as gone, so callers skip view work in that case
     * too.
     */
    public final boolean isActivityGone() {
        Activity resultActivity = getActivity();
        if (resultActivity == null) return true;
        return resultActivity.isFinishing() || resultActivity.isDestroyed();
    }

    public final void updateLoadingState() {
        // From NORMAL, data that arrives before any loading form was chosen just leads to the
        // delayed hide.
        if (loadingState == LoadingState.NORMAL
                && loadingState != LoadingState.HIDE_LOADING) {
            hideLoadingView();
        }
        else {
            if (loadingState == LoadingState.BIG_LOADING) {
                startSmallLoadingViewMode();
            }
            // A missing page loader yields null, which does not equal FALSE, so without one the
            // code takes the timeout branch below.
            if (Intrinsics.areEqual(pageLoader == null ? null : Boolean.valueOf(pageLoader.hasNextPage()),
            Boolean.FALSE)) {
                // With no next page: a shrunken panel goes through the check-mark step, and any
                // other state (such as HIDE_LOADING) goes straight to the delayed hide;
                // BIG_LOADING has already become SMALL_LOADING above.
                if (loadingState == LoadingState.SMALL_LOADING) {
                    startLoadingViewCompleteMode();
                } else {hideLoadingView();}
            } else if (loadingState == LoadingState.SMALL_LOADING && Math.abs(System.currentTimeMillis()
                        - smallLoadingStartTime) > 10000) {
                // While more pages keep coming, a small panel shown for over 10000 ms is hidden
                // without the check mark; for example, it started at 1000 and it is now 11500, so
                // 10500 ms have passed.
                startHideLoadingViewMode();
            }
        }
    }

    public static final class Companion {
        public Companion() {}

        /**
         * Returns a new fragment with default state; no arguments bundle is set.
         */
        public final AlbumPortraitFragment newInstance() {
            AlbumPortraitFragment instance = new AlbumPortraitFragment();
            return instance;
        }

        /**
         * The marker argument is ignored; this just delegates to the no-argument constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * The activity is checked first, so the delayed hide becomes a no-op once the host is
     * finishing or destroyed.
     */
    public static void hideLoadingViewAfterDelay(AlbumPortraitFragment albumPortraitFragment) {
        Activity activity = albumPortraitFragment.getActivity();
        if (activity == null) {
            return;
        }
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        /*
         * 更新加载动画状态为隐藏
         */
        albumPortraitFragment.loadingState = LoadingState.HIDE_LOADING;

        /*
         * 判断加载布局是否可见
         */
        View view = albumPortraitFragment.getView();
        // The state is HIDE_LOADING even if nothing is visible to hide; the teardown below runs
        // only while the panel is VISIBLE, so a second delayed hide does nothing.
        LinearLayout layout = null;
        if (view == null) {
            view = null;
        } else {
            layout = (LinearLayout)view.findViewById(ViewIds.ll_loading_view);
        }

        Integer visibility = null;
        if (layout == null) {
            visibility = null;
        } else {
            visibility = layout.getVisibility();
        }
        // A missing panel gives a null visibility and skips the teardown.
        if (visibility != null && visibility == View.VISIBLE) {

            /*
             * 停止并隐藏加载动画
             */
            View rootView = albumPortraitFragment.getView();
            RetryLottieView loadingView = null;
            if (rootView == null) {
                rootView = null;
            } else {
                loadingView = (RetryLottieView)rootView.findViewById(ViewIds.la_loading_view);
            }
            if (loadingView != null) {
                loadingView.setVisibility(View.GONE);
                // Stops and clears the Lottie view so it holds no frames or bitmap while gone.
                loadingView.reset();
                loadingView.setImageBitmap(null);
            }

            /*
             * 隐藏加载进度
             */
            View view3 = albumPortraitFragment.getView();
            LinearLayout layout3 = null;
            if (view3 == null) {
                view3 = null;
            } else {
                layout3 = (LinearLayout)view3.findViewById(ViewIds.ll_loading_view);
            }
            if (layout3 != null) {
                layout3.setVisibility(View.GONE);
            }

            /*
             * 动态更新列表的显示位置
             */
            View rootView2 = albumPortraitFragment.getView();
            RecyclerView recyclerView = null;
            if (rootView2 == null) {
                rootView2 = null;
            } else {
                recyclerView = (RecyclerView)rootView2.findViewById(ViewIds.list_view);
            }

            ViewGroup.LayoutParams layoutParams;
            ConstraintLayout.LayoutParams params0 = null;

            if (recyclerView == null) {
                layoutParams = null;
            } else {
                layoutParams = recyclerView.getLayoutParams();
            }

            if (layoutParams instanceof ConstraintLayout.LayoutParams) {
                params0 = (ConstraintLayout.LayoutParams)layoutParams;
            }

            if (params0 == null) {
                return;
            }

            ConstraintLayout.LayoutParams layoutParams3 = params0;
            View view4 = albumPortraitFragment.getView();
            RecyclerView recyclerView3 = null;
            if (view4 == null) {
                view4 = null;
            } else {
                recyclerView3 = (RecyclerView)view4.findViewById(ViewIds.list_view);
            }

            if (recyclerView3 != null) {
                // Unsets "below the panel" and pins the list to the parent top; topMargin is not
                // changed here, so it keeps whatever value the hide animation last left.
                layoutParams3.topToBottom = -1;
                layoutParams3.topToTop = 0;
                Unit unit6 = Unit.INSTANCE;
                recyclerView3.setLayoutParams(layoutParams3);
            }
        } else {
            return;
        }
    }

    /**
     * Frame callback for the complete step: the animated value becomes the Lottie view's alpha,
     * and a non-Float value gives full opacity.
     */
    public static void updateLoadingAlpha(AlbumPortraitFragment albumPortraitFragment, ValueAnimator valueAnimator) {
        /*
         * 更新加载动画透明度
         */
        View view = albumPortraitFragment.getView();
        RetryLottieView view2 = null;
        if (view == null) {
            view = null;
        } else {
            view2 = (RetryLottieView)view.findViewById(ViewIds.la_loading_view);
        }

        if (view2 != null) {
            Object animatedValue = valueAnimator.getAnimatedValue();
            Float alphaValue = null;
            if (animatedValue instanceof Float) {
                alphaValue = (Float)animatedValue;
            }
            // A value that is not a Float gives 1.0, fully opaque.
            float v = alphaValue == null ? 1.0F : alphaValue.floatValue();
            view2.setAlpha(v);
        }

        return;
    }

    /**
     * Static accessor used by the small-loading end listener.
     */
    public static boolean isSmallAnimRunningOf(AlbumPortraitFragment albumPortraitFragment) {
        AlbumPortraitFragment fragment = albumPortraitFragment;
        return fragment.smallAnimRunning;
    }

    /**
     * Frame callback for the hide step: it moves the list's top margin from the saved start toward
     * zero and fades the panel by the same ratio.
     */
    public static void updateHideProgress(AlbumPortraitFragment albumPortraitFragment, ValueAnimator valueAnimator) {

        View rootView2 = albumPortraitFragment.getView();
        RecyclerView recyclerView = null;
        if (rootView2 == null) {
            rootView2 = null;
        } else {
            recyclerView = (RecyclerView)rootView2.findViewById(ViewIds.list_view);
        }

        // If the start listener has not pinned the list yet, it is pinned here so a saved margin
        // exists.
        if ((recyclerView == null ? null : recyclerView.getTag()) == null) {
            joinHideModeOf(albumPortraitFragment);
        }

        Object animatedValue = valueAnimator.getAnimatedValue();
        Float thisRatio = null;

        if (animatedValue instanceof Float) {
            thisRatio = (Float)animatedValue;
        }
        // A non-Float animated value ends this frame with no change.
        if (thisRatio == null) {
            return;
        }

        float animRatio = (float)thisRatio;

        View view3 = albumPortraitFragment.getView();
        RecyclerView recyclerView3 = null;
        if (view3 == null) {
            view3 = null;
        } else {
            recyclerView3 = (RecyclerView)view3.findViewById(ViewIds.list_view);
        }

        Object tag = null;
        if (recyclerView3 == null) {
            tag = null;
        } else {
            tag = recyclerView3.getTag();
        }

        Integer startMargin;
        if (tag instanceof Integer) {
            startMargin = (Integer)tag;
        } else {
            startMargin = null;
        }
        if (startMargin == null) {
            return;
        }

        // Margin left at this ratio; for example, a start of 340 px at ratio 0.25 gives 340 - 85 =
        // 255 px, and at ratio 1 it gives 0.
        int destinationMargin = (int)(startMargin - startMargin * animRatio);

        View rootView4 = albumPortraitFragment.getView();
        RecyclerView recyclerView4 = null;
        if (rootView4 == null) {
            rootView4 = null;
        } else {
            recyclerView4 = (RecyclerView)rootView4.findViewById(ViewIds.list_view);
        }

        ViewGroup.LayoutParams layoutParams;
        if (recyclerView4 == null) {
            layoutParams = null;
        } else {
            layoutParams = recyclerView4.getLayoutParams();
        }

        ConstraintLayout.LayoutParams layoutParams4 = null;
        if (layoutParams instanceof ConstraintLayout.LayoutParams) {
            layoutParams4 = (ConstraintLayout.LayoutParams)layoutParams;
        }
        if (layoutParams4 == null) {
            return;
        }
        ConstraintLayout.LayoutParams layoutParams6 = layoutParams4;

        /*
         * 更新列表的顶部距离
         */
        View view6 = albumPortraitFragment.getView();
        RecyclerView recyclerView6 = null;
        if (view6 == null) {
            view6 = null;
        } else {
            recyclerView6 = (RecyclerView)view6.findViewById(ViewIds.list_view);
        }

        if (recyclerView6 != null) {
            // Caps the new margin at the start value, so the list never moves below where it
            // began.
            layoutParams6.topMargin = destinationMargin <= startMargin ? destinationMargin : startMargin;
            recyclerView6.setLayoutParams(layoutParams6);
        }
        /*
         * 更新loading的透明度
         */
        View rootView7 = albumPortraitFragment.getView();
        LinearLayout layout7 = null;
        if (rootView7 == null) {
            rootView7 = null;
        } else {
            layout7 = (LinearLayout)rootView7.findViewById(ViewIds.ll_loading_view);
        }
        if (layout7 != null) {
            // Panel alpha runs 1 to 0 as the list rises, so at ratio 0.25 the panel is at 0.75.
            layout7.setAlpha(1.0F - animRatio);
        }
        return;
    }

    /**
     * Static entry used by the complete animator's end listener to start hiding.
     */
    public static void startHideLoadingViewOf(AlbumPortraitFragment albumPortraitFragment) {
        albumPortraitFragment.startHideLoadingViewMode();
    }

    /**
     * Static entry used after the 250 ms retry delay to reach the complete step.
     */
    public static void startCompleteModeOf(AlbumPortraitFragment albumPortraitFragment) {
        albumPortraitFragment.startLoadingViewCompleteMode();
    }

    /**
     * Static entry used by the hide animator's start listener and by each hide frame.
     */
    public static void joinHideModeOf(AlbumPortraitFragment albumPortraitFragment) {
        albumPortraitFragment.joinHideLoadingViewMode();
    }

    /**
     * Static form of isActivityGone for the animation callbacks.
     */
    public static boolean isActivityGoneOf(AlbumPortraitFragment albumPortraitFragment) {
        return albumPortraitFragment.isActivityGone();
    }

    /**
     * Frame callback for the small-loading step; every size moves linearly with the animated ratio
     * from its start value to its end value.
     */
    public static void updateSmallLoadingSize(ConstraintLayout.LayoutParams layoutParams,
      float animSmallSize, float animSize, AlbumPortraitFragment albumPortraitFragment, float beginTitleHeight, float endTitleHeight, ValueAnimator valueAnimator){
        /*
         * 更新控件大小和位置
         */
        Object animatedValue = valueAnimator.getAnimatedValue();
        Float ratio = null;
        if (animatedValue instanceof Float) {
            ratio = (Float) animatedValue;
        }
        if (ratio == null) {
            return;
        }
        // Vertical bias goes from 0.26 at ratio 0 to 0.06 at ratio 1, so the panel rises; at ratio
        // 0.5 it is 0.16.
        float animRatio = (float)ratio;

        /*
         * 更新加载布局的垂直偏移
         */
        layoutParams.verticalBias = 0.26F - (0.2F * animRatio);
        /*
         * 动画的起始大小和最终大小的差值
         */
        float diff = animSmallSize - animSize;

        /*
         * 动画的实时大小
         */
        int lottieSize = (int)(animSmallSize - (diff * animRatio));

        /*
         * 更新动画View的实时大小
         */
        View desViewController = albumPortraitFragment.getView();
        // Lottie side length goes linearly from animSmallSize to animSize; for example, 120 px to
        // 60 px gives 90 px at ratio 0.5.
        RetryLottieView animVideo = null;
        if (desViewController == null) {
            animVideo = null;
        } else {
            animVideo = (RetryLottieView)desViewController.findViewById(ViewIds.la_loading_view);
        }

        if (animVideo != null) {
            ViewGroup.LayoutParams videoParams = animVideo.getLayoutParams();
            if (videoParams != null) {
                videoParams.width = lottieSize;
                videoParams.height = lottieSize;
            }
        }

        /*
         * 标题位置动画实时高度
         * 起始 30dp， 最终高度 18dp
         */
        int textHeight = (int)(beginTitleHeight - ((beginTitleHeight - endTitleHeight) * animRatio));

        /*
         * 更新文本实时大小
         */
        View desViewTitle = albumPortraitFragment.getView();
        // Title height shrinks the same way; with 30 dp and 18 dp, ratio 0.5 gives 24 dp, after
        // truncation to pixels.
        TextView animTitle = null;
        if (desViewTitle == null) {
            animTitle = null;
        } else {
            animTitle = (TextView)desViewTitle.findViewById(ViewIds.tv_loading_title);
        }

        ViewGroup.LayoutParams textParams = null;
        if (animTitle == null) {
            textParams = null;
        } else {
            textParams = animTitle.getLayoutParams();
        }

        if (textParams != null) {
            textParams.height = textHeight;
        }

        /*
         * 更新加载布局的layoutParams
         */
        View actionParams = albumPortraitFragment.getView();
        LinearLayout animRoot = null;
        if (actionParams == null) {
            actionParams = null;
        } else {
            animRoot = (LinearLayout)actionParams.findViewById(ViewIds.ll_loading_view);
        }
        if (animRoot != null) {
            // The Lottie and title params were changed in place; reapplying the panel's params
            // requests a new layout, which applies those sizes and the new bias together.
            animRoot.setLayoutParams(layoutParams);
        }

        return;
    }

    /**
     * Static entry used by the hide animator's end listener for the delayed teardown.
     */
    public static void hideLoadingViewOf(AlbumPortraitFragment albumPortraitFragment) {
        albumPortraitFragment.hideLoadingView();
    }

}
