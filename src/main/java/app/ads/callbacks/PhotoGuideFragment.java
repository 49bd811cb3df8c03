package app.ads.callbacks;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * The photo guide screen that {@link FaceFusionDialogBuilder#build} creates: a face page that
 * reads the builder's arguments, shows the blurred picture while the effect is locked and then
 * loads the effect's reward ad. Also holds the shared debug switch and log tag read by
 * {@link LoadingLogger} (its static tag getter would hide Fragment's final getTag, so the logger
 * reads {@link #TAG}).
 */
public final class PhotoGuideFragment extends CartoonFaceFragment {
    /**
     * Compile-time constant; while it is false the loading log lines are skipped.
     */
    public static final boolean DEBUG = false;
    public static final String TAG = "PhotoGuideFragment";

    public ImageView preview;

    public static final boolean isDebug() {
        return DEBUG;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments();
        updateRewardPlacement();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        preview = new ImageView(inflater.getContext());
        preview.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return preview;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        startPrepareTask();
    }

    @Override
    public void showResult(Bitmap blurredBitmap) {
        if (preview != null) {
            preview.setImageBitmap(blurredBitmap);
        }
    }

    /** The picture is ready: the reward ad of this effect comes next (placement set in onCreate). */
    @Override
    public void onFusionSuccess() {
        loadAd();
    }

    /** The page does not hold the back press. */
    @Override
    public boolean interceptBackPress(boolean canExit) {
        return false;
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdFailed() {
    }

    @Override
    public void onAdImpressed() {
    }

    @Override
    public void onAdClicked() {
    }
}
