package app.proxy.main.server.factory;

import android.content.Context;

import java.io.File;

import app.media.main.VideoProxyCache;

/**
 * Makes the video proxy cache: one per process, its files in the app's cache folder.
 */
public final class ProxyFactory {
    public static final ProxyFactory INSTANCE = new ProxyFactory();

    private VideoProxyCache proxy;

    private ProxyFactory() {
    }

    public synchronized VideoProxyCache create(Context context) {
        if (proxy == null) {
            proxy = new VideoProxyCache(new File(context.getCacheDir(), "video-cache"));
        }
        return proxy;
    }
}
