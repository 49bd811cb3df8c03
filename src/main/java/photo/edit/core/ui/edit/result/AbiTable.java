package photo.edit.core.ui.edit.result;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import app.context.core.AppContextHolder;

import bolts.Task;

import norvenix.CameraActivity;
import norvenix.CircleProgressBar;
import norvenix.PhotoView2;
import norvenix.SettingsActivity;
import norvenix.ShareKit;

import com.normetra.cameraorpcts.R;
import com.bramerel.edit.free.CameraApp;

import app.belvanix.steps.CropCallback;
import app.belvanix.steps.ImageResult;
import photo.data.core.engine.ImageLoader;
import app.statusbar.core.StatusBarStyler;
import photo.edit.core.base.StringDecoder;
import app.common.core.toast.ToastUtil;
import app.imaging.bitmap.BitmapUtil;
import app.common.util.PartnerAppHelper;
import app.common.util.ShareUtils;
import app.config.remote.RemoteConfigFlags;
import photo.edit.core.ui.dialog.PermissionDialog;
import app.camera.touch.ConditionCheck;
import app.ui.dialog2.LoadingDialog;
import app.photo.complete.ImageSaver;
import app.analytics.event.StatsHelper;
import photo.edit.core.ui.store.common.PhotoWriter;
import photo.edit.core.ui.store.tools.OverlayPopup;
import photo.edit.core.ui.util.AndroidIdReader;
import app.camera.util.CameraPrefs;
import photo.edit.core.ui.util.CameraUtil;
import app.camera.util.ClickThrottle;
import app.filter2.FilterCache;
import photo.filter.core.core.core.common.edit.BaseGlFilter;
import photo.filter.core.core.core.engine.GlRenderer;
import photo.filter.core.core.core.engine.OffscreenSurface;
import photo.share.core.base.callback.AdListener;

public class AbiTable extends StringDecoder implements PermissionDialog.Companion, ConditionCheck {
    private static final float RATIO_THRESHOLD = 1.7f;
    public int filterId;
    public int editMode;
    public boolean fromGallery;
    public boolean autoFinish;
    public boolean isWideLayout;
    public CircleProgressBar progressBar;
    public String savedPath = null;
    public String keyString;
    public String noWatermarkPath = null;
    public CameraActivity activity;
    public PhotoView2 photoView;
    public OverlayPopup overlay;
    public View confirmButton;
    public View editButton;
    public String imagePath;
    public ImageView backButton;
    public ImageView saveButton;
    public ImageView shareButton;
    public ImageView previewImage;
    public Bitmap resultBitmap;
    public String formSource;
    public View hiddenPanel;
    public ImageView leftIcon;
    public ImageView rightIcon;
    public View bottomShade;
    public TextView titleText;
    public View loadingView;
    public TextView leftLabel;
    public TextView shareLabel;
    public View contentArea;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (CameraActivity) context;
    }

    public final void readArguments() {
        if (getArguments() == null) {
            return;
        }
        keyString = getArguments().getString("key_str");
        imagePath = getArguments().getString("image_path");
        noWatermarkPath = getArguments().getString("no_water_mark_image_path");
        formSource = getArguments().getString("form_source");
        filterId = getArguments().getInt("filter_id", FilterCache.Companion.getOriginalFilter().id);
        fromGallery = getArguments().getBoolean("gallery_to_camera", false);
        autoFinish = getArguments().getBoolean("isAutoFinish", false);
        editMode = getArguments().getInt("EDIT_MODE", 0);

        StatsHelper.sendPageEvent("photograph_edit_page", formSource);
        if (fromGallery) {
            rightIcon.setVisibility(View.INVISIBLE);
            leftLabel.setVisibility(View.INVISIBLE);
        }
    }

    public final void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
    }

    public final void loadImage() {
        // The decode runs in the background and the result is handled on the UI thread; a null
        // bitmap from any branch shows a toast and leaves the page.
        Task.callInBackground(() -> {
            ImageResult result = (ImageResult) ImageLoader.getInstance().load(keyString).get();
            byte[] bytes = result.getBytes();
            CropCallback provider = result.getProcessor();

            Bitmap bitmap;
            // A ready processor takes precedence over raw bytes and the file path; its watermark
            // filter is applied before its fallback filter.
            if (provider != null && provider.isReady()) {
                bitmap = provider.decodeBitmap(bytes);
                if (provider.getWatermark() != null) {
                    bitmap = applyFilter(provider.getWatermark(), bitmap);
                }
                if (provider.getFallback() != null) {
                    bitmap = applyFilter(provider.getFallback(), bitmap);
                }
            } else if (bytes != null) {
                Point size = getScreenSize();
                bitmap = BitmapUtil.decodeBytesWithConfig(bytes, size.x, size.y, true);
            } else if (!TextUtils.isEmpty(imagePath)) {
                // savedPath is set only when decoding from imagePath, so saving later writes
                // against that original path.
                savedPath = imagePath;
                Point size = getScreenSize();
                bitmap = BitmapUtil.decodeFileWithConfig(imagePath, size.x, size.y, true);
            } else {
                bitmap = null;
            }

            // The original filter id means no filter, so only other ids build and run a GL filter.
            if (filterId != FilterCache.Companion.getOriginalFilter().id && bitmap != null) {
                BaseGlFilter filter = FilterCache.Companion.createFilterLoaderById(activity, filterId);
                bitmap = applyFilter(filter, bitmap);
            }
            return bitmap;
        }).continueWith(task -> {
            resultBitmap = task.getResult();
            if (resultBitmap == null) {
                ToastUtil.showToast(activity, activity.getString(R.string.qp), Toast.LENGTH_LONG);
                activity.onBackPressed();
                return null;
            }
            // A preview image in the layout takes precedence; the photo view path below runs only
            // when it is absent.
            if (previewImage != null) {
                previewImage.setImageBitmap(resultBitmap);
            } else {
                // Height divided by width, so 1.7 means portrait taller than 1.7:1; e.g. 1080x2160
                // gives 2.0 and keeps the full-screen layout with the bottom shade, while
                // 3000x4000 gives 1.33 and takes the wide layout.
                float imageRatio = (float) resultBitmap.getHeight() / (float) resultBitmap.getWidth();
                if (imageRatio > RATIO_THRESHOLD) {
                    isWideLayout = false;
                    bottomShade.setVisibility(View.VISIBLE);
                } else {
                    bottomShade.setVisibility(View.GONE);
                    isWideLayout = true;
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) photoView.getLayoutParams();
                    Point screenSize = getScreenSize();
                    double screenRatio = (float) screenSize.y / (float) screenSize.x;
                    // the outcome of this comparison is not used
                    int ratioOrder = screenRatio > 1.8 ? 1 : screenRatio == 1.8 ? 0 : -1;
                    params.addRule(RelativeLayout.ABOVE, R.id.km);
                    photoView.setLayoutParams(params);
                }
                // Setting the image is posted so the photo view has been laid out with the new
                // params before it is zoom-reset.
                photoView.post(() -> {
                    photoView.setImage(resultBitmap);
                    photoView.resetZoom();
                });

                if (isWideLayout) {
                    // The wide layout waits 250 ms before revealing the view, leaving time for the
                    // changed layout rule to apply.
                    photoView.postDelayed(() -> {
                        LoadingDialog dialog = (LoadingDialog) activity.getSupportFragmentManager().findFragmentByTag("Loading");
                        if (dialog != null && dialog.isVisible()) {
                            dialog.dismiss();
                        }
                        photoView.setVisibility(View.VISIBLE);
                    }, 250L);
                } else {
                    photoView.post(() -> {
                        LoadingDialog dialog = (LoadingDialog) activity.getSupportFragmentManager().findFragmentByTag("Loading");
                        if (dialog != null && dialog.isVisible()) {
                            dialog.dismiss();
                        }
                        photoView.setVisibility(View.VISIBLE);
                    });
                }
                applyTheme(isWideLayout);
            }
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Renders the filter offscreen at the bitmap's own size; on OutOfMemoryError the input bitmap
     * comes back unfiltered, and the filter, renderer and surface are not released on that path.
     */
    public final Bitmap applyFilter(BaseGlFilter filter, Bitmap bitmap) {
        try {
            GlRenderer renderer = new GlRenderer(filter);
            OffscreenSurface surface = new OffscreenSurface(bitmap.getWidth(), bitmap.getHeight());
            surface.setRenderer(renderer);
            renderer.setImage(bitmap, false);
            Bitmap result = surface.getBitmap();
            filter.destroy();
            renderer.release();
            surface.release();
            return result;
        } catch (OutOfMemoryError e) {
            return bitmap;
        }
    }

    /**
     * A true isDark matches the wide layout and uses dark colors; the other branch uses white text
     * with a drop shadow to stay readable over the image.
     */
    public final void applyTheme(boolean isDark) {
        if (isDark) {
            leftIcon.setImageResource(R.drawable.abj);
            rightIcon.setImageResource(R.drawable.abl);
            titleText.setTextColor(ContextCompat.getColor(activity, R.color.cn));
            leftLabel.setTextColor(ContextCompat.getColor(activity, R.color.cn));
        } else {
            leftIcon.setImageResource(R.drawable.abk);
            rightIcon.setImageResource(R.drawable.abm);
            titleText.setTextColor(ContextCompat.getColor(activity, org.lorvaria.mediation.ssp.R.color.white));
            titleText.setShadowLayer(1.0f, 0.0f, 2.0f, ContextCompat.getColor(activity, R.color.b3));
            leftLabel.setTextColor(ContextCompat.getColor(activity, org.lorvaria.mediation.ssp.R.color.white));
            leftLabel.setShadowLayer(1.0f, 0.0f, 2.0f, ContextCompat.getColor(activity, R.color.b3));
        }
    }

    public final void resetPhotoView() {
        photoView.setDownListner(null);
    }

    @Override
    public void onDialogResult(int result) {
        // Result -1 goes back and result 3 opens settings; any other value does nothing.
        if (result == -1) {
            goBack();
        } else if (result == 3) {
            startActivity(new Intent(activity, SettingsActivity.class));
        }
    }

    public final boolean isPublishMode() {
        return false;
    }

    public final void bindViews() {
        photoView = (PhotoView2) findView(R.id.ap6);
        confirmButton = findView(R.id.s1);
        editButton = findView(R.id.a6p);
        hiddenPanel = findView(R.id.a_p);
        leftIcon = (ImageView) findView(R.id.y8);
        rightIcon = (ImageView) findView(R.id.y_);
        leftLabel = (TextView) findView(R.id.awr);
        titleText = (TextView) findView(R.id.aws);
        loadingView = findView(R.id.ajz);
        backButton = (ImageView) findView(org.lorvaria.mediation.ssp.R.id.iv_back);
        saveButton = (ImageView) findView(R.id.ya);
        shareButton = (ImageView) findView(R.id.yb);
        shareLabel = (TextView) findView(R.id.yc);
        previewImage = (ImageView) findView(R.id.a13);
        progressBar = (CircleProgressBar) findView(R.id.ie);
        bottomShade = findView(R.id.b68);
        contentArea = findView(R.id.km);
        View historyButton = findView(R.id.gv);
        View publishButton = findView(R.id.b17);

        if (isPublishMode() && publishButton != null && historyButton != null) {
            publishButton.setVisibility(View.VISIBLE);
            historyButton.setVisibility(View.GONE);
        }

        loadingView.setVisibility(View.VISIBLE);
        hiddenPanel.setVisibility(View.GONE);
        backButton.setVisibility(View.VISIBLE);
        photoView.setVisibility(View.GONE);
        previewImage.setVisibility(View.VISIBLE);

        // Posted so the preview has layout params; the height is capped at 4:3 of the display
        // width only when the screen has more room than that, e.g. width 1080 caps it at 1440.
        previewImage.post(() -> {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) previewImage.getLayoutParams();
            params.topMargin = 0;
            float displayWidth = CameraUtil.getDisplayWidth(CameraApp.getGlobalContext());
            int maxHeight = (int) (4.0f * displayWidth / 3.0f);
            int availableHeight = (int) (CameraUtil.getScreenHeight(CameraApp.getGlobalContext()) - CameraUtil.getStatusBarHeight(CameraApp.getGlobalContext(), 140.0f));
            if (availableHeight > maxHeight) {
                params.removeRule(RelativeLayout.ABOVE);
                params.height = maxHeight;
                previewImage.setLayoutParams(params);
            }
        });

        // On notch devices the content area is shortened by the notch height after its first
        // layout; width -1 is match parent.
        if (StatusBarStyler.isNotchDevice(activity)) {
            int notchHeight = StatusBarStyler.getNotchHeight(activity);
            contentArea.post(() -> {
                int h = contentArea.getHeight() - notchHeight;
                ViewGroup.LayoutParams params = contentArea.getLayoutParams();
                params.height = h;
                params.width = -1;
                contentArea.setLayoutParams(params);
            });
        }
    }

    public final void setListeners() {
        saveButton.setOnClickListener(v -> {
            StatsHelper.sendSaveEvent("camera_result", "save", null);
            progressBar.show();
            // With a positive edit mode save goes through the finish flow; otherwise it only
            // toasts and leaves.
            saveAndThen(() -> {
                progressBar.hide();
                if (editMode > 0) {
                    saveAndTrack();
                } else {
                    ToastUtil.showToast(getContext(), getString(R.string.air));
                    safeBackPress();
                }
            });
        });

        shareButton.setOnClickListener(v -> {
            progressBar.show();
            saveAndThen(() -> {
                progressBar.hide();
                StatsHelper.sendSaveEvent("camera_result", "share", null);
                AdListener shareInfo = new AdListener();
                shareInfo.formSource = "photograph_page";
                ShareKit.ShareBuilder builder = ShareKit.ShareBuilder.create("cutout_edit_page");
                builder.setPicPriority(1);
                builder.setShareAppNum(3);
                builder.setBackgroundVisible(false);
                builder.setColumnCount(2);
                builder.setLogMessage("");
                builder.setShareInfo(shareInfo);
                builder.setShareId(savedPath);
                builder.startActivity(activity);
            });
        });

        // Share is hidden whenever the edit mode is positive.
        if (editMode > 0) {
            shareButton.setVisibility(View.GONE);
            shareLabel.setVisibility(View.GONE);
        } else {
            shareButton.setVisibility(View.VISIBLE);
            shareLabel.setVisibility(View.VISIBLE);
        }

        confirmButton.setOnClickListener(v -> {
            progressBar.show();
            saveAndThen(() -> {
                progressBar.hide();
                saveAndTrack();
            });
        });

        editButton.setOnClickListener(v -> {
            // Unlike the other buttons the edit button never shows the progress bar, so hide has
            // no effect here.
            saveAndThen(() -> {
                progressBar.hide();
                editPhoto();
                StatsHelper.sendShareEvent("photo_edit_btn", "photograph_edit_page");
            });
        });

        View backTap = findView(R.id.a6o);
        backButton.setOnClickListener(v -> onBackClicked());
        if (backTap != null) {
            backTap.setOnClickListener(v -> onBackClicked());
        }
    }

    public final void saveAndTrack() {
        guardedFinish();
        if (isPublishMode()) {
            StatsHelper.sendShareEvent("publish", "photograph_edit_page");
        } else {
            StatsHelper.sendShareEvent("save_btn", "photograph_edit_page");
        }
    }

    public final Point getScreenSize() {
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point point = new Point();
        // getRealSize on API 17 and later includes system bars; older devices fall back to the
        // usable area.
        if (Build.VERSION.SDK_INT >= 17) {
            display.getRealSize(point);
        } else {
            display.getSize(point);
        }
        return point;
    }

    public final void showSaveLocationDialog() {
        FragmentManager fm = activity.getSupportFragmentManager();
        PermissionDialog dialog = PermissionDialog.newInstance(activity, getString(R.string.ake), getString(R.string.akf), 3, getString(R.string.du), getString(R.string.aa_), true, true);
        dialog.setCallback(this);
        dialog.show(fm, "sdCardSaveLocationDialog");
    }

    /**
     * The first post runs after the current message, which lets bindViews in onContentCreated fill
     * the views that readArguments, setListeners and loadImage touch.
     */
    public final void initAfterLayout(final View view) {
        view.post(() -> {
            readArguments();
            setListeners();
            loadImage();
        });
        // Shows the loading view 300 ms later even when the image is already in place.
        view.postDelayed(() -> showLoading(), 300L);
    }

    /**
     * The click throttle drops rapid repeats so the finish flow cannot start twice.
     */
    public final void guardedFinish() {
        if (!ClickThrottle.isAllowed()) {
            return;
        }
        finishEditing();
    }

    /**
     * Gallery-launched pages never open the editor from here.
     */
    public final void editPhoto() {
        if (!ClickThrottle.isAllowed()) {
            return;
        }
        if (fromGallery) {
            return;
        }
        finishWithResult();
    }

    public final void finishWithResult() {
        ShareUtils.openEditPage(activity, noWatermarkPath, "photograph_edit_page", formSource, autoFinish);
        // Leaves the page 100 ms after opening the editor, finishing the activity when autoFinish
        // is set.
        photoView.postDelayed(() -> {
            if (activity != null) {
                if (autoFinish) {
                    activity.finish();
                } else {
                    activity.onBackPressed();
                }
            }
        }, 100L);
    }

    /**
     * Gallery mode 21 opens a page and mode 20 returns imagePath as the result with code 3003;
     * every gallery branch then finishes the activity.
     */
    public final void finishEditing() {
        if (fromGallery) {
            if (editMode == 21) {
                AdListener gifInfo = new AdListener();
                gifInfo.formSource = formSource;
                gifInfo.pageName = "photograph_edit_page";
                ShareUtils.openPage(getContext(), gifInfo, imagePath);
            } else if (editMode == 20) {
                if (getActivity() != null) {
                    Intent data = new Intent();
                    data.setData(Uri.parse(imagePath));
                    getActivity().setResult(3003, data);
                    getActivity().finish();
                }
            } else {
                ShareUtils.showAlert(activity, noWatermarkPath, "photograph_edit_page", formSource);
            }
            if (getActivity() != null) {
                getActivity().finish();
            }
        } else if (RemoteConfigFlags.isRestricted()) {
            activity.onBackPressed();
            ToastUtil.showToastRes(activity, R.string.air);
        } else {
            AdListener saveInfo = new AdListener();
            saveInfo.formSource = "photograph_page";
            saveInfo.pageType = 2;
            ImageSaver.save(activity, savedPath, noWatermarkPath, saveInfo, null);
            photoView.postDelayed(() -> {
                if (activity != null) {
                    if (autoFinish) {
                        activity.finish();
                    } else {
                        activity.onBackPressed();
                    }
                }
            }, 100L);
        }
    }

    public final void safeBackPress() {
        if (!ClickThrottle.isAllowed()) {
            return;
        }
        activity.onBackPressed();
    }

    public final void onBackClicked() {
        safeBackPress();
        StatsHelper.sendShareEvent("back_btn", "photograph_edit_page");
    }

    public final void goBack() {
        activity.onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public interface Companion {
        void onComplete();
    }

    @Override
    public void onContentCreated(Bundle savedInstanceState) {
        super.onContentCreated(savedInstanceState);
        setContentLayout(R.layout.ol);
        initAfterLayout(getRootView());
        bindViews();
        StatsHelper.sendPageEvent("camera_result", "");
    }

    @Override
    public void onContentDestroyed() {
        super.onContentDestroyed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPageSelected(int position) {
    }

    /**
     * Only dismisses the overlay; returning false lets the back press go on being handled
     * elsewhere.
     */
    @Override
    public boolean handleBack() {
        if (overlay != null && overlay.isShowing()) {
            overlay.dismiss();
            overlay = null;
        }
        return false;
    }

    /**
     * Runs action at once when the unwatermarked copy already exists, so repeated save, share or
     * edit taps reuse the first write instead of writing the bitmap again.
     */
    public final void saveAndThen(final Companion action) {
        if (AndroidIdReader.isPathValid(noWatermarkPath)) {
            if (action != null) {
                action.onComplete();
            }
            return;
        }

        // Confirm stays unclickable on the dialog and toast paths below; only the completed
        // background write turns it back on.
        confirmButton.setClickable(false);
        int storageState = AndroidIdReader.getStorageState();

        // State 2 opens the save-location dialog and drops action; the dialog result decides what
        // happens next through onDialogResult.
        if (storageState == 2) {
            showSaveLocationDialog();
            return;
        }

        if (storageState == 1) {
            ToastUtil.showToast(activity, AppContextHolder.getContext().getString(R.string.a_e), Toast.LENGTH_LONG);
            return;
        }

        // Both writes run off the UI thread; noWatermarkPath is set before the watermarked save,
        // so a later call takes the early return above.
        Task.callInBackground(() -> {
            noWatermarkPath = PhotoWriter.writeWatermarked(PartnerAppHelper.getCallback(), resultBitmap, false);
            PhotoWriter saver = new PhotoWriter(activity.getBaseContext(), savedPath, resultBitmap, CameraPrefs.getInstance().isWaterMarkEnabled());
            return saver.execute();
        }).continueWith(task -> {
            confirmButton.setClickable(true);
            // savedPath and imagePath both take the written path, so sharing and the gallery
            // branches of finishEditing use the saved file rather than the source.
            savedPath = task.getResult();
            imagePath = task.getResult();
            resetPhotoView();
            if (action != null) {
                action.onComplete();
            }
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }
}
