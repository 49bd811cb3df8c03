package org.lorvaria.ssplib.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;

import org.lorvaria.ssplib.R;
import org.lorvaria.ssplib.SspAdConstants;
import org.lorvaria.ssplib.SspAdOffer;

public class ImageLoaderHelper {

    public static void clear(Context context, View target) {
        try {
            Glide.with(context).clear(target);
        } catch (Exception ignored) {

        }
    }

    public static Bitmap getImageBitmap(Context context, SspAdOffer ad, int width, int height) {
        Bitmap image;
        try {
            String imageUrl;
            if (isVideoAd(ad)) {
                imageUrl = ad.getVideoCoverImageUrl();
            } else {
                imageUrl = ad.getAdMainImageUrl();
            }
            FutureTarget<Bitmap> target = Glide.with(context).asBitmap().load(imageUrl).centerCrop().into(width, height);
            return target.get();
        } catch (Exception e) {
            image = BitmapFactory.decodeResource(context.getResources(), R.drawable.ssp_download_icon);
        }
        return image;
    }

    public static boolean isVideoAd(SspAdOffer ad) {
        return ad.adType == SspAdConstants.AD_TYPE.INTERSTITIAL_VIDEO
                || ad.adType == SspAdConstants.AD_TYPE.NATIVE_VIDEO
                || ad.adType == SspAdConstants.AD_TYPE.REWARD_VIDEO;
    }
}
