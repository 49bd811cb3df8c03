package app.cartoon.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.model.tree.TreeNode;
import app.ui.page.view.model.list.paging.api.TricksSelectView;

@RunWith(RobolectricTestRunner.class)
public class TricksListPresenterTest {

    @Test
    public void theGenderTricksShowTheirTwoItemsAndOpenTheOneTheTopicNames() throws Exception {
        TricksListPresenter presenter = new TricksListPresenter();
        assertEquals(1, presenter.pageCount());
        Bundle args = new Bundle();
        args.putString("extra_type", "magic_gender");
        args.putString("mTopicId", "male_to_female");
        presenter.init(args);
        Screen screen = new Screen();
        presenter.detach(screen);

        presenter.loadTricks();
        for (int i = 0; i < 300 && screen.opened == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        presenter.release();

        assertEquals(3, presenter.pageCount());
        assertEquals("magic_gender", screen.loggedEvent);
        assertEquals(2, screen.pages.size());
        assertEquals("-6", screen.opened.getLabel());
        assertEquals(1, screen.openedIndex);
        assertEquals("show hide", screen.progress.toString().trim());
    }

    static final class Screen implements TricksSelectView {
        final List<TreeNode> pages = new ArrayList<>();
        final StringBuilder progress = new StringBuilder();
        TreeNode opened;
        int openedIndex = -1;
        String loggedEvent;

        @Override
        public void setPages(List<TreeNode> list) {
            pages.clear();
            pages.addAll(list);
        }

        @Override
        public void showPage(TreeNode node, int index) {
            opened = node;
            openedIndex = index;
        }

        @Override
        public void logEvent(String event, String title) {
            loggedEvent = event;
        }

        @Override
        public void showAd() {
        }

        @Override
        public void closeAd() {
        }

        @Override
        public void showProgress() {
            progress.append("show ");
        }

        @Override
        public void hideProgress() {
            progress.append("hide ");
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
