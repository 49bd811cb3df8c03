package app.cache7;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.TextView;

import norvenix.MediaSelectActivity;

import com.normetra.cameraorpcts.R;

import java.util.List;

import app.camera.list.FaceValueConfig;
import app.gallery.core.picker.model.PickerConfig;
import app.ads.recycler.BannerAdLoader;
import app.ads.recycler.NativeAdAdapter;
import app.gallery.core.ui.model.EditOptions;
import app.ui.policy.AgreementLinks;
import app.main.core.feature.editor.EditorLauncher;
import app.photo.scan.ImageScanner;
import app.main.core.feature.io.bitmap.BitmapFiles;
import app.main.core.feature.material.CameraUtil;
import app.ads.callbacks.ItemFilter;
import app.ads.callbacks.MaterialFilter;
import app.main.core.feature.material.ScreenUtils;

/**
 * Singleton that plugs camera, picker, editor and storage behaviour into CameraUtil through one
 * ScreenUtils callback.
 */
public final class BaseTapView {
    public static final BaseTapView INSTANCE = new BaseTapView();

    public final void init() {
        CameraUtil.INSTANCE.registerCallback(new ScreenUtils() {

            @Override
            public String getRandomName(boolean isMinor) {
                // The isMinor flag picks the male name list when true and the female list
                // otherwise.
                String name;
                if (isMinor) {
                    List<String> list = FaceValueConfig.Companion.load().getMaleNames();
                    // Math.random() is below 1, so the index stays in range; an empty list throws
                    // IndexOutOfBoundsException. With 5 names, a random value of 0.99 gives index
                    // 4.
                    name = list.get((int) (Math.random() * list.size()));
                } else {
                    List<String> list = FaceValueConfig.Companion.load().getFemaleNames();
                    name = list.get((int) (Math.random() * list.size()));
                }
                return name;
            }

            @Override
            public String getSavedPath(Context context, Bitmap bitmap, boolean isMinor) {
                return BitmapFiles.saveBitmapFile(context, bitmap, isMinor);
            }

            @Override
            public ItemFilter getItemFilter(String path) {
                // The path is not read; every call gets a new MaterialFilter.
                return new MaterialFilter();
            }

            @Override
            public void showResult(Activity cxt, int maxSelect, boolean gif) {
                PickerConfig.Builder builder = new PickerConfig.Builder();
                builder.setMaxCount(maxSelect);
                builder.setShowCamera(true);
                builder.setShowBack(true);
                builder.setEnabled(true);
                // Only the gif flag varies here; 3 and 4 are passed as fixed values.
                builder.setRange(gif, 3, 4);
                builder.setSource("magic_face");
                builder.setAdView(new NativeAdAdapter());
                builder.setAdListener(new BannerAdLoader());
                // This is set after the max count above, with 1 fixed regardless of maxSelect.
                builder.setMaxSelect(1);
                builder.setAutoFinish(true);
                MediaSelectActivity.Companion.launch(cxt, builder.build());
            }

            @Override
            public void setAgreement(Context context, TextView textView) {
                // A failure while adding the links is swallowed, so the text view keeps its plain
                // text.
                try {
                    AgreementLinks.setClickableSpan(context, textView);
                } catch (Exception e) {
                    //ignore
                }
            }

            @Override
            public void saveImage(Context context, String materialPath, String savedPath, EditOptions app, String refer) {
                // Only the exact refer value "photo_age" gives 1; null or any other value gives 0.
                int isPhotoAge = "photo_age".equals(refer) ? 1 : 0;
                // A null context opens nothing and returns without reporting it.
                if (context != null) {
                    EditorLauncher.open(context, materialPath, savedPath, app, null, 1, 1, isPhotoAge, 16, null);
                }
            }

            @Override
            public boolean isBitmapValid(Bitmap bitmap) {
                return ImageScanner.scanned(bitmap);
            }

            @Override
            public int getRawA() {
                return R.raw.f;
            }

            @Override
            public int getRawB() {
                return R.raw.i;
            }
        });
    }


}
