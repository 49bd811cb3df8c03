package app.cartoon.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.facevalue.ui.PreviewConfig;
import app.ui.page.view.model.list.paging.api.PageController;
import com.normetra.cameraorpcts.R;

@RunWith(RobolectricTestRunner.class)
public class CartoonActivityTest {

    static final class Host implements PageController {
        final List<String> calls = new ArrayList<>();
        @Override public void showAd() { calls.add("ad"); }
        @Override public void closeAd() { calls.add("noAd"); }
        @Override public void showProgress() { calls.add("progress"); }
        @Override public void hideProgress() { }
        @Override public void setMessage(String text) { calls.add("message:" + text); }
        @Override public Context getContext() { return RuntimeEnvironment.getApplication(); }
        @Override public void onStart() { }
        @Override public void onQueryChanged(String query) { }
        @Override public void onPageSelected(String id) { calls.add("failed:" + id); }
        @Override public void onRetry() { calls.add("consent"); }
        @Override public void onClose() { }
        @Override public void onLinkClick(String url) { calls.add("result:" + url); }
    }

    Host host;
    CartoonActivity page;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("sp_play_game_name", Context.MODE_PRIVATE).edit().clear().commit();
        host = new Host();
        page = new CartoonActivity();
        page.detach(host);
        Bundle extras = new Bundle();
        extras.putString("extra_id", "id1");
        extras.putString("extra_ext_id", "ext1");
        extras.putString("extra_type", "some_type");
        page.init(extras);
    }

    @Test
    public void theLaunchExtrasMakeTheRequest() {
        PreviewConfig request = page.translator.getRequest();
        assertEquals("id1", request.getKey());
        assertEquals("ext1", request.getTip());
        assertEquals("some_type", request.getLabel());
        assertEquals("", request.getHint());
        assertEquals("magic_cartoon", request.getTitle());
    }

    @Test
    public void withoutConsentTheHostAsksAndAMissingPictureFails() {
        page.refresh();
        page.showError();

        Context context = RuntimeEnvironment.getApplication();
        assertEquals("consent", host.calls.get(0));
        assertTrue(host.calls.contains("failed:"));
        assertTrue(host.calls.contains("message:" + context.getString(R.string.detect_failed)));
    }

    @Test
    public void agreeingStoresConsentAndStartsWithoutAsking() {
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(page.needsPrivacyConsent(context));

        page.showEmpty();
        page.refresh();

        assertFalse(page.needsPrivacyConsent(context));
        assertFalse(host.calls.contains("consent"));
    }

    @Test
    public void afterReleaseNothingIsForwarded() {
        page.release();
        page.refresh();
        page.showLoading();
        page.hideError();

        assertNull(page.translator);
        assertTrue(host.calls.isEmpty());
    }
}
