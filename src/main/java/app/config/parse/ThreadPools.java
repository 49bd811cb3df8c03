package app.config.parse;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.ads.core.impl.common.DiscardRejectedPolicy;

import app.common.util.StringDecoder;

/** Creates named thread pools. */
public class ThreadPools {
    public static final ThreadPoolExecutor DEFAULT =
            create(StringDecoder.decode(""), 2, 20);

    public static ThreadPoolExecutor create(String name, int corePoolsize, int maximumPoolSize) {
        return new ThreadPoolExecutor(corePoolsize, maximumPoolSize, 0, TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<>(10), new NamedThreadFactory(name), new DiscardRejectedPolicy());
    }
}
