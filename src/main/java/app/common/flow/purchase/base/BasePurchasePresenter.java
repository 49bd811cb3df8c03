package app.common.flow.purchase.base;

import app.common.core.ui.overlay.base.BasePresenter;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import ui.loading.overlay.OverlayHost;

/**
 * Base of the VIP order and refund presenters: the attached screen is their view, and their
 * requests run as jobs of the presenter that end when it is released.
 */
public abstract class BasePurchasePresenter extends BasePresenter {

    /** The attached screen, or null. */
    public OverlayHost getView() {
        return getHost();
    }

    /** Starts a request job, like {@link #launch}. */
    public Job timeoutHandlerStart(Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block) {
        return launch(block);
    }
}
