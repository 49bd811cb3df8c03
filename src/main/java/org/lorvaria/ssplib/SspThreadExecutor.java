package org.lorvaria.ssplib;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.config.parse.NamedThreadFactory;

/** The threads the SDK's ad requests run on. */
public final class SspThreadExecutor {
    public static final ExecutorService SSP_THREAD_POOL_EXECUTOR =
            Executors.newCachedThreadPool(NamedThreadFactory.newFactory("ssp-request", true));

    private SspThreadExecutor() {
    }
}
