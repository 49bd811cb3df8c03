package norvenix;

import android.app.Activity;

import app.gallery.model.PickerConfig;

/**
 * The photo picker entry that opens with the camera tile ("takephoto_v2"). Its launcher hands over
 * to the built picker {@link MediaSelectActivity}.
 */
public final class MediaPickerActivity {

    public static final String DEFAULT_FROM_TYPE = "default";

    public static final class Launcher {

        /** Opens the picker with the camera tile; {@code source} names the entry, {@code pageSize} as the picker's. */
        public static void launch(String fromType, Activity activity, String source, int requestCode, int pageSize, Object extra) {
            PickerConfig.Builder builder = new PickerConfig.Builder();
            builder.setShowCamera(true);
            builder.setSource(source);
            builder.setPageSize(pageSize);
            MediaSelectActivity.launch(activity, builder.build());
        }
    }
}
