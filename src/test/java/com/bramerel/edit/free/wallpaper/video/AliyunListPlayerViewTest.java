package com.bramerel.edit.free.wallpaper.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import app.book.model.ChapterEntity;

@RunWith(RobolectricTestRunner.class)
public class AliyunListPlayerViewTest {

    private static final String VIDEO = "http://localhost:1/wallpaper.mp4";

    @Test
    public void aSelectedWallpaperPlaysItsVideoThroughTheProxyCache() {
        AliyunListPlayerView view = new AliyunListPlayerView(RuntimeEnvironment.getApplication(), null);
        view.setData(Collections.singletonList(new ChapterEntity(1, 2, "preview.jpg", VIDEO)));

        view.startPlay(0);

        String played = view.exoPlayer.getCurrentMediaItem().playbackProperties.uri.toString();
        assertTrue(played, played.startsWith("http://127.0.0.1:"));
        assertEquals(VIDEO, view.cacheProxy.getReverseKeys().get(played));
        view.release();
    }

    @Test
    public void inTheBackgroundNoVideoIsLoaded() {
        AliyunListPlayerView view = new AliyunListPlayerView(RuntimeEnvironment.getApplication(), null);
        view.setData(Collections.singletonList(new ChapterEntity(1, 2, "preview.jpg", VIDEO)));
        view.setOnBackground(true);

        view.startPlay(0);

        assertNull(view.cacheProxy);
        view.release();
    }

    @Test
    public void aPositionPastTheEndOfTheListPlaysNothing() {
        AliyunListPlayerView view = new AliyunListPlayerView(RuntimeEnvironment.getApplication(), null);
        view.setData(Collections.emptyList());

        view.startPlay(0);

        assertNull(view.cacheProxy);
        view.release();
    }
}
