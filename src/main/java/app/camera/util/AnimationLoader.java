package app.camera.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import norvenix.RetryLottieView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieImageAsset;
import com.airbnb.lottie.LottieListener;
import app.music.photoedit.presenter.TemplateBitmapFitter;
import app.music.photoedit.presenter.TemplateBean;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Plays a Lottie template from a file on disk, feeding each image asset either the processed user
 * bitmap or a file from beside the template.
 */
public final class AnimationLoader {
    /**
     * Plays the template's Lottie file (its lottiePath, as its config names it) with its images
     * beside it. Does nothing when the template file is missing, has no parent directory, or the
     * view is null. The stream is opened only once those checks pass, and is then handed to Lottie.
     */
    public static final void loadAnimation(RetryLottieView lottieView, TemplateBean bean, Bitmap bitmap) {
        File file = new File(bean.lottiePath);
        String parent = file.getParent();
        FileInputStream fileInputStream = null;
        if (file.exists() && parent != null && !StringsKt.isBlank(parent) && new File(parent).exists() && lottieView != null) {
            try {
                fileInputStream = new FileInputStream(file);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
        if (parent == null || StringsKt.isBlank(parent)) {
            return;
        }
        File file2 = new File(parent);
        if (fileInputStream != null && file2.exists() && lottieView != null) {
            String absolutePath = file2.getAbsolutePath();
            // Reset comes before the new delegate and composition so that assets from a previous
            // template are not reused.
            lottieView.reset();
            lottieView.setImageAssetDelegate(asset -> AnimationLoader.decodeImage(bean, bitmap, absolutePath, asset));
            lottieView.prepare();
            LottieCompositionFactory.fromJsonInputStream(fileInputStream, null).addListener(new LottieListener<LottieComposition>() {
                @Override
                public void onResult(LottieComposition lottieComposition) {
                    // A failed parse yields null here, and the view is then left reset and not
                    // playing.
                    if (lottieComposition == null) {
                        return;
                    }
                    lottieView.setComposition(lottieComposition);
                    lottieView.playAnimation();
                }
            });
        }
    }

    /**
     * Returns null on any exception, so one failed asset does not stop the animation load.
     */
    public static final Bitmap decodeImage(TemplateBean bean, Bitmap bitmap, String str, LottieImageAsset lottieImageAsset) {
        try {
            // The asset the template's config names to replace (replace_id) gets the processed
            // bitmap; others are read from the images folder.
            if (Intrinsics.areEqual(lottieImageAsset == null ? null : lottieImageAsset.getId(), bean.replaceId)) {
                return TemplateBitmapFitter.INSTANCE.fitBitmap(bitmap, bean);
            }
            // With a null asset this builds "<dir>/null", which decodes to null rather than
            // throwing.
            StringBuilder sb = new StringBuilder();
            sb.append((Object) str);
            sb.append((Object) File.separator);
            sb.append(lottieImageAsset == null ? null : lottieImageAsset.getFileName());
            return BitmapFactory.decodeFile(sb.toString());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
