/*
 * Registers one ResultEffectProvider with ServiceLocator. It gives the face-effect feature a
 * random name from FaceValueConfig, bitmap saving, a media picker launch, agreement text for a
 * header view, the completion page, face detection and two raw resource ids. Each method is a thin
 * adapter onto a helper, so any state lives in those helpers and in the config singleton, not
 * here. init must run before ServiceLocator is asked for the provider.
 */
package app.cache7;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.TextView;

import norvenix.MediaSelectActivity;

import com.normetra.cameraorpcts.R;

import java.io.IOException;
import java.util.List;

import app.camera.list.FaceValueConfig;
import app.gallery.model.PickerConfig;
import app.ads.recycler.BannerAdLoader;
import app.ads.recycler.NativeAdAdapter;
import app.billing.flow.purchase.model.EditSession;
import app.ui.policy.AgreementLinks;
import app.photo.complete.CompletePageLauncher;
import app.photo.scan.ImageScanner;
import app.common.core.data.storage.file.CacheFiles;
import app.ads.callbacks.ServiceLocator;
import app.ads.callbacks.ItemFilter;
import app.ads.callbacks.MaterialFilter;
import app.ads.callbacks.ResultEffectProvider;

public final class FaceEffectProviderInstaller {
    public static final FaceEffectProviderInstaller INSTANCE = new FaceEffectProviderInstaller();

    public final void init() {
        ServiceLocator.INSTANCE.setEffectProvider(new ResultEffectProvider() {

            @Override
            public String getResultRewardKey(boolean isMinor) {
                String name;
                // The flag picks which config list is sampled. Math.random() lies in [0,1), so
                // multiplying by the size and truncating gives an index from 0 to size-1; for
                // example, 0.7 times 3 is 2.1, which becomes 2. An empty list would make get(0)
                // throw.
                if (isMinor) {
                    List<String> list = FaceValueConfig.Companion.getInstance().getMale();
                    name = list.get((int) (Math.random() * list.size()));
                } else {
                    List<String> list = FaceValueConfig.Companion.getInstance().getFemale();
                    name = list.get((int) (Math.random() * list.size()));
                }
                return name;
            }

            @Override
            public String saveResultToFile(Context context, Bitmap bitmap, boolean isMinor) {
                try {
                    // The flag is forwarded as CacheFiles' third argument, and a failed write
                    // yields null instead of an exception.
                    return CacheFiles.saveBitmap(context, bitmap, isMinor);
                } catch (IOException e) {
                    return null;
                }
            }

            @Override
            public ItemFilter createProcessor(String path) {
                return new MaterialFilter();
            }

            @Override
            public void showResult(Activity cxt, int maxSelect, boolean gif) {
                PickerConfig.Builder builder = new PickerConfig.Builder();
                // As in the collage picker, the maximum selection count becomes the request code,
                // but this picker also offers the camera and closes itself after picking.
                builder.setRequestCode(maxSelect);
                builder.setShowCamera(true);
                builder.setShowBack(true);
                builder.setEnabled(true);
                builder.setRange(gif, 3, 4);
                builder.setSource("magic_face");
                builder.setAdView(new NativeAdAdapter());
                builder.setAdProvider(new BannerAdLoader());
                builder.setPickType(1);
                builder.setAutoFinish(true);
                MediaSelectActivity.Companion.launch(cxt, builder.build());
            }

            @Override
            public void bindHeader(Context context, TextView textView) {
                try {
                    // Any exception while setting the agreement text is swallowed, so bindHeader
                    // never throws.
                    AgreementLinks.setAgreementText(context, textView);
                } catch (Exception e) {
                    //ignore
                }
            }

            @Override
            public void saveAndShare(Context context, String materialPath, String savedPath, EditSession app, String refer) {
                // Only the exact refer value photo_age sets the flag to 1, and null or any other
                // value gives 0. Nothing is launched when context is null.
                int isPhotoAge = "photo_age".equals(refer) ? 1 : 0;
                if (context != null) {
                    CompletePageLauncher.startCompleteActivity$default(context, materialPath, savedPath, app, null, 1, 1, isPhotoAge, 16, null);
                }
            }

            @Override
            public boolean needsBlur(Bitmap bitmap) {
                return ImageScanner.hasFace(bitmap);
            }

            @Override
            public int getHeaderResId() {
                return R.raw.f;
            }

            @Override
            public int getTitleResId() {
                return R.raw.i;
            }
        });
    }


}
