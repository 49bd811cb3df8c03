package app.face.core.feature.material.market.resource.resource;

import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.liulishuo.filedownloader.BaseDownloadTask;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.material.download.DownloadListener;
import material.model.MaterialKind;
import material.model.StickerMaterial;

@RunWith(RobolectricTestRunner.class)
public class MaterialDownloadGateTest {

    @Test
    public void noDownloadStartsBeforeThePrivacyAgreementIsAccepted() {
        Context context = RuntimeEnvironment.getApplication();
        final List<String> heard = new ArrayList<>();
        DownloadListener callback = new DownloadListener() {
            @Override public void onStarted(BaseDownloadTask task) { heard.add("started"); }
            @Override public void onCompleted(BaseDownloadTask task) { heard.add("completed"); }
            @Override public void onProgress(int progress) { heard.add("progress"); }
            @Override public void onStopped(BaseDownloadTask task) { heard.add("stopped"); }
        };

        MaterialDownloadHelper.INSTANCE.download(context,
                new StickerMaterial("s1", "", MaterialKind.STATUS), "store", callback);

        assertTrue(heard.isEmpty());
    }
}
