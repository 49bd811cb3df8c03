package feed.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.filter.camera.common.pref.CommonSharedPrefs;
import com.filter.camera.lite.complete.view.FeedView;
import com.normetra.cameraorpcts.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.camera.util.ShareTargetRegistry;
import app.common.core.ui.feed.bean.FeedBean;
import app.share.model.PickShareAppInfo;
import sdk.mediation.request.view.AdMediationGate;

/** The saved page's presenter: its share targets and the watermark prompt's close button. */
@RunWith(RobolectricTestRunner.class)
public class SharePresenterTest {
    private final Page page = new Page();
    private SharePresenter presenter;

    @Before
    public void setUp() {
        AdMediationGate.setVipFree(true); // not VIP
        presenter = new SharePresenter();
        presenter.detach(page);
    }

    @After
    public void tearDown() {
        presenter.release();
        ShareTargetRegistry.getInstance().singleImageTargets = null;
    }

    private static PickShareAppInfo app(String pkg, String activity) {
        PickShareAppInfo info = new PickShareAppInfo();
        info.setPackageName(pkg);
        info.setLauncherName(activity);
        return info;
    }

    @Test
    public void weChatFavouritesIsDroppedAndWeChatAndQqGetTheirOwnLabels() {
        ArrayList<PickShareAppInfo> apps = new ArrayList<>();
        apps.add(app("com.tencent.mm", "com.tencent.mm.ui.tools.AddFavoriteUI"));
        apps.add(app("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI"));
        apps.add(app("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI"));
        apps.add(app("com.tencent.mobileqq", "x.Share"));
        apps.add(app("other.app", "x.Send"));
        ShareTargetRegistry.getInstance().singleImageTargets = apps;

        List<PickShareAppInfo> list = presenter.getShareList();

        Context c = RuntimeEnvironment.getApplication();
        assertEquals(4, list.size());
        assertEquals(c.getString(R.string.share_wechat_moments), list.get(0).getAppName());
        assertEquals(R.drawable.ic_share_moments, list.get(0).getIconRes());
        assertEquals(c.getString(R.string.share_wechat), list.get(1).getAppName());
        assertEquals(c.getString(R.string.share_qq), list.get(2).getAppName());
        assertNull(list.get(3).getAppName());

        // Leaving the page forgets the built targets, so the next page lists the apps afresh.
        presenter.release();
        assertNull(ShareTargetRegistry.getInstance().singleImageTargets);
    }

    @Test
    public void closingTheWatermarkPromptEndsThePageUnsaved() {
        presenter.onPage(false, "QuanoDor2_ResSave_Rewarded");

        assertTrue(page.finished);
        assertFalse(presenter.isWatermarkFreeState());
        assertNull(page.saved);
    }

    @Test
    public void aFailedSaveStillSharesTheShownPicture() {
        Context c = RuntimeEnvironment.getApplication();
        CommonSharedPrefs.putInt("vip_status_sp", c, "key_vip_status", 1);
        CommonSharedPrefs.putLong("vip_status_sp", c, "key_vip_end_time", System.currentTimeMillis() + 86_400_000L);
        presenter.setPath("/sdcard/DCIM/shown.jpg", "/cache/missing.jpg");

        presenter.onPage(true, "QuanoDor2_ResSave_Rewarded");

        assertEquals(Boolean.FALSE, page.saved);
        assertEquals("/sdcard/DCIM/shown.jpg", presenter.getImagePath(true));
    }

    static class Page implements FeedView {
        boolean finished;
        Boolean saved;

        @Override public Context getContext() { return RuntimeEnvironment.getApplication(); }
        @Override public void finishPage() { finished = true; }
        @Override public void notifySaved(boolean success) { saved = success; }
        @Override public void show(boolean hasMore, String message) { }
        @Override public void showItems(List<FeedBean> items, boolean append) { }
        @Override public RecyclerView recyclerView() { return null; }
        @Override public void notifyItem(FeedBean item, int index, int status) { }
        @Override public void showError(String message, boolean retry) { }
        @Override public String currentPath() { return null; }
        @Override public void showAd() { }
        @Override public void closeAd() { }
        @Override public void showProgress() { }
        @Override public void hideProgress() { }
        @Override public void setMessage(String text) { }
    }
}
