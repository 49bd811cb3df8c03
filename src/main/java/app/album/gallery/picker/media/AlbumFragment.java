/*
 * Shows the media of one album as a grid in a fragment and passes what happens in it on to a
 * presenter and a SelectionListener. The AlbumMediaPresenter is created and attached to this
 * fragment in onCreate. The overridden view methods (onAlbumsLoaded, updateItems, showMessage and
 * others) are its view side. Taps on the grid go back to it or out through the SelectionListener.
 * Selected ids, native-ad wiring, the top ad slot and the guide step all read the config of the
 * first PictureSelector in GuideRegistry. A main-thread Handler carries the delayed loading
 * overlay and is cleared on hide and on destroy.
 */
package app.album.gallery.picker.media;

import app.config.remote.RemoteConfigFlags;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import norvenix.RetryLottieView;

import com.bumptech.glide.Glide;
import com.bramerel.edit.gallery.ui.AlbumCropActivity;

import java.util.ArrayList;
import java.util.List;

import com.normetra.cameraorpcts.R;
import album.ViewIds;
import album.adapter.AlbumAdapter;
import album.adapter.ItemActionListener;
import app.image.gallery.view.contract.GalleryView;
import app.image.gallery.view.contract.SelectionListener;
import app.album.image.GuideRegistry;
import app.album.image.GuideStateTracker;
import app.album.image.PictureSelector;
import app.gallery.base.main.model.AlbumGuideHandler;
import app.gallery.model.ItemChangeListener;
import app.gallery.model.MediaItem2;
import app.gallery.model.GalleryAlbum;
import app.gallery.model.NativeAdController;
import app.gallery.model.PickerConfig;
import app.gallery.base.main.model.GalleryAdProvider;
import app.album.portrait.presenter.AlbumMediaPresenter;
import item.FragmentView;
import app.page.base.BaseFragment;
import app.album.media.ActionListener;
import app.permission2.StateHolder;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class AlbumFragment extends BaseFragment implements FragmentView, ItemActionListener {

  /**
   * Static, so one value is shared by every instance; it only gates Log output and changes no
   * behavior.
   */
  public static boolean debug = false;

  /**
   * Bound to the main looper so posted work runs on the UI thread; each
   * removeCallbacksAndMessages(null) below drops every pending post at once, including a loading
   * overlay still waiting out its delay.
   */
  public final Handler handler = new Handler(Looper.getMainLooper());

  /**
   * Built in the constructor with this fragment as its ItemActionListener, so it exists before any
   * view; its selected ids are pushed in from the first PictureSelector.
   */
  public final AlbumAdapter adapter;

  /**
   * Null until onCreate runs, which is why each use below is null-checked first.
   */
  public AlbumMediaPresenter presenter;

  /**
   * Only two things are read from it here: its dateTaken, which picks the data to load, and its
   * name, which titles the list in updateItems.
   */
  public GalleryAlbum currentAlbum;

  public SelectionListener selectionListener;

  /**
   * Within this class it is only ever set to true, by showQualeNorView. While it is true, update
   * ignores new albums, and onAlbumsLoaded keeps the current list as long as the guide handler is
   * still enabled.
   */
  public boolean guideShown;

  /**
   * One-shot: loadShotAd clears it after its first pass, so the top ad slot is filled at most once
   * per fragment instance.
   */
  public boolean shouldLoadAd = true;

  public ActionListener actionListener;

  public static final Companion Companion = new Companion(null);

  public AlbumFragment() {
    adapter = new AlbumAdapter(this);
    // The adapter reports a clicked position boxed as a Number, and it is forwarded to
    // presenter.deleteItem. Before onCreate the presenter is null, so the callback does nothing
    // and returns null instead of Unit.
    adapter.setItemClickListener(
        new kotlin.jvm.functions.Function1() {
          @Override
          public Object invoke(Object o) {

            return setIndex(((Number) o).intValue());
          }

          public final Unit setIndex(int index) {
            Unit result = null;

            final AlbumMediaPresenter presenter = AlbumFragment.this.presenter;
            if (presenter != null) {
              presenter.deleteItem(index);
              result = Unit.INSTANCE;
            }

            return result;
          }
        });
  }

  public static final class Companion {
    public Companion() {}

    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    /**
     * The album is kept only in the field, not in the fragment's arguments bundle.
     */
    public final AlbumFragment newInstance(GalleryAlbum bean) {
      AlbumFragment fragment = new AlbumFragment();
      fragment.setCurrentAlbum(bean);
      return fragment;
    }
  }

  @Override
  public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    AlbumMediaPresenter newPresenter = new AlbumMediaPresenter();
    // The presenter is registered through addOverlay and attached before it is stored in the
    // field, so the field is non-null only once the presenter is attached.
    addOverlay(newPresenter);
    newPresenter.attach(this);
    presenter = newPresenter;
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(
        inflater, "inflater");
    final View view = inflater.inflate(R.layout.fragment_album_media, container, false);
    return view;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();

    // Dropping both listeners stops late callbacks from reaching the host after destruction.
    selectionListener = null;
    adapter.clearSelectListener();

    if (debug) {
      Log.d("AlbumMediaFragment", "onDestroy");
    }

    handler.removeCallbacksAndMessages(null);
    // Tracking is turned off only when the tracker reports both ready and tracking; otherwise its
    // state is left as it is.
    if (GuideStateTracker.instance.isReady() && GuideStateTracker.instance.isTracking()) {
      GuideStateTracker.instance.setTracking(false);
    }
  }

  @Override
  public void onHiddenChanged(boolean b) {
    super.onHiddenChanged(b);
    // Hiding or showing through a fragment transaction does not move the lifecycle, so the same
    // presenter pause and resume work is triggered by hand: hidden pauses, shown reloads.
    if (b) {
      onPause();
    } else {
      onResume();
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    if (debug) {
      Log.v("AlbumMediaFragment", "onPause");
    }
    AlbumMediaPresenter localPresenter = presenter;
    if (localPresenter != null) {
      localPresenter.onPauseFragment();
    }
  }

  @Override
  public void onResume() {
    super.onResume();

    // Cleared before the activity checks, so it is reset even when the rest of resume returns
    // early: back on the picker, the next pick opens the editor again.
    GuideRegistry.state.setShown(false);

    Activity contextOrNull = getActivity();
    if (contextOrNull == null) {
      return;
    }

    if (!isAdded() || contextOrNull.isDestroyed() || contextOrNull.isFinishing()) {
      return;
    }

    if (debug) {
      Log.v("AlbumMediaFragment", "onResume");
    }

    GalleryAlbum item = currentAlbum;
    // With no album set, -1 goes to the presenter in place of a dateTaken.
    long newDateTaken = item == null ? -1 : item.getDateTaken();

    AlbumMediaPresenter localPresenter = presenter;
    if (localPresenter != null) {
      localPresenter.onResumeFragment(newDateTaken);
    }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(
        view, "view");
    super.onViewCreated(view, savedInstanceState);

    GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
    layoutManager.setSpanSizeLookup(
        new GridLayoutManager.SpanSizeLookup() {
          @Override
          public int getSpanSize(int i) {
            // Sticky rows take all 3 spans and every other row takes 1. For example, a sticky
            // header at position 0 fills the first row, and positions 1 to 3 share the next row.
            return adapter.isStickyType(i) ? 3 : 1;
          }
        });

    View rootView = getView();
    RecyclerView snsRecycleView =
        (RecyclerView)
            (rootView == null ? null : rootView.findViewById(ViewIds.recyclerView));
    if (snsRecycleView != null) {

      snsRecycleView.setAdapter(adapter);
      snsRecycleView.setLayoutManager(layoutManager);

      RecyclerView.ItemAnimator itemAnimator = snsRecycleView.getItemAnimator();

      SimpleItemAnimator simpleItemAnimator =
          (itemAnimator instanceof SimpleItemAnimator)
              ? (SimpleItemAnimator) itemAnimator
              : null;

      if (simpleItemAnimator != null) {
        // With change animations off, an item refresh such as a selection tick redraws in place
        // instead of cross-fading.
        simpleItemAnimator.setSupportsChangeAnimations(false);
      }

      // Pause image loading while the list settles, resume once it is idle.
      snsRecycleView.addOnScrollListener(
          new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
              Intrinsics.checkNotNullParameter(
                  recyclerView, "recyclerView");
              super.onScrollStateChanged(recyclerView, newState);

              // Scroll events can arrive after the fragment has left a dying activity, and
              // Glide.with rejects a destroyed activity, so the callback returns before reaching
              // it.
              Activity activity = getActivity();
              if (activity == null) {
                return;
              }

              if (!isAdded() || activity.isDestroyed() || activity.isFinishing()) {
                return;
              }

              // Only settling and idle act. Dragging falls to default, so image requests keep
              // loading while a finger moves the list. Settling pauses Glide and fires
              // onSecondaryAction; idle resumes Glide and fires onPrimaryAction.
              switch (newState) {
                case RecyclerView.SCROLL_STATE_SETTLING:
                  Glide.with(activity).pauseRequests();
                  ActionListener actionListener2 = getActionListener();
                  if (actionListener2 != null) {
                    actionListener2.onSecondaryAction();
                  }
                  break;
                case RecyclerView.SCROLL_STATE_IDLE:
                  Glide.with(activity).resumeRequests();
                  ActionListener actionListener = getActionListener();
                  if (actionListener != null) {
                    actionListener.onPrimaryAction();
                  }
                  break;
                default:
                  break;
              }
            }
          });

      // The do/while(false) runs once and lets each break skip the rest of the ad wiring: when the
      // remote flag is off, or when the config has no ad controller. With no selector or no config
      // the block simply ends.
      do {
        if (!RemoteConfigFlags.isNativeAdEnabled()) {
          break;
        }

        PickerConfig config;
        final PictureSelector selector = GuideRegistry.instance.getFirstSelector();
        if (selector == null) {
          config = null;
        } else {
          config = selector.getConfig();
        }

        if (config != null) {
          NativeAdController adController = config.getAdView();
          if (adController == null) {
            break;
          }
          // The controller is attached under the "gallery_page" placement. Its item callbacks feed
          // back into the presenter: onItemAdded calls replacePicture, and onItemChanged calls
          // addPicture with the boolean passed through.
          adController.attachTo(
              snsRecycleView,
              "gallery_page",
              new ItemChangeListener() {
                @Override
                public void onItemAdded(int i, MediaItem2 piceture) {
                  Intrinsics.checkNotNullParameter(
                      piceture, "picture");
                  AlbumMediaPresenter localPresenter = presenter;
                  if (localPresenter != null) {
                    localPresenter.replacePicture(i, piceture);
                  }
                }

                @Override
                public void onItemChanged(int i, MediaItem2 piceture, boolean b) {
                  Intrinsics.checkNotNullParameter(
                      piceture, "picture");
                  AlbumMediaPresenter localPresenter = presenter;
                  if (localPresenter != null) {
                    localPresenter.addPicture(i, piceture, b);
                  }
                }
              });
        }
      } while (false);
    }
  }

  public final void update(GalleryAlbum mediaItem) {
    Intrinsics.checkNotNullParameter(
        mediaItem, "album");

    if (debug) {
      Log.d("AlbumMediaFragment", Intrinsics.stringPlus("update -- ", mediaItem));
    }

    // Returning here does not even store the album, so a later onResume reloads the previous
    // album.
    if (guideShown) {
      if (debug) {
        Log.v("AlbumMediaFragment", "update -- guide is shown");
      }
      return;
    }

    // Stored before loading so that onResume and updateItems later use this album's dateTaken and
    // name.
    currentAlbum = mediaItem;

    long newDateTaken = (mediaItem == null) ? -1 : mediaItem.getDateTaken();

    final AlbumMediaPresenter localPresenter = presenter;
    if (localPresenter != null) {
      localPresenter.loadDataList(newDateTaken);
    }
  }

  public final void setGuideShown(boolean z) {
    guideShown = z;
  }

  public final boolean isGuideShown() {
    return guideShown;
  }

  public final ActionListener getActionListener() {
    return actionListener;
  }

  public final void setActionListener(ActionListener actionListener2) {
    actionListener = actionListener2;
  }

  /**
   * With no selector, selection never counts as full, so canSelect allows every pick.
   */
  public boolean isSelectionFull() {
    PictureSelector localSelector = GuideRegistry.instance.getFirstSelector();
    return localSelector == null ? false : localSelector.isFull();
  }

  @Override
  public void onSelectionChanged() {
    SelectionListener selectionListener2 = selectionListener;
    if (selectionListener2 != null) {
      selectionListener2.onUpdate();
    }
  }

  @Override
  public void onItemsSelected(ArrayList<MediaItem2> arrayList, int index) {
    Intrinsics.checkNotNullParameter(
        arrayList, "list");

    // Only the index is used; the list is just null-checked. StateHolder then moves from mode 1 to
    // mode 2, and any other mode stays unchanged.
    AlbumMediaPresenter presenter2 = presenter;
    if (presenter2 != null) {
      presenter2.deleteItem(index);
    }

    if (StateHolder.instance.getMode() == 1) {
      StateHolder.instance.setMode(2);
    }
  }

  @Override
  public void onImageClick() {
    if (debug) {
      Log.d("AlbumMediaFragment", "openCamera() called ");
    }

    SelectionListener localselectionListener = selectionListener;
    if (localselectionListener != null) {
      // The camera is opened by the host through the listener; with no listener the tap is
      // dropped.
      localselectionListener.openCamera();
    }
  }

  @Override
  public void hideEmpty() {
    SelectionListener selectionListener2 = selectionListener;
    if (selectionListener2 != null) {
      selectionListener2.onReset();
    }
    // Cancels any overlay still pending before deciding whether to schedule a new one.
    handler.removeCallbacksAndMessages(null);
    PictureSelector selector = GuideRegistry.instance.getFirstSelector();
    GalleryView helperloadingHelper = null;
    if (selector != null) {
      helperloadingHelper = selector.getCropHelper();
    }
    int anInt = 0;
    if (helperloadingHelper != null) {
      anInt = helperloadingHelper.getItemCount();
    }
    // Example: a crop helper holding 3 items makes playLoadingAnimation(this, 3) run after 1000
    // ms. With no selector, no helper or 0 items, nothing is scheduled.
    if (anInt > 0) {
      int animationRes = anInt;
      handler.postDelayed(() -> playLoadingAnimation(this, animationRes), 1000L);
    }
  }

  /**
   * Static with the fragment passed in explicitly, since it runs from the handler. If the view is
   * gone by then, both lookups give null and nothing is shown.
   */
  public static final void playLoadingAnimation(AlbumFragment albumFragment, int animationRes) {
    Intrinsics.checkNotNullParameter(
        albumFragment, "this$0");
    View view =
        albumFragment.getView() == null ? null : albumFragment.getView();
    RelativeLayout laAnimContainer =
        (RelativeLayout)
            (view == null ? null : view.findViewById(ViewIds.rl_anim_container));
    if (laAnimContainer != null) {
      laAnimContainer.setVisibility(View.VISIBLE);
      // Even an empty click listener makes the container clickable, so taps on the overlay are
      // consumed instead of reaching the grid underneath.
      laAnimContainer.setOnClickListener(AlbumFragment::ignoreClick);
    }

    View view1 = albumFragment.getView();
    RetryLottieView loadingView =
        (RetryLottieView)
            (view1 == null ? null : view1.findViewById(ViewIds.la_loading_view));
    if (loadingView != null) {
      // Image assets referenced by the animation are resolved from the "anim" assets folder.
      loadingView.setImageAssetsFolder("anim");
      loadingView.setAnimation(animationRes);
      loadingView.playAnimation();
    }
  }

  public static final void ignoreClick(View view2) {}

  @Override
  public void onSelected(MediaItem2 mediaItem, int index) {
    Intrinsics.checkNotNullParameter(
        mediaItem, "picture");

    if (debug) {
      Log.d("AlbumMediaFragment", Intrinsics.stringPlus("onItemSelected -> picture: ", mediaItem.path));
    }

    SelectionListener localselectionListener = selectionListener;
    if (localselectionListener != null) {
      // Forwards the pick to the host's onAdd; updateItem also lands here.
      localselectionListener.onAdd(mediaItem);
    }
  }

  @Override
  public void onDeselected(MediaItem2 mediaItem, int position) {
    Intrinsics.checkNotNullParameter(
        mediaItem, "picture");

    if (debug) {
      Log.i("AlbumMediaFragment", Intrinsics.stringPlus("onItemDeleted -> picture: ", mediaItem.path));
    }

    SelectionListener localselectionListener = selectionListener;
    if (localselectionListener != null) {
      // Forwards the removal to the host's onRemove; with no listener nothing happens.
      localselectionListener.onRemove(mediaItem);
    }
  }

  @Override
  public void showMessage(String path) {
    Intrinsics.checkNotNullParameter(
        path, "path");

    FragmentActivity contextOrNull = getActivity();
    if (contextOrNull == null) {
      return;
    }

    // The activity, not this fragment, starts AlbumCropActivity, so the result for request code
    // 5000 arrives in the activity's onActivityResult. With no activity, nothing is launched.
    Intent intent = new Intent(contextOrNull, AlbumCropActivity.class);
    intent.putExtra("image_path", path);
    contextOrNull.startActivityForResult(intent, 5000);
  }

  @Override
  public void updateItems(ArrayList<MediaItem2> items, int position) {
    Intrinsics.checkNotNullParameter(
        items, "data");

    String albumName = null;

    SelectionListener localselectionListener = selectionListener;
    if (localselectionListener != null) {
      // The title is worked out only when a listener exists. With no album, or an album without a
      // name, the R.string.album_recent text is used.
      GalleryAlbum localcurrentAlbum = currentAlbum;
      if (localcurrentAlbum == null) {
        albumName = null;
      } else {
        albumName = localcurrentAlbum.getName();
      }
      if (albumName == null) {
        albumName = getString(R.string.album_recent);
        Intrinsics.checkNotNullExpressionValue(
            albumName, "getString(R.string.album_recent)");
      }

      localselectionListener.onSelect(items, position, albumName);
    }
  }

  public final void updateSelectedIds(List<Long> data) {
    Intrinsics.checkNotNullParameter(
        data, "d");
    final AlbumAdapter localAdapter = adapter;
    // Full rebind after replacing the ids; updatePictureSelection refreshes a single item instead.
    localAdapter.setSelectedIds(data);
    localAdapter.notifyDataSetChanged();
  }

  @Override
  public void updateItem(MediaItem2 piture, int position) {
    Intrinsics.checkNotNullParameter(
        piture, "picture");
    if (debug) {
      Log.e("AlbumMediaFragment", "onTakePhotoSelected -- " + piture + " , " + position);
    }
    // Handled as a selection: after the debug log it takes the same path as onSelected, which does
    // not use the position.
    onSelected(piture, position);
  }

  public final void hideLoadingAnimation() {
    SelectionListener localselectionListener = selectionListener;
    if (localselectionListener != null) {
      localselectionListener.onReset();
    }

    // Clearing pending posts first means a delayed playLoadingAnimation from hideEmpty cannot
    // reopen the overlay after it has been hidden.
    handler.removeCallbacksAndMessages(null);

    View view2 = getView();
    RetryLottieView localloadingView =
        (RetryLottieView)
            (view2 == null ? null : view2.findViewById(ViewIds.la_loading_view));
    if (localloadingView != null) {
      localloadingView.cancelAnimation();
    }

    View view4 = getView();
    RelativeLayout localAnimContainer = null;
    if (view4 != null) {
      localAnimContainer = view4.findViewById(ViewIds.rl_anim_container);
    }
    if (localAnimContainer != null) {
      localAnimContainer.setVisibility(View.GONE);
    }
  }

  @Override
  public void onAlbumsLoaded(List<? extends Object> data) {
    Intrinsics.checkNotNullParameter(
        data, "data");

    Activity contextOrNull = getActivity();
    if (contextOrNull == null) {
      return;
    }

    // Views and Glide are touched below, so a detached fragment or a dying activity returns before
    // any of them.
    if (!isAdded() || contextOrNull.isDestroyed() || contextOrNull.isFinishing()) {
      return;
    }

    if (debug) {
      Log.d("AlbumMediaFragment", "showDataListToView() called " + " with: dataSize = [" + data.size() + "]");
    }

    // While the cut-out guide is shown and still applicable, keep the current list.
    if (guideShown) {
      PictureSelector guideSelector = GuideRegistry.instance.getFirstSelector();
      PickerConfig guideConfig = guideSelector == null ? null : guideSelector.getConfig();
      AlbumGuideHandler guideHandler = guideConfig == null ? null : guideConfig.getGuideHandler();
      // This return also skips the ad check and hideLoadingAnimation below, so a running loading
      // overlay stays up.
      if (guideHandler != null && guideHandler.isEnabled()) {
        return;
      }
    }

    // An empty result shows the no-photo layout but leaves the adapter's old data in place.
    if (data.isEmpty()) {
      View view =
          getView() == null ? null : getView();
      RelativeLayout localnoPhotoGalleryLayout =
          (RelativeLayout)
              (view == null ? null : view.findViewById(ViewIds.no_photo_gallery_layout));
      if (localnoPhotoGalleryLayout != null) {
        localnoPhotoGalleryLayout.setVisibility(View.VISIBLE);
      }
    } else {

      View view3 =
          getView() == null ? null : getView();
      RelativeLayout localnoPhotoGalleryLayout =
          (RelativeLayout)
              (view3 == null ? null : view3.findViewById(ViewIds.no_photo_gallery_layout));
      if (localnoPhotoGalleryLayout != null) {
        localnoPhotoGalleryLayout.setVisibility(View.GONE);
      }

      PictureSelector selector = GuideRegistry.instance.getFirstSelector();
      List<Long> picIds = selector == null ? null : selector.getPictureIds();

      if (picIds == null) {
        picIds = CollectionsKt.emptyList();
      }

      // Ids are set before the data so new rows bind with the right selection state; with no
      // selector an empty list clears all ticks.
      adapter.setSelectedIds(picIds);
      adapter.replaceData(data);

      View view5 = getView();
      RecyclerView localRecyclerView =
          (RecyclerView)
              (view5 == null ? null : view5.findViewById(ViewIds.recyclerView));
      if (localRecyclerView != null) {
        // Posted so it runs after the RecyclerView has handled the new data, once the adapter's
        // header view can exist.
        localRecyclerView.post(() -> showQualeNorFor(this));
      }
    }

    // Strictly more than 100 items: 101 tries the ad, 100 only logs. An empty list also falls to
    // the log branch.
    if (data.size() > 100) {
      loadShotAd();
    } else if (debug) {
      Log.d("AlbumMediaFragment", "photo size is " + data.size() + ",less than 100,load ad ignore");
    }
    // Reached on both the empty and non-empty paths, so the overlay started by hideEmpty is always
    // cleared here.
    hideLoadingAnimation();
  }

  /**
   * Static trampoline for the posted lambda in onAlbumsLoaded.
   */
  public static final void showQualeNorFor(AlbumFragment albumFragment) {
    Intrinsics.checkNotNullParameter(
        albumFragment, "this$0");
    albumFragment.showQualeNorView();
  }

  @Override
  public void showList(List<Object> data) {
    Intrinsics.checkNotNullParameter(
        data, "data");
    // Replaces the data only; selected ids and the no-photo layout are left as they are.
    adapter.replaceData(data);
  }

  public final void loadShotAd() {
    if (getView() == null) {
      return;
    }

    Context localcontext =
        getView() == null ? null : getView().getContext();
    if (localcontext == null) {
      return;
    }

    // Runs once per instance. The flag is cleared even when no config or provider exists, so later
    // large lists do not try again.
    if (shouldLoadAd) {
      View view3 = getView();
      FrameLayout shotAdView =
          (FrameLayout)
              (view3 == null ? null : view3.findViewById(ViewIds.shot_ad_view));

      // The slot is made visible before the provider is looked up.
      shotAdView.setVisibility(View.VISIBLE);
      PictureSelector selector = GuideRegistry.instance.getFirstSelector();
      PickerConfig config = selector == null ? null : selector.getConfig();
      if (config != null) {
        GalleryAdProvider templateFeed = config.getAdProvider();
        if (templateFeed != null) {
          Context context = requireView().getContext();
          Intrinsics.checkNotNullExpressionValue(
              context, "requireView().context");
          View shotAdView2 = getView() == null ? null : getView().findViewById(ViewIds.shot_ad_view);

          FrameLayout shotAdView2_2 = (FrameLayout) shotAdView2;
          Intrinsics.checkNotNullExpressionValue(
              shotAdView2_2, "shot_ad_view");
          // The provider fills the FrameLayout slot using the view's context.
          templateFeed.show(context, shotAdView2_2);
        }
      }
      shouldLoadAd = false;
    }
  }

  public final void showQualeNorView() {
    if (AlbumFragment.debug) {
      Log.d("AlbumMediaFragment", "showQualeNorView");
    }

    PictureSelector selector =
            GuideRegistry.instance.getFirstSelector();
    PickerConfig config = selector == null ? null : selector.getConfig();
    CharSequence cutoutId = (config == null ? null : config.getLabel());

    // A missing config or label counts as empty. Only a non-empty label goes on to the header
    // step.
    if (cutoutId == null) {
      cutoutId = "";
    }

    boolean isEmpty = (cutoutId.length() == 0) ? true : false;
    if (isEmpty && !Intrinsics.areEqual(
        cutoutId, "cutout")) {
      return;
    }

    if (AlbumFragment.debug) {
      Log.d("AlbumMediaFragment", Intrinsics.stringPlus("showQualeNorView -- ", adapter.getHeaderView()));
    }

    View headerView = adapter.getHeaderView();

    // After a successful guide step the adapter's header is set to null below, so later calls stop
    // here and the guide is handed a header only once.
    if (headerView == null) {
      return;
    }

    PictureSelector selector2 =
            GuideRegistry.instance.getFirstSelector();

    PickerConfig config2 = selector2 == null ? null : selector2.getConfig();
    if (config2 != null) {
      AlbumGuideHandler albumGuideHandler = config2.getGuideHandler();
      if (albumGuideHandler != null) {
        if (albumGuideHandler.isEnabled()) {
          // guideShown is set before the handler runs, so update and onAlbumsLoaded are already
          // held back while the guide is acting on the header. When the handler is disabled, only
          // a debug line is written.
          AlbumFragment.this.setGuideShown(true);
          albumGuideHandler.onAction(headerView);
          adapter.setHeaderView(null);
        } else {
          if (AlbumFragment.debug) {
            Log.e("AlbumMediaFragment", "showQualeNorView: \u4e0d\u6ee1\u8db3\u6761\u4ef6");
          }
        }
      }
    }
  }

  public final void updatePictureSelection(List<Long> data, MediaItem2 mediaItem) {
    Intrinsics.checkNotNullParameter(
        data, "d");
    Intrinsics.checkNotNullParameter(
        mediaItem, "picture");

    final AlbumAdapter localAdapter = adapter;
    // Updates a single item rather than rebinding the whole list as updateSelectedIds does.
    localAdapter.setSelectedIds(data);
    localAdapter.updateItem(mediaItem);
  }

  public final void refreshSelectedIds() {
    PictureSelector selector = GuideRegistry.instance.getFirstSelector();
    List<Long> pictureIds = selector == null ? null : selector.getPictureIds();

    if (pictureIds == null) {
      pictureIds = CollectionsKt.emptyList();
    }

    // Re-reads the ids from the first selector, using an empty list when there is none, then
    // rebinds every row.
    adapter.setSelectedIds(pictureIds);
    adapter.notifyDataSetChanged();
  }

  public final void changePath(String path) {
    Intrinsics.checkNotNullParameter(
        path, "path");

    // Before onCreate the presenter is null and the path is ignored.
    if (presenter != null) {
      presenter.setSearchPath(path);
    }
  }

  @Override
  public boolean canSelect() {
    // Selection is allowed whenever the first selector is missing or not full.
    return !isSelectionFull();
  }

  @Override
  public void onPreview(ArrayList<MediaItem2> items, int position) {
    if (presenter != null) {
      // Like the adapter click listener, it only forwards the position to deleteItem; the items
      // list is not used.
      presenter.deleteItem(position);
    }
  }

  public final void setSelectionListener(SelectionListener selectorMutilChoiceListener) {
    // Cleared again in onDestroy, so a host must set it after each new instance is created.
    selectionListener = selectorMutilChoiceListener;
  }

  public final void setCurrentAlbum(GalleryAlbum album) {
    // Only stores the album; loading it is left to update or the next onResume.
    currentAlbum = album;
  }
}
