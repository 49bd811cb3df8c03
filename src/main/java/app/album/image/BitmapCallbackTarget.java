/*
 * Adapts a Glide bitmap load to a Kotlin callback: when Glide delivers the decoded bitmap,
 * onResourceReady rejects a null bitmap and then passes it to the stored function.
 */
package app.album.image;

import android.graphics.Bitmap;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class BitmapCallbackTarget extends SimpleTarget<Bitmap> {
    public final Function1<Bitmap, Unit> callback;

    public BitmapCallbackTarget(Function1<? super Bitmap, Unit> function1) {
        this.callback = (Function1) function1;
    }

    @Override
    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        Intrinsics.checkNotNullParameter(bitmap, "resource");
        Function1<Bitmap, Unit> function1 = this.callback;
        // A null callback is allowed; the loaded bitmap is then dropped without any error.
        if (function1 != null) {
            function1.invoke(bitmap);
        }
    }
}
