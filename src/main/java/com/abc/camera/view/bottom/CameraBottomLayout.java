/*
 * Builds the camera screen's bottom control bar and forwards the shutter, camera-switch, page and
 * filter actions to an OnCameraActionListener. The constructor inflates the layout in initViews,
 * which calls initClickListeners, so the container heights are set before any animation can use
 * them. Opening the filter strip moves the strip in from the right and fades it in, while a
 * ValueAnimator changes the container's height and padding. initFilterList fills the strip from
 * FilterCache on a background thread. selectFilter applies a filter at once if it is usable, or
 * downloads it first. The page index comes from CameraPrefs, the volume keys step it, and
 * notifyPageChanged reports it, skipping repeats. Calls that reach cameraListener directly need
 * setListener to have been called first.
 */
package com.abc.camera.view.bottom;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bolts.Task;

import com.normetra.cameraorpcts.R;
import com.bramerel.edit.free.CameraApp;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import kotlin.io.FilesKt;

import com.liulishuo.filedownloader.BaseDownloadTask;

import app.imaging.bitmap.DensityUtils;
import app.common.util.PartnerAppHelper;
import app.promo.ui.tab.model.item.Item;
import app.camera.util.CameraPrefs;
import app.prefs2.DefaultPrefs;
import app.analytics.event.StatsHelper;
import app.camera.util.ClickThrottle;
import app.edit.page.feature.graphics.DrawableTinter;
import app.common.core.toast.ToastUtil;
import app.filter2.FilterCache;
import app.filter2.FilterCallbackAdapter;
import app.filter2.FilterInfo;
import app.common.adapter.ImageUtils;
import app.camera.list.effects.adapter.recycler.CameraFilterAdapter;

/**
 * 相机底部控制栏，包括拍照按钮、滤镜选择列表、模式切换区域
 */
public class CameraBottomLayout extends FrameLayout {
    /**
     * Inflation context, also used for colors, density and the adapter; a different global context
     * is used only for the placeholder tint.
     */
    public final Context context;

    public ImageView effectButton;

    public View bottomBarView;
    public View bottomPanelView;
    public View containerView;

    public View switchCameraButton;
    public ImageView hintIconView;

    public ImageView pageIndicatorView;
    public ImageView filterToggleButton;
    public View multiCameraIndicatorView;
    public View sideCloseView;

    public ImageView shutterButton;


    public TextView primaryLabel;
    public TextView secondaryLabel;

    public View photoEntryView;
    public View effectHintView;
    public View filterIndicatorView;
    public View filterEntryView;

    /**
     * Only one of expandAnimator and collapseAnimator should drive containerView at a time, so
     * each start cancels the other.
     */
    public ValueAnimator expandAnimator;
    public ValueAnimator collapseAnimator;
    /**
     * True after expandContainer and false after collapseContainer; each of those methods returns
     * early when the flag already has the value it would set.
     */
    public boolean isExpanded;

    public OnPhotoClickListener photoClickListener;
    public OnEffectClickListener effectClickListener;

    // filter pager
    public RecyclerView filterRecyclerView;
    public List<Item> filterList;
    public CameraFilterAdapter filterAdapter;
    /**
     * The real state of the filter strip; isFilterListVisible returns it, and the translation and
     * alpha animations only follow it.
     */
    public boolean filterListExpanded;
    /**
     * How far the strip is shifted right when hidden, half the screen width in pixels, set in
     * initViews; both animation durations are scaled against it.
     */
    public int slideDistance;
    /**
     * Both heights are in pixels and stay 0 until initClickListeners sets them to 72dp and 120dp;
     * getPaddingFor and both container animations divide by their difference.
     */
    public int collapsedHeight;
    public int fullHeight;

    // 初始滤镜索引
    public int currentIndex = 0;

    /**
     * selectedPosition is the most recent request to selectFilter, and lastSelectedIndex lets a
     * repeated request for the same position return early; -1 means no filter has been requested
     * yet.
     */
    public int selectedPosition;
    public int lastSelectedIndex = -1;

    /**
     * Called without a null check by the shutter, switch and volume handlers and by selectFilter,
     * so it must be set before those run.
     */
    public OnCameraActionListener cameraListener;

    // 页面索引
    public int cameraIndex;
    /**
     * 隐藏拍照按钮时显示的占位图
     */
    public final Drawable placeholderDrawable;
    /**
     * When true, the switch button and bottom panel stay out of the VISIBLE path of
     * setVisibilityWithoutTakePicBtn, and the photo and effect entries are shown there instead.
     */
    public boolean growOldUi;
    public boolean isPhotoButtonShown = false;
    public boolean isEffectButtonShown = false;

    /**
     * Static, so the last rotation applied is shared by every instance, and setIndicatorPosition
     * skips a position that any instance has already applied.
     */
    public static int indicatorPosition;
    public AnimatorSet showAnimator, hideAnimator;
    /**
     * Last page actually delivered to the listener, so notifyPageChanged drops repeats; -1 lets
     * the first real page through.
     */
    public int lastNotifiedPage = -1;



    /**
     * Callbacks to the camera host; getCameraState is compared against 3 to decide whether the
     * volume keys may change pages.
     */
    public interface OnCameraActionListener {
        void switchCamera();
        void takePicture();
        int getCameraState();
        void onPageChanged(int page);
        void onFilterSelected(FilterInfo filterInfo);
    }

    public CameraBottomLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The tint uses the global application context instead of the inflation context, so it
        // doesn't depend on the hosting Activity's resources.
        placeholderDrawable = DrawableTinter.getTintedDrawable(CameraApp.getGlobalContext(), R.drawable.a6q,
                org.lorvaria.mediation.ssp.R.color.black);
        this.context = context;
        // Must run last, because initViews reads context and finds every child view that the other
        // methods use.
        initViews();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The stored page index is reloaded each time the view is attached, and the notification
        // reports that page.
        cameraIndex = CameraPrefs.getInstance().getCurrentMode();
        notifyPageChanged(cameraIndex);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void setGrowOldUI(boolean growOldUI) {
        // Both views are set INVISIBLE whatever the flag's value; with the flag false they come
        // back only on the next VISIBLE call to setVisibilityWithoutTakePicBtn.
        this.growOldUi = growOldUI;
        switchCameraButton.setVisibility(INVISIBLE);
        bottomPanelView.setVisibility(INVISIBLE);
    }

    public void setListener(OnCameraActionListener listener) {
        cameraListener = listener;
    }

    public void setMultiCameraIndicateShow(boolean show) {
        if (multiCameraIndicatorView != null) {
            multiCameraIndicatorView.setVisibility(show ? VISIBLE : GONE);
        }
    }

    public void setVisibilityWithoutTakePicBtn(int visibility) {
        // Only VISIBLE and INVISIBLE are handled; any other value, GONE included, changes nothing.
        if (visibility == View.VISIBLE) {
            // Only one of the strip and the bottom bar is toggled, chosen by whether the filter
            // list is open, so the hidden one stays hidden.
            if (isFilterListVisible()) {
                filterRecyclerView.setVisibility(View.VISIBLE);
            } else {
                bottomBarView.setVisibility(View.VISIBLE);
            }
            // 新老UI的区别处理
            if (!growOldUi) {
                setFilterIndicatorVisible(true);
                switchCameraButton.setVisibility(View.VISIBLE);
                bottomPanelView.setVisibility(View.VISIBLE);
            } else {
                // 新UI增加的显示
                if (isPhotoButtonShown) {
                    photoEntryView.setVisibility(View.VISIBLE);
                }
                if (isEffectButtonShown) {
                    effectHintView.setVisibility(View.VISIBLE);
                    // The hint hides itself 5000 ms after each VISIBLE call. The hide is skipped
                    // when the view's context is not an Activity, or when that Activity is
                    // finishing or destroyed.
                    effectHintView.postDelayed(() -> {
                        // PS: 显示5秒后，自动隐藏
                        if (effectHintView != null && effectHintView.getContext() != null
                                && effectHintView.getContext() instanceof Activity) {
                            Activity activity = (Activity) effectHintView.getContext();
                            if (!activity.isDestroyed() && !activity.isFinishing()) {
                                effectHintView.setVisibility(View.GONE);
                            }
                        }
                    }, 5000L);
                }
            }

            // Puts the real shutter image back in place of placeholderDrawable, which the
            // INVISIBLE branch sets.
            shutterButton.setImageResource(R.drawable.a5j);
        } else if (visibility == View.INVISIBLE) {
            if (isFilterListVisible()) {
                filterRecyclerView.setVisibility(View.INVISIBLE);
            } else {
                bottomBarView.setVisibility(View.INVISIBLE);
            }

            // The filter indicator is hidden in both UI modes, unlike the VISIBLE branch, which
            // only restores it when growOldUi is false.
            setFilterIndicatorVisible(false);
            switchCameraButton.setVisibility(View.INVISIBLE);
            bottomPanelView.setVisibility(View.INVISIBLE);
            shutterButton.setImageDrawable(placeholderDrawable);
        }
    }

    /**
     * 切换到前一页
     */
    public void onVolumeDown() {
        // The key event is ignored if ClickThrottle blocks it or if the camera state is not 3.
        // Because the state must equal 3, the check against 4 never changes the result.
        if (!ClickThrottle.allowKeyEvent()) return;
        int cameraState = cameraListener.getCameraState();
        if (cameraState != 4 && cameraState == 3) {
            cameraIndex--;
            // The page can't go below 0; for example, pressing the key on page 0 keeps it at 0,
            // and notifyPageChanged then drops the repeat.
            if (cameraIndex < 0) cameraIndex = 0;
            notifyPageChanged(cameraIndex);
        }
    }

    public void onShutterClick() {
        cameraListener.takePicture();
    }

    public void onSwitchCameraClick() {
        cameraListener.switchCamera();
    }

    /**
     * 切换到后一页
     */
    public void onVolumeUp() {
        if (!ClickThrottle.allowKeyEvent()) return;
        if (cameraListener.getCameraState() != 3) return;
        // The index is incremented before it is passed, and this method sets no upper limit on it.
        notifyPageChanged(++cameraIndex);
    }

    public void setPhotoButtonShown(boolean isShown) {
        // Moves the filter adapter's edit mode with the photo-button state, and swaps the toggle
        // icon and label colors; the text shadow is only set in this branch.
        if (!isShown) {
            if (filterAdapter != null) {
                filterAdapter.setEditMode(false);
            }
            filterToggleButton.setImageResource(R.drawable.a5i);
            primaryLabel.setTextColor(ContextCompat.getColor(context, org.lorvaria.mediation.ssp.R.color.white));
            primaryLabel.setShadowLayer(1.0f, 0.0f, 2f, ContextCompat.getColor(context, R.color.b3));
            secondaryLabel.setTextColor(ContextCompat.getColor(context, org.lorvaria.mediation.ssp.R.color.white));
            secondaryLabel.setShadowLayer(1.0f, 0.0f, 2f, ContextCompat.getColor(context, R.color.b3));
        } else {
            if (filterAdapter != null) {
                filterAdapter.setEditMode(true);
            }
            filterToggleButton.setImageResource(R.drawable.a5h);
            primaryLabel.setTextColor(ContextCompat.getColor(context, R.color.cn));
            secondaryLabel.setTextColor(ContextCompat.getColor(context, R.color.cn));
        }
    }

    public void setPhotoEntry(boolean isShown, OnPhotoClickListener listener) {
        this.isPhotoButtonShown = isShown;
        this.photoClickListener = listener;
        // Only ever shows the entry; passing false stores the flag and listener but leaves the
        // view as it is.
        if (!isPhotoButtonShown) return;
        photoEntryView.setVisibility(VISIBLE);
    }

    /**
     * 将底部容器高度动画过渡到收起高度，并同步调整容器内边距。
     */
    public final void expandContainer() {
        // As its description says, this animates the container toward collapsedHeight, and
        // isExpanded then means the strip layout is in use. A running collapse is cancelled first
        // so two animators don't fight over the same LayoutParams.
        if (isExpanded) return;
        if (collapseAnimator != null) collapseAnimator.cancel();
        isExpanded = true;
        final ViewGroup.LayoutParams params = containerView.getLayoutParams();
        int start = params.height;
        int end = collapsedHeight;
        // The duration scales with the distance left to travel. At density 3, collapsedHeight is
        // 216 and fullHeight is 360, so starting from 360 gives 144/144*200 = 200 ms, and starting
        // from 288 gives 100 ms. Math.abs covers a start below the end.
        long duration = (long) ((float) (start - end) / (fullHeight - collapsedHeight) * 200);
        expandAnimator = ValueAnimator.ofInt(start, end);
        // Each frame writes the height and reapplies the LayoutParams so the layout is redone, and
        // sets the matching vertical padding from getPaddingFor.
        expandAnimator.addUpdateListener(anim -> {
            int value = (int) anim.getAnimatedValue();
            params.height = value;
            containerView.setLayoutParams(params);
            containerView.setPadding(0, getPaddingFor(value), 0, getPaddingFor(value));
        });
        expandAnimator.setDuration(Math.abs(duration)).start();
        expandAnimator.start();
    }

    /**
     * 初始化按钮点击事件监听，并设定展开/收起尺寸。
     */
    public final void initClickListeners() {
        // 设置展开/收起高度
        collapsedHeight = dpToPx(72);
        fullHeight = dpToPx(120);

        shutterButton.setOnClickListener(v -> onShutterClick());

        filterToggleButton.setOnClickListener(v -> {
            // One button toggles the strip. Opening it logs a stats event and hides the first-use
            // indicator for good by writing the preference that setFilterIndicatorVisible checks.
            if (filterListExpanded) {
                hideFilterList();
            } else {
                StatsHelper.sendBasicEvent("camera_filter", "filter", null);
                if (filterIndicatorView.getVisibility() == View.VISIBLE) {
                    setFilterIndicatorVisible(false);
                    DefaultPrefs.putBoolean("key_filter_indicate_show", false);
                }
                showFilterList();
            }
        });

        switchCameraButton.setOnClickListener(v -> onSwitchCameraClick());
        // The side view triggers the same camera-switch action as the main switch button.
        sideCloseView.setOnClickListener(v -> onSwitchCameraClick());

        photoEntryView.setOnClickListener(v -> {
            // Clicks closer together than 1000 ms are dropped, and a null listener turns the click
            // into a no-op.
            if (ClickThrottle.isClickAllowed(1000L)) {
                if (photoClickListener != null) {
                    photoClickListener.onClick();
                }
            }
        });

        effectHintView.setOnClickListener(v -> {
            if (ClickThrottle.isClickAllowed(1000L)) {
                if (effectClickListener != null) {
                    effectClickListener.onClick();
                }
            }
        });
    }

    public final int getPaddingFor(int height) {
        // The padding is linear between 6dp at collapsedHeight and 24dp at fullHeight. At density
        // 3, a height of 288 gives 18 + 54 * (72/144) = 45 px. Heights outside the range go past
        // those limits.
        int dp24 = dpToPx(24);
        int dp6 = dpToPx(6);
        return (int) (dp6 + (dp24 - dp6) * ((float) (height - collapsedHeight) / (fullHeight - collapsedHeight)));
    }

    public int dpToPx(float dp) {
        float density = getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds half up; for example, 72dp at density 2.75 gives
        // 198.5, which becomes 198.
        return (int) (dp * density + 0.5f);
    }

    /**
     * 展示底部滤镜列表
     */
    public void showFilterList() {
        // Returns early if the strip is already open, and cancels any hide still running so it
        // can't later set the strip to GONE.
        if (filterListExpanded) return;
        if (hideAnimator != null) hideAnimator.cancel();

        filterListExpanded = true;
        filterRecyclerView.setVisibility(VISIBLE);
        // The list is refreshed every time the strip opens, so download progress and selection
        // changes made while it was closed are drawn.
        filterAdapter.notifyDataSetChanged();

        // The duration is proportional to the offset still to travel: a strip fully off-screen at
        // slideDistance takes 200 ms, and one halfway back takes 100 ms.
        long duration = (long) (200 * (filterRecyclerView.getTranslationX() / slideDistance));
        showAnimator = new AnimatorSet();
        showAnimator.playTogether(
                ObjectAnimator.ofFloat(filterRecyclerView, "translationX", filterRecyclerView.getTranslationX(), 0),
                ObjectAnimator.ofFloat(filterRecyclerView, "alpha", filterRecyclerView.getAlpha(), 1));
        showAnimator.setDuration(Math.abs(duration));
        // When the container is not yet in the expanded state, the strip waits for the height
        // change before sliding in; that wait reuses the strip's own duration.
        if (!isExpanded) {
            expandContainer();
            showAnimator.setStartDelay(Math.abs(duration));
        }
        showAnimator.start();
        // Posted so the scroll runs after the strip is visible and laid out; calculateScrollOffset
        // then centers currentIndex.
        filterRecyclerView.post(() ->
                filterRecyclerView.scrollBy(calculateScrollOffset(currentIndex), 0));
    }

    /**
     * 隐藏底部滤镜列表
     */
    public void hideFilterList() {
        // Returns early if the strip is already closed, and cancels a running show so the two
        // animators don't drive translationX together.
        if (!filterListExpanded) return;
        if (showAnimator != null) showAnimator.cancel();

        filterListExpanded = false;
        // This mirrors showFilterList: from translationX 0 the strip takes 200 ms to reach
        // slideDistance, and from halfway it takes 100 ms.
        long duration = (long) (200 * ((slideDistance - filterRecyclerView.getTranslationX()) / slideDistance));
        hideAnimator = new AnimatorSet();
        hideAnimator.playTogether(
                ObjectAnimator.ofFloat(filterRecyclerView, "translationX", filterRecyclerView.getTranslationX(), slideDistance),
                ObjectAnimator.ofFloat(filterRecyclerView, "alpha", filterRecyclerView.getAlpha(), 0));


        // The strip is only set GONE at the end of the animation, so it stays visible while it
        // slides out and fades.
        hideAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                filterRecyclerView.setVisibility(GONE);
            }
        });
        hideAnimator.setDuration(Math.abs(duration)).start();
        // The container change is delayed by the hide duration, so it starts after the strip has
        // left.
        collapseContainer((int) Math.abs(duration));
    }

    /**
     * 设置是否显示特效入口按钮及其点击监听。
     */
    public void setEffectButtonShown(boolean isShown, OnEffectClickListener listener) {
        // Like setPhotoEntry, this only ever shows effectButton; false just stores the flag and
        // listener.
        this.isEffectButtonShown = isShown;
        this.effectClickListener = listener;
        if (!isEffectButtonShown) return;
        effectButton.setVisibility(VISIBLE);
    }

    /**
     * 异步加载滤镜列表，并与 Adapter 绑定；当前选中索引自动定位。
     */
    public void initFilterList() {
        // Loads the filter map for type 1 in the background. The continuation runs on the UI
        // thread, where it flattens every category into one list, in the key order from
        // getFilterKeys.
        Task.callInBackground(() -> FilterCache.INSTANCE.loadFilterMap(1))
                .continueWith(task -> {
                    // A failed load leaves filterList as it was and the adapter empty.
                    if (!task.isFaulted()) {
                        filterList = new ArrayList<>();
                        for (String catalog : FilterCache.INSTANCE.getFilterKeys(1, false)) {
                            List list = task.getResult().get(catalog);
                            if (list != null) {
                                for (FilterInfo info : (List<FilterInfo>) list) {
                                    filterList.add(new Item(
                                            info.name, info, true));
                                }
                            }
                        }
                        filterAdapter.setItems(filterList);
                        // Selects the filter from pickFirstFilter, or index 0 if it isn't in the
                        // list, and both the selection and currentIndex start there.
                        int count = indexOfFilter(FilterCache.INSTANCE.pickFirstFilter());
                        currentIndex = count;
                        filterAdapter.moveSelection(count, count);
                    }
                    return null;
                }, Task.UI_THREAD_EXECUTOR);

        // Created after the load is scheduled, so the continuation relies on filterAdapter having
        // been assigned by the time it runs on the UI thread.
        filterAdapter = new CameraFilterAdapter(context);
        // A tap moves the highlight from the old index to the tapped one, centers the tapped item,
        // then applies that filter.
        filterAdapter.setListener((view, position) -> {
            filterAdapter.moveSelection(currentIndex, position);
            currentIndex = position;
            filterRecyclerView.smoothScrollBy(calculateScrollOffset(position), 0);
            selectFilter(currentIndex);
        });
        filterRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        filterRecyclerView.setAdapter(filterAdapter);
    }

    public void selectFilter(int position) {
        selectedPosition = position;
        // Requesting the index already applied does nothing, so repeated taps or scrolls don't
        // start a second download.
        if (lastSelectedIndex != selectedPosition) {
            lastSelectedIndex = selectedPosition;
        } else {
            return;
        }
        FilterInfo filterInfo = filterList.get(position).info;
        // The filter is applied at once if it is the original filter, already has a downloaded
        // path, or is already registered in FilterCache; otherwise it is downloaded first.
        if (filterInfo.equals(FilterCache.INSTANCE.getOriginalFilter()) ||
                (filterInfo.onLineFilterPath != null || FilterCache.INSTANCE.getRegisteredFilter(filterInfo) != null)) {
            cameraListener.onFilterSelected(filterInfo);
            return;
        }
        // 滤镜尚未下载，先下载再应用
        filterInfo.cached = true;
        FilterCache.INSTANCE.registerFilter(filterInfo);
        FilterCallbackAdapter callback = new FilterCallbackAdapter() {
            @Override
            public void onProgress(int progress) {
                // Looked up again by id on each callback, and progress is stored in sortOrder so
                // the adapter can draw it on the next refresh.
                FilterInfo filterInfo = FilterCache.INSTANCE.getFilterById(getFilterId());
                if (filterInfo != null) {
                    filterInfo.sortOrder = progress;
                    if (filterAdapter != null) {
                        filterAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onStarted(BaseDownloadTask downloadInfo) {
                setStartTime(System.currentTimeMillis());
                setUrl("photograph_page");
                FilterInfo filterInfo = FilterCache.INSTANCE.getFilterById(getFilterId());
                if (filterInfo != null) {
                    filterInfo.sortOrder = 0;
                    if (filterAdapter != null) {
                        filterAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFilesReady(File sourceFile, File targetFile) {
                try {
                    FilterInfo filterInfo = getFilter();
                    // The cached flag and the registration are cleared first, whatever the
                    // outcome; the files are checked only after that.
                    if (filterInfo != null) {
                        filterInfo.cached = false;
                        FilterCache.INSTANCE.removeFilterById(filterInfo.id);
                    }
                    if (sourceFile.exists() && targetFile.exists() && filterInfo != null) {
                        FilterCache.INSTANCE.removeFilterById(filterInfo.id);
                        String json = FilesKt.readText(sourceFile, StandardCharsets.UTF_8);
                        JSONObject object = new JSONObject(json);
                        // Only a protocol value of 1 or less, including a missing key, which reads
                        // as 0, is treated as a usable filter; higher values refresh the list
                        // without applying anything.
                        int protocol = object.optInt("protocol");
                        if (protocol > 1) {
                            if (filterAdapter != null) {
                                filterAdapter.notifyDataSetChanged();
                            }
                        } else {
                            filterInfo.onLineFilterPath = targetFile.getAbsolutePath();

                            if (filterAdapter != null) {
                                // position is this call's argument, so the filter is applied only
                                // if it is still the latest one requested; if the user moved on,
                                // the download is kept and the list is only refreshed.
                                if (selectedPosition == position) {
                                    filterAdapter.moveSelection(lastSelectedIndex, selectedPosition);
                                } else {
                                    filterAdapter.notifyDataSetChanged();
                                }
                            }
                            if (selectedPosition == position) {
                                cameraListener.onFilterSelected(filterInfo);
                            }
                        }
                    } else {
                        if (filterAdapter != null) {
                            filterAdapter.notifyDataSetChanged();
                        }
                        ToastUtil.show(CameraBottomLayout.this.getContext(), "filter error");
                    }
                } catch (Exception e) {
                    // A read or JSON error is only printed; the filter stays unregistered, without
                    // a path, and is not applied.
                    e.printStackTrace();
                }
            }

            @Override
            public void onStopped(BaseDownloadTask downloadInfo) {
                super.onStopped(downloadInfo);
                // Stopping and failing both go through resetFilterState with the filter's id,
                // which clears its state and shows a toast.
                resetFilterState(getFilterId());
            }

            @Override
            public void onFailure() {
                resetFilterState(getFilterId());
            }
        };
        callback.setFilter(filterInfo);
        FilterCache.INSTANCE.downloadFilter(getContext(), filterInfo, callback);
    }

    /**
     * 选中下一个滤镜
     */
    public void selectNextFilter() {
        // Does nothing on an empty or not-yet-loaded list. Otherwise it wraps past the end: with
        // 10 filters, moving on from index 9 goes to 0, and the highlight moves from 9 to 0.
        if (filterList == null || filterList.isEmpty()) return;
        currentIndex++;
        if (currentIndex >= filterList.size()) {
            currentIndex = 0;
            filterAdapter.moveSelection(filterList.size() - 1, currentIndex);
        } else {
            filterAdapter.moveSelection(currentIndex - 1, currentIndex);
        }
        selectFilter(currentIndex);
        // The list is only scrolled while the strip is open; the filter is applied either way.
        if (filterListExpanded) {
            filterRecyclerView.smoothScrollBy(calculateScrollOffset(currentIndex), 0);
        }
    }

    /**
     * 选中上一个滤镜
     */
    public void selectPreviousFilter() {
        // Wraps below the start: with 10 filters, moving back from index 0 goes to 9, and the
        // highlight moves from 0 to 9.
        if (filterList == null || filterList.isEmpty()) return;
        currentIndex--;
        if (currentIndex < 0) {
            currentIndex = filterList.size() - 1;
            filterAdapter.moveSelection(0, currentIndex);
        } else {
            filterAdapter.moveSelection(currentIndex + 1, currentIndex);
        }
        selectFilter(currentIndex);
        if (filterListExpanded) {
            filterRecyclerView.smoothScrollBy(calculateScrollOffset(currentIndex), 0);
        }
    }

    /**
     * 计算居中滤镜所需滚动距离
     */
    public final int calculateScrollOffset(int index) {
        // Every item is assumed to be 72dp wide. At density 2 on a 1080 px screen, index 5 gives
        // 720 - 540 + 72 = 252, which is the item's center relative to the screen's center. The
        // scroll already done is then subtracted: with 100 px scrolled, 152 px is left.
        float always = dpToPx(72);
        return (int) ((int) (index * always) - getContext().getResources().getDisplayMetrics().widthPixels / 2 + always / 2f) - filterRecyclerView.computeHorizontalScrollOffset();
    }

    public void notifyPageChanged(int index) {
        // The page is recorded only when a listener received it, so a page reported before
        // setListener is sent again on a later call.
        if (index == lastNotifiedPage)  return;

        if (cameraListener != null) {
            cameraListener.onPageChanged(index);
            lastNotifiedPage = index;
        }
    }

    /**
     * 返回滤镜在列表中的下标，找不到时返回 0。
     */
    public final int indexOfFilter(FilterInfo info) {
        // A null list, a null filter and a filter not found all map to index 0, the first item.
        if (filterList == null || info == null) return 0;
        for (int i = 0; i < filterList.size(); i++) {
            if (info.equals(filterList.get(i).info)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * As expandContainer does for the other direction, this cancels a running expand and returns
     * early if the container is already collapsed.
     */
    public final void collapseContainer(int delay) {
        if (!isExpanded) {
            return;
        }
        if (expandAnimator != null) {
            expandAnimator.cancel();
        }
        isExpanded = false;
        final ViewGroup.LayoutParams params = containerView.getLayoutParams();
        // Animates from the current height back to fullHeight. From 216 at density 3, that is
        // 144/144*200 = 200 ms, started after the delay passed in by hideFilterList.
        int start = fullHeight;
        int end = params.height;
        long duration = (long) ((float) (start - end) / (fullHeight - collapsedHeight) * 200);
        collapseAnimator = ValueAnimator.ofInt(end, start);
        collapseAnimator.addUpdateListener(animation -> {
            int value = (int) animation.getAnimatedValue();
            params.height = value;
            containerView.setLayoutParams(params);
            containerView.setPadding(0, getPaddingFor(value), 0, getPaddingFor(value));
        });
        collapseAnimator.setDuration(Math.abs(duration)).setStartDelay(delay);
        collapseAnimator.start();
    }

    public void setIndicatorPosition(int position) {
        // Rotates the toggle icon, the page indicator and the adapter's items only when the
        // position changes; filterAdapter must already exist, so initFilterList has to run first.
        if (position == indicatorPosition) return;
        ImageUtils.rotateView(filterToggleButton, position);
        ImageUtils.rotateView(pageIndicatorView, position);
        filterAdapter.setRotation(position);
        indicatorPosition = position;
    }

    public void setFilterIndicatorVisible(boolean visible) {
        // Once the preference is false, the indicator stays GONE whatever is passed; the filter
        // toggle writes that value on its first use.
        if (!DefaultPrefs.getBoolean("key_filter_indicate_show", true)) {
            if (filterIndicatorView != null) {
                filterIndicatorView.setVisibility(View.GONE);
            }
            return;
        }
        if (filterIndicatorView != null) {
            filterIndicatorView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void setLeftGuideShow(boolean isPreview) {
        View view = switchCameraButton;
        if (view != null) {
            // INVISIBLE rather than GONE, so the button keeps its space in the layout while
            // hidden.
            view.setVisibility(isPreview ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public boolean isFilterListVisible() {
        return filterListExpanded;
    }

    public interface OnEffectClickListener {
        void onClick();
    }

    public final void resetFilterState(int position) {
        // The argument is passed to getFilterById as a filter id. The toast is shown even when no
        // filter matches that id.
        FilterInfo filterInfo = FilterCache.INSTANCE.getFilterById(position);
        if (filterInfo != null) {
            filterInfo.sortOrder = 0;
            filterInfo.cached = false;
            FilterCache.INSTANCE.removeFilterById(position);
            if (filterAdapter != null) {
                filterAdapter.notifyDataSetChanged();
            }
        }
        ToastUtil.show(getContext(), getContext().getString(R.string.amt));
    }

    /**
     * 释放监听器引用
     */
    public void release() {
        // With cameraListener null, notifyPageChanged stops sending pages; the other handlers call
        // the listener without checking for null.
        photoClickListener = null;
        effectClickListener = null;
        cameraListener = null;
    }

    public final void initViews() {
        // Inflates the layout into this view, so every findViewById below searches this bar's own
        // children.
        FrameLayout.inflate(context, R.layout.cw, this);

        bottomBarView = findViewById(R.id.gk);
        filterRecyclerView = (RecyclerView) findViewById(R.id.gi);
        containerView = findViewById(R.id.gj);
        filterToggleButton = (ImageView) findViewById(R.id.go);
        pageIndicatorView = (ImageView) findViewById(R.id.gr);
        bottomPanelView = findViewById(R.id.gp);
        shutterButton = (ImageView) findViewById(R.id.as4);
        switchCameraButton = findViewById(R.id.gs);
        hintIconView = (ImageView) findViewById(R.id.xr);
        effectButton = (ImageView) findViewById(R.id.a04);
        photoEntryView = findViewById(R.id.ajs);
        effectHintView = findViewById(R.id.a7w);
        multiCameraIndicatorView = findViewById(R.id.akk);
        filterIndicatorView = findViewById(R.id.a74);
        filterEntryView = findViewById(R.id.qf);
        sideCloseView = findViewById(R.id.aii);
        secondaryLabel = (TextView) findViewById(R.id.ayo);
        primaryLabel = (TextView) findViewById(R.id.b1_);


        // The strip starts off-screen to the right and fully transparent, which are the values
        // showFilterList and hideFilterList scale their durations from.
        slideDistance = context.getResources().getDisplayMetrics().widthPixels / 2;
        filterRecyclerView.setTranslationX(slideDistance);
        filterRecyclerView.setAlpha(0);
        if (PartnerAppHelper.isInstalled(PartnerAppHelper.PartnerApp.NIPAI)) {
            // Posted so the view bounds are measured before the indicator margin is set. For
            // example, a 1080 px panel with a 120 px icon at density 3 gives 960/4 - 60 = 180 px.
            filterToggleButton.post(() -> {
                Rect rect = new Rect();
                filterToggleButton.getGlobalVisibleRect(rect);
                //算出滤镜icon右间距
                Rect bottomPanelRect = new Rect();
                bottomPanelView.getGlobalVisibleRect(bottomPanelRect);

                int offset = (bottomPanelRect.width() - rect.width()) / 4 - DensityUtils.dpToPx(context, 20f);
                RelativeLayout.LayoutParams filterIndicatorParams = (RelativeLayout.LayoutParams) filterIndicatorView.getLayoutParams();
                filterIndicatorParams.rightMargin = offset;

                filterIndicatorView.setLayoutParams(filterIndicatorParams);
            });
        } else {
            filterToggleButton.post(() -> {
                Rect filterRect = new Rect();
                filterToggleButton.getGlobalVisibleRect(filterRect);
                RelativeLayout.LayoutParams filterIndicatorParams = (RelativeLayout.LayoutParams) filterIndicatorView.getLayoutParams();
                // The margin puts the indicator 18dp to the left of the toggle's right edge; for
                // example, screen width 1080, icon right edge 900 and density 3 give 1080 - 900 -
                // 54 = 126 px.
                int offset = DensityUtils.getScreenWidth(context) - filterRect.right - DensityUtils.dpToPx(context, 18f);
                filterIndicatorParams.rightMargin = offset;
                filterIndicatorView.setLayoutParams(filterIndicatorParams);
            });
        }
        // Runs last, because the click handlers and height values it sets up depend on the views
        // found above.
        initClickListeners();
    }

    public interface OnPhotoClickListener {
        void onClick();
    }
}
