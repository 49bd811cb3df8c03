/*
 * Writes a bitmap as a PNG to the cached wallpaper file on a coroutine, and writes it at most once
 * per file: it returns without writing when no path is available or the file already exists. All
 * the work is in invokeSuspend, which never suspends. create and invoke follow the suspend-lambda
 * contract by building a fresh instance that carries the same bitmap and then running it.
 */
package app.animation.loop;

import android.graphics.Bitmap;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import app.common.util.StringDecoder;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.bramerel.edit.free.wallpaper.dynamicw.WallpaperUtil$saveWallpaperToLocal$1", f = "WallpaperUtil.kt", l = {}, m = "invokeSuspend")
public final class SaveWallpaperCoroutine extends SuspendLambda
        implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // This stays 0 because the body never suspends; any other value is a resume state this body
    // has no step for, so invokeSuspend throws.
    public int label;
    public final Bitmap bitmap;

    public SaveWallpaperCoroutine(Bitmap bitmap, Continuation<? super SaveWallpaperCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.bitmap = bitmap;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (label != 0) {
            throw new IllegalStateException(StringDecoder.decode(
                    "AgtVOU0VBRlyHwQZTDgIRkpbMAsOGFx1SggETzoGBE0ZIgQVAhk2AhMFTCEEDw8="));
        }
        // Rethrows a failure carried in the incoming result before any file work starts.
        ResultKt.throwOnFailure(result);

        File file = WallpaperUtil.access$getCacheDir(WallpaperUtil.INSTANCE);
        if (file == null) {
            return Unit.INSTANCE;
        }
        // An existing file is never overwritten, so a newer bitmap is dropped while the cached
        // file exists.
        if (file.exists()) {
            return Unit.INSTANCE;
        }
        BufferedOutputStream outputStream = null;
        boolean saved = false;
        try {
            File parentFile = file.getParentFile();
            if (parentFile != null) {
                // Parents are created first because createNewFile throws if they are missing; that
                // exception would be caught below and the file deleted.
                parentFile.mkdirs();
            }
            file.createNewFile();
            outputStream = new BufferedOutputStream(new FileOutputStream(file));
            // The quality value is ignored for lossless PNG; the file counts as saved only if
            // compress returns true and the flush then succeeds.
            boolean compressed = bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            outputStream.flush();
            saved = compressed;
        } catch (Exception e) {
            // ignore
        } finally {
            try {
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (Exception e) {
                // ignore
            }
            // Any failed or partial write deletes the file, so a later read does not load a broken
            // image and the exists check does not block a later save.
            if (!saved) {
                file.delete();
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // The incoming value is unused; only the bitmap and the completion continuation are
        // carried into the new instance.
        return (Continuation<Unit>) (Continuation) new SaveWallpaperCoroutine(bitmap, (Continuation) completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((SaveWallpaperCoroutine) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
