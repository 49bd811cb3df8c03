package com.bramerel.edit.free.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.common.util.StoreServer;
import app.net3.ApiRequest;
import app.module.wallpaper.ui.main.category.SingleCategoryFragment;
import app.route.AppLinkRouter;

/**
 * The wallpaper link opens a declared screen hosting the wallpaper list, whose first page is
 * asked of the store server.
 */
@RunWith(RobolectricTestRunner.class)
public class WallPaperActivityTest {

    private StoreServer server;

    @Before
    public void setUp() throws Exception {
        server = new StoreServer("/", "host");
        server.answer = () -> "{}";
        // The request layer keeps the context it found first; it is this run's app.
        ApiRequest.context = server.context;
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
        app.ui.dialog3.PrivacyHelper.privacyAccepted = false;
    }

    @Test
    public void theWallpaperLinkOpensTheListWhichAsksTheServer() {
        StoreServer.startAgreed();
        Application app = RuntimeEnvironment.getApplication();
        Intent screen = AppLinkRouter.INSTANCE.resolveIntent(app,
                new Intent().setData(Uri.parse("xapplink://com.normetra.cameraorpcts/wallpaper")));
        assertEquals(WallPaperActivity.class.getName(), screen.getComponent().getClassName());

        WallPaperActivity activity = Robolectric.buildActivity(WallPaperActivity.class, screen).setup().get();
        StoreServer.waitFor(() -> !server.requests.isEmpty());

        assertFalse(activity.isFinishing());
        SingleCategoryFragment list = (SingleCategoryFragment) activity.getSupportFragmentManager()
                .findFragmentById(android.R.id.list_container);
        assertNotNull(list.adapter);
        assertEquals(1, server.requests.size());
    }
}
