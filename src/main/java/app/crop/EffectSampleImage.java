package app.crop;

import android.content.Context;

import com.normetra.cameraorpcts.R;

/**
 * Picture helpers of the camera effects.
 */
public final class EffectSampleImage {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /**
         * The picture the two-input effects lay over the photo: the app's icon, or the launcher
         * drawable when the manifest names none.
         */
        public final int getSampleResourceId(Context context) {
            int icon = context.getApplicationInfo().icon;
            return icon != 0 ? icon : R.drawable.ic_launcher;
        }
    }
}
