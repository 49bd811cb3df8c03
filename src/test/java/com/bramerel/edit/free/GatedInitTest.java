package com.bramerel.edit.free;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.liulishuo.filedownloader.util.FileDownloadHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.init.core.Launcher;
import base.app.context.startup.DeferredStartup;

/** The start-up held back until the agreement sets up the material downloader. */
@RunWith(RobolectricTestRunner.class)
public class GatedInitTest {
    @Test
    public void agreeingSetsUpTheDownloader() {
        FileDownloadHelper.holdContext(null);
        Launcher.delayedStarted.set(false);
        assertNull(FileDownloadHelper.getAppContext());
        DeferredStartup.start();
        assertNotNull(FileDownloadHelper.getAppContext());
    }
}
