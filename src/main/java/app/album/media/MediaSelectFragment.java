/*
 * Runs the media picker page. A tab bar switches three child fragments (album grid, portrait page,
 * sticker page) inside one shared container, above a horizontal strip of selected items, a
 * selection counter and a next button. The selection itself is held by the first PictureSelector
 * in GuideRegistry. This fragment writes to it, then pushes its id list to whichever child
 * fragments exist through refreshSelection or notifySelection. A MediaSelectPresenter is created
 * in onCreate and initialised in onViewCreated. The view-contract callbacks reset, showContent,
 * setItems and select build the album panel, add the album grid, fill the panel and switch albums.
 * Each page-switching method sets currentMode last and sets the panel's mode first, and updateTabs
 * styles the tabs from that panel mode.
 */
package app.album.media;

import app.album.gallery.picker.media.AlbumFragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import norvenix.MediaPickerActivity;
import norvenix.RetryLottieView;

import com.bramerel.edit.gallery.ui.AlbumPreviewActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import com.normetra.cameraorpcts.R;
import album.ViewIds;
import album.adapter.SelectedMediaAdapter;
import app.album.image.GuideItem;
import app.album.image.GuideRegistry;
import app.album.image.PictureSelector;
import app.album.portrait.presenter.MediaSelectPresenter;
import item.ItemListView;
import app.gallery.preview.AlbumMode;
import app.gallery.model.MediaActionHandler;
import app.gallery.model.GalleryAlbum;
import app.gallery.model.MediaItem2;
import app.gallery.model.PickerConfig;
import app.gallery.model.PickerHost;
import app.image.gallery.view.contract.GalleryController;
import app.image.gallery.view.contract.SelectionListener;
import app.image.gallery.view.contract.GalleryView;
import app.photo.preview.menu.AlbumSelectPanel;
import app.photo.preview.menu.AlbumSpacingDecoration;
import app.photo.preview.menu.ToastUtils;
import app.imaging.bitmap.DensityUtils;
import app.ui.notch.NotchAwareActivity;
import app.page.base.BaseFragment;
import app.analytics.event.AnalyticsEvents;
import app.camera.util.ClickThrottle;
import app.core.common.lib.util.EventBusUtils;
import app.permission2.AppPermissionHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MediaSelectFragment extends BaseFragment implements ItemListView, ActionListener,
        AlbumSelectPanel.Host, SelectionListener {

    /**
     * Gates every Log call in this class; the drag callback and Companion.isDebug read it through
     * isDebugEnabled.
     */
    public static boolean DEBUG;

    /**
     * Single shared instance exposing isDebug and a plain factory.
     */
    public static final Companion companion = new Companion();
    
    /**
     * Created and registered with addOverlay in onCreate. Every use null-checks it, so calls made
     * before onCreate do nothing.
     */
    public MediaSelectPresenter presenter;
    public int currentMode = 1; // 1=Album, 2=Portrait, 3=Sticker
    
    /**
     * Built by reset(); null until then. While it is null, getMode() reads as null, so updateTabs
     * and the tab click handlers treat the page as the album page.
     */
    public AlbumSelectPanel albumSelectPanel;
    /**
     * Guards showIndicator and hideIndicator so each plays its animation on a state change and not
     * twice in a row. Both methods flip it before checking the view, so the flag changes even when
     * no animation runs.
     */
    public boolean indicatorShown;
    /**
     * Main-looper handler for the delayed loading animation. showLoading and hideLoading clear it
     * before posting or hiding.
     */
    public final Handler handler;
    /**
     * Main-looper handler for the delayed indicator hide; onDestroyView clears it so no hide runs
     * against a torn-down view.
     */
    public final Handler indicateHandler;
    /**
     * Adapter behind the selected-items strip; it is built in the constructor so its callbacks are
     * wired once, before any view exists.
     */
    public final SelectedMediaAdapter selectedAdapter;
    /**
     * Built lazily on the first showIndicator and reused; it slides the indicator 50dp to the
     * right.
     */
    public Animation animIn;
    /**
     * Built lazily on the first hideIndicator and reused.
     */
    public Animation animOut;
    /**
     * Album grid page. Created by showContent; changeAlbumView does nothing while it is null.
     */
    public AlbumFragment albumFragment;
    /**
     * Portrait page, created on the first showPortrait.
     */
    public AlbumPortraitFragment portraitFragment;
    /**
     * Sticker page, created on the first showStickerPage.
     */
    public AlbumMediaFragment albumMediaFragment;
    /**
     * Asked for storage permission on every onResume.
     */
    public final AppPermissionHelper permissionUtils = new AppPermissionHelper();

    /**
     * Wires the strip adapter's three callbacks before the fragment has a view. ItemClickCallback
     * opens the preview for a list and an index, and ItemMoveCallback mirrors a reorder into the
     * selector. Both handlers use the main looper, so their delayed runnables touch views on the
     * UI thread.
     */
    public MediaSelectFragment() {
        SelectedMediaAdapter adapter = new SelectedMediaAdapter();
        
        adapter.setOnItemClick(new SelectedMediaClickCallback(adapter, this));
        
        adapter.setOnSelectionChanged(new ItemClickCallback());
        
        adapter.setOnMoveListener(new ItemMoveCallback());
        
        this.handler = new Handler(Looper.getMainLooper());
        this.indicateHandler = new Handler(Looper.getMainLooper());
        this.selectedAdapter = adapter;
    }

    /**
     * Static accessor used by the anonymous drag callback in setupListeners to reach the strip
     * adapter.
     */
    public static final SelectedMediaAdapter accessSelectedAdapter(MediaSelectFragment fragment) {
        return fragment.selectedAdapter;
    }

    /**
     * Portrait tab tap. Throttled taps are dropped. If the album panel is expanded, the tap only
     * collapses it. If the panel is already in LocalizedMode (the portrait page), nothing happens.
     * Otherwise it switches to the portrait page. With no panel yet, both checks read null and the
     * page switches.
     */
    public static final void onPortraitTabClick(MediaSelectFragment fragment, View view) {
        if (!ClickThrottle.isAllowed()) {
            return;
        }
        AlbumSelectPanel panel = fragment.albumSelectPanel;
        if (Intrinsics.areEqual(panel == null ? null : Boolean.valueOf(panel.isExpanded()), Boolean.TRUE)) {
            AlbumSelectPanel panel2 = fragment.albumSelectPanel;
            if (panel2 != null) {
                panel2.collapseWithArrow();
            }
        } else {
            AlbumSelectPanel panel2 = fragment.albumSelectPanel;
            if (Intrinsics.areEqual(panel2 != null ? panel2.getMode() : null, AlbumMode.LocalizedMode.INSTANCE)) {
                return;
            }
            fragment.showPortrait();
        }
    }

    /**
     * Runs 1000ms after showLoading unless hideLoading cancels it first. It bails when the
     * activity is finishing or destroyed or the fragment is not active, since it touches the view
     * tree.
     */
    public static final void showLoadingAnim(MediaSelectFragment fragment) {
        Activity currentActivity = fragment.getActivity();
        if (Intrinsics.areEqual(currentActivity != null ? currentActivity.isFinishing() : null, true)) {
            return;
        }
        Activity activity = fragment.getActivity();
        if (Intrinsics.areEqual(activity != null ? activity.isDestroyed() : null, true) ||
                !fragment.isActive()) {
            return;
        }
        
        // Shows the overlay container and gives it a no-op click listener, which makes it
        // clickable so taps land on the overlay instead of the grid under it.
        View animContainer = fragment.getView() != null ? fragment.getView().findViewById(ViewIds.rl_anim_container) : null;
        if (animContainer instanceof RelativeLayout) {
            animContainer.setVisibility(View.VISIBLE);
            animContainer.setOnClickListener(MediaSelectFragment::onAnimContainerClick);
        }
        
        // The animation resource is read from the first selector's crop helper item count. With no
        // selector or helper this is 0 and the method returns after showing the container, so the
        // overlay appears with no animation.
        PictureSelector selector = GuideRegistry.instance.getFirstSelector();
        GalleryView cropHelper = selector != null ? selector.getCropHelper() : null;
        int lottieRes = cropHelper != null ? cropHelper.getItemCount() : 0;
        if (lottieRes <= 0) {
            return;
        }
        
        View loadingView = fragment.getView() != null ? fragment.getView().findViewById(ViewIds.la_loading_view) : null;
        // The assets folder is set before setAnimation so the animation resolves its images from
        // that folder, and only then is playback started.
        if (loadingView instanceof RetryLottieView) {
            ((RetryLottieView) loadingView).setImageAssetsFolder("anim");
            ((RetryLottieView) loadingView).setAnimation(lottieRes);
            ((RetryLottieView) loadingView).playAnimation();
        }
    }

    /**
     * Right-hand button. In multi-select mode it shows the selection-limit toast through clearAll
     * and stops. Otherwise it asks the selector's controller to reload media. With no selector,
     * neither happens.
     */
    public static final void onRightClick(MediaSelectFragment fragment, View view) {
        if (!ClickThrottle.isAllowed()) {
            return;
        }
        PictureSelector selector = GuideRegistry.instance.getFirstSelector();
        if (Intrinsics.areEqual(selector == null ? null : Boolean.valueOf(selector.isMultiSelect()), Boolean.TRUE)) {
            fragment.clearAll();
            return;
        }
        PictureSelector selector2 = GuideRegistry.instance.getFirstSelector();
        if (selector2 != null) {
            GalleryController mediaProvider = selector2.getController();
            if (mediaProvider != null) {
                mediaProvider.loadMedia();
            }
        }
    }

    /**
     * Target of the delayed runnable posted by onPrimaryAction.
     */
    public static final void hideIndicatorAction(MediaSelectFragment fragment) {
        fragment.hideIndicator();
    }

    /**
     * Static bridge to refreshSelection for code outside this instance.
     */
    public static final void accessRefreshSelection(MediaSelectFragment fragment) {
        fragment.refreshSelection();
    }

    /**
     * Sticker tab tap, with the same shape as the portrait tab. An expanded panel is only
     * collapsed, a panel already in RecentMode (the sticker page) ignores the tap, and anything
     * else switches to the sticker page.
     */
    public static final void onStickerTabClick(MediaSelectFragment fragment, View view) {
        if (!ClickThrottle.isAllowed()) {
            return;
        }
        AlbumSelectPanel panel = fragment.albumSelectPanel;
        if (Intrinsics.areEqual(panel == null ? null : Boolean.valueOf(panel.isExpanded()), Boolean.TRUE)) {
            AlbumSelectPanel panel2 = fragment.albumSelectPanel;
            if (panel2 != null) {
                panel2.collapseWithArrow();
            }
        } else {
            AlbumSelectPanel panel2 = fragment.albumSelectPanel;
            if (Intrinsics.areEqual(panel2 != null ? panel2.getMode() : null, AlbumMode.RecentMode.INSTANCE)) {
                return;
            }
            fragment.showStickerPage();
        }
    }

    /**
     * Next button. Hands the current selection to the selector's result delivery with the host
     * activity. A null selection list is replaced by an empty list so delivery still runs; with no
     * selector nothing is delivered.
     */
    public static final void onNextClick(MediaSelectFragment fragment, View view) {
        if (!ClickThrottle.isAllowed()) {
            return;
        }
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        PictureSelector selector = GuideRegistry.instance.getFirstSelector();
        ArrayList<MediaItem2> list = selector != null ? selector.getSelectedPictures() : null;
        ArrayList<MediaItem2> resultList = list == null ? new ArrayList<>() : list;
        PictureSelector selector2 = GuideRegistry.instance.getFirstSelector();
        if (selector2 != null) {
            PictureSelector.deliverResult$default(selector2, activity, resultList, false, 4);
        }
    }

    /**
     * Back button; handleBack decides between dismissing the host, collapsing the panel or
     * finishing.
     */
    public static final void onBackClick(MediaSelectFragment fragment, View view) {
        fragment.handleBack();
    }

    public static final void accessUpdateSelectCount(MediaSelectFragment fragment) {
        fragment.updateSelectCount();
    }

    /**
     * Backing read for Companion.isDebug.
     */
    public static final boolean isDebugEnabled() {
        return DEBUG;
    }

    public static final void accessNotifySelection(MediaSelectFragment fragment, MediaItem2 picture) {
        fragment.notifySelection(picture);
    }

    // ========== Android Lifecycle ==========

    @Override
    public void onCreate(Bundle bundle) {
        // The presenter is created and registered here, before any view exists, so
        // refreshPresenter in onViewCreated finds it non-null.
        super.onCreate(bundle);
        
        MediaSelectPresenter lifecycle = new MediaSelectPresenter();
        addOverlay(lifecycle);
        this.presenter = lifecycle;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_media_select, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // setupListeners looks views up through getView(), so it must run after the view is
        // created. The back button cast in it has no null check, which makes this the point where
        // the layout must already be in place.
        super.onViewCreated(view, savedInstanceState);
        
        if (DEBUG) {
            Log.d("MediaSelectFragment", "onViewCreated");
        }
        
        setupListeners();
        refreshPresenter();
    }

    @Override
    public void onDestroyView() {
        // Pending indicator hides are dropped and the indicator's fill-after translation is
        // cleared, so nothing animates a view that is going away.
        super.onDestroyView();
        
        indicateHandler.removeCallbacksAndMessages(null);
        
        View rlIndicate = getView() != null ? getView().findViewById(ViewIds.rl_indicate) : null;
        if (rlIndicate instanceof RelativeLayout) {
            rlIndicate.clearAnimation();
        }
    }

    @Override
    public void onResume() {
        // The permission result is kept for the end of this method, where a missing permission
        // triggers a title refresh on the selector.
        super.onResume();
        
        boolean hasPermission = permissionUtils.requestStoragePermission(getActivity(), "gallery", true);
        
        // The presenter gets onStart and then onResume, in that order, on every resume.
        MediaSelectPresenter presenter = this.presenter;
        if (presenter != null) {
            presenter.onStart();
        }
        
        MediaSelectPresenter presenter2 = this.presenter;
        if (presenter2 != null) {
            presenter2.onResume();
        }
        
        // presenter.refresh() runs only in Album mode (1). The Portrait and Sticker pages are not
        // restarted on resume.
        if (currentMode == 1) {
            MediaSelectPresenter presenter3 = this.presenter;
            if (presenter3 != null) {
                presenter3.refresh();
            }
        }
        
        // The strip is reloaded from the selector's list, so changes made while another screen was
        // in front, such as in the preview, show up here. The counter is then redrawn from the
        // same list.
        List<MediaItem2> pictures = getSelectedPictures();
        selectedAdapter.setItems(pictures);
        updateSelectCount();
        
        if (!hasPermission) {
            PictureSelector selector = GuideRegistry.instance.getFirstSelector();
            if (selector != null) {
                selector.refreshTitle();
            }
        }
    }

    @Override
    public void onPause() {
        // Besides pausing the presenter, any host overlay from the selector's config is dismissed
        // so it does not stay up behind other screens.
        super.onPause();
        
        MediaSelectPresenter presenter = this.presenter;
        if (presenter != null) {
            presenter.onPause();
        }
        
        PictureSelector selector = GuideRegistry.instance.getFirstSelector();
        PickerConfig config = selector != null ? selector.getConfig() : null;
        if (config != null) {
            PickerHost host = config.getHost();
            if (host != null) {
                host.dismiss();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each request code has its own result shape. The switch breaks after each case, and the
        // 5000 case returns early when the result carries no Uri.
        super.onActivityResult(requestCode, resultCode, data);
        
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        
        switch (requestCode) {
            case 1000:
                // For request 1000, the selection is delivered only when the returned intent has
                // extra_result_next set to true. A missing intent or extra counts as false.
                if (Intrinsics.areEqual(data != null ? data.getBooleanExtra("extra_result_next", false) : null, true)) {
                    PictureSelector selector = GuideRegistry.instance.getFirstSelector();
                    ArrayList<MediaItem2> resultList = selector != null ? selector.getSelectedPictures() : null;
                    if (resultList == null) {
                        resultList = new ArrayList<>();
                    }
                    
                    PictureSelector selector2 = GuideRegistry.instance.getFirstSelector();
                    if (selector2 != null) {
                        PictureSelector.deliverResult$default(selector2, activity, resultList, false, 4);
                    }
                }
                break;
                
            case 1100:
                // Request 1100 posts an EventBus event carrying 1, whatever the result code.
                EventBusUtils.post(new EventBusUtils.Event<>(1));
                break;
                
            case 2000:
                // For request 2000 with result 3003, the returned Uri goes either to the album
                // fragment's changePath, when the selector allows preview, or to the selector's
                // onPathChosen.
                if (resultCode == 3003) {
                    PictureSelector selector = GuideRegistry.instance.getFirstSelector();
                    if (Intrinsics.areEqual(selector != null ? selector.isPreviewAllowed() : null, true)) {
                        if (albumFragment != null) {
                            albumFragment.changePath(String.valueOf(data != null ? data.getData() : null));
                        }
                    } else {
                        PictureSelector selector2 = GuideRegistry.instance.getFirstSelector();
                        if (selector2 != null) {
                            selector2.onPathChosen(activity, String.valueOf(data != null ? data.getData() : null));
                        }
                    }
                }
                break;
                
            case 4000:
                // For request 4000, a result other than 3004 is ignored.
                if (resultCode == 3004) {
                    Intent intent = new Intent();
                    intent.setData(data != null ? data.getData() : null);
                    // The picked Uri is forwarded to the caller with result 3002. animateExit is
                    // cleared before finish() on NotchAwareActivity hosts.
                    activity.setResult(3002, intent);
                    
                    FragmentActivity fragmentActivity = getActivity();
                    NotchAwareActivity notchActivity = fragmentActivity instanceof NotchAwareActivity ? 
                            (NotchAwareActivity) fragmentActivity : null;
                    if (notchActivity != null) {
                        notchActivity.animateExit = false;
                    }
                    activity.finish();
                }
                break;
                
            case 5000:
                // For request 5000, the single returned Uri is wrapped as one MediaItem2, with its
                // path set to the Uri string, and delivered as a one-item list.
                Uri uri = data != null ? data.getData() : null;
                if (uri == null) {
                    return;
                }
                
                ArrayList<MediaItem2> list = new ArrayList<>();
                MediaItem2 item = new MediaItem2(activity);
                item.path = uri.toString();
                list.add(item);
                
                PictureSelector selector = GuideRegistry.instance.getFirstSelector();
                if (selector != null) {
                    PictureSelector.deliverResult$default(selector, activity, list, false, 4);
                }
                break;
        }
    }

    @Override
    public boolean isItemAllowed(long id) {
        // Every id is allowed.
        return true;
    }

    @Override
    public int getCount() {
        // Item count comes from the selector's controller; with no selector or controller it is 0.
        PictureSelector selector = GuideRegistry.instance.getFirstSelector();
        GalleryController mediaProvider = selector != null ? selector.getController() : null;
        return mediaProvider != null ? mediaProvider.getCount() : 0;
    }

    @Override
    public void onAlbumOpened(int position) {
        if (DEBUG) {
            Log.d("MediaSelectFragment", "onItemSelected -- " + position);
        }
        updateTabs();
        
        MediaSelectPresenter presenter = this.presenter;
        if (presenter != null) {
            presenter.onBucketChanged(position);
        }
    }

    @Override
    public void onAlbumChanged(int position) {
        if (DEBUG) {
            Log.d("MediaSelectFragment", "onItemSelected -- " + position);
        }
        
        MediaSelectPresenter presenter = this.presenter;
        if (presenter != null) {
            presenter.onBucketChanged(position);
        }
    }

    @Override
    public void onAdd(MediaItem2 picture) {
        // A missing, destroyed or finishing activity ends the call before the strip or the
        // selector change.
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        
        if (activity.isDestroyed() || activity.isFinishing()) {
            return;
        }
        
        // The strip gets the item first and scrolls to its new last position, count minus one. The
        // cast has no null check, so the selected list view must exist.
        selectedAdapter.addItem(picture);
        
        View view = getView();
        ((RecyclerView) (view == null ? null : view.findViewById(ViewIds.rv_selected_list)))
                .scrollToPosition(selectedAdapter.getItemCount() - 1);
        
        // The selector must hold the new picture before refreshSelection, because refreshSelection
        // reads the id list from the selector.
        PictureSelector selector = GuideRegistry.instance.getFirstSelector();
        if (selector != null) {
            selector.addPicture(picture, activity);
        }
        
        refreshSelection();
        updateSelectCount();
    }

    @Override
    public void onRemove(MediaItem2 picture) {
        // A strip holding exactly one item is reset to an empty list rather than having that item
        // removed.
        if (selectedAdapter.getItems().size() == 1) {
            selectedAdapter.setItems(Collections.emptyList());
        } else {
            selectedAdapter.removeItem(picture);
        }
        
        // As in onAdd, the selector is updated before refreshSelection and updateSelectCount,
        // which both read from it.
        PictureSelector selector = GuideRegistry.instance.getFirstSelector();
        if (selector != null) {
            selector.removePicture(picture);
        }
        
        refreshSelection();
        updateSelectCount();
    }

    @Override
    public void onSelect(ArrayList<MediaItem2> list, int index, String albumName) {
        boolean previewOnly = false;
        int type = 2;
        
        PictureSelector selector = GuideRegistry.instance.getFirstSelector();
        if (Intrinsics.areEqual(selector != null ? selector.isShowCamera() : null, true)) {
            previewOnly = true;
            type = 3;
        }
        
        PictureSelector selector2 = GuideRegistry.instance.getFirstSelector();
        PickerConfig config = selector2 != null ? selector2.getConfig() : null;
        // The action handler comes from the selector's config and may be null; it is passed to the
        // builder as the stage either way.
        MediaActionHandler mediaActionHandler = config != null ? config.getActionHandler() : null;
        
        GuideItem.Builder builder = new GuideItem.Builder();
        builder.setActivity(getActivity());
        builder.setItems(list);
        builder.setPosition(index);
        builder.setType(type);
        builder.setKey("media_select_page");
        builder.setGuideEnabled(previewOnly);
        builder.setStage(mediaActionHandler);
        
        // Opens the preview from the tapped list at the tapped index, tagged with this page's key.
        AlbumPreviewActivity.startAlbumPreview(builder.build());
    }

    public final void showIndicator() {
        // Repeated calls while shown return at once, so the slide does not restart.
        if (indicatorShown) {
            return;
        }
        indicatorShown = true;
        
        View rlIndicate = getView() != null ? getView().findViewById(ViewIds.rl_indicate) : null;
        // The indicator is animated only when it exists and is visible; setupListeners makes it
        // visible only when the config's label is enabled.
        if (!(rlIndicate instanceof RelativeLayout) || rlIndicate.getVisibility() != View.VISIBLE) {
            return;
        }
        
        // Dimmed to half alpha while slid out.
        rlIndicate.setAlpha(0.5f);
        Rect rect = new Rect();
        rlIndicate.getGlobalVisibleRect(rect);
        
        Animation animation = this.animIn;
        if (animation == null) {
            // Slides from 0 to 50dp on x over 300ms, and fill-after keeps it at 50dp when the
            // animation ends.
            Animation translateAnimation = new TranslateAnimation(0.0f, 
                    DensityUtils.dpToPx(rlIndicate.getContext(), 50.0f), 0.0f, 0.0f);
            translateAnimation.setDuration(300L);
            translateAnimation.setFillEnabled(true);
            translateAnimation.setFillAfter(true);
            animation = translateAnimation;
            this.animIn = translateAnimation;
        }
        
        // animation is non-null here in both branches, so the animation starts whenever this point
        // is reached.
        if (animation instanceof Animation) {
            rlIndicate.startAnimation(animation);
        }
    }

    public final void hideIndicator() {
        // Only a shown indicator is hidden, so hide never runs twice in a row.
        if (!indicatorShown) {
            return;
        }
        indicatorShown = false;
        
        View rlIndicate = getView() != null ? getView().findViewById(ViewIds.rl_indicate) : null;
        if (!(rlIndicate instanceof RelativeLayout) || rlIndicate.getVisibility() != View.VISIBLE) {
            return;
        }
        
        // Restores full alpha, undoing the 0.5 set by showIndicator.
        rlIndicate.setAlpha(1.0f);
        Rect rect = new Rect();
        rlIndicate.getGlobalVisibleRect(rect);
        
        Animation animation = this.animOut;
        if (animation == null) {
            // The out animation starts at 50dp, where showIndicator left the view, and ends at 0.
            // It is built once and cached in animOut, so later hides reuse the same object.
            float translateX = DensityUtils.dpToPx(rlIndicate.getContext(), 50.0f);
            TranslateAnimation translateAnimation = new TranslateAnimation(translateX, 0.0f, 0.0f, 0.0f);
            translateAnimation.setDuration(300L);
            translateAnimation.setFillEnabled(true);
            translateAnimation.setFillAfter(true);
            animation = translateAnimation;
            this.animOut = translateAnimation;
        }
        
        if (animation instanceof Animation) {
            rlIndicate.startAnimation(animation);
        }
    }

    @Override
    public void onPrimaryAction() {
        // Any pending hide is replaced, so a burst of primary actions hides the indicator 1000ms
        // after the last one.
        indicateHandler.removeCallbacksAndMessages(null);
        indicateHandler.postDelayed(() -> hideIndicatorAction(MediaSelectFragment.this), 1000L);
    }

    @Override
    public void onSecondaryAction() {
        // Cancels a pending hide before showing. For example, a primary action at t=0 followed by
        // a secondary at t=500ms means the hide due at t=1000ms never runs and the indicator
        // slides out.
        indicateHandler.removeCallbacksAndMessages(null);
        showIndicator();
    }

    @Override
    public void onUpdate() {
        // Null or empty selections return before anything is touched, so the strip and counter
        // keep their previous contents in that case.
        PictureSelector selector = GuideRegistry.instance.getFirstSelector();
        List<MediaItem2> selectedPictures = selector != null ? selector.getSelectedPictures() : null;
        if (selectedPictures == null) {
            return;
        }
        
        if (selectedPictures.isEmpty()) {
            return;
        }
        
        // The album grid's selected ids are refreshed only while it is both added and visible.
        if (albumFragment != null && Intrinsics.areEqual(albumFragment.isAdded(), true) &&
                Intrinsics.areEqual(albumFragment.isVisible(), true)) {
            albumFragment.refreshSelectedIds();
        }
        
        updateSelectCount();
        // The counter is redrawn before the strip is replaced. The strip is then scrolled to its
        // last item, and that cast also needs the list view to exist.
        selectedAdapter.setItems(selectedPictures);
        
        View view = getView();
        ((RecyclerView) (view != null ? view.findViewById(ViewIds.rv_selected_list) : null))
                .scrollToPosition(selectedAdapter.getItemCount() - 1);
    }

    @Override
    public void onReset() {
        // A presenter reset stops any loading overlay.
        hideLoading();
    }

    /** The camera cell opens the camera page, which takes the photo for this picker. */
    @Override
    public void openCamera() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        PictureSelector selector = GuideRegistry.instance.getFirstSelector();
        PickerConfig config = selector != null ? selector.getConfig() : null;
        // The camera page is started with extra_arg1 set to true and the config's source, which is
        // null when there is no selector or config.
        activity.startActivity(new Intent(activity, MediaPickerActivity.class)
                .putExtra("extra_arg1", true)
                .putExtra("form_source", config != null ? config.getSource() : null));
    }

    @Override
    public void refresh() {
        // Reloads media through the selector's controller; with no selector or controller nothing
        // happens.
        PictureSelector selector = GuideRegistry.instance.getFirstSelector();
        GalleryController mediaProvider = selector != null ? selector.getController() : null;
        if (mediaProvider != null) {
            mediaProvider.loadMedia();
        }
    }

    @Override
    public void clearAll() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        
        PictureSelector selector = GuideRegistry.instance.getFirstSelector();
        // The selector's remaining count is formatted into the limit message. For example, a count
        // of 9 fills the string's placeholder with 9, and with no selector the argument is null.
        Integer maxCount = selector != null ? Integer.valueOf(selector.getRemainingCount()) : null;
        String tip = getString(R.string.tips_album_select_maximun, maxCount);
        
        // The toast is offset by the back button's height. If the view is missing it falls back to
        // 50dp, and an unmeasured button gives 0.
        View ivBack = getView() != null ? getView().findViewById(ViewIds.iv_back) : null;
        int height;
        if (ivBack != null) {
            height = ivBack.getHeight();
        } else {
            height = DensityUtils.dpToPx(context, 50.0f);
        }
        
        ToastUtils
                .makeToast(context, tip, 0, height)
                .show();
    }

    public final void showStickerPage() {
        // The panel mode is set before updateTabs so the sticker tab is styled as selected.
        AlbumSelectPanel panel = albumSelectPanel;
        if (panel != null) {
            panel.setMode(AlbumMode.RecentMode.INSTANCE);
        }
        
        // Created once and kept, with this fragment as its action and selection listener.
        AlbumMediaFragment mediaFragment = albumMediaFragment;
        if (mediaFragment == null) {
            mediaFragment = new AlbumMediaFragment();
            mediaFragment.setActionListener(this);
            mediaFragment.setSelectionListener(this);
            albumMediaFragment = mediaFragment;
        }
        
        updateTabs();
        
        AlbumFragment albumFragment = this.albumFragment;
        if (albumFragment != null) {
            // Each page change hides the other pages in separate transactions.
            // commitAllowingStateLoss lets a switch go through after state has been saved, where a
            // plain commit would throw.
            getChildFragmentManager().beginTransaction().hide(albumFragment).commitAllowingStateLoss();
        }
        
        AlbumPortraitFragment portraitFragment = this.portraitFragment;
        if (portraitFragment != null) {
            getChildFragmentManager().beginTransaction().hide(portraitFragment).commitAllowingStateLoss();
        }
        
        // The page is added to the container on first show and merely shown afterwards, so the
        // same fragment is not added twice.
        boolean isAdded = mediaFragment.isAdded();
        if (!isAdded) {
            getChildFragmentManager().beginTransaction().add(ViewIds.fl_container, mediaFragment).commitAllowingStateLoss();
        } else {
            getChildFragmentManager().beginTransaction().show(mediaFragment).commitAllowingStateLoss();
        }
        
        PictureSelector selector = GuideRegistry.instance.getFirstSelector();
        PickerConfig config = selector != null ? selector.getConfig() : null;
        String title = config != null ? config.getTitle() : null;
        
        // Logs the page show with the config title, or an empty string when there is none.
        AnalyticsEvents.logShow("gallery_page", title != null ? title : "", null, null, null, 
                "sticker", null, null, null, null, null, 2012, null);
        
        // Set last, after the page is on screen.
        currentMode = 3;
    }

    @Override
    public void hideLoading() {
        // Removing the pending callback means a load that finishes within 1000ms of showLoading
        // never shows the animation.
        handler.removeCallbacksAndMessages(null);
        
        View loadingView = getView() != null ? getView().findViewById(ViewIds.la_loading_view) : null;
        // Stops a running animation and hides the overlay again.
        if (loadingView instanceof RetryLottieView) {
            ((RetryLottieView) loadingView).cancelAnimation();
        }
        
        View animContainer = getView() != null ? getView().findViewById(ViewIds.rl_anim_container) : null;
        if (animContainer instanceof RelativeLayout) {
            animContainer.setVisibility(View.GONE);
        }
    }

    public void showSticker() {
        if (DEBUG) {
            Log.d("MediaSelectFragment", "showSticker");
        }
        
        // The cast has no null check, so the sticker tab view must exist when this is called.
        View view = getView();
        ((TextView) (view == null ? null : view.findViewById(ViewIds.tv_sticker))).setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading() {
        // Debounces the loading overlay. Each call drops the earlier pending one, so the overlay
        // appears 1000ms after the latest call.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(() -> showLoadingAnim(MediaSelectFragment.this), 1000L);
    }

    public Context getHostContext() {
        // Context for the panel's host callbacks; null once the fragment is detached.
        return getContext();
    }

    @Override
    public void onItemRemoved(GalleryAlbum albumItem) {
        if (DEBUG) {
            Log.e("MediaSelectFragment", "updateAlbumView -- " + currentMode);
        }
        
        // When the album grid is not both added and visible, the change is routed through
        // changeAlbumView, which also switches back to the album page.
        if (Intrinsics.areEqual(albumFragment != null ? albumFragment.isAdded() : null, true) &&
                Intrinsics.areEqual(albumFragment != null ? albumFragment.isVisible() : null, true)) {
            // Album view is visible
        } else {
            changeAlbumView(albumItem);
            return;
        }
        
        // While the grid shows its guide, album updates are skipped.
        if (Intrinsics.areEqual(albumFragment != null ? albumFragment.isGuideShown() : null, true)) {
            return;
        }
        
        AlbumFragment fragment = albumFragment;
        if (fragment == null) {
            return;
        }
        
        fragment.update(albumItem);
    }

    @Override
    public void setItems(List<GalleryAlbum> list) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        
        // Ignored unless the fragment is added and the activity is alive.
        if (!isAdded() || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        
        // Without a panel, which reset creates, the album list is dropped.
        AlbumSelectPanel panel = albumSelectPanel;
        if (panel != null) {
            panel.setAlbumItems(list);
        }
    }

    @Override
    public boolean isEmpty2() {
        // Reports the selector's multi-select flag; false when there is no selector.
        PictureSelector selector = GuideRegistry.instance.getFirstSelector();
        return selector != null ? selector.isMultiSelect() : false;
    }

    public void hidePortrait() {
        if (DEBUG) {
            Log.d("MediaSelectFragment", "hiddenPortrait");
        }
        
        // Hides the portrait tab; showContent makes it visible again.
        View portraitView = getView() != null ? getView().findViewById(ViewIds.tv_portrait) : null;
        if (portraitView instanceof TextView) {
            portraitView.setVisibility(View.GONE);
        }
    }

    public void showPortrait() {
        // The panel mode is set before updateTabs so the portrait tab is styled as selected.
        AlbumSelectPanel panel = albumSelectPanel;
        if (panel != null) {
            panel.setMode(AlbumMode.LocalizedMode.INSTANCE);
        }
        
        AlbumPortraitFragment portraitFragment = this.portraitFragment;
        // Created once through its factory, with this fragment as both load listener and
        // presenter.
        if (portraitFragment == null) {
            portraitFragment = AlbumPortraitFragment.Companion.newInstance();
            portraitFragment.setLoadListener(this);
            portraitFragment.setPresenter(this);
            this.portraitFragment = portraitFragment;
        }
        
        updateTabs();
        
        AlbumFragment albumFragment = this.albumFragment;
        if (albumFragment != null) {
            getChildFragmentManager().beginTransaction().hide(albumFragment).commitAllowingStateLoss();
        }
        
        AlbumMediaFragment albumMediaFragment = this.albumMediaFragment;
        if (albumMediaFragment != null) {
            getChildFragmentManager().beginTransaction().hide(albumMediaFragment).commitAllowingStateLoss();
        }
        
        // Added to the container on first show and shown on later visits, as for the sticker page.
        boolean isAdded = portraitFragment.isAdded();
        if (!isAdded) {
            getChildFragmentManager().beginTransaction().add(ViewIds.fl_container, portraitFragment).commitAllowingStateLoss();
        } else {
            getChildFragmentManager().beginTransaction().show(portraitFragment).commitAllowingStateLoss();
        }
        
        PictureSelector selector = GuideRegistry.instance.getFirstSelector();
        PickerConfig config = selector != null ? selector.getConfig() : null;
        String title = config != null ? config.getTitle() : null;
        
        AnalyticsEvents.logShow("gallery_page", title != null ? title : "", null, null, null, 
                "portrait", null, null, null, null, null, 2012, null);
        
        // Set after the page is on screen.
        currentMode = 2;
    }

    @Override
    public void showGrid() {
        // Clears the grid's guide flag, so later album updates in onItemRemoved and
        // changeAlbumView are no longer skipped.
        if (albumFragment != null) {
            albumFragment.setGuideShown(false);
        }
        
        // The back and right buttons use INVISIBLE so they keep their layout space, while the
        // bottom bar uses GONE and collapses.
        View ivBack = getView() != null ? getView().findViewById(ViewIds.iv_back) : null;
        if (ivBack instanceof ImageView) {
            ivBack.setVisibility(View.INVISIBLE);
        }
        
        View ivRight = getView() != null ? getView().findViewById(ViewIds.iv_right) : null;
        if (ivRight instanceof ImageView) {
            ivRight.setVisibility(View.INVISIBLE);
        }
        
        View llBottomView = getView() != null ? getView().findViewById(ViewIds.ll_bottom_view) : null;
        if (llBottomView instanceof RelativeLayout) {
            llBottomView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showContent() {
        if (DEBUG) {
            Log.d("MediaSelectFragment", "showAlbumView");
        }
        
        // Album and portrait tabs are shown and the video tab is removed; the bottom bar starts
        // hidden until updateSelectCount finds a selection.
        View bucketView = getView() != null ? getView().findViewById(ViewIds.tv_bucket) : null;
        if (bucketView instanceof TextView) {
            bucketView.setVisibility(View.VISIBLE);
        }
        
        View portraitView = getView() != null ? getView().findViewById(ViewIds.tv_portrait) : null;
        if (portraitView instanceof TextView) {
            portraitView.setVisibility(View.VISIBLE);
        }
        
        View videoView = getView() != null ? getView().findViewById(ViewIds.tv_video) : null;
        if (videoView instanceof TextView) {
            videoView.setVisibility(View.GONE);
        }
        
        View llBottomView = getView() != null ? getView().findViewById(ViewIds.ll_bottom_view) : null;
        if (llBottomView instanceof RelativeLayout) {
            llBottomView.setVisibility(View.GONE);
        }
        
        PictureSelector selector = GuideRegistry.instance.getFirstSelector();
        // The right button is visible only when the selector reports preview-only; no selector
        // counts as false.
        boolean previewOnly = Intrinsics.areEqual(selector != null ? selector.isPreviewOnly() : null, true);
        
        View ivRight = getView() != null ? getView().findViewById(ViewIds.iv_right) : null;
        if (ivRight instanceof ImageView) {
            ivRight.setVisibility(previewOnly ? View.VISIBLE : View.INVISIBLE);
        }
        
        AlbumFragment albumFragment = this.albumFragment;
        // The grid is created on first call, with this fragment as its action and selection
        // listener.
        if (albumFragment == null) {
            albumFragment = AlbumFragment.Companion.newInstance(null);
            albumFragment.setActionListener(this);
            albumFragment.setSelectionListener(this);
            this.albumFragment = albumFragment;
        }
        
        // The grid is added to the shared container and the tabs restyled.
        getChildFragmentManager().beginTransaction().add(ViewIds.fl_container, albumFragment).commitAllowingStateLoss();
        updateTabs();
    }

    @Override
    public void select(GalleryAlbum albumItem) {
        if (DEBUG) {
            Log.d("MediaSelectFragment", "createAlbumView");
        }
        
        AlbumSelectPanel panel = albumSelectPanel;
        // While the panel is on the sticker (RecentMode) or portrait (LocalizedMode) page, picking
        // an album does not switch pages.
        if (Intrinsics.areEqual(panel != null ? panel.getMode() : null, AlbumMode.RecentMode.INSTANCE) ||
                Intrinsics.areEqual(albumSelectPanel != null ? albumSelectPanel.getMode() : null, AlbumMode.LocalizedMode.INSTANCE)) {
            return;
        }
        
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        
        // Ignored unless the fragment is added and the activity is alive; otherwise the grid
        // switches to the album.
        if (!isAdded() || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        
        changeAlbumView(albumItem);
    }

    @Override
    public void reset() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        
        // A new panel is built on each call and replaces the previous one. It lives in the bucket
        // container and uses the child fragment manager.
        AlbumSelectPanel panel = new AlbumSelectPanel(ViewIds.fl_bucket_container, activity, getChildFragmentManager());
        
        View bucketView = getView() != null ? getView().findViewById(ViewIds.tv_bucket) : null;
        // The bucket tab becomes the panel's title view, or null when that view is missing or not
        // a TextView.
        Object tvBucket = bucketView instanceof TextView ? bucketView : null;
        panel.setTitleView((TextView) tvBucket);
        
        // Panel callbacks come back to this fragment through AlbumSelectPanel.Host.
        panel.setHost(this);
        this.albumSelectPanel = panel;
    }

    @Override
    public void notifyChanged() {
        PictureSelector selector = GuideRegistry.instance.getFirstSelector();
        // Same right-button rule as showContent. It also brings back the back button hidden by
        // showGrid and redraws the counter.
        boolean previewOnly = Intrinsics.areEqual(selector != null ? selector.isPreviewOnly() : null, true);
        
        View ivRight = getView() != null ? getView().findViewById(ViewIds.iv_right) : null;
        if (ivRight instanceof ImageView) {
            ivRight.setVisibility(previewOnly ? View.VISIBLE : View.INVISIBLE);
        }
        
        View ivBack = getView() != null ? getView().findViewById(ViewIds.iv_back) : null;
        if (ivBack instanceof ImageView) {
            ivBack.setVisibility(View.VISIBLE);
        }
        
        updateSelectCount();
    }

    public final void refreshPresenter() {
        if (DEBUG) {
            Log.e("MediaSelectFragment", String.valueOf(presenter));
        }
        
        MediaSelectPresenter presenter = this.presenter;
        if (presenter != null) {
            // Starts the presenter; called once the view and listeners are in place.
            presenter.init();
        }
    }

    public List<MediaItem2> getSelectedPictures() {
        // Never returns null. Without a selector or list it returns the immutable empty list, so
        // callers must not add to the result.
        PictureSelector selector = GuideRegistry.instance.getFirstSelector();
        List<MediaItem2> list = selector != null ? selector.getSelectedPictures() : null;
        return list == null ? Collections.<MediaItem2>emptyList() : list;
    }

    public final void handleBack() {
        PictureSelector selector = GuideRegistry.instance.getFirstSelector();
        PickerConfig config = selector != null ? selector.getConfig() : null;
        PickerHost host = config != null ? config.getHost() : null;
        // The host gets the first chance to handle back. If its dismiss returns true, nothing else
        // happens.
        Boolean dismissed = host != null ? host.dismiss() : null;
        
        if (!Intrinsics.areEqual(dismissed, true)) {
            AlbumSelectPanel panel = albumSelectPanel;
            Boolean isExpanded = panel != null ? panel.isExpanded() : null;
            
            // Otherwise an expanded panel is collapsed. If the panel is not expanded, or no panel
            // exists, the activity finishes.
            if (Intrinsics.areEqual(isExpanded, true)) {
                AlbumSelectPanel panel2 = albumSelectPanel;
                if (panel2 != null) {
                    panel2.collapseWithArrow();
                }
            } else {
                Activity activity = getActivity();
                if (activity != null) {
                    activity.finish();
                }
            }
        }
    }

    public final void changeAlbumView(GalleryAlbum albumItem) {
        if (DEBUG) {
            Log.d("MediaSelectFragment", "changeAlbumView");
        }
        
        AlbumFragment albumFragment = this.albumFragment;
        // Nothing happens until showContent has created the grid, which includes the page log and
        // the mode change.
        if (albumFragment == null) {
            return;
        }
        
        // The portrait and sticker pages, when they exist, are hidden before the grid is shown, so
        // one page is visible in the container.
        if (this.portraitFragment != null) {
            getChildFragmentManager().beginTransaction()
                    .hide(this.portraitFragment)
                    .commitAllowingStateLoss();
        }
        
        if (this.albumMediaFragment != null) {
            getChildFragmentManager().beginTransaction()
                    .hide(this.albumMediaFragment)
                    .commitAllowingStateLoss();
        }
        
        getChildFragmentManager().beginTransaction()
                .show(albumFragment)
                .commitAllowingStateLoss();
        
        // Album content is pushed to the grid unless it is showing its guide.
        if (!Intrinsics.areEqual(albumFragment != null ? albumFragment.isGuideShown() : null, true)) {
            albumFragment.update(albumItem);
        }
        
        PictureSelector selector = GuideRegistry.instance.getFirstSelector();
        PickerConfig config = selector != null ? selector.getConfig() : null;
        String title = config != null ? config.getTitle() : null;
        
        // Logs the album page show under the tag "all".
        AnalyticsEvents.logShow("gallery_page", title != null ? title : "", null, null, null, 
                "all", null, null, null, null, null, 2012, null);
        
        // Marks the album page. This lets onResume refresh the presenter again.
        currentMode = 1;
    }

    public final void updateTabs() {
        // Restyling needs a live activity and an attached fragment.
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        
        if (!isAdded() || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        
        // The panel mode picks one of three stylings. A null mode, meaning no panel, uses the
        // album styling.
        AlbumMode mode = albumSelectPanel != null ? albumSelectPanel.getMode() : null;
        
        // Portrait page: bound to the bucket tab's selected state, but dimmed to 0.4 alpha in
        // normal type, while the portrait tab is bold.
        if (Intrinsics.areEqual(mode, AlbumMode.LocalizedMode.INSTANCE)) {
            View bucketView = getView() != null ? getView().findViewById(ViewIds.tv_bucket) : null;
            if (bucketView instanceof TextView) {
                bucketView.setSelected(true);
                bucketView.setAlpha(0.4f);
                ((TextView) bucketView).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
            
            View portraitView = getView() != null ? getView().findViewById(ViewIds.tv_portrait) : null;
            if (portraitView instanceof TextView) {
                portraitView.setSelected(true);
                ((TextView) portraitView).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
            
            View stickerView = getView() != null ? getView().findViewById(ViewIds.tv_sticker) : null;
            if (stickerView instanceof TextView) {
                stickerView.setSelected(false);
                ((TextView) stickerView).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        } else if (Intrinsics.areEqual(mode, AlbumMode.RecentMode.INSTANCE)) {
            View bucketView = getView() != null ? getView().findViewById(ViewIds.tv_bucket) : null;
            if (bucketView instanceof TextView) {
                bucketView.setSelected(true);
                bucketView.setAlpha(0.4f);
                ((TextView) bucketView).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
            
            View portraitView = getView() != null ? getView().findViewById(ViewIds.tv_portrait) : null;
            if (portraitView instanceof TextView) {
                portraitView.setSelected(false);
                ((TextView) portraitView).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
            
            View stickerView = getView() != null ? getView().findViewById(ViewIds.tv_sticker) : null;
            if (stickerView instanceof TextView) {
                stickerView.setSelected(true);
                ((TextView) stickerView).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
        } else {
            View bucketView = getView() != null ? getView().findViewById(ViewIds.tv_bucket) : null;
            if (bucketView instanceof TextView) {
                bucketView.setSelected(true);
                bucketView.setAlpha(1.0f);
                ((TextView) bucketView).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
            
            View portraitView = getView() != null ? getView().findViewById(ViewIds.tv_portrait) : null;
            if (portraitView instanceof TextView) {
                portraitView.setSelected(false);
                ((TextView) portraitView).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
            
            View stickerView = getView() != null ? getView().findViewById(ViewIds.tv_sticker) : null;
            if (stickerView instanceof TextView) {
                stickerView.setSelected(false);
                ((TextView) stickerView).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }
    }

    public final void updateSelectCount() {
        PictureSelector selector = GuideRegistry.instance.getFirstSelector();
        Boolean isLabelEnabled = selector != null ? selector.isSingleMode() : null;
        // Single mode has no counter or bottom bar, so nothing is updated.
        if (Intrinsics.areEqual(isLabelEnabled, true)) {
            return;
        }
        
        View llBottomView = getView() != null ? getView().findViewById(ViewIds.ll_bottom_view) : null;
        if (llBottomView instanceof RelativeLayout) {
            List<MediaItem2> selected = getSelectedPictures();
            // The bottom bar shows only while something is selected.
            llBottomView.setVisibility(selected.isEmpty() ? View.GONE : View.VISIBLE);
        }
        
        View tvTips = getView() != null ? getView().findViewById(ViewIds.tv_select_tips) : null;
        if (tvTips instanceof TextView) {
            // The tip reads selected count over remaining count. For example, 3 selected with a
            // remaining count of 9 gives "3/9".
            Object[] args = new Object[2];
            args[0] = getSelectedPictures().size();
            PictureSelector selector2 = GuideRegistry.instance.getFirstSelector();
            args[1] = selector2 != null ? Integer.valueOf(selector2.getRemainingCount()) : null;
            
            String formatted = String.format("%d/%d", Arrays.copyOf(args, 2));
            ((TextView) tvTips).setText(formatted);
        }
    }

    public final void refreshSelection() {
        PictureSelector selector = GuideRegistry.instance.getFirstSelector();
        // With no selector, an empty id list is pushed, so each existing page clears its marks.
        List<Long> pictureIds = selector != null ? selector.getPictureIds() : null;
        if (pictureIds == null) {
            pictureIds = Collections.emptyList();
        }
        
        // Each existing child page gets the same id list; pages not yet created are skipped.
        if (portraitFragment != null) {
            portraitFragment.refreshSelectedIds(pictureIds);
        }
        
        if (albumFragment != null) {
            albumFragment.updateSelectedIds(pictureIds);
        }
        
        if (albumMediaFragment != null) {
            albumMediaFragment.updateSelectedIds(pictureIds);
        }
    }

    public final void notifySelection(MediaItem2 picture) {
        // Like refreshSelection, but the changed picture is passed along with the full id list, so
        // each existing page can update that one item.
        PictureSelector selector = GuideRegistry.instance.getFirstSelector();
        List<Long> pictureIds = selector != null ? selector.getPictureIds() : null;
        if (pictureIds == null) {
            pictureIds = Collections.emptyList();
        }
        
        if (portraitFragment != null) {
            portraitFragment.restoreSelection(pictureIds, picture);
        }
        
        if (albumFragment != null) {
            albumFragment.updatePictureSelection(pictureIds, picture);
        }
        
        if (albumMediaFragment != null) {
            albumMediaFragment.updateSelection(pictureIds, picture);
        }
    }

    public final void setupListeners() {
        // The back button cast has no null check, so the layout must contain it when this runs
        // from onViewCreated.
        View view = getView();
        ((ImageView) (view == null ? null : view.findViewById(ViewIds.iv_back)))
                .setOnClickListener(v -> onBackClick(this, v));
        
        View ivRight = getView() != null ? getView().findViewById(ViewIds.iv_right) : null;
        if (ivRight instanceof ImageView) {
            ivRight.setOnClickListener(v -> onRightClick(this, v));
        }
        
        View stickerView = getView() != null ? getView().findViewById(ViewIds.tv_sticker) : null;
        if (stickerView instanceof TextView) {
            stickerView.setOnClickListener(v -> onStickerTabClick(this, v));
        }
        
        View portraitView = getView() != null ? getView().findViewById(ViewIds.tv_portrait) : null;
        if (portraitView instanceof TextView) {
            portraitView.setOnClickListener(v -> onPortraitTabClick(this, v));
        }
        
        View rvView = getView() != null ? getView().findViewById(ViewIds.rv_selected_list) : null;
        if (rvView instanceof RecyclerView) {
            RecyclerView rvList = (RecyclerView) rvView;
            // The strip gets this fragment's adapter and the album spacing decoration.
            rvList.setAdapter(selectedAdapter);
            rvList.addItemDecoration(new AlbumSpacingDecoration());
            RecyclerView.ItemAnimator itemAnimator = rvList.getItemAnimator();
            SimpleItemAnimator animator = itemAnimator instanceof SimpleItemAnimator
                    ? (SimpleItemAnimator) itemAnimator : null;
            if (animator != null) {
                // Change animations are turned off so rebinding items after setItems does not
                // cross-fade them.
                animator.setSupportsChangeAnimations(false);
            }
            // Drag to reorder the selected items horizontally, no swipe
            new ItemTouchHelper(new ItemTouchHelper.Callback() {
                @Override
                public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                    // Drag flags 12 with swipe flags 0.
                    return ItemTouchHelper.Callback.makeMovementFlags(12, 0);
                }

                @Override
                public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                                      RecyclerView.ViewHolder target) {
                    if (MediaSelectFragment.companion.isDebug()) {
                        Log.d("MediaSelectFragment", "onMove -> ");
                    }
                    // Reorders by adapter positions, and returning true tells the helper the move
                    // happened so the drag continues from the new position.
                    MediaSelectFragment.accessSelectedAdapter(MediaSelectFragment.this)
                            .moveItem(viewHolder.getAdapterPosition(), target.getAdapterPosition());
                    return true;
                }

                @Override
                public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                    if (MediaSelectFragment.companion.isDebug()) {
                        Log.d("MediaSelectFragment", "onSwiped -> ");
                    }
                }
            }).attachToRecyclerView(rvList);
        }
        
        View nextView = getView() != null ? getView().findViewById(ViewIds.rl_next) : null;
        if (nextView instanceof RelativeLayout) {
            nextView.setOnClickListener(v -> onNextClick(this, v));
        }
        
        PictureSelector selector = GuideRegistry.instance.getFirstSelector();
        PickerConfig config = selector != null ? selector.getConfig() : null;
        Boolean showIndicate = config != null ? config.isLabelEnabled() : null;
        // The label indicator is shown only when the config enables it. That visibility is what
        // showIndicator and hideIndicator check before animating.
        if (Intrinsics.areEqual(showIndicate, Boolean.TRUE)) {
            View rlIndicate = getView() != null ? getView().findViewById(ViewIds.rl_indicate) : null;
            if (rlIndicate instanceof RelativeLayout) {
                rlIndicate.setVisibility(View.VISIBLE);
            }
            
            PictureSelector selector2 = GuideRegistry.instance.getFirstSelector();
            PickerConfig config2 = selector2 != null ? selector2.getConfig() : null;
            if (config2 != null) {
                // A null label leaves the indicator title as laid out.
                String title = config2.getLabel();
                if (title != null) {
                    View titleView = getView() != null ? getView().findViewById(ViewIds.iv_indicate_title) : null;
                    if (titleView instanceof TextView) {
                        ((TextView) titleView).setText(title);
                    }
                }
            }
        }
    }

    /**
     * No-op listener used by showLoadingAnim to make the overlay swallow taps.
     */
    public static final void onAnimContainerClick(View view) {}

    // The list-screen and panel members this page has no use for: it shows no empty, retry or
    // item states of its own (the presenter's hideEmpty after a non-empty album load has nothing
    // to hide), and the panel's expand/collapse needs nothing from it.
    @Override
    public void showEmpty() {}

    @Override
    public void showItems(List<? extends MediaItem2> items) {}

    @Override
    public void showRetry() {}

    @Override
    public void hideEmpty() {}

    @Override
    public void hideRetry() {}

    @Override
    public void clear() {}

    @Override
    public void onItemAdded(MediaItem2 mediaItem) {}

    @Override
    public void onItemRemoved(MediaItem2 mediaItem) {}

    @Override
    public void onCollapse() {}

    @Override
    public void onExpand() {}

    // ========== Companion ==========

    public static final class Companion {
        public Companion() {}

        /**
         * Reads the static DEBUG flag.
         */
        public final boolean isDebug() {
            return MediaSelectFragment.isDebugEnabled();
        }

        public final MediaSelectFragment create() {
            // Plain factory; the fragment needs no arguments.
            return new MediaSelectFragment();
        }
    }

    // ========== ItemClickCallback Implementation ==========

    private final class ItemClickCallback extends Lambda implements Function2 {
        /**
         * Kotlin two-argument function given to the adapter's selection-changed hook; arity 2
         * matches invoke.
         */
        ItemClickCallback() {
            super(2);
        }

        @Override
        public Object invoke(Object o, Object o2) {
            // The first argument is cast to the item list and the second to a Number for the
            // index. Unit is returned as the Kotlin function type requires.
            onItemClick((ArrayList<MediaItem2>) o, ((Number) o2).intValue());
            return Unit.INSTANCE;
        }

        public void onItemClick(ArrayList<MediaItem2> list, int index) {
            // Throttled taps are dropped. Otherwise the preview opens on the given list and index
            // with the guide on and this page's key, without the type or stage that onSelect sets.
            if (ClickThrottle.isAllowed()) {
                GuideItem.Builder builder = new GuideItem.Builder();
                builder.setActivity(getActivity());
                builder.setItems(list);
                builder.setPosition(index);
                builder.setGuideEnabled(true);
                builder.setKey("media_select_page");
                AlbumPreviewActivity.startAlbumPreview(builder.build());
            }
        }
    }

    // ========== ItemMoveCallback Implementation ==========

    private final class ItemMoveCallback extends Lambda implements Function2 {
        /**
         * Two-argument function given to the adapter's move hook; both arguments are cast to
         * MediaItem2.
         */
        ItemMoveCallback() {
            super(2);
        }

        @Override
        public Object invoke(Object o, Object o2) {
            onItemMove((MediaItem2) o, (MediaItem2) o2);
            return Unit.INSTANCE;
        }

        public void onItemMove(MediaItem2 from, MediaItem2 to) {
            PictureSelector selector = GuideRegistry.instance.getFirstSelector();
            // Both items are looked up in the selector by id. A missing id, or no selector, gives
            // -1.
            int fromIndex = selector != null ? selector.indexOfId(from.getId()) : -1;
            
            selector = GuideRegistry.instance.getFirstSelector();
            int toIndex = selector != null ? selector.indexOfId(to.getId()) : -1;
            
            // If either item is not in the selector's list, the selector is left untouched.
            if (fromIndex == -1 || toIndex == -1) {
                return;
            }
            
            selector = GuideRegistry.instance.getFirstSelector();
            if (selector != null) {
                // The two positions are swapped, not moved. For example, from at 0 and to at 2
                // exchanges those two, leaving index 1 in place. The child pages are then
                // refreshed from the new order.
                selector.swapPictures(fromIndex, toIndex);
            }
            
            refreshSelection();
        }
    }

}
