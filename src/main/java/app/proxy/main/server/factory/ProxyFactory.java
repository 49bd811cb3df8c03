package app.proxy.main.server.factory;

import android.content.Context;

import java.io.File;

import app.media.main.AdSettings;

/**
 * Makes the video proxy cache: one per process, its files in the app's cache folder.
 */
public final class ProxyFactory {
    public static final ProxyFactory INSTANCE = new ProxyFactory();

    private AdSettings proxy;

    private ProxyFactory() {
    }

    public synchronized AdSettings create(Context context) {
        if (proxy == null) {
            proxy = new AdSettings(new File(context.getCacheDir(), "video-cache"));
        }
        return proxy;
    }
}
