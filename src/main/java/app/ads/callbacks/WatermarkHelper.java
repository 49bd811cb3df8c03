/*
 * Turns a source bitmap into saved image files. The original is written at full quality to a temp
 * path, and a copy, stamped with a watermark in some flows, goes to the save directory and is
 * announced to the media scanner. The three async entry points differ in where the bitmap comes
 * from: a URL loaded through Glide, a bitmap in memory, or a ResultContainer read on a view's
 * message queue. Each does the file work on a bolts background thread and hands the path list to
 * its callback on the UI thread, or an empty list on null input or failure. It also reads
 * per-feature property values, sizes layout areas from screen metrics and forwards share requests
 * to FusionConfig's ShareBridge.
 */
package app.ads.callbacks;

import kotlin.collections.CollectionsKt;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import bolts.Task;

import norvenix.ResultContainer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.settings.store.AssetHelper;

import app.common.util.PartnerAppHelper;
import app.beauty.core.media.util.FileUtils;
import app.imaging.bitmap.DensityUtils;
import app.imaging.bitmap.BitmapUtil;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import app.core.util.Preconditions2;

/**
 * 水印处理助手类
 * 提供图片水印添加、保存、分享等功能
 */
public final class WatermarkHelper {
  public static final WatermarkHelper INSTANCE = new WatermarkHelper();

  /**
   * Each of these property getters falls back to an empty string when the key is absent.
   */
  public final String getCartoonFaceValue(String key) {
    return AssetHelper.INSTANCE.readProperty("cartoon_face_img.prop", key, "");
  }

  public final String getGenderTransferValue(String key) {
    return AssetHelper.INSTANCE.readProperty("gender_transfer.prop", key, "");
  }

  public final String getOldToYoungValue(String key) {
    return AssetHelper.INSTANCE.readProperty("old_to_young_img.prop", key, "");
  }

  /**
   * Returns the written path, or an empty string when the bitmap is null or no save path is
   * available; saveWithWatermarks treats empty as nothing saved.
   */
  public final String saveBitmapToFile(Context ctx, Bitmap bitmap) {
    if (bitmap == null) {
      return "";
    }
    String path = FileUtils.getSaveImagePath(ctx, ".jpg");
    if (path != null && path.length() != 0) {
      BitmapUtil.saveBitmapToFile(ctx, bitmap, path, 100);
      File file = new File(path);
      // The handler may be absent, but the media-scanner broadcast below is sent either way.
      ShareBridge freeBridge = FusionConfig.INSTANCE.getEffectHandler();
      if (freeBridge != null) {
        freeBridge.scanImage(ctx, file, bitmap.getWidth(), bitmap.getHeight(), 0);
      }
      ctx.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(file)));
      return path;
    }
    return "";
  }

  /**
   * The list order is fixed: index 0 is the temp copy of origin, and index 1 exists only if the
   * second file was saved.
   */
  public final List<String> saveWithWatermarks(Context ctx, Bitmap origin, Bitmap waterMark) {
    final List<String> list = new ArrayList<>();
    // Uses the app context and the temp directory, and this file is not sent to the media scanner,
    // unlike the second one.
    String outputImageFilePath = FileUtils.getTempImagePath(PartnerAppHelper.getContext(), ".jpg");
    BitmapUtil.saveBitmapToFile(PartnerAppHelper.getContext(), origin, outputImageFilePath, 100);
    list.add(outputImageFilePath);
    final String item = saveBitmapToFile(ctx, waterMark);
    if (item.length() > 0) {
      list.add(item);
    }
    return list;
  }


  public final void loadWatermarkAsync(Context context, String url, boolean onlyOrigin, final Function1<? super List<String>, Unit> callback) {
    if (context == null || url == null) {
      if (callback != null) {
        callback.invoke(CollectionsKt.emptyList());
      }
      return;
    }
    try {
      Task.callInBackground(() -> {
        // submit().get() blocks until the load finishes, which is why it runs inside
        // callInBackground; SIZE_ORIGINAL keeps the source resolution.
        Bitmap bmp = Glide.with(context).asBitmap().load(url).submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
        // A mutable ARGB_8888 copy is drawn on, so bmp stays unmarked for the origin file.
        Bitmap bmpWaterMark = bmp.copy(Bitmap.Config.ARGB_8888, true);
        // The watermark is added only when onlyOrigin is true; otherwise both files hold the same
        // pixels.
        if (onlyOrigin) {
          BitmapUtil.addWatermark(bmpWaterMark, bmpWaterMark.getWidth(),
                  bmpWaterMark.getHeight(), 0, PartnerAppHelper.getContext());
        }

        return WatermarkHelper.INSTANCE.saveWithWatermarks(PartnerAppHelper.getContext(), bmp, bmpWaterMark);
      }).continueWith((task) -> {
        if (callback != null) {
          callback.invoke(task.isFaulted() ? CollectionsKt.<String>emptyList() : task.getResult());
        }
        return null;
      }, Task.UI_THREAD_EXECUTOR);
    } catch (Exception throwable) {
      if (callback != null) {
        callback.invoke(CollectionsKt.emptyList());
      }
    }
  }

  /**
   * Same flow as loadWatermarkAsync, but it starts from a bitmap in memory, and b decides whether
   * the copy gets the watermark.
   */
  public final void addWatermarkAsync(final Bitmap bitmap, final boolean b, final Function1<? super List<String>, Unit> callback) {
    if (bitmap == null) {
      if (callback != null) {
        callback.invoke(CollectionsKt.emptyList());
      }
      return;
    }
    try {
      Task.callInBackground(() -> {
        Bitmap bmpWaterMark = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        if (b) {
          BitmapUtil.addWatermark(bmpWaterMark, bmpWaterMark.getWidth(),
                  bmpWaterMark.getHeight(), 0, PartnerAppHelper.getContext());
        }
        return WatermarkHelper.INSTANCE.saveWithWatermarks(PartnerAppHelper.getContext(), bitmap, bmpWaterMark);
      }).continueWith((task) -> {
        if (callback != null) {
          callback.invoke(task.isFaulted() ? CollectionsKt.<String>emptyList() : task.getResult());
        }
        return null;
      }, Task.UI_THREAD_EXECUTOR);
    } catch (Exception throwable) {
      if (callback != null) {
        callback.invoke(CollectionsKt.emptyList());
      }
    }
  }

  public final void saveWatermarkToView(ResultContainer resultContainer, View parentView, boolean isShare, final Function1<? super List<String>, Unit> callback) {
    if (resultContainer == null || parentView == null) {
      if (callback != null) {
        callback.invoke(CollectionsKt.emptyList());
      }
      return;
    }
    try {
      final Bitmap bmp;
      bmp = resultContainer.getBitmap();
      // A null bitmap calls back with an empty list, like the null-argument case.
      if (bmp == null) {
        if (callback != null) {
          callback.invoke(CollectionsKt.emptyList());
        }
        return;
      }
      // Without isShare the view's visibility is left as it is.
      if (isShare)
        parentView.setVisibility(View.VISIBLE);
      parentView.post(() -> {
        // the bitmap is read again when the posted runnable runs and used as the watermarked copy
        Bitmap bmpWaterMark = resultContainer.getBitmap();
        if (bmpWaterMark == null) {
          // Here the callback is never invoked, unlike the other null and failure paths.
          return;
        }
        Task.callInBackground(() -> {
          // Both arguments come from the container and no watermark is drawn, so the two files
          // match unless getBitmap returned a different bitmap between the reads.
          return WatermarkHelper.INSTANCE.saveWithWatermarks(PartnerAppHelper.getContext(), bmp, bmpWaterMark);
        }).continueWith((task) -> {
          if (callback != null) {
            callback.invoke(task.isFaulted() ? CollectionsKt.<String>emptyList() : task.getResult());
          }
          return null;
        }, Task.UI_THREAD_EXECUTOR);
      });
    } catch (Exception throwable) {
      if (callback != null) {
        callback.invoke(CollectionsKt.emptyList());
      }
    }
  }

  /**
   * Returns width*4/3 when the space under y exceeds it or isShow is true, else that leftover
   * space. Example at 1080x2340 with dp2px(60)=180: y = 560.89+180 = 740.89, and 1599.1 > 1440
   * gives 1440. At 1080x1920, 1179.1 < 1440 gives 1179.
   */
  public final int calcWatermarkY(Context context, boolean isShow) {
    float y = (DensityUtils.getScreenWidth(context) * 349f / 672f) + DensityUtils.dp2px(context, 60f);
    if (DensityUtils.getScreenHeight(context) - y > (DensityUtils.getScreenWidth(context) * 4f / 3f) ||
            isShow) {
      return (int) (DensityUtils.getScreenWidth(context) * 4f / 3f);
    } else {
      return (int) (DensityUtils.getScreenHeight(context) - y);
    }
  }

  public final boolean showShareDialog(Activity acty, FragmentManager fragmentManager, boolean bl2, boolean bl3, final Runnable runnable, final View.OnClickListener listener) {
    if (acty == null) {
      return false;
    }
    // A finishing or destroyed activity returns false without calling the handler.
    if (acty.isFinishing() || acty.isDestroyed()) {
      return false;
    }
    ShareBridge freeBridge = FusionConfig.INSTANCE.getEffectHandler();
    // False when no handler is registered; otherwise the handler's own boolean.
    return Preconditions2.areEqual(freeBridge != null && freeBridge.showShare(acty, fragmentManager, bl2, bl3, runnable, listener), true);
  }


  /**
   * Height of the space above a full-screen loading animation: a third of the screen when no ad
   * is shown below it, an eighth when an ad takes the lower part (the proportions are a guess:
   * nothing in the tree gives them).
   */
  public final int calculateTopHeight(Context context, boolean withoutAd) {
    int screenHeight = DensityUtils.getScreenHeight(context);
    // Integer division truncates: a 2340 px screen gives 780 without an ad and 292 with one.
    return withoutAd ? screenHeight / 3 : screenHeight / 8;
  }
}
