package norvenix;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Opens the face camera page ({@link CameraActivity}) on a picture for a face function, with the
 * extras GrowOldActivity hands that page (function type, age, source) plus the picture's path.
 */
public final class FaceCameraHelper {
    private FaceCameraHelper() {
    }

    public static void openFromAd(Context context, String type, int age, String filePath, String fromSource) {
        Bundle bundle = new Bundle();
        bundle.putString("form_source", fromSource);
        bundle.putString("extra_type", type);
        bundle.putString("extra_age", String.valueOf(age));
        bundle.putString("image_path", filePath);
        Intent intent = new Intent(context, CameraActivity.class);
        intent.putExtras(bundle);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
