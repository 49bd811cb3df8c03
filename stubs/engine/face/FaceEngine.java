package engine.face;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.ads.callbacks.FaceBridge;
import app.ads.callbacks.FortuneDetectRequest;
import app.ads.callbacks.FunctionPlayConfig;
import app.net3.ApiException;
import app.net3.HttpRequester;
import app.promo.ui.tab.host.HostUrls;

/**
 * Stand-in for the face engine (a closed face detection SDK) that the face effects hand pictures
 * to. It detects nothing itself: every picture with pixels counts as holding a face, and the faces
 * are what the face server's appearance score answers for the picture, uploaded as a JPEG.
 */
public final class FaceEngine implements FaceBridge {

    @Override
    public boolean detect(Bitmap bitmap) {
        return bitmap != null && bitmap.getWidth() > 0 && bitmap.getHeight() > 0;
    }

    @Override
    public String process(Context context, Bitmap bitmap, boolean cloud) {
        try {
            File file = File.createTempFile("face", ".jpg", context.getCacheDir());
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            return HttpRequester.uploadFile(HostUrls.getTricksHost() + "v1/camera/changeface/appearance/score",
                    file.getPath(), new FortuneDetectRequest(FunctionPlayConfig.getFaceValueServeSelect(), true), null,
                    Object::toString, true);
        } catch (IOException | ApiException e) {
            return null;
        }
    }
}
