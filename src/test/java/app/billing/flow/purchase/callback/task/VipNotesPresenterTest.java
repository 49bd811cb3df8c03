package app.billing.flow.purchase.callback.task;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.filter.camera.lite.utils.VipOrder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ui.loading.overlay.OverlayHost;
import vip.refund.contract.VipOrderListener;

@RunWith(RobolectricTestRunner.class)
public class VipNotesPresenterTest {

    @Test
    public void aLoadMoreThatCannotReachTheServerIsReportedAsAFailedLoadMore() throws Exception {
        Screen screen = new Screen();
        VipNotesPresenter presenter = new VipNotesPresenter();
        presenter.attach(screen);

        presenter.onLoadMore();
        for (int i = 0; i < 200 && screen.failedLoadMoreFlags.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        presenter.release();

        assertEquals(Collections.singletonList(true), screen.failedLoadMoreFlags);
        // The page that failed is asked for again by the next load-more.
        assertEquals(1, VipNotesPresenter.getPage(presenter));
    }

    static final class Screen implements OverlayHost, VipOrderListener {
        final List<Boolean> failedLoadMoreFlags = new ArrayList<>();

        @Override
        public void onOrdersLoaded(boolean loadMore, boolean noMoreData, List<VipOrder> orders) {
            throw new AssertionError("no orders without a server");
        }

        @Override
        public void onError(boolean loadMore) {
            failedLoadMoreFlags.add(loadMore);
        }

        @Override
        public void showAd() {
        }

        @Override
        public void closeAd() {
        }

        @Override
        public void showProgress() {
        }

        @Override
        public void hideProgress() {
        }

        @Override
        public void setMessage(String text) {
        }

        @Override
        public Context getContext() {
            return RuntimeEnvironment.getApplication();
        }
    }
}
