package app.common.ui.core.ads;

import app.common.ui.core.callback.Callback;
import app.common.ui.core.data.LayoutProvider;
import app.components.core.api.callback.MediaPickCallback;
import app.components.core.api.model.MediaItem;

/**
 * The media picker's engine set: the image loader, layouts and result callback the app hands the
 * picker, and the optional slots it leaves empty (null).
 */
public interface PickerEngineSet {
    PickerMediaPlayer getActivityTracker();

    PickerImageLoader getImageLoader();

    LayoutProvider getLayoutProvider();

    MediaPickCallback<MediaItem> getLoadCallback();

    ServiceHolder getServiceHolder();

    PickerCompressEngine getAppContextHolder();

    Loader getLoader();

    Decoder getDecoder();

    Callback getCallback();

    UriToFileEngine getAlbumInfo();
}
