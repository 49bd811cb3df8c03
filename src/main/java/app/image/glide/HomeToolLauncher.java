package app.image.glide;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Parcel;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import app.billing.flow.purchase.callbacks.EditorPickResult;
import app.components.core.api.callback.MediaPickCallback;
import app.components.core.api.model.MediaItem;
import app.gallery.model.PickerConfig;
import app.gallery.model.ResultCallback;
import norvenix.CameraActivity;
import norvenix.MediaSelectActivity;

/**
 * The home's tool launcher: a tool button asks for what the photo picker needs and opens the
 * picker; the picked photo opens the photo editor with the panel whose id is the tool's code. Code
 * 0 (the take-photo button) opens the camera instead.
 */
public final class HomeToolLauncher {
    public static final HomeToolLauncher INSTANCE = new HomeToolLauncher();

    private HomeToolLauncher() {
    }

    /**
     * Opens the photo picker for the tool with this code; the picked photo goes to the editor
     * under the key and the code. The permission to read the pictures is asked for when missing.
     */
    public void requestPermission(Activity activity, String key, int requestCode) {
        String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
        if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
        }
        PickerConfig config = new PickerConfig.Builder()
                .setResultCallback(new PickResult(new EditorPickResult(activity, key, requestCode)))
                .build();
        MediaSelectActivity.launch(activity, config);
    }

    /** Opens the camera (the tool without a panel); the camera asks for its own permissions. */
    public void launchPermissionRequest(Activity activity, String key, int requestCode) {
        CameraActivity.launch(activity, key, false, false);
    }

    /** The permission a screen last said it will ask for again; "" when none in particular. */
    public String pendingRequest;

    /**
     * Notes that the activity will ask again (the music finish page's "again" button); nothing is
     * asked now.
     */
    public void recordRequest(Activity activity, String permission) {
        pendingRequest = permission;
    }

    /** Hands the picker's picked paths to a media loader callback (a content uri as the uri). */
    static final class PickResult implements ResultCallback {
        final MediaPickCallback<MediaItem> loader;

        PickResult(MediaPickCallback<MediaItem> loader) {
            this.loader = loader;
        }

        @Override
        public void onResult(Context context, List<String> paths, int mode, boolean finish) {
            ArrayList<MediaItem> items = new ArrayList<>();
            for (String path : paths) {
                boolean uri = path != null && path.startsWith("content:");
                items.add(new MediaItem(uri ? "" : path, uri ? path : ""));
            }
            loader.onLoaded(items);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
        }
    }
}
