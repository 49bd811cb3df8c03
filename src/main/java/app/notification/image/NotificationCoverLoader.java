package app.notification.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public class NotificationCoverLoader {

    public static void loadWithFallback(Context context, Bitmap firstCover,
                                        String coverUrl, CheckedSticker checkedSticker) {
        Glide.with(context)
                .asBitmap()
                .load(coverUrl)
                .into(new CustomTarget<Bitmap>() {

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        checkedSticker.onResult(firstCover, null);
                    }

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource,
                                                @Nullable Transition<? super Bitmap> transition) {
                        checkedSticker.onResult(firstCover, resource);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
    }

    public interface CheckedSticker {
        void onResult(Bitmap firstCover, Bitmap coverIcon);
    }

    public static void loadCover(Context context,
                                               String coverUrl, String coverIconUrl,
                                               CheckedSticker checkedSticker) {
        Glide.with(context)
                .asBitmap()
                .load(coverUrl)
                .into(new CustomTarget<Bitmap>() {

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource,
                                                @Nullable Transition<? super Bitmap> transition) {
                        if (TextUtils.isEmpty(coverIconUrl)) {
                            checkedSticker.onResult(resource, null);
                        } else {
                            loadWithFallback(context, resource, coverIconUrl, checkedSticker);
                        }
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        loadWithFallback(context, null, coverIconUrl, checkedSticker);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
    }

}
