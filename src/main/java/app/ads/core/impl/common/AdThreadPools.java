package app.ads.core.impl.common;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.config.parse.NamedThreadFactory;
import app.common.util.StringDecoder;

public class AdThreadPools {
    public static final ThreadPoolExecutor EXECUTOR = newExecutor(StringDecoder.decode(""), 2, 20);

    public static ThreadPoolExecutor newExecutor(String name, int coreNum, int maxNum) {
        return new ThreadPoolExecutor(coreNum, maxNum, 0L,
                TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(10), new NamedThreadFactory(name), new DiscardRejectedPolicy());
    }

}
