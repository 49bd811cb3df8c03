package app.face.fusion.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.camera.core.list.BaseAdFragment;

/**
 * The face fusion page that {@link app.camera.util.FaceFusionBuilder} makes for the fusion types:
 * reads the builder's arguments (template, face count, gender swap) and the effect's ad settings,
 * shows the blurred picture and then loads the effect's ad. Also holds the shared suppression flag
 * the home screen sets when it goes away.
 */
public class FaceFusionFragment extends BaseAdFragment {

    /** Set by the home screen on destroy. */
    public static boolean isSuppressed;

    public ImageView preview;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments();
        loadConfig();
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
        startBlur();
    }

    @Override
    public void onBitmapReady(Bitmap bitmap) {
        preview.setImageBitmap(bitmap);
    }

    /** The picture is ready: the effect's ad comes next. */
    @Override
    public void onBlurSuccess() {
        loadNativeAd();
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdImpressed() {
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdFailed() {
    }
}
