package app.ads.core.impl.common;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

import app.common.util.StringDecoder;

public class DiscardRejectedPolicy implements RejectedExecutionHandler {
    private static final String TAG = StringDecoder.decode("");

    // Rejected tasks are silently dropped
    @Override
    public void rejectedExecution(Runnable runnable, ThreadPoolExecutor threadPoolExecutor) {
    }
}
