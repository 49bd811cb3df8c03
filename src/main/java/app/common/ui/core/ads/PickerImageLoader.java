package app.common.ui.core.ads;

import android.content.Context;
import android.widget.ImageView;

/**
 * The image loader the picker screens load pictures with (the app's is
 * {@link app.image.glide.GlideImageLoader}).
 */
public interface PickerImageLoader {

    void load(Context context, String url, ImageView view);

    void loadResized(Context context, ImageView view, String url, int width, int height);

    void loadRounded(Context context, String url, ImageView view);

    void loadCenterCrop(Context context, String url, ImageView view);

    void resume(Context context);

    void pause(Context context);
}
