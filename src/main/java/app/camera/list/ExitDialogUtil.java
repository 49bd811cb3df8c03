/*
 * Shows the exit dialogs of an editing screen and saves its output images. showExitDialog chooses
 * between a recommendation guide dialog and the plain exit-confirmation dialog from
 * showExitCutDialog. It bases that choice on GamelyPlayManager's page switch, its display check
 * and its recommendation list, and cancelling either dialog finishes the activity. saveImagePaths
 * writes the original bitmap to app storage and passes the watermarked one to saveBitmapToGallery.
 * The class keeps no state, so callers share the single INSTANCE.
 */
package app.camera.list;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.normetra.cameraorpcts.R;
import com.bramerel.edit.free.CameraApp;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.ui.dialog3.CancelCallback;
import app.ui.dialog3.GuideDialogFragment;
import app.ui.dialog3.ConfirmTipDialog;
import app.common.util.PartnerAppHelper;
import app.beauty.core.media.util.FileUtils;
import app.camera.util.MediaSaver;
import app.imaging.bitmap.DensityUtils;
import app.camera.util.ExitType;
import app.camera.util.GamelyPlayManager;
import app.imaging.bitmap.BitmapUtil;

public final class ExitDialogUtil {

    /**
     * 展示抠图退出弹框
     */
    public final void showExitCutDialog(Activity activity, FragmentManager manager, View.OnClickListener confirmListener) {
        // A null activity still gets its strings from the app-wide context, but then cancel has
        // nothing to finish.
        Context context = activity != null ? activity : CameraApp.Companion.getGlobalContext();

        ConfirmTipDialog exitDialog = ConfirmTipDialog.Companion.newInstance$default(
                ConfirmTipDialog.Companion,
                context.getString(R.string.oh),
                context.getString(R.string.sn),
                context.getString(R.string.ais),
                context.getString(R.string.a06), 0, 16, null
        );
        exitDialog.setCancelListener(v -> finishActivity(activity, v));
        exitDialog.setConfirmListener(confirmListener);
        exitDialog.show(manager, "ExitCutEditDialogFragment");
    }

    /**
     * The view parameter only matches the click-listener signature so this method can back a
     * lambda; it is not read.
     */
    public static final void finishActivity(Activity activity, View view) {
        if (activity != null) {
            activity.finish();
        }
    }

    public static final void runIfNotNull(Runnable content, View view) {
        if (content != null) {
            content.run();
        }
    }

    /**
     * 保存圖片并返回圖片地址
     */
    public final List<String> saveImagePaths(Context ctx, Bitmap origin, Bitmap waterMark) {
        // The app-storage path of the original comes first, then the gallery path if that save
        // produced one, so the list has one or two entries.
        List<String> result = new ArrayList<>();
        // 保存原图到 app 内存并返回
        String path = FileUtils.buildFilePath(PartnerAppHelper.getContext(), ".jpg");
        BitmapUtil.saveBitmapToFile(PartnerAppHelper.getContext(), origin, path, 100);

        result.add(path);

        // A null watermark bitmap or a failed temp path gives an empty string, which is left out
        // of the list.
        String saveEditPath = saveBitmapToGallery(ctx, waterMark);
        if (saveEditPath.length() != 0) {
            result.add(saveEditPath);
        }
        return result;
    }

    /**
     * 保存图片到相册
     */
    public final String saveBitmapToGallery(Context context, Bitmap bitmap) {
        if (bitmap == null) return "";

        String path = FileUtils.createTempFilePath(context, ".jpg");

        if (path == null || path.length() == 0) return "";

        BitmapUtil.saveBitmapToFile(context, bitmap, path, 100);

        // The JPEG must already be written before MediaSaver and the media-scan broadcast refer to
        // the file.
        File file = new File(path);
        MediaSaver.saveJpeg(file, context, bitmap.getWidth(), bitmap.getHeight(), 0, false);

        context.sendBroadcast(
                new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file))
        );
        return path;
    }

    /**
     * 计算适配的面板尺寸
     */
    public final int calculatePanelWidth(Context context, boolean forceDefault) {
        // The preview keeps a 672:349 width-to-height ratio, and the panel gets the screen height
        // left under it and a 60dp top bar.
        final float topbarHeightSourcec = 60f;
        final float maxContentHeightSource = 349f;
        final float maxContentWidthSource = 672f;
        float previewHeight = DensityUtils.getScreenWidth(context) * maxContentHeightSource / maxContentWidthSource;

        float panelHeight = DensityUtils.getScreenHeight(context)
                - (previewHeight + DensityUtils.dpToPx(context, topbarHeightSourcec));

        float previewWidth = DensityUtils.getScreenWidth(context);

        // Example: on a 1080x2340 screen the preview is 1080*349/672 ≈ 560.9; if dpToPx(60) is
        // 180, panelHeight ≈ 1599.1, which is above 1440 (1080*4/3), so 1440 is returned; at
        // height 2160 the result is 1419.
        if (panelHeight > previewWidth * 4 / 3 || forceDefault) {
            return (int) (DensityUtils.getScreenWidth(context) * 4f / 3f);
        } else {
            return (int) panelHeight;
        }
    }


    /**
     * 展示退出推荐弹框或抠图退出弹框，已展示时返回true
     */
    public final boolean showExitDialog(Activity activity, FragmentManager manager, boolean disableGrowth,
                                  boolean disableExitDialog, Runnable shareRunnable, View.OnClickListener confirmListener) {
        // Returns false without showing anything when there is no live activity to attach a dialog
        // to.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) return false;

        // If the page type is switched off or growth is disabled, the code falls back to the plain
        // exit dialog, or shows nothing when that is disabled too.
        if (!GamelyPlayManager.INSTANCE.isPageTypeEnabled(ExitType.TYPE_EXIT_GROW_OLD) || disableGrowth) {
            if (!disableExitDialog) {
                showExitCutDialog(activity, manager, confirmListener);
                return true;
            }
            return false;
        }

        Collection<?> recommendList = GamelyPlayManager.INSTANCE.getRecommendList(activity);

        // The guide dialog needs both the display check and at least one recommendation; otherwise
        // the same fallback applies.
        if (!GamelyPlayManager.INSTANCE.shouldShowDialog(activity, ExitType.TYPE_EXIT_GROW_OLD) || (recommendList == null || recommendList.isEmpty())) {
            if (!disableExitDialog) {
                showExitCutDialog(activity, manager, confirmListener);
                return true;
            }
            return false;
        }

        // confirmListener is not used in this branch: cancel finishes the activity, and the extra
        // button runs shareRunnable if one was given.
        GuideDialogFragment guideDialogFragment = GuideDialogFragment.factory.newInstance(1);

        guideDialogFragment.setCancelListener(new CancelCallback() {
            @Override
            public void onCancel() {
                activity.finish();
            }
        });

        guideDialogFragment.setExtraClickListener(v -> runIfNotNull(shareRunnable, v));

        guideDialogFragment.show(manager, "ExitCutEditRecommend");
        return true;
    }

    public static final ExitDialogUtil INSTANCE = new ExitDialogUtil();
}
