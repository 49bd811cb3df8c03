/*
 * Builds the bottom bar of a camera screen: it inflates its layout, wires its buttons, and slides
 * a horizontal filter list in from the right while the panel beneath shrinks in height, then
 * reverses both. The constructor runs initViews, which finds the child views, parks the list half
 * a screen to the right at zero alpha, and calls setupClickListeners. Two flags drive the
 * animations: expanded for the list and panelCollapsed for the panel height. Each show or hide
 * cancels its opposite animator and sizes its duration by the distance left. Events go out through
 * CameraActionListener and the two click listeners, which callers assign.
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
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.normetra.cameraorpcts.R;
import com.bramerel.edit.free.CameraApp;

import app.analytics.event.StatsHelper;
import app.edit.page.feature.graphics.DrawableTinter;
import app.camera.util.CameraPrefs;
import app.camera.util.ClickThrottle;
import app.camera.list.effects.adapter.recycler.CameraFilterAdapter;
import app.imaging.bitmap.DensityUtils;
import app.adid.helper.PermissionUtils;
import app.prefs2.DefaultPrefs;

public class CameraBottomAuditedLayout extends FrameLayout {
    /**
     * Starting value of panelState, so the first setPanelState(STATE_OTHER) differs from it and
     * reaches the listener.
     */
    private static final int STATE_NULL = -1;
    public static final int STATE_OTHER = 0;

    private static final int ANIM_DURATION = 200;

    public Context appContext;
    public int selectedPosition = 0;

    public ImageView albumButton;
    public View panelSecondary;
    public View panelContainer;
    public View hintBubble;
    public View multiCameraIndicator;
    public View filterIndicator;

    public ImageView closeButton;
    public ImageView filterButton;
    public View openFilterButton;
    public ImageView openFilterIcon;
    public View placeholderView;
    public View sideView;
    public ImageView extraIcon;
    public boolean showSideView = false;
    public boolean showHint=false;

    public boolean growOldUi;
    public CameraFilterAdapter filterAdapter;

    public RecyclerView filterList;
    public boolean expanded;
    /**
     * Half the screen width in pixels, set in initViews. It is both the hidden translationX of the
     * filter list and the divisor for its animation durations.
     */
    public int halfWidth;
    public boolean panelCollapsed;
    /**
     * Set to 72dp and 120dp in setupClickListeners. paddingForHeight and both panel animators
     * depend on them, so that method must run before any of them.
     */
    public int collapsedHeight;
    public int expandedHeight;
    public ValueAnimator collapseAnimator;
    public ValueAnimator expandAnimator;
    public int panelState = STATE_NULL;

    public AnimatorSet hideAnimator;
    public AnimatorSet showAnimator;

    public CameraActionListener cameraListener;

    public OnAlbumClickListener albumListener;
    public OnGalleryClickListener galleryListener;

    /**
     * The tinted drawable that is fetched here is not kept. Every child view is bound inside
     * initViews before the constructor returns.
     */
    public CameraBottomAuditedLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        DrawableTinter.getTintedDrawable(CameraApp.getGlobalContext(), R.drawable.a6q,
                org.lorvaria.mediation.ssp.R.color.black);
        appContext = context;
        initViews();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Refreshes the camera preferences on each attach. The panel state is then reported, which
        // happens only when it differs from the stored one.
        CameraPrefs.getInstance().refresh();
        setPanelState(STATE_OTHER);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void setGrowOldUI(boolean isGrowUISource) {
        this.growOldUi = isGrowUISource;
        // Both views are hidden whatever the flag is. They come back only through
        // setVisibilityWithoutTakePicBtn(VISIBLE) when growOldUi is false.
        openFilterButton.setVisibility(View.INVISIBLE);
        panelSecondary.setVisibility(View.INVISIBLE);
    }

    public void setListener(CameraActionListener listener) {
        cameraListener = listener;
    }

    public void setMultiCameraIndicateShow(boolean isShow) {
        if (multiCameraIndicator != null) {
            multiCameraIndicator.setVisibility(isShow ? VISIBLE : GONE);
        }
    }

    /**
     * Only VISIBLE and INVISIBLE are handled; GONE and any other value change nothing. The filter
     * list or the placeholder is toggled, depending on whether the list is open.
     */
    public void setVisibilityWithoutTakePicBtn(int visibility) {
        if (visibility == View.VISIBLE) {
            if (isFilterShowing()) {
                filterList.setVisibility(View.VISIBLE);
            } else {
                placeholderView.setVisibility(View.VISIBLE);
            }
            if (!growOldUi) {
                openFilterButton.setVisibility(View.VISIBLE);
                panelSecondary.setVisibility(View.VISIBLE);
            } else {
                if(showSideView){
                    sideView.setVisibility(View.VISIBLE);
                }
                if(showHint){
                    hintBubble.setVisibility(View.VISIBLE);
                    // hide the hint again after five seconds
                    hintBubble.postDelayed(()->{
                        // The hint is hidden only if its context is an Activity that is neither
                        // finishing nor destroyed. Otherwise it stays as it is.
                        if(hintBubble!=null&&hintBubble.getContext()!=null&&hintBubble.getContext() instanceof Activity){
                            Activity activity= (Activity) hintBubble.getContext();
                            if(!activity.isDestroyed()&&!activity.isFinishing()){
                                hintBubble.setVisibility(GONE);
                            }
                        }
                    },5000);
                }
            }
        } else if (visibility == View.INVISIBLE) {
            if (isFilterShowing()) {
                filterList.setVisibility(View.INVISIBLE);
            } else {
                placeholderView.setVisibility(View.INVISIBLE);
            }
            openFilterButton.setVisibility(View.INVISIBLE);
            panelSecondary.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Returns at once while the list is open. Duration is 200ms times the share of halfWidth still
     * to travel: with halfWidth 540 and translationX 270 it is 100ms.
     */
    public void showFilterList() {
        if (expanded) {
            return;
        }
        if (hideAnimator != null) {
            hideAnimator.cancel();
        }
        expanded = true;

        filterList.setVisibility(View.VISIBLE);
        filterAdapter.notifyDataSetChanged();
        long duration = (long) (filterList.getTranslationX() / halfWidth * ANIM_DURATION);
        showAnimator = new AnimatorSet();
        showAnimator.playTogether(
                ObjectAnimator.ofFloat(filterList, "translationX", filterList.getTranslationX(), 0),
                ObjectAnimator.ofFloat(filterList, "alpha", filterList.getAlpha(), 1)
        );
        showAnimator.setDuration(Math.abs(duration));
        // When the panel is still tall, the list waits for the same duration as the collapse, so
        // the two animations run one after the other.
        if (!panelCollapsed) {
            collapsePanel();
            showAnimator.setStartDelay(Math.abs(duration));
        }
        showAnimator.start();
        // Posted so the scroll runs after the list is laid out, which centers the selected filter.
        filterList.post(() -> filterList.scrollBy(calcScrollX(selectedPosition), 0));
    }


    public final boolean hasCameraPermission() {
        return PermissionUtils.hasPermission(getContext(), "android.permission.CAMERA");
    }

    public final void setupClickListeners() {
        // Heights for the shrunk and full panel, converted to pixels for the current density.
        collapsedHeight = dpToPx(72);
        expandedHeight = dpToPx(120);
        closeButton.setOnClickListener(v -> onCloseFilterClick());
        filterButton.setOnClickListener(v -> {
            // Without camera permission the filter button does nothing at all.
            if (!hasCameraPermission()) {
                return;
            }
            if (expanded) {
                hideFilterList();
            } else {
                StatsHelper.sendBasicEvent("camera_filter", "filter", null);
                // On the first opening the indicator dot is hidden, and the stored flag keeps it
                // hidden afterwards.
                if (filterIndicator.getVisibility() == VISIBLE) {
                    setFilterIndicatorVisible(false);
                    DefaultPrefs.putBoolean("key_filter_indicate_show", false);
                }
                showFilterList();
            }
        });
        openFilterButton.setOnClickListener(v -> onOpenFilterClick());
        openFilterIcon.setOnClickListener(v -> onOpenFilterClick());
        albumButton.setOnClickListener(v -> {
            // Both the album and hint clicks pass through a 1000ms throttle, and each calls its
            // listener only when one is set.
            if (ClickThrottle.isClickAllowed(1000L)) {
                if (albumListener != null) {
                    albumListener.onClick();
                }
            }
        });
        hintBubble.setOnClickListener(v -> {
            if (ClickThrottle.isClickAllowed(1000L)) {
                if (null != galleryListener) {
                    galleryListener.onClick();
                }
            }
        });
    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel: 72dp at density 2.75 gives 198.5,
     * which becomes 198.
     */
    public int dpToPx(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    // horizontal scroll needed to center the item at the given position
    public final int calcScrollX(int position) {
        float itemSize = dpToPx(72);
        return (int) ((int) (position * itemSize) - getContext().getResources().getDisplayMetrics().widthPixels / 2 + itemSize / 2) - filterList.computeHorizontalScrollOffset();
    }

    /**
     * Returns at once while the list is closed. Duration is the share of halfWidth the list still
     * has to move: from translationX 0 that is the full 200ms.
     */
    public void hideFilterList() {
        if (!expanded) {
            return;
        }

        if (showAnimator != null) {
            showAnimator.cancel();
        }
        expanded = false;
        long duration = (long) ((halfWidth - filterList.getTranslationX()) / halfWidth * ANIM_DURATION);
        hideAnimator = new AnimatorSet();
        hideAnimator.playTogether(
                ObjectAnimator.ofFloat(filterList, "translationX", filterList.getTranslationX(), halfWidth),
                ObjectAnimator.ofFloat(filterList, "alpha", filterList.getAlpha(), 0)
        );
        hideAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The list becomes GONE only after it has faded out, so the fade stays visible.
                filterList.setVisibility(View.GONE);
            }
        });
        hideAnimator.setDuration(Math.abs(duration)).start();
        // The panel regrows only after the slide-out finishes, because its start is delayed by the
        // same duration.
        expandPanel((int) Math.abs(duration));
    }


    /**
     * Maps height linearly onto 6dp to 24dp padding. At density 3 the panel runs from 216 to
     * 360px, so a height of 288 gives 18 + 54*0.5 = 45px.
     */
    public final int paddingForHeight(int height) {
        int minPadding = dpToPx(6);
        int maxPadding = dpToPx(24);
        int range = maxPadding - minPadding;
        float ratioLeft = (height - collapsedHeight) / (float) (expandedHeight - collapsedHeight);
        return (int) (minPadding + range * ratioLeft);
    }


    /**
     * Both methods call cameraListener without a null check, so setListener has to be called
     * before these buttons are tapped.
     */
    public void onOpenFilterClick() {
        cameraListener.onOpenFilter();
    }

    public void onCloseFilterClick() {
        cameraListener.onCloseFilter();
    }


    /**
     * The new state is stored only when a listener exists. Without one, the same state is offered
     * again on the next call.
     */
    public void setPanelState(int state) {
        if (state == panelState) {
            return;
        }
        if (cameraListener != null) {
            cameraListener.onPanelStateChanged(state);
            panelState = state;
        }
    }

    public void setFilterIndicatorVisible(boolean visible) {
        if (filterIndicator != null) {
            filterIndicator.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    public boolean isFilterShowing() {
        return expanded;
    }

    public final void initViews() {
        // The view IDs below must exist in this layout, because every later method uses the fields
        // bound here without null checks, except the two indicators.
        inflate(appContext, R.layout.cu, this);

        placeholderView = findViewById(R.id.gk);
        filterList = findViewById(R.id.gi);
        panelContainer = findViewById(R.id.gj);
        filterButton = findViewById(R.id.go);
        openFilterIcon = findViewById(R.id.gr);
        panelSecondary = findViewById(R.id.gp);
        closeButton = findViewById(R.id.as4);
        openFilterButton = findViewById(R.id.gs);
        albumButton = findViewById(R.id.xr);
        extraIcon = findViewById(R.id.a04);
        sideView = findViewById(R.id.ajs);
        hintBubble = findViewById(R.id.a7w);
        multiCameraIndicator = findViewById(R.id.akk);
        filterIndicator = findViewById(R.id.a74);

        halfWidth = appContext.getResources().getDisplayMetrics().widthPixels / 2;
        // The list starts one half-width to the right and transparent, which are the start values
        // showFilterList animates from.
        filterList.setTranslationX(halfWidth);
        filterList.setAlpha(0);

        // align the filter indicator with the filter button once it is laid out
        filterButton.post(() -> {
            Rect rect = new Rect();
            filterButton.getGlobalVisibleRect(rect);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) filterIndicator.getLayoutParams();
            // The right margin puts the indicator 18dp in from the button's right edge. It is
            // measured in screen coordinates after layout.
            lp.rightMargin = DensityUtils.getScreenWidth(appContext) - rect.right - DensityUtils.dpToPx(appContext, 18);
            filterIndicator.setLayoutParams(lp);
        });

        setupClickListeners();
    }

    /**
     * A second collapse while one is running does nothing, and any running expand is stopped. The
     * duration scales with the height left: from 288px, with the 216 to 360 range above, it takes
     * 100ms.
     */
    public final void collapsePanel() {
        if (panelCollapsed) {
            return;
        }
        if (expandAnimator != null) {
            expandAnimator.cancel();
        }
        panelCollapsed = true;
        // The same LayoutParams object is changed on every frame and set again, so both height and
        // padding follow the animated value.
        ViewGroup.LayoutParams lp = panelContainer.getLayoutParams();
        int currentHeight = lp.height;
        long animDuration = (long) ((currentHeight - collapsedHeight) / (float) (expandedHeight - collapsedHeight) * ANIM_DURATION);
        collapseAnimator = ValueAnimator.ofInt(currentHeight, collapsedHeight);
        collapseAnimator.addUpdateListener(animation -> {
            int value = (int) animation.getAnimatedValue();
            lp.height = value;
            panelContainer.setLayoutParams(lp);
            panelContainer.setPadding(0, paddingForHeight(value), 0, paddingForHeight(value));
        });
        // Math.abs keeps the duration non-negative when the current height lies outside the
        // collapsed-to-expanded range.
        collapseAnimator.setDuration(Math.abs(animDuration)).start();
        collapseAnimator.start();
    }

    /**
     * The wait argument delays the start, so the panel grows only after the list's hide animation
     * has finished.
     */
    public final void expandPanel(int wait) {
        if (!panelCollapsed) {
            return;
        }
        if (collapseAnimator != null) {
            collapseAnimator.cancel();
        }
        panelCollapsed = false;
        ViewGroup.LayoutParams lp = panelContainer.getLayoutParams();
        int targetHeight = expandedHeight;
        int currentHeight = lp.height;
        // With the heights 216 to 360 px and a current height of 216, the duration works out to
        // the full 200ms.
        long animDuration = (long) ((float) (targetHeight - currentHeight) / (targetHeight - collapsedHeight) * ANIM_DURATION);
        expandAnimator = ValueAnimator.ofInt(currentHeight, targetHeight);
        expandAnimator.addUpdateListener(animation -> {
            int value = (int) animation.getAnimatedValue();
            lp.height = value;
            panelContainer.setLayoutParams(lp);
            panelContainer.setPadding(0, paddingForHeight(value), 0, paddingForHeight(value));
        });
        expandAnimator.setDuration(Math.abs(animDuration)).setStartDelay(wait);
        expandAnimator.start();
    }


    /**
     * A panel state change is reported through onPanelStateChanged. The other two methods come
     * from the open and close filter buttons.
     */
    public interface CameraActionListener {
        void onOpenFilter();

        void onCloseFilter();

        void onPanelStateChanged(int newState);
    }

    public interface OnAlbumClickListener {
        void onClick();
    }

    public interface OnGalleryClickListener {
        void onClick();
    }
}
