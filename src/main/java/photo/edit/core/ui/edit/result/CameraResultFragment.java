/*
 * Shows a freshly captured or picked photo and lets the user save it, share it, confirm it or pass
 * it on for editing. onInitView binds the views right away and posts readArguments, setListeners
 * and loadImage so they run once layout has happened. loadImage decodes the picture in the
 * background, applies any GL filters, then shows it on the UI thread in resultBitmap. Every button
 * goes through saveAndThen, which writes resultBitmap at most once and records the paths in
 * savedPath and noWatermarkPath. Its callback then routes to sharing, the completion page or back
 * navigation.
 */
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
import norvenix.PickShareActivity;

import com.normetra.cameraorpcts.R;
import com.bramerel.edit.free.CameraApp;

import app.belvanix.steps.CropCallback;
import app.belvanix.steps.ImageResult;
import app.feature.page.core.Dispatcher;
import app.statusbar.core.StatusBarStyler;
import app.page.base.BaseFragment;
import app.camera.touch.ConditionCheck;
import app.common.core.toast.ToastUtil;
import app.imaging.bitmap.BitmapUtil;
import app.common.util.PartnerAppHelper;
import app.ads.recycler.ShareUtils;
import app.config.remote.RemoteConfigFlags;
import app.ui.dialog3.ChoiceDialog;
import app.ui.dialog2.LoadingDialog;
import app.photo.complete.CompletePageLauncher;
import app.analytics.event.StatsHelper;
import app.filter.effect.ImageSaver;
import android.widget.PopupWindow;
import app.beauty.core.media.util.FileUtils;
import app.camera.util.CameraPrefs;
import app.camera.util.CameraUtil;
import app.ui.core.base.util.NotchUtils;
import app.camera.util.ClickThrottle;
import app.filter2.FilterCache;
import app.filter2.base.BaseGlFilter;
import photo.editor.gl.GpuImageRenderer;
import photo.editor.gl.OffscreenEgl;
import app.billing.flow.purchase.model.EditSession;

/**
 * Dialog choices from ChoiceDialog.PageResult arrive through onCancel and onEnable, and
 * ConditionCheck.check dismisses any showing overlay.
 */
public class CameraResultFragment extends BaseFragment implements ChoiceDialog.PageResult, ConditionCheck {
    /**
     * Compared against height divided by width. A 1080x2340 image gives 2.17, so it gets the tall
     * layout; a 3000x4000 image gives 1.33, so it gets the wide layout.
     */
    private static final float RATIO_THRESHOLD = 1.7f;
    public int filterId;
    public int editMode;
    public boolean fromGallery;
    public boolean autoFinish;
    public boolean isWideLayout;
    public CircleProgressBar progressBar;
    /**
     * Stays null until loadImage copies imagePath into it or a save stores the path that
     * ImageSaver returns.
     */
    public String savedPath = null;
    public String keyString;
    /**
     * Starts from the arguments and is replaced by the temporary file written during a save; if a
     * file exists at this path, saveAndThen skips writing.
     */
    public String noWatermarkPath = null;
    public CameraActivity activity;
    public PhotoView2 photoView;
    public PopupWindow overlay;
    public View confirmButton;
    public View editButton;
    public String imagePath;
    public ImageView backButton;
    public ImageView saveButton;
    public ImageView shareButton;
    public ImageView previewImage;
    /**
     * Set on the UI thread by loadImage and read on a background thread by saveAndThen.
     */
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
        // The host must be a CameraActivity; any other host makes this cast throw
        // ClassCastException.
        activity = (CameraActivity) context;
    }

    /**
     * Uses rightIcon and leftLabel, so bindViews must have run first; posting this method from
     * initAfterLayout guarantees that.
     */
    public final void readArguments() {
        if (getArguments() == null) {
            return;
        }
        keyString = getArguments().getString("key_str");
        imagePath = getArguments().getString("image_path");
        noWatermarkPath = getArguments().getString("no_water_mark_image_path");
        formSource = getArguments().getString("form_source");
        // The original filter's id is the default, and with that id loadImage applies no extra
        // filter.
        filterId = getArguments().getInt("filter_id", FilterCache.INSTANCE.getOriginalFilter().id);
        fromGallery = getArguments().getBoolean("gallery_to_camera", false);
        autoFinish = getArguments().getBoolean("isAutoFinish", false);
        editMode = getArguments().getInt("EDIT_MODE", 0);

        StatsHelper.sendPairEvent("photograph_edit_page", formSource);
        if (fromGallery) {
            rightIcon.setVisibility(View.INVISIBLE);
            leftLabel.setVisibility(View.INVISIBLE);
        }
    }

    public final void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
    }

    public final void loadImage() {
        Task.callInBackground(() -> {
            // The ImageResult pending under keyString is looked up and unwrapped here, off the UI
            // thread.
            ImageResult result = Dispatcher.getInstance().pending.get(keyString).get();
            byte[] bytes = result.getData();
            CropCallback provider = result.getProcessor();

            Bitmap bitmap;
            // Sources are tried in order: a processor that can skip cropping, then raw bytes, then
            // the file at imagePath; if none applies, the result is null.
            if (provider != null && provider.canSkipCrop()) {
                bitmap = provider.decodeBitmap(bytes);
                if (provider.getFilter() != null) {
                    bitmap = applyFilter(provider.getFilter(), bitmap);
                }
                // When both the filter and the fallback are present, both are applied, one after
                // the other, to the same bitmap.
                if (provider.getFallback() != null) {
                    bitmap = applyFilter(provider.getFallback(), bitmap);
                }
            } else if (bytes != null) {
                Point size = getScreenSize();
                // Decoding is bounded by the full screen size from getScreenSize so that large
                // captures stay near display resolution.
                bitmap = BitmapUtil.decodeBytes(bytes, size.x, size.y, true);
            } else if (!TextUtils.isEmpty(imagePath)) {
                // Only the file branch sets savedPath, so a later save of a gallery file goes to
                // the same path.
                savedPath = imagePath;
                Point size = getScreenSize();
                bitmap = BitmapUtil.decodeFile(imagePath, size.x, size.y, true);
            } else {
                bitmap = null;
            }

            // applyFilter destroys the filter it is given, so a new filter is created here for
            // each load.
            if (filterId != FilterCache.INSTANCE.getOriginalFilter().id && bitmap != null) {
                BaseGlFilter filter = FilterCache.INSTANCE.createFilterLoaderById(activity, filterId);
                bitmap = applyFilter(filter, bitmap);
            }
            return bitmap;
        }).continueWith(task -> {
            resultBitmap = task.getResult();
            // A null result means nothing could be decoded; the user sees a toast and the page is
            // left.
            if (resultBitmap == null) {
                ToastUtil.showToast(activity, activity.getString(R.string.qp), Toast.LENGTH_LONG);
                activity.onBackPressed();
                return null;
            }
            // The rest of the layout code, which chooses the layout and reveals photoView, runs
            // only when there is no previewImage view.
            if (previewImage != null) {
                previewImage.setImageBitmap(resultBitmap);
            } else {
                float imageRatio = (float) resultBitmap.getHeight() / (float) resultBitmap.getWidth();
                // Tall images keep the default placement and show bottomShade. Other images hide
                // the shade and set isWideLayout.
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
                    // Places photoView above contentArea, whose id is the same one bindViews looks
                    // up.
                    params.addRule(RelativeLayout.ABOVE, R.id.km);
                    photoView.setLayoutParams(params);
                }
                // Posted so that photoView has been laid out with its new params before the bitmap
                // is shown and the display is reset.
                photoView.post(() -> {
                    photoView.displayBitmap(resultBitmap);
                    photoView.resetDisplay();
                });

                // Both branches dismiss the "Loading" dialog if it is visible and then show
                // photoView. The wide layout waits 250 ms, and the tall one runs on the next post.
                if (isWideLayout) {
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
                // A wide layout selects the first set of icons and the cn text colour. A tall
                // layout selects white text with a shadow.
                applyTheme(isWideLayout);
            }
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Renders the filter offscreen at the bitmap's own size; on OutOfMemoryError the input bitmap
     * comes back unfiltered, and the filter, renderer and surface are released on every path.
     */
    public final Bitmap applyFilter(BaseGlFilter filter, Bitmap bitmap) {
        GpuImageRenderer renderer = null;
        OffscreenEgl surface = null;
        try {
            renderer = new GpuImageRenderer(filter);
            surface = new OffscreenEgl(bitmap.getWidth(), bitmap.getHeight());
            surface.setRenderer(renderer);
            renderer.setImage(bitmap, false);
            Bitmap result = surface.capture();
            return result;
        } catch (OutOfMemoryError e) {
            // Without enough memory, the unfiltered input is returned, so the caller still gets a
            // usable bitmap.
            return bitmap;
        } finally {
            // Runs on every path, including success, so a filter passed in must not be used again
            // after this call.
            filter.destroy();
            if (renderer != null) {
                renderer.deleteImage();
            }
            if (surface != null) {
                surface.release();
            }
        }
    }

    /**
     * In the false branch, the title and label get a shadow with radius 1 and a 2 px downward
     * offset to stay readable.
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

    /**
     * Called after each successful save, before the save callback runs.
     */
    public final void resetPhotoView() {
        photoView.setListener(null);
    }

    @Override
    public void onCancel(int type) {
        // A cancel is mapped to -1, which onDialogResult treats as going back.
        onDialogResult(-1);
    }

    @Override
    public void onEnable(int type) {
        onDialogResult(type);
    }

    /**
     * The save-location dialog is built with type 3, so enabling that dialog opens
     * SettingsActivity. Other values do nothing.
     */
    public void onDialogResult(int result) {
        if (result == -1) {
            goBack();
        } else if (result == 3) {
            startActivity(new Intent(activity, SettingsActivity.class));
        }
    }

    public final boolean isPublishMode() {
        // Returns false, so bindViews keeps the history button and saveAndTrack sends the save_btn
        // event.
        return false;
    }

    public final void bindViews() {
        photoView = (PhotoView2) findViewById(R.id.ap6);
        confirmButton = findViewById(R.id.s1);
        editButton = findViewById(R.id.a6p);
        hiddenPanel = findViewById(R.id.a_p);
        leftIcon = (ImageView) findViewById(R.id.y8);
        rightIcon = (ImageView) findViewById(R.id.y_);
        leftLabel = (TextView) findViewById(R.id.awr);
        titleText = (TextView) findViewById(R.id.aws);
        loadingView = findViewById(R.id.ajz);
        backButton = (ImageView) findViewById(org.lorvaria.mediation.ssp.R.id.iv_back);
        saveButton = (ImageView) findViewById(R.id.ya);
        shareButton = (ImageView) findViewById(R.id.yb);
        shareLabel = (TextView) findViewById(R.id.yc);
        previewImage = (ImageView) findViewById(R.id.a13);
        progressBar = (CircleProgressBar) findViewById(R.id.ie);
        bottomShade = findViewById(R.id.b68);
        contentArea = findViewById(R.id.km);
        View historyButton = findViewById(R.id.gv);
        View publishButton = findViewById(R.id.b17);

        if (isPublishMode() && publishButton != null && historyButton != null) {
            publishButton.setVisibility(View.VISIBLE);
            historyButton.setVisibility(View.GONE);
        }

        // photoView stays hidden until loadImage reveals it after the bitmap is displayed.
        loadingView.setVisibility(View.VISIBLE);
        hiddenPanel.setVisibility(View.GONE);
        backButton.setVisibility(View.VISIBLE);
        photoView.setVisibility(View.GONE);
        previewImage.setVisibility(View.VISIBLE);

        // Posted so that the measured layout params exist. With a width of 1080, maxHeight is
        // 1440. With a 2340 px screen at density 3, the available height is 2340 - 420 = 1920.
        // That is larger than 1440, so the height is capped at 1440 and the ABOVE rule is dropped.
        previewImage.post(() -> {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) previewImage.getLayoutParams();
            params.topMargin = 0;
            float displayWidth = CameraUtil.getDisplayWidth(CameraApp.getGlobalContext());
            int maxHeight = (int) (4.0f * displayWidth / 3.0f);
            int availableHeight = (int) (CameraUtil.getScreenHeight(CameraApp.getGlobalContext()) - CameraUtil.dpToPx(CameraApp.getGlobalContext(), 140.0f));
            if (availableHeight > maxHeight) {
                params.removeRule(RelativeLayout.ABOVE);
                params.height = maxHeight;
                previewImage.setLayoutParams(params);
            }
        });

        // On notched screens, contentArea is shrunk by the status bar height once its height has
        // been measured.
        if (NotchUtils.hasNotch(activity)) {
            int notchHeight = StatusBarStyler.getStatusBarHeight(activity);
            contentArea.post(() -> {
                int h = contentArea.getHeight() - notchHeight;
                ViewGroup.LayoutParams params = contentArea.getLayoutParams();
                params.height = h;
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                contentArea.setLayoutParams(params);
            });
        }
    }

    public final void setListeners() {
        saveButton.setOnClickListener(v -> {
            StatsHelper.sendSaveEvent("camera_result", "save", null, null, null, null);
            progressBar.show();
            // With editMode above 0, saving continues to the same finishing path as confirm.
            // Otherwise it shows a toast and goes back.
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
            // Sharing waits for the save so that savedPath holds the written file before it is
            // handed to PickShareActivity.
            saveAndThen(() -> {
                progressBar.hide();
                StatsHelper.sendSaveEvent("camera_result", "share", null, null, null, null);
                app.ads.core.recycler.edit.EditSession shareInfo = new app.ads.core.recycler.edit.EditSession();
                shareInfo.source = "photograph_page";
                PickShareActivity.ShareBuilder builder = PickShareActivity.ShareBuilder.create("cutout_edit_page");
                builder.setShareMode(1);
                builder.setShareAppNum(3);
                builder.setCropEnabled(false);
                builder.setOrigin(2);
                builder.setLogMessage("");
                builder.setSession(shareInfo);
                builder.setImagePath(savedPath);
                builder.startActivity(activity);
            });
        });

        // The share button and its label are shown only when editMode is 0 or less.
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
            saveAndThen(() -> {
                progressBar.hide();
                editPhoto();
                StatsHelper.sendShareEvent("photo_edit_btn", "photograph_edit_page", null, null, null);
            });
        });

        // The extra back tap target may be absent from the layout, so it is wired only when
        // findViewById finds it.
        View backTap = findViewById(R.id.a6o);
        backButton.setOnClickListener(v -> onBackClicked());
        if (backTap != null) {
            backTap.setOnClickListener(v -> onBackClicked());
        }
    }

    public final void saveAndTrack() {
        // The event below is sent even when ClickThrottle blocks the finish.
        guardedFinish();
        if (isPublishMode()) {
            StatsHelper.sendShareEvent("publish", "photograph_edit_page", null, null, null);
        } else {
            StatsHelper.sendShareEvent("save_btn", "photograph_edit_page", null, null, null);
        }
    }

    public final Point getScreenSize() {
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point point = new Point();
        // getRealSize includes the system bar areas, so the decode bounds cover the whole physical
        // screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            display.getRealSize(point);
        } else {
            display.getSize(point);
        }
        return point;
    }

    public final void showSaveLocationDialog() {
        FragmentManager fm = activity.getSupportFragmentManager();
        ChoiceDialog dialog = ChoiceDialog.newInstance(activity, getString(R.string.ake), getString(R.string.akf), 3, getString(R.string.du), getString(R.string.aa_), true, true);
        dialog.setCallback(this);
        dialog.show(fm, "sdCardSaveLocationDialog");
    }

    public final void initAfterLayout(final View view) {
        // onInitView calls bindViews after this, so the posted work runs after the views are bound
        // and laid out. showLoading runs 300 ms after that.
        view.post(() -> {
            readArguments();
            setListeners();
            loadImage();
        });
        view.postDelayed(() -> showLoading(), 300L);
    }

    public final void guardedFinish() {
        // Repeated taps that ClickThrottle rejects are dropped, so the finish logic does not run
        // twice.
        if (!ClickThrottle.isAllowed()) {
            return;
        }
        finishEditing();
    }

    public final void editPhoto() {
        if (!ClickThrottle.isAllowed()) {
            return;
        }
        // Gallery launches return here without doing anything after the save.
        if (fromGallery) {
            return;
        }
        finishWithResult();
    }

    public final void finishWithResult() {
        // Passes the copy without the watermark on, then leaves the page 100 ms later. It finishes
        // the activity if autoFinish is set and goes back otherwise.
        ShareUtils.shareSingle(activity, noWatermarkPath, "photograph_edit_page", formSource);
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

    public final void finishEditing() {
        // Gallery launches branch on editMode. Mode 21 opens the editor with imagePath. Mode 20
        // returns imagePath as the result URI with code 3003. Other modes share the copy without
        // the watermark. The host activity is then finished in every case.
        if (fromGallery) {
            if (editMode == 21) {
                app.ads.core.recycler.edit.EditSession gifInfo = new app.ads.core.recycler.edit.EditSession();
                gifInfo.source = formSource;
                gifInfo.page = "photograph_edit_page";
                ShareUtils.openEditor(getContext(), gifInfo, imagePath);
            } else if (editMode == 20) {
                if (getActivity() != null) {
                    Intent data = new Intent();
                    data.setData(Uri.parse(imagePath));
                    getActivity().setResult(3003, data);
                    getActivity().finish();
                }
            } else {
                ShareUtils.shareSingle(activity, noWatermarkPath, "photograph_edit_page", formSource);
            }
            if (getActivity() != null) {
                getActivity().finish();
            }
        } else if (RemoteConfigFlags.isRestricted()) {
            activity.onBackPressed();
            ToastUtil.showToastRes(activity, R.string.air);
        } else {
            EditSession saveInfo = new EditSession();
            saveInfo.path = "photograph_page";
            saveInfo.type = 2;
            // The completion page gets both the saved path and the path without the watermark.
            // This page then leaves after 100 ms, following autoFinish as in finishWithResult.
            CompletePageLauncher.launchWithPath(activity, savedPath, noWatermarkPath, saveInfo, null);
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
        StatsHelper.sendShareEvent("back_btn", "photograph_edit_page", null, null, null);
    }

    public final void goBack() {
        activity.onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Runs on the UI thread, either right away when the file already exists or after a successful
     * background save.
     */
    public interface Companion {
        void onComplete();
    }

    @Override
    public void onInitView(Bundle savedInstanceState) {
        super.onInitView(savedInstanceState);
        // The content view must exist before initAfterLayout posts to it. bindViews runs
        // synchronously, so the views are set before that posted work runs.
        setContentView(R.layout.ol);
        initAfterLayout(contentView);
        bindViews();
        StatsHelper.sendPairEvent("camera_result", "");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void onPageSelected(int position) {
    }

    @Override
    public boolean check() {
        // Dismisses and clears a showing overlay. Returning false leaves the check unclaimed.
        if (overlay != null && overlay.isShowing()) {
            overlay.dismiss();
            overlay = null;
        }
        return false;
    }

    public final void saveAndThen(final Companion action) {
        // A file already at noWatermarkPath counts as saved, so later taps reuse it and run the
        // action at once.
        if (FileUtils.exists(noWatermarkPath)) {
            if (action != null) {
                action.onComplete();
            }
            return;
        }

        // Confirm is unclickable while the write runs; the dialog and toast paths below turn it
        // back on and hide the progress bar.
        confirmButton.setClickable(false);
        int storageState = FileUtils.getStorageState();

        // Storage state 2 shows the save-location dialog instead of writing. State 1 shows a
        // toast. Neither state runs the action.
        if (storageState == 2) {
            confirmButton.setClickable(true);
            progressBar.hide();
            showSaveLocationDialog();
            return;
        }

        if (storageState == 1) {
            confirmButton.setClickable(true);
            progressBar.hide();
            ToastUtil.showToast(activity, AppContextHolder.getContext().getString(R.string.a_e), Toast.LENGTH_LONG);
            return;
        }

        Task.callInBackground(() -> {
            // The temporary copy without the watermark is written first. ImageSaver then writes
            // savedPath, adding a watermark only if CameraPrefs has it enabled.
            noWatermarkPath = ImageSaver.saveToTempFile(PartnerAppHelper.getContext(), resultBitmap, false);
            ImageSaver saver = new ImageSaver(activity.getBaseContext(), savedPath, resultBitmap, CameraPrefs.getInstance().isWaterMarkEnabled());
            return saver.saveToFile();
        }).continueWith(task -> {
            confirmButton.setClickable(true);
            if (task.isFaulted()) {
                // A later tap must write again rather than take the early return above.
                noWatermarkPath = null;
                progressBar.hide();
                return null;
            }
            // The returned path replaces both savedPath and imagePath, so sharing and the gallery
            // result use the written file.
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
