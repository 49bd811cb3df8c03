/*
 * Blurs a bitmap at a fixed strength of 25 and loads a bitmap for a url from an asynchronous image
 * result that the dispatcher's pending map holds under that url. When the result's processor says
 * cropping can be skipped, the processor decodes the bytes. Otherwise the bytes are decoded to
 * screen size.
 */
package app.ads.callbacks;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import app.sticker.edit.StickerEffects;
import app.imaging.bitmap.BitmapUtil;
import app.imaging.bitmap.DensityUtils;
import app.belvanix.steps.CropCallback;
import app.belvanix.steps.ImageResult;
import app.feature.page.core.Dispatcher;

import app.core.util.Preconditions2;

public final class FastBlurBitmapEffect implements BitmapEffect {

    @Override
    public Bitmap applyEffect(Context ctx, Bitmap bmp, int radius) {
        Bitmap blurred = StickerEffects.blurBitmap(ctx, bmp, 25);
        Preconditions2.checkNotNull(blurred, "fastBlur(\n" +
               "            ctx,\n" +
               "            bmp,\n" +
               "            25\n" +
               "        )");
        return blurred;
    }

    @Override
    public Bitmap loadBitmap(Context ctx, String url) throws InterruptedException, ExecutionException {
        Future<ImageResult> asyncResult = Dispatcher.getInstance().pending.get(url);

        // Blocks until the pending future completes. A failed or interrupted wait surfaces as the
        // declared ExecutionException or InterruptedException.
        ImageResult result = asyncResult != null ? asyncResult.get() : null;
        byte[] rawBytes = result == null ? null : result.getData();
        CropCallback cropCallback = result == null ? null : result.getProcessor();

        // A missing processor yields null rather than TRUE, so only a processor whose canSkipCrop
        // returns true takes this branch, and it receives the raw bytes as they are, even when
        // they are null.
        if (Preconditions2.areEqual(cropCallback == null ? null : Boolean.valueOf(cropCallback.canSkipCrop()), Boolean.TRUE)) {
            return cropCallback.decodeBitmap(rawBytes);
        }
        
        if (rawBytes != null) {
            return BitmapUtil.decodeBytes(rawBytes, DensityUtils.getScreenWidth(ctx), DensityUtils.getScreenHeight(ctx), true);
        }
        // Reached when nothing is pending for the url, the result is null or the result carries no
        // data.
        return null;
    }
}
