/*
 * Supplies the media picker's set of engines: the shared Glide image loader, a new
 * DefaultActivityTracker on each call, a layout lookup by numeric type, and a load callback that
 * ignores its results. The remaining six getters return null, so any caller that uses them must
 * handle null.
 */
package app.image.glide;

import android.content.Context;

import com.normetra.cameraorpcts.R;

import java.util.ArrayList;

import app.common.ui.core.ads.PickerMediaPlayer;
import app.common.ui.core.ads.PickerImageLoader;
import app.common.ui.core.ads.UriToFileEngine;
import app.common.ui.core.ads.PickerCompressEngine;
import app.common.ui.core.ads.Decoder;
import app.common.ui.core.ads.DefaultActivityTracker;
import app.common.ui.core.ads.Loader;
import app.common.ui.core.ads.PickerEngineSet;
import app.common.ui.core.ads.ServiceHolder;
import app.common.ui.core.callback.Callback;
import app.components.core.api.callback.MediaPickCallback;
import app.common.ui.core.data.LayoutProvider;
import app.components.core.api.model.MediaItem;

public class ServiceProvider implements PickerEngineSet {
    @Override
    public PickerMediaPlayer getActivityTracker() {
        // Returns a fresh tracker on each call; nothing is cached.
        return new DefaultActivityTracker();
    }

    @Override
    public PickerImageLoader getImageLoader() {
        return GlideImageLoader.getInstance();
    }

    @Override
    public LayoutProvider getLayoutProvider() {
        return new LayoutProvider() {
            @Override
            public int layoutResId(Context context, int i) {
                // Maps the type code to a layout, and only 1, 2, 3, 6, 7 and 9 are mapped. Any
                // other value, such as 4 or 8, yields 0, which is not a valid resource id. The
                // context argument is not used.
                switch (i) {
                    case 1:
                        return R.layout.yq;
                    case 2:
                        return R.layout.yp;
                    case 3:
                        return R.layout.yr;
                    case 6:
                        return R.layout.ym;
                    case 7:
                        return R.layout.yt;
                    case 9:
                        return R.layout.ys;
                    default:
                        return 0;

                }

            }
        };
    }

    @Override
    public MediaPickCallback<MediaItem> getLoadCallback() {
        // Both callbacks are empty, so picked items and cancellation are dropped here.
        MediaPickCallback<MediaItem> loader = new MediaPickCallback<MediaItem>() {
            @Override
            public void onLoaded(ArrayList<MediaItem> list) {
            }

            @Override
            public void onCancel() {
            }
        };
        return loader;
    }

    @Override
    public ServiceHolder getServiceHolder() {
        return null;
    }

    @Override
    public PickerCompressEngine getAppContextHolder() {
        return null;
    }

    @Override
    public Loader getLoader() {
        return null;
    }

    @Override
    public Decoder getDecoder() {
        return null;
    }

    @Override
    public Callback getCallback() {
        return null;
    }

    @Override
    public UriToFileEngine getAlbumInfo() {
        return null;
    }
}
