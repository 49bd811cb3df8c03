package org.lorvaria.ssplib;

import okhttp3.Request;
import okhttp3.Response;

import app.net3.HttpClientHolder;

/**
 * Requests one tracking url through the app's HTTP client and tells {@link SspAdTrack} whether
 * the server took it.
 */
public final class TrackRunnable implements Runnable {

    private final String url;

    public TrackRunnable(String url) {
        this.url = url;
    }

    @Override
    public void run() {
        boolean tracked = false;
        String detail;
        try (Response response = HttpClientHolder.getClient()
                .newCall(new Request.Builder().url(url).get().build()).execute()) {
            tracked = response.isSuccessful();
            detail = String.valueOf(response.code());
        } catch (Exception e) {
            detail = String.valueOf(e.getMessage());
        }
        SspAdTrack.INSTANCE.onUrlTracked$ssplib_1_6_6_glide4xRelease(url, tracked, detail);
    }
}
