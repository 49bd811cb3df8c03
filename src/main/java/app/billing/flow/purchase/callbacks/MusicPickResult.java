package app.billing.flow.purchase.callbacks;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import com.music.MusicPhotoEditActivity;

import java.util.ArrayList;

import app.components.core.api.callback.MediaPickCallback;
import app.components.core.api.model.MediaItem;
import app.common.util.StringDecoder;
import app.camera.util.UriPathResolver;

import app.core.util.Preconditions2;
import kotlin.collections.CollectionsKt;

public final class MusicPickResult implements MediaPickCallback<MediaItem> {

    public final Activity activity;

    public MusicPickResult(final Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoaded(ArrayList<MediaItem> list) {
        MediaItem mediaItem;
        if (list == null) {
            mediaItem = null;
        } else {
            mediaItem = CollectionsKt.getOrNull(list, 0);
        }
        if (mediaItem == null) {
            return;
        }
        String path = mediaItem.getPath();
        Preconditions2.checkNotNull(path, StringDecoder.decode(""));
        if (TextUtils.isEmpty(path))
            path = UriPathResolver.resolvePath(activity, Uri.parse(mediaItem.getUri()));
        Preconditions2.checkNotNull(path, StringDecoder.decode(""));
        MusicPhotoEditActivity.Companion.launch(activity, path);
    }

    @Override
    public void onCancel() {
    }
}
