/*
 * Shows a list of media items full screen in a ViewPager, with controls chosen by the
 * downloadAction mode from the intent: mode 0 hides every control, mode 1 gives an apply button
 * that downloads or shares, mode 2 gives a check badge for multi-select, and mode 3 gives a bottom
 * bar with share, delete, detail and edit. onCreate copies the item list out of GuideRegistry,
 * clears the registry, wires the listeners and installs the adapter. onPageSelected keeps
 * currentIndex, the title, the indicator dots and the badge in step with the visible page. Menu
 * actions go through MediaActionHandler, which reports back by posting messages to handler. The
 * result intent tells the caller whether the user left through the next button.
 */
package app.gallery.preview;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import bolts.Continuation;
import bolts.Task;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import app.analytics.event.AnalyticsEvents;
import app.permission2.AppPermissionHelper;
import app.camera.util.AppFlags;
import app.camera.util.ClickThrottle;
import app.net.LocaleUtil;
import app.camera.util.ScreenMetrics;
import app.common.core.toast.ToastUtil;
import album.DrawableIds;
import com.normetra.cameraorpcts.R;
import album.ViewIds;
import app.image.gallery.view.contract.ClickListener;
import app.image.gallery.view.contract.ShareAction;
import album.adapter.PreviewPagerAdapter;
import app.album.image.GuideRegistry;
import app.album.image.MediaQueryHelper;
import app.album.image.PictureSelector;
import app.album.media.PreviewFragment;
import app.photo.ui.album.menu.PanelCallbacks;
import app.photo.ui.album.menu.PreviewMenu;
import app.gallery.model.MediaActionHandler;
import app.gallery.model.MediaItem2;
import app.statusbar.core.HideFlags;
import app.statusbar.core.StatusBarStyler;

public abstract class MediaPreviewActivity extends AppCompatActivity implements View.OnClickListener, ViewPager.OnPageChangeListener, ClickListener {
  public ImageView backButton;
  public ImageView applyButton;
  public ViewPager pager;

  public PreviewPagerAdapter pagerAdapter;


  /**
   * List behind the pager; currentIndex indexes into it, and delete, edit and rename change it in
   * place.
   */
  public final ArrayList<MediaItem2> mediaItems = new ArrayList<>();
  public MediaActionHandler menuOperation;
  /**
   * Index of the page on screen; onPageSelected compares it with the new position before
   * overwriting it.
   */
  public int currentIndex = 0;
  /**
   * Selection cap in mode 2: the selector's remaining count, or 3 when there is no selector.
   */
  public int maxSelect = 0;

  public boolean checkedDisplay;

  public String albumTitle;
  public LinearLayout indicatorLayout;
  public TextView titleView;

  public ShareAction shareAction;
  public View bottomBar;
  public View bottomBarBg;
  public View checkView;
  public TextView checkText;

  public PictureSelector pictureSelector;
  public TextView nextButton;
  /**
   * Mode switch read by updateBottomBar, handleActionButton, onPageSelected and updateTitle; it
   * defaults to 2 when the intent has no value.
   */
  public int downloadAction = 2;
  public boolean canCheck = false;

  public String fromSource;
  public String resourceId;

  public AppPermissionHelper permissionUtils;

  // 0: delete the current item, 2: close the menu operation, 3: store a renamed path
  public Handler handler = new Handler(msg -> {
    // Message 2 is posted with a one second delay, so it can arrive after the screen has closed;
    // such messages are dropped here.
    if(isFinishing() || isDestroyed()){
      return true;
    }
    if(menuOperation ==null){
      return true;
    }
    switch (msg.what) {
      case 0:
        // Items may have been removed since the message was posted, so an index past the end is
        // ignored rather than read.
        if (currentIndex >= mediaItems.size()) {
          return true;
        }
        deleteItem(mediaItems.get(currentIndex).path, menuOperation);
        break;
      case 2:
        menuOperation.onCapture(this);

        // When the last item has been deleted, the pager has nothing left to show and the screen
        // closes.
        if (mediaItems.size() == 0) {
          finish();
        }
        break;
      case 3:
        // The renamed path replaces the current item's path in place; no adapter refresh happens
        // here.
        String newPath = (String) msg.obj;
        mediaItems.get(currentIndex).path = newPath;
        break;
    }
    // Returning false lets the Handler's own handleMessage run as well, while the early exits
    // return true and stop there.
    return false;
  });

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Request 9000 retries the apply action, but only once storage permission is no longer
    // lacking.
    if (requestCode == 9000) {
      if (permissionUtils != null && !permissionUtils.lacksStoragePermission(this)) {
        onActionClick();
      }
    } else {
      // Request code 100 is the one handleClick passes to onEdit, so this branch receives the
      // edited image.
      if (requestCode == 100 && resultCode == RESULT_OK) {
        if (data == null) {
          return;
        }
        Uri result = data.getData();
        if (result == null) {
          return;
        }
        var path = result.getPath();
        if (!checkPager()) {
          return;
        }
        PreviewPagerAdapter adapter = (PreviewPagerAdapter) pager.getAdapter();

        var newItem = new MediaItem2(this);
        newItem.path = path;
        // The new item goes to the front. Setting currentIndex to 0 before setCurrentItem means
        // that, if onPageSelected fires, it sees page 0 as already current and skips resetting a
        // previous fragment.
        mediaItems.add(0, newItem);

        if (adapter != null) {
          adapter.setItems(mediaItems);
          this.currentIndex = 0;
          pager.setCurrentItem(0, false);
        }
      }
    }
  }

  @Override
  public void onBackPressed() {
    // Back still returns RESULT_OK, with the next flag false, so the caller can tell it apart from
    // the next button.
    setResultNext(false);
    super.onBackPressed();
  }


  @Override
  public void onClick(View clickView) {
    if (clickView.getId() == ViewIds.button_back) {
      this.onBackPressed();
    } else if (clickView.getId() == ViewIds.button_apply || clickView.getId() == ViewIds.fl_check_view) {
      handleActionButton();
    } else if (clickView.getId() == ViewIds.tv_preview_next) {
      this.setResultNext(true);
      this.finish();
      //remove animation
      overridePendingTransition(0, 0);
    } else {
      // Every other id, such as the share, delete, detail and edit buttons, is handled by
      // handleClick.
      handleClick(clickView, clickView.getId());
    }

  }


  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The selector may be null; selection is then disabled and maxSelect falls back to 3.
    pictureSelector = GuideRegistry.instance.getFirstSelector();

    checkedDisplay = getIntent().getBooleanExtra("extra_checked_display", false);
    albumTitle = getIntent().getStringExtra("extra_album_title");
    currentIndex = getIntent().getIntExtra("extra_default_index", 0);
    fromSource = getIntent().getStringExtra("extra_from_source");
    resourceId = getIntent().getStringExtra("extra_resource_id");
    canCheck = pictureSelector != null && pictureSelector.isMultiSelect();
    maxSelect = pictureSelector != null ? pictureSelector.getRemainingCount() : 3;

    // Items arrive through the registry, not the intent. They are copied and the registry is then
    // cleared, so a later open that sets no items gets an empty list and finishes.
    var tmp = GuideRegistry.instance.getItems();
    shareAction = getIntent().getParcelableExtra("extra_operation");
    menuOperation = getIntent().getParcelableExtra("extra_menu_operation");
    if (tmp != null) {
      mediaItems.clear();
      mediaItems.addAll(tmp);
    }
    // A start index out of range, including index 0 with an empty list, closes the screen before
    // the layout is inflated; this path leaves the registry uncleared.
    if (currentIndex >= mediaItems.size()) {
      finish();
      return;
    }
    GuideRegistry.instance.setItems(null);

    downloadAction = getIntent().getIntExtra("extra_download_action", 2);
    boolean mShowTitle = getIntent().getBooleanExtra("extra_show_title", false);
    setContentView(R.layout.activity_media_preview);
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    bottomBarBg = findViewById(ViewIds.v_bottom_bar_bg);
    indicatorLayout = findViewById(ViewIds.preview_indicator);
    backButton = findViewById(ViewIds.button_back);
    applyButton = findViewById(ViewIds.button_apply);
    pager = findViewById(ViewIds.pager);

    titleView = findViewById(ViewIds.title_view);
    bottomBar = findViewById(ViewIds.ll_bottom_bar);
    View share = findViewById(ViewIds.rl_share);
    View delete = findViewById(ViewIds.rl_delete);
    View detail = findViewById(ViewIds.rl_detail);
    View edit = findViewById(ViewIds.rl_edit);
    checkView = findViewById(ViewIds.fl_check_view);
    checkText = findViewById(ViewIds.tv_check_value);

    if (!checkPager()) {
      return;
    }
    share.setOnClickListener(this);
    delete.setOnClickListener(this);
    detail.setOnClickListener(this);
    edit.setOnClickListener(this);
    checkView.setOnClickListener(this);

    backButton.setOnClickListener(this);
    applyButton.setOnClickListener(this);
    pager.addOnPageChangeListener(this);
    pagerAdapter = new PreviewPagerAdapter(getSupportFragmentManager(), null);
    pager.setAdapter(pagerAdapter);
    titleView.setVisibility(mShowTitle ? View.VISIBLE : View.GONE);

    nextButton = findViewById(ViewIds.tv_preview_next);
    // Next is shown only in a multi-select session with at least one picture selected;
    // toggleSelect recomputes the same condition after each change.
    nextButton.setVisibility(canCheck && pictureSelector != null && pictureSelector.getSelectedPictures().size() > 0 ? View.VISIBLE : View.GONE);
    nextButton.setOnClickListener(this);
    // Runs after nextButton is found, because modes 0, 1 and 3 hide it.
    updateBottomBar();
    StatusBarStyler bar = StatusBarStyler.from(this);
    bar.setHideFlags(HideFlags.FLAG_HIDE_STATUS_BAR);
    bar.apply();
    Space statusBar = findViewById(ViewIds.statusBar);
    // The status bar spacer is set up only when the app flag is enabled.
    if (AppFlags.isEnabled()) {
      StatusBarStyler.setupStatusBar(this, statusBar);
    }
  }


  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
  }

  @Override
  public void onPageSelected(int position) {
    // checkedDisplay picks the dot indicator; otherwise the dots are hidden and the album title is
    // shown.
    if (checkedDisplay) {
      indicatorLayout.setVisibility(View.VISIBLE);
      updateIndicator(position);
    } else {
      indicatorLayout.setVisibility(View.GONE);
      titleView.setText(albumTitle);
    }
    // An empty album title falls back to updateTitle, which shows a date in mode 3 and a counter
    // such as 3/10 otherwise.
    if (albumTitle.isEmpty()) {
      updateTitle(position);
    } else {
      titleView.setText(albumTitle);
    }
    if (!checkPager()) return;
    PreviewPagerAdapter adapter = (PreviewPagerAdapter) pager.getAdapter();
    // Acts only on a real page change. The previous page's fragment is fetched through
    // instantiateItem and its image is reset; in mode 2 the badge is then refreshed for the new
    // item.
    if (currentIndex != -1 && currentIndex != position && adapter != null) {
      PreviewFragment previousFragment = (PreviewFragment) adapter.instantiateItem(pager, currentIndex);
      previousFragment.resetImage();

      MediaItem2 newItem = adapter.getMediaItem(position);
      if (downloadAction == 2) {
        applyButton.setVisibility(View.INVISIBLE);
        checkView.setVisibility(View.VISIBLE);
        updateCheckState(newItem);
      }
    }
    // Updated last so that the comparison above sees the page being left.
    currentIndex = position;
  }

  @Override
  public void onPageScrollStateChanged(int state) {
  }

  @Override
  public void onClick() {
  }

  // Leaves the screen and returns false when the pager is missing.
  public Boolean checkPager() {
    if (pager == null) {
      onBackPressed();
      return Boolean.FALSE;
    }
    return Boolean.TRUE;
  }

  public final void handleActionButton() {
    // Both the apply button and the check view call this; modes 0 and 3 do nothing.
    switch (downloadAction) {
      case 1:
        onActionClick();
        break;
      case 2:
        toggleSelect();
        break;
    }
  }

  public void updateCheckState(MediaItem2 item) {
    if (pictureSelector != null && !pictureSelector.getPictureIds().contains(item.getId())) {
      checkText.setText("");
      checkText.setBackgroundResource(DrawableIds.ic_album_select_state_normal);

    }
    var index = pictureSelector != null ? pictureSelector.getPictureIds().indexOf(item.getId()) : -1;
    // The badge shows the item's 1-based place in the selector's id list, for places 0 to 9; for
    // example, the third selected item shows 3. An unselected item, or one past the tenth, shows
    // the empty normal state.
    if (index >= 0 && index <= 9) {
      checkText.setText(String.valueOf(index + 1));
      checkText.setBackgroundResource(DrawableIds.bg_circle_red);
    } else {
      checkText.setText("");
      checkText.setBackgroundResource(DrawableIds.ic_album_select_state_normal);
    }
  }

  public final void toggleSelect() {
    // The item comes from the adapter, and the checked flag is also set on the list entry at the
    // same index so the two agree.
    var item = pagerAdapter.getMediaItem(currentIndex);
    if (item == null) {
      return;
    }
    if (item.isChecked()) {
      item.setChecked(false);
      mediaItems.get(currentIndex).setChecked(false);
      if (pictureSelector != null) {
        pictureSelector.removePicture(item);
      }
    } else {
      var count = pictureSelector == null ? 0 : pictureSelector.getSelectedPictures().size();
      // The cap applies only when a selector exists. For example, with maxSelect 3 and 3 pictures
      // already selected, a toast appears and the item stays unchecked.
      if (pictureSelector != null && count >= maxSelect) {
        ToastUtil.show(this, getString(R.string.tips_album_select_maximun, maxSelect));
      } else {
        item.setChecked(true);
        // The contains check keeps the same picture from being added twice.
        if (pictureSelector != null && !pictureSelector.getSelectedPictures().contains(item)) {
          pictureSelector.addPicture(item, this);
        }
        mediaItems.get(currentIndex).setChecked(true);
      }
    }
    nextButton.setVisibility(canCheck && pictureSelector != null && pictureSelector.getSelectedPictures().size() > 0 ? View.VISIBLE : View.GONE);

    updateCheckState(item);
    // Refreshes the pages so they reflect the new checked state.
    pagerAdapter.notifyDataSetChanged();
  }

  public final void handleClick(View clickView, int id) {
    // The index is checked against the list before the item is read. The item is captured here, so
    // the popup callbacks below act on the page that was current when the user clicked.
    if (currentIndex >= mediaItems.size()) {
      return;
    }
    MediaItem2 item = mediaItems.get(currentIndex);
    if (menuOperation == null) {
      return;
    }
    if (id == ViewIds.rl_share) {
      menuOperation.onShare(this, item.path);
      logEvent("share");
    } else if (id == ViewIds.rl_delete) {

      // The handler is passed so the operation can post message 0, which runs deleteItem on the
      // current item.
      menuOperation.onRemove(this, item.path, handler);

      logEvent("delete");
    } else if (id == ViewIds.rl_detail) {
      PreviewMenu previewMenu = new PreviewMenu();

      // Each popup callback passes the captured path to menuOperation and logs an action name.
      previewMenu.show(clickView, new PanelCallbacks() {
        @Override
        public void onRename() {
          menuOperation.onPreview(MediaPreviewActivity.this, item.path, handler);
          logAction(MediaPreviewActivity.this, "rename");

        }

        @Override
        public void onSetAs() {
          menuOperation.onRename(MediaPreviewActivity.this, item.path);
          logAction(MediaPreviewActivity.this, "set");

        }

        @Override
        public void onDetail() {
          menuOperation.onView(MediaPreviewActivity.this, item.path);
          logAction(MediaPreviewActivity.this, "detail");

        }
      });
    } else if (id == ViewIds.rl_edit) {

      // Request code 100 brings the edited result back to onActivityResult.
      menuOperation.onEdit(this, item.path, fromSource, 100);
      logEvent("edit");
    }
  }

  /**
   * Static forwarder, used by the popup callbacks, that logs through the given activity.
   */
  public static void logAction(MediaPreviewActivity mediaPreviewActivity, String action) {
    mediaPreviewActivity.logEvent(action);
  }

  /**
   * Logs under the gallery detail page with fromSource and the action suffix.
   */
  public final void logEvent(String suffix) {
    var app = MessageHelper.INSTANCE;
    app.logItem("gallery_detail_page", fromSource, suffix);
  }


  /**
   * The result is always RESULT_OK; only the extra_result_next flag differs.
   */
  public void setResultNext(boolean aBoolean) {
    Intent intent = new Intent();
    intent.putExtra("extra_result_next", aBoolean);
    setResult(RESULT_OK, intent);
  }

  public final void deleteItem(String path, MediaActionHandler menuOperation) {
    var info = getString(R.string.image_deleted_successful);
    var fail = getString(R.string.delete_fail);

    // An empty or null path is reported as a failure. Like every other outcome below, it schedules
    // message 2 one second later, which closes the menu.
    if (path == null || path.isEmpty()) {
      menuOperation.onDelete(this, fail);
      handler.sendEmptyMessageDelayed(2, 1000);
      return;
    }
    try {
      boolean done = MediaQueryHelper.deleteImage(this, path);
      if (done) {
        // On success a new adapter replaces the old one, and currentIndex is clamped. For example,
        // deleting index 4 of 5 items leaves 4 items and shows index 3. An emptied list leaves the
        // pager as it is, and message 2 then finishes the screen.
        mediaItems.remove(currentIndex);
        if (mediaItems.size() > 0) {

          pagerAdapter = new PreviewPagerAdapter(getSupportFragmentManager(), null);
          pagerAdapter.setItems(mediaItems);
          if (!checkPager()) {
            return;
          }
          pager.setAdapter(pagerAdapter);
          if (currentIndex >= mediaItems.size()) {
            currentIndex = mediaItems.size() - 1;
          }
          pager.setCurrentItem(currentIndex, false);
        }
        menuOperation.onDelete(this, info);
      } else {
        // A false result from deleteImage is reported with the no-permission message.
        menuOperation.onDelete(this, getString(R.string.delete_image_no_permission_toast));
      }
      handler.sendEmptyMessageDelayed(2, 1000);
    } catch (Exception e) {
      menuOperation.onDelete(this, fail);
      handler.sendEmptyMessageDelayed(2, 1000);
    }
  }

  public final void downloadImage() {
    AnalyticsEvents.logItemEventShort("save_content_click", fromSource, null, "photo", resourceId);
    // Uses the adapter's item at currentIndex and stops if it or its path is missing.
    MediaItem2 item = pagerAdapter.getMediaItem(currentIndex);
    if (item == null || item.path == null) {
      return;
    }
    Glide.with(this).load(item.getImageUri()).into(new CustomTarget<Drawable>() {
      @Override
      public void onLoadCleared(@Nullable Drawable placeholder) {
      }

      @Override
      public void onLoadFailed(@Nullable Drawable errorDrawable) {
        super.onLoadFailed(errorDrawable);
        ToastUtil.show(MediaPreviewActivity.this, getResources().getString(R.string.store_download_fail));
      }

      @Override
      public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
        // Only bitmap-backed results are saved; other drawable types produce neither a save nor a
        // toast.
        if (resource instanceof BitmapDrawable) {
          Bitmap srcBitmap = ((BitmapDrawable) resource).getBitmap();
          saveBitmapFrom(MediaPreviewActivity.this, srcBitmap);
        }
      }
    });
  }

  public static void saveBitmapFrom(MediaPreviewActivity mediaPreviewActivity, Bitmap bitmap) {
    mediaPreviewActivity.saveBitmap(bitmap);
  }

  public final void saveBitmap(Bitmap bitmap) {
    // Any exception or OutOfMemoryError during the save becomes false. The continuation runs on
    // the UI thread executor and shows a success or failure toast.
    Task.call(
        () -> {
          try {
            return MediaQueryHelper.saveImage(this, bitmap);
          } catch (OutOfMemoryError | Exception e) {
            e.printStackTrace();
            return false;
          }
        })
        .continueWith(
            (Continuation<Boolean, Void>)
                task -> {
                  if (task.getResult()) {
                    ToastUtil.show(MediaPreviewActivity.this, getResources().getString(R.string.share_save_to_album));
                  } else {
                    ToastUtil.show(MediaPreviewActivity.this, getResources().getString(R.string.store_download_fail));
                  }
                  return null;
                },
            Task.UI_THREAD_EXECUTOR);
  }

  public final boolean isFullScreenPreview() {
    // The helper is created lazily and kept, so onActivityResult can later check it for request
    // 9000.
    if (permissionUtils == null) {
      permissionUtils = new AppPermissionHelper();
    }
    // A true result makes onActionClick stop. The action resumes through onActivityResult when
    // storage permission is no longer lacking.
    return permissionUtils.requestStoragePermission(this, "full_screen_preview_page", true);
  }

  public final void updateBottomBar() {
    // Mode 2 leaves nextButton as the caller set it, and only mode 3 shows the bottom bar. Mode 1
    // swaps in the download and close icons.
    switch (downloadAction) {
      case 0:
        nextButton.setVisibility(View.GONE);

        applyButton.setVisibility(View.INVISIBLE);
        checkView.setVisibility(View.GONE);
        bottomBar.setVisibility(View.GONE);
        bottomBarBg.setVisibility(View.GONE);
        backButton.setImageResource(DrawableIds.ic_back_icon);
        break;
      case 1:
        nextButton.setVisibility(View.GONE);
        applyButton.setVisibility(View.VISIBLE);
        checkView.setVisibility(View.GONE);
        applyButton.setImageResource(DrawableIds.ic_gallery_pic_download);
        bottomBar.setVisibility(View.GONE);
        bottomBarBg.setVisibility(View.GONE);
        backButton.setImageResource(DrawableIds.ic_gallery_pic_close);
        break;
      case 2:
        applyButton.setVisibility(View.INVISIBLE);
        checkView.setVisibility(View.VISIBLE);
        bottomBar.setVisibility(View.GONE);
        bottomBarBg.setVisibility(View.GONE);
        backButton.setImageResource(DrawableIds.ic_back_icon);
        break;
      case 3:
        nextButton.setVisibility(View.GONE);
        checkView.setVisibility(View.GONE);
        applyButton.setVisibility(View.INVISIBLE);
        bottomBar.setVisibility(View.VISIBLE);
        bottomBarBg.setVisibility(View.VISIBLE);
        backButton.setImageResource(DrawableIds.ic_back_icon);
        break;
    }

  }

  public final void updateIndicator(int position) {
    // Rebuilds every dot on each call, one view per item. The selected dot is 8 by 5 dp and the
    // others are 5 by 5 dp, each with 2 dp side margins.
    indicatorLayout.removeAllViews();
    for (int i = 0; i < mediaItems.size(); i++) {
      if (position == i) {
        View view = new View(this);
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ScreenMetrics.dp2px(this, 8.0F), ScreenMetrics.dp2px(this, 5.0F));
        layoutParams.leftMargin = ScreenMetrics.dp2px(this, 2.0F);
        layoutParams.rightMargin = ScreenMetrics.dp2px(this, 2.0F);
        view.setLayoutParams(layoutParams);
        view.setBackgroundResource(DrawableIds.shape_album_indicator_selected);
        indicatorLayout.addView(view);
      } else {
        View view = new View(this);
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ScreenMetrics.dp2px(this, 5.0F), ScreenMetrics.dp2px(this, 5.0F));
        layoutParams.leftMargin = ScreenMetrics.dp2px(this, 2.0F);
        layoutParams.rightMargin = ScreenMetrics.dp2px(this, 2.0F);
        view.setLayoutParams(layoutParams);
        view.setBackgroundResource(DrawableIds.shape_album_indicator_normal);
        indicatorLayout.addView(view);
      }
    }
  }


  public final void onActionClick() {
    // Repeated taps that ClickThrottle rejects are dropped.
    if (!ClickThrottle.isAllowed()) {
      return;
    }
    boolean showFullScreen = isFullScreenPreview();
    if (showFullScreen) {
      return;
    }
    // With no share action nothing happens. When canShare is true the image is downloaded;
    // otherwise the share flow is started.
    if (shareAction != null) {
      if (shareAction.canShare()) {
        downloadImage();
      } else {
        shareAction.share(this, "full_screen_preview_page", fromSource, "photo");
      }
    }

  }

  public final void updateTitle(int position) {
    // Mode 3 shows the item's date in "MMM dd, yyyy" form in the app locale, or the current date
    // when the position is out of range or the item has no date. Other modes show a 1-based
    // counter; for example, position 2 of 10 gives "3/10".
    if (downloadAction == 3) {
      Date date;
      if (mediaItems.size() > position) {
        date = mediaItems.get(position).getDate();
      } else {
        date = null;
      }
      if (date == null) {
        date = new Date();
      }
      SimpleDateFormat format = new SimpleDateFormat("MMM dd, yyyy", LocaleUtil.getLocale());
      titleView.setText(format.format(date));
    } else {
      String countText = String.format(Locale.getDefault(), "%d/%d", position + 1, mediaItems.size());
      titleView.setText(countText);
    }
  }
}
