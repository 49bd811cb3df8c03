package sdk.ads.core.ad.load;

import java.util.concurrent.Executor;

import app.ads.core.impl.common.BackgroundExecutor;

/** Where ad units whose network must not load on the calling thread start their load. */
public final class ExecutorHolder {

    public static final Executor EXECUTOR = BackgroundExecutor.EXECUTOR;

    private ExecutorHolder() {
    }
}
