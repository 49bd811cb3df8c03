package app.common.core.ui.overlay.base;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import ui.loading.overlay.OverlayController;
import ui.loading.overlay.OverlayHost;

/**
 * Base of the presenters behind an overlay host: it holds the host while attached and runs the
 * presenter's work on the main thread until released.
 */
public abstract class BasePresenter implements OverlayController {

    private OverlayHost host;
    private final CoroutineScope scope = CoroutineScopeKt.MainScope();

    public void attach(OverlayHost host) {
        this.host = host;
    }

    /** Drops the host only when it is the attached one. */
    public void detach(OverlayHost host) {
        if (this.host == host) {
            this.host = null;
        }
    }

    /** Drops the host and cancels the running work; later launches are cancelled at once. */
    public void release() {
        host = null;
        CoroutineScopeKt.cancel(scope, null);
    }

    /** The attached host, or null. */
    public OverlayHost getHost() {
        return host;
    }

    public Job launch(Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block) {
        return BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }
}
