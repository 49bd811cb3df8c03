/*
 * Loads image URLs into ImageViews with Glide through one shared instance, and each load variant
 * chooses its own sizing, transforms and placeholder. Every method except pause first checks the
 * context with DensityUtils.isContextValid and returns silently if the check fails. resume and
 * pause act on all requests of the context's Glide request manager.
 */
package app.image.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.normetra.cameraorpcts.R;

import app.common.ui.core.ads.PickerImageLoader;
import app.imaging.bitmap.DensityUtils;

/**
 * Glide-backed implementation of PickerImageLoader; every load method returns without starting a request
 * when the context fails AdCloseListener.isContextValid.
 */
public class GlideImageLoader implements PickerImageLoader {

    /**
     * The JVM creates INSTANCE only when this holder is first touched, which getInstance does, so
     * construction is lazy and runs once.
     */
    public static final class GlideImageLoaderHolder {
        public static final GlideImageLoader INSTANCE = new GlideImageLoader();
    }

    public static GlideImageLoader getInstance() {
        return GlideImageLoaderHolder.INSTANCE;
    }

    @Override
    public void load(final Context context, final String url, final ImageView view) {

        if (!DensityUtils.isContextValid(context)) {
            return;
        }
        Glide.with(context).load(url).into(view);
    }

    @Override
    public void loadResized(final Context context, final ImageView view, final String url, final int width, final int height) {

        if (!DensityUtils.isContextValid(context)) {
            return;
        }
        // override makes Glide decode to width by height instead of the view's measured size.
        Glide.with(context)
                .load(url)
                .override(width, height)
                .into(view);
    }

    @Override
    public void loadRounded(final Context context, final String url, final ImageView view) {
        if (!DensityUtils.isContextValid(context)) {
            return;
        }
        // Requests 180x180 scaled by sizeMultiplier 0.5, so the bitmap is decoded at 90x90. It is
        // center-cropped first and then given 8-pixel rounded corners, so the corners fall on the
        // cropped square.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .override(180, 180)
                .sizeMultiplier(0.5f)
                .transform(new CenterCrop(), new RoundedCorners(8))
                .placeholder(R.drawable.lf)
                .into(view);
    }

    @Override
    public void loadCenterCrop(final Context context, final String url, final ImageView view) {

        if (!DensityUtils.isContextValid(context)) {
            return;
        }
        // Uses a fixed 200x200 target. AUTOMATIC lets Glide pick what to keep on disk based on the
        // data source, and the placeholder shows until the load ends.
        Glide.with(context)
                .load(url)
                .override(200, 200)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .transform(new CenterCrop())
                .placeholder(R.drawable.lf)
                .into(view);
    }

    @Override
    public void resume(final Context context) {
        if (!DensityUtils.isContextValid(context)) {
            return;
        }
        Glide.with(context).resumeRequests();
    }

    @Override
    public void pause(final Context context) {
        Glide.with(context).pauseRequests();
    }


}
